/*
 * Fills the guest screen with today's reading from the wbl string array, as a coroutine with no
 * suspension point. The week of the year picks one array entry, which is split on "$" into pieces.
 * The day of the week picks two pieces that are joined with a blank line, and piece 0 is stored
 * separately. On Sundays, or when the chosen second piece is empty, it only writes back a copy
 * that passes none of the reading pieces. After a successful update it either calls
 * NetworkUtils.scheduleWork or cancels all WorkManager work, depending on saved flags.
 */
package app.guest.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import app.location.NetworkUtils;
import app.state.GuestState;

import kotlin.jvm.functions.Function2;

import id.j_2;

import java.util.Calendar;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import androidx.work.WorkManager;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.selretix.mcrp.activities.view_models.GuestActivityViewModel$updateWBLToday$1", f = "GuestActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateWblTodayContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final GuestViewModel viewModel;
    public final SharedPreferences preferences;

    public UpdateWblTodayContinuation(Context context, GuestViewModel viewModel, SharedPreferences sharedPreferences, Continuation<? super UpdateWblTodayContinuation> completion) {
        super(2, (Continuation) completion);
        this.context = context;
        this.viewModel = viewModel;
        this.preferences = sharedPreferences;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UpdateWblTodayContinuation(this.context, this.viewModel, this.preferences, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateWblTodayContinuation) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String firstPart;
        String secondPart;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Calendar calendar = Calendar.getInstance();
        // Field 3 is Calendar.WEEK_OF_YEAR, and its value is used as the array index without
        // adjustment.
        int week = calendar.get(3);
        String text = "";
        // Field 7 is DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday, so subtracting 1
        // gives 0 for Sunday up to 6 for Saturday.
        int dayIndex = calendar.get(7) - 1;
        // This lookup runs before the try, so an out-of-range week index throws out of
        // invokeSuspend instead of being printed.
        String entry = this.context.getResources().getStringArray(com.selretix.church.R.array.wbl)[week];
        GuestViewModel guestViewModel = this.viewModel;
        Context context = this.context;
        try {
            // Monday starts at piece 16, and each later weekday moves three pieces on. Sunday, at
            // 0, falls to the default and gets an empty string.
            switch (dayIndex) {
                case 1:
                    j_2.c(entry);
                    // The split keeps empty pieces, so piece positions stay fixed even when fields
                    // are blank. A piece index past the end throws and is caught by the outer
                    // handler.
                    firstPart = (String) StringsKt.split(entry, new String[]{"$"}, false, 0).get(16);
                    break;
                case 2:
                    j_2.c(entry);
                    firstPart = (String) StringsKt.split(entry, new String[]{"$"}, false, 0).get(19);
                    break;
                case 3:
                    j_2.c(entry);
                    firstPart = (String) StringsKt.split(entry, new String[]{"$"}, false, 0).get(22);
                    break;
                case 4:
                    j_2.c(entry);
                    firstPart = (String) StringsKt.split(entry, new String[]{"$"}, false, 0).get(25);
                    break;
                case 5:
                    j_2.c(entry);
                    firstPart = (String) StringsKt.split(entry, new String[]{"$"}, false, 0).get(28);
                    break;
                case 6:
                    j_2.c(entry);
                    firstPart = (String) StringsKt.split(entry, new String[]{"$"}, false, 0).get(31);
                    break;
                case 7:
                    j_2.c(entry);
                    firstPart = (String) StringsKt.split(entry, new String[]{"$"}, false, 0).get(1);
                    break;
                default:
                    firstPart = "";
                    break;
            }
            // The second piece sits right after the first. For a Wednesday, DAY_OF_WEEK 4 gives
            // index 3, so pieces 22 and 23 are joined.
            switch (dayIndex) {
                case 1:
                    j_2.c(entry);
                    secondPart = (String) StringsKt.split(entry, new String[]{"$"}, false, 0).get(17);
                    break;
                case 2:
                    j_2.c(entry);
                    secondPart = (String) StringsKt.split(entry, new String[]{"$"}, false, 0).get(20);
                    break;
                case 3:
                    j_2.c(entry);
                    secondPart = (String) StringsKt.split(entry, new String[]{"$"}, false, 0).get(23);
                    break;
                case 4:
                    j_2.c(entry);
                    secondPart = (String) StringsKt.split(entry, new String[]{"$"}, false, 0).get(26);
                    break;
                case 5:
                    j_2.c(entry);
                    secondPart = (String) StringsKt.split(entry, new String[]{"$"}, false, 0).get(29);
                    break;
                case 6:
                    j_2.c(entry);
                    secondPart = (String) StringsKt.split(entry, new String[]{"$"}, false, 0).get(32);
                    break;
                case 7:
                    j_2.c(entry);
                    secondPart = (String) StringsKt.split(entry, new String[]{"$"}, false, 0).get(2);
                    break;
                default:
                    secondPart = "";
                    break;
            }
            // DAY_OF_WEEK 1 is Sunday, which skips the reading and goes to the write at the end of
            // the method.
            if (calendar.get(7) != 1) {
                // An empty second piece counts as no reading for the day, so the state gets the
                // copy without reading text.
                if (secondPart.length() != 0) {
                    MutableLiveData<GuestState> state = guestViewModel.getState();
                    GuestState current = guestViewModel.getState().getValue();
                    GuestState withTitle;
                    if (current != null) {
                        j_2.c(entry);
                        // Piece 0 of the week's entry is copied into the state here, before the
                        // reading text is built.
                        withTitle = GuestState.copy(current, null, null, null, null, null, false, (String) StringsKt.split(entry, new String[]{"$"}, false, 0).get(0), null, 383);
                    } else {
                        withTitle = null;
                    }
                    state.setValue(withTitle);
                    MutableLiveData<GuestState> state2 = guestViewModel.getState();
                    GuestState current2 = guestViewModel.getState().getValue();
                    if (current2 != null) {
                        // The reading is the first piece, a blank line, then the second piece. If
                        // the state is null, text stays empty and the write below stores null.
                        StringBuilder sb = new StringBuilder();
                        sb.append(firstPart).append("\n\n").append(secondPart);
                        text = sb.toString();
                        j_2.e("toString(...)", text);
                    }
                    state2.setValue(current2 != null ? GuestState.copy(current2, null, null, null, null, null, false, null, text, 255) : null);
                    SharedPreferences sharedPreferences = this.preferences;
                    // The scheduling choice runs only after the reading has been written, and its
                    // own exceptions are printed without undoing that write.
                    try {
                        // Missing flags read as false; any of the five keeps the work scheduled,
                        // and with none set the cancel task is queued.
                        if (sharedPreferences.getBoolean("WBL Second Half 2024", false) || sharedPreferences.getBoolean("WBL First Half 2022", false) || sharedPreferences.getBoolean("WBL First Half 2025", false) || sharedPreferences.getBoolean("WBL Second Half 2022", false) || sharedPreferences.getBoolean("WBL First Half 2024", false)) {
                            NetworkUtils.scheduleWork(context);
                        } else {
                            WorkManager workManager = WorkManager.getInstance(context);
                            workManager.getClass();
                            // cancelAllWork cancels every unfinished WorkManager request for the
                            // app.
                            workManager.cancelAllWork();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    MutableLiveData<GuestState> state3 = guestViewModel.getState();
                    GuestState current3 = guestViewModel.getState().getValue();
                    state3.setValue(current3 != null ? GuestState.copy(current3, null, null, null, null, null, false, null, null, 447) : null);
                }
                return Unit.INSTANCE;
            }
            MutableLiveData<GuestState> state4 = guestViewModel.getState();
            GuestState current4 = guestViewModel.getState().getValue();
            // Sunday path: the same copy as the empty-second-piece branch.
            state4.setValue(current4 != null ? GuestState.copy(current4, null, null, null, null, null, false, null, null, 447) : null);
            return Unit.INSTANCE;
        } catch (Exception e2) {
            // Parsing failures such as a missing piece are printed, and the state keeps whatever
            // was written before the failure.
            e2.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
