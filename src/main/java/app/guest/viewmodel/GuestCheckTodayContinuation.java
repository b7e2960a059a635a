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
        // Each launch gets a fresh instance, so runs never share this one's state.
        return (Continuation<Unit>) (Continuation) new GuestCheckTodayContinuation(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((GuestCheckTodayContinuation) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH.
        int year = calendar.get(1);
        // MONTH is zero-based, so 0 is January; 12 occurs only in calendars with a thirteenth
        // month and also reads December.
        String month = calendar.get(2) == 0 ? "January" : calendar.get(2) == 1 ? "February" : calendar.get(2) == 2 ? "March" : calendar.get(2) == 3 ? "April" : calendar.get(2) == 4 ? "May" : calendar.get(2) == 5 ? "June" : calendar.get(2) == 6 ? "July" : calendar.get(2) == 7 ? "August" : calendar.get(2) == 8 ? "September" : calendar.get(2) == 9 ? "October" : calendar.get(2) == 10 ? "November" : (calendar.get(2) == 11 || calendar.get(2) == 12) ? "December" : "";
        int day = calendar.get(5);
        GuestViewModel guestViewModel = this.viewModel;
        MutableLiveData<GuestState> state = guestViewModel.getState();
        GuestState current = guestViewModel.getState().getValue();
        // With no current state the value is set to null and not built; the headline starts with
        // "Today's News  |  ", then month, day and a comma.
        state.setValue(current != null ? GuestState.copy(current, null, new StringBuilder("Today's News  |  ").append(month).append(" ").append(day).append(", ").append(year).append(" ").toString(), null, null, null, false, null, null, 509) : null);
        return Unit.INSTANCE;
    }
}
