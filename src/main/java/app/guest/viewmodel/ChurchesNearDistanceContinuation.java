/*
 * Keeps the resume state of the suspend method fetchRouteSummary on NearbyChurchesViewModel. When
 * the awaited call completes, the coroutine runtime calls invokeSuspend, which stores the
 * delivered value in result, flags label and calls fetchRouteSummary again with this object as its
 * continuation, so that call is handed result and label.
 */
package app.guest.viewmodel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.selretix.mcrp.activities.view_models.ChurchesNearActivityViewModel", f = "ChurchesNearActivityViewModel.kt", l = {71}, m = "distance")
public final class ChurchesNearDistanceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NearbyChurchesViewModel viewModel;

    public ChurchesNearDistanceContinuation(NearbyChurchesViewModel viewModel, Continuation<? super ChurchesNearDistanceContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this continuation as being resumed
        this.label |= 0x80000000;
        return this.viewModel.fetchRouteSummary(0.0d, 0.0d, 0.0d, 0.0d, null, this);
    }
}
