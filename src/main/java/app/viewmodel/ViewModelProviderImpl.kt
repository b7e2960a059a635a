package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

/**
 * Returns the view model stored under a key, creating it with the factory when missing
 * or of another type.
 */
internal class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: CreationExtras
) {
    /**
     * A null entry fails isInstance, so a missing key takes the create branch just like a stored
     * model of another type.
     */
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        val viewModel = store[key]
        
        if (modelClass.isInstance(viewModel)) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                // isInstance passed, so viewModel is non-null here and the assertion cannot throw.
                factory.onRequery(viewModel!!)
            }
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        } else {
            val extrasWithKey = MutableCreationExtras(extras)
            // The key goes into the extras so the factory can read which key it is creating for.
            extrasWithKey[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] = key
            
            // A factory that does not implement an overload throws AbstractMethodError. The
            // fallbacks try the Class overload with extras, then the create without extras, which
            // never sees the key.
            val newViewModel = try {
                factory.create(modelClass.java, extrasWithKey)
            } catch (e: AbstractMethodError) {
                // Fallback 1: Try with Java class
                try {
                    @Suppress("UNCHECKED_CAST")
                    factory.create(modelClass.java as Class<T>, extrasWithKey)
                } catch (e2: AbstractMethodError) {
                    // Fallback 2: Use legacy create() method
                    @Suppress("DEPRECATION")
                    factory.create(modelClass.java)
                }
            }
            
            // Replaces the stored view model and clears the previous one
            store.put(key, newViewModel)
            return newViewModel
        }
    }
}
