/*
 * Shows one of the attendance screen's two panels when the SwitchMultiButton reports a tab change,
 * and starts the history load on a background coroutine when the second panel is chosen. The
 * constructor only wraps AttendanceAdapterProvider in a Kotlin Lazy. Because of that, the adapter
 * is not built until AttendanceHistoryLoader first reads it, and later loads get that same
 * instance. The fragment's progress dialog is shown just before the launch, and the loader is
 * given the fragment and the Lazy together.
 */
package app.listeners;

import android.view.View;

import app.adapters.AttendanceHistoryParentAdapter;
import app.location.NetworkUtils;
import app.tortalor.AttendanceAdapterProvider;
import app.tortalor.AttendanceHistoryLoader;
import app.tortalor.TortaLorAttendFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import lib.kingja.switchbutton.SwitchMultiButton;
import ui.binding.TortaLorAttendBinding;

/**
 * The attendance screen's switch: position 0 shows the members to mark, position 1 the past weeks,
 * which load each time they are shown into one history adapter built on first use.
 */
public final class AttendanceTouchCallback implements SwitchMultiButton.OnSwitchListener {
    public final TortaLorAttendBinding binding;
    public final TortaLorAttendFragment fragment;
    /**
     * LazyKt.lazy with only an initializer is synchronized, so two loads running at once still see
     * a single adapter.
     */
    public final Lazy<AttendanceHistoryParentAdapter> historyAdapter;

    public AttendanceTouchCallback(TortaLorAttendBinding binding, TortaLorAttendFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
        this.historyAdapter = LazyKt.lazy(new AttendanceAdapterProvider(fragment));
    }

    @Override
    public final void onSwitch(int position, String tabText) {
        // Position 0 only swaps the layouts: no dialog and no load. Every other position takes the
        // history path below.
        if (position == 0) {
            binding.attHistoryLayout.setVisibility(View.GONE);
            binding.markAttLayout.setVisibility(View.VISIBLE);
            return;
        }
        binding.markAttLayout.setVisibility(View.GONE);
        binding.classMemPlaceholder.setVisibility(View.GONE);
        binding.attHistoryLayout.setVisibility(View.VISIBLE);
        // The loader dismisses the dialog on every path.
        fragment.prg.setMessage("Loading...");
        fragment.prg.show();
        // A new CoroutineScope on the IO dispatcher is built on each call, and it is not tied to
        // the fragment's lifecycle. An exception that escapes the loader reaches
        // NetworkUtils.exceptionHandler, which logs it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(NetworkUtils.exceptionHandler)), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> new AttendanceHistoryLoader(fragment, historyAdapter).load(continuation));
    }
}
