/*
 * Holds the LiveData for the guest's location, the society list and a loading flag, plus a holder
 * for the LocationLiveData that feeds location updates. startLocationUpdates creates and starts
 * that location source and raises the loading flag. loadSocieties then runs SocietiesLoadCoroutine
 * on the main thread, which reads the location and publishes the societies. That coroutine calls
 * fetchRouteSummary for each society to get the driving distance and duration from Google
 * directions.
 */
package app.guest.viewmodel

import android.content.Context
import retrofit2.Retrofit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiService
import com.selretix.church.R
import com.selretix.mcrp.activities.ChurchesNearActivity
import app.data.Society
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import java.net.CookieManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.location.LocationDetails
import app.location.LocationLiveData
import app.location.NetworkUtils

class NearbyChurchesViewModel : ViewModel() {
    /**
     * Each lazy holder builds its MutableLiveData on first access through a factory object typed
     * as Any. The getters below cast it back, so every read returns the same instance.
     */
    private val locationLazy = lazy(LocationFactory)
    private val societiesLazy = lazy(SocietiesFactory)
    /**
     * Exposed as the raw Lazy, so callers must read value and cast it to
     * MutableLiveData<LocationLiveData> themselves, as startLocationUpdates does.
     */
    @JvmField val locationSource = lazy(LocationSourceFactory)
    private val loadingLazy = lazy(LoadingFactory)

    val location: MutableLiveData<LocationDetails>
        get() {
            return locationLazy.value as MutableLiveData<LocationDetails>
        }

    val societies: MutableLiveData<List<Society>>
        get() {
            return societiesLazy.value as MutableLiveData<List<Society>>
        }

    val loading: MutableLiveData<Boolean>
        get() {
            return loadingLazy.value as MutableLiveData<Boolean>
        }

    /**
     * Builds a new Retrofit and OkHttp client on every call, with the shared cache, 15 second
     * timeouts and basic logging. It returns the first leg of the first driving route as
     * "km%duration text". For example, a distance value of 12345 gives "12.345%" followed by the
     * duration text. A null body, a missing or empty route or leg list, or a null result throws
     * instead of returning.
     */
    suspend fun fetchRouteSummary(
        originLat: Double,
        originLng: Double,
        destLat: Double,
        destLng: Double,
        applicationContext: Context
    ): String {
        // A fresh cookie manager per call means no cookies are kept between route requests.
        val cookieManager: CookieManager = CookieManager()
        val cache = app.location.ApiClients.sharedCache(applicationContext.cacheDir)
        val client = Retrofit.Builder()
        val gson = com.google.gson.Gson()
        client.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
        client.baseUrl(applicationContext.resources.getString(R.string.google_api_base_url))
        val okHttpClient = OkHttpClient.Builder()
        okHttpClient.cache(cache)
        val timeout = TimeUnit.SECONDS
        okHttpClient.connectTimeout(15L, timeout)
        okHttpClient.readTimeout(15L, timeout)
        okHttpClient.writeTimeout(15L, timeout)
        val logging = okhttp3.logging.HttpLoggingInterceptor()
        // logging level
        logging.level = okhttp3.logging.HttpLoggingInterceptor.Level.BASIC
        okHttpClient.addInterceptor(logging)
        okHttpClient.cookieJar(JavaNetCookieJar(cookieManager))
        client.client(okHttpClient.build())
        val retrofit = client.build()
        return retrofit.create(ApiService::class.java).getDirections(
            "$originLat,$originLng",
            "$destLat,$destLng",
            "",
            "DRIVING"
        ).body()?.routes?.get(0)?.legs?.get(0)?.let {
            """${if (it.distance != null) it.distance!!.value / 1000.0 else null}%${
                it.duration?.let {
                    it.text
                }
            }"""
        }!!
    }

    /**
     * postValue lets the flag be raised from any thread, but setValue below needs the main thread.
     * On success loading stays true until SocietiesLoadCoroutine clears it. Only a thrown
     * exception resets it here.
     */
    fun startLocationUpdates(context: Context) {
        try {
            loading.postValue(true)
            (locationSource.value as MutableLiveData<LocationLiveData>).setValue(
                LocationLiveData(
                    context
                )
            )
            (locationSource.value as MutableLiveData<LocationLiveData>)
                .value?.startLocationUpdates()
        } catch (e: Exception) {
            e.printStackTrace()
            loading.postValue(false)
        }

    }

    /**
     * The activity serves as the Context for the database and string resources used during the
     * load.
     */
    suspend fun loadSocieties(activity: ChurchesNearActivity) {
        try {
            // Runs the load on the main thread, which its LiveData needs; any exception is printed and not rethrown.
            withContext(Dispatchers.Main + NetworkUtils.exceptionHandler) {
                SocietiesLoadCoroutine(this@NearbyChurchesViewModel, activity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            loading.postValue(false)
        }
    }

    /**
     * Each factory returns a new empty MutableLiveData as Any, which fits lazy's initializer type.
     */
    object LoadingFactory : () -> Any {
        operator override fun invoke(): Any {
            return MutableLiveData<Boolean>()
        }
    }

    object LocationFactory : () -> Any {
        operator override fun invoke(): Any {
            return MutableLiveData<LocationDetails>()
        }
    }

    object LocationSourceFactory : () -> Any {
        operator override fun invoke(): Any {
            return MutableLiveData<LocationLiveData>()
        }
    }

    object SocietiesFactory : () -> Any {
        operator override fun invoke(): Any {
            return MutableLiveData<List<Society>>()
        }
    }
}
