/*
 * Sets the guest screen's news heading to today's date, as a coroutine body. invoke builds a fresh
 * instance through create and runs invokeSuspend at once with Unit. The body has no suspension
 * point, so it finishes in one pass. It reads the current Calendar, turns the month number into an
 * English name, formats the heading and writes a copy of the current GuestState back to the view
 * model's LiveData.
 */
package app.guest.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.state.GuestState;

import kotlin.jvm.functions.Function2;

import java.util.Calendar;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.selretix.mcrp.activities.view_models.GuestActivityViewModel$chkToday$1", f = "GuestActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class GuestCheckTodayContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GuestViewModel viewModel;

    public GuestCheckTodayContinuation(GuestViewModel viewModel, Continuation<? super GuestCheckTodayContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new GuestCheckTodayContinuation(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call gets a new instance that holds the same view model, so separate runs never
        // share a continuation object.
        return ((GuestCheckTodayContinuation) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 0 gives January and 11 gives December. The value 12,
        // which some calendars use for a thirteenth month, also maps to December, and any other
        // value leaves the name empty. For example, MONTH 2 gives March.
        String month = calendar.get(Calendar.MONTH) == 0 ? "January" : calendar.get(Calendar.MONTH) == 1 ? "February" : calendar.get(Calendar.MONTH) == 2 ? "March" : calendar.get(Calendar.MONTH) == 3 ? "April" : calendar.get(Calendar.MONTH) == 4 ? "May" : calendar.get(Calendar.MONTH) == 5 ? "June" : calendar.get(Calendar.MONTH) == 6 ? "July" : calendar.get(Calendar.MONTH) == 7 ? "August" : calendar.get(Calendar.MONTH) == 8 ? "September" : calendar.get(Calendar.MONTH) == 9 ? "October" : calendar.get(Calendar.MONTH) == 10 ? "November" : (calendar.get(Calendar.MONTH) == 11 || calendar.get(Calendar.MONTH) == 12) ? "December" : "";
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        GuestViewModel guestViewModel = this.viewModel;
        MutableLiveData<GuestState> state = guestViewModel.getState();
        GuestState current = guestViewModel.getState().getValue();
        // The heading ends with a space after the year. When the LiveData holds no state yet, null
        // is written back and no heading is built.
        state.setValue(current != null ? GuestState.copy(current, null, new StringBuilder("Today's News  |  ").append(month).append(" ").append(day).append(", ").append(year).append(" ").toString(), null, null, null, false, null, null, 509) : null);
        return Unit.INSTANCE;
    }
}
