/*
 * Holds the resume state of the suspend method loadSocieties on NearbyChurchesViewModel across a
 * suspension. On resumption invokeSuspend saves the delivered value in result, flags label and
 * re-enters loadSocieties with a null first argument and this object, which carries result and
 * label into that call.
 */
package app.guest.viewmodel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.selretix.mcrp.activities.view_models.ChurchesNearActivityViewModel", f = "ChurchesNearActivityViewModel.kt", l = {36}, m = "getSocieties")
public final class ChurchesNearSocietiesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NearbyChurchesViewModel viewModel;

    public ChurchesNearSocietiesContinuation(NearbyChurchesViewModel viewModel, Continuation<? super ChurchesNearSocietiesContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this continuation as being resumed
        this.label |= 0x80000000;
        return this.viewModel.loadSocieties(null, this);
    }
}
