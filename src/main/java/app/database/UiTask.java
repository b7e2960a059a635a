/*
 * Casts its single target according to kind and runs one update. Kind 1 calls layer.u with
 * drawable.z.c() while holding the drawable's semaphore. Kind 3 records one timing metric on an
 * AppStartTrace, the first time only. Kind 4 dismisses a progress dialog and sets an input error,
 * kind 5 hides a progress view, and any other kind, 2 included, shows an offline snackbar on a
 * login activity. Kind 0 throws right after its check.
 */
package app.database;

import android.app.Dialog;
import android.widget.TextView;

import app.location.MessageDialogs;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.selretix.mcrp.activities.ChurchCodeActivity;
import com.selretix.mcrp.activities.HymnSearchActivity;
import com.selretix.mcrp.activities.LoginActivity;

import java.util.concurrent.Semaphore;

import ui.binding.InputRowBinding;
import ui.binding.SettingsScreenBinding;

public final class UiTask implements Runnable {
    public final int kind;
    public final Object target;

    public UiTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                id.j_2.f("this$0", (QueryCursorImpl) target);
                throw null;
            case 1: {
                i4.d0_2 drawable = (i4.d0_2) target;
                // A null layer skips the update. The permit is released only if acquire succeeded,
                // so an interrupt never releases a permit that was not taken.
                Semaphore lock = drawable.g0;
                q4.c_2 layer = drawable.M;
                if (layer != null) {
                    boolean held = false;
                    try {
                        lock.acquire();
                        held = true;
                        layer.u(drawable.z.c());
                    } catch (InterruptedException e) {
                        // interrupted while waiting for the lock; skip this update
                    } finally {
                        if (held) lock.release();
                    }
                }
                return;
            }
            case 3: {
                AppStartTrace appStartTrace = (AppStartTrace) target;
                // N is set once here, so later runs find it non-null and record nothing.
                if (appStartTrace.N == null) {
                    appStartTrace.A.getClass();
                    appStartTrace.N = new xa.i_2();
                    ya.m_2.a_2 metric = ya.m_2.Z();
                    metric.B("_experiment_preDrawFoQ");
                    metric.z(appStartTrace.d().y);
                    xa.i_2 start = appStartTrace.d();
                    xa.i_2 end = appStartTrace.N;
                    start.getClass();
                    // The duration is end.z minus start.z: for example, 1200 and 1500 give 300.
                    metric.A(end.z - start.z);
                    ya.m_2 built = metric.s();
                    // The built metric is added to builder C, which is then passed to h.
                    ya.m_2.a_2 builder = appStartTrace.C;
                    builder.x(built);
                    appStartTrace.h(builder);
                }
                return;
            }
            case 4: {
                ChurchCodeActivity churchCodeActivity = (ChurchCodeActivity) target;
                Dialog dialog = churchCodeActivity.progressDialog;
                // The dialog may be null, so it is dismissed only when present.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The error text goes on the input layout's edit text. If binding was never set,
                // the branch throws instead.
                InputRowBinding inputRowBinding = churchCodeActivity.binding;
                if (inputRowBinding != null) {
                    TextView editText = inputRowBinding.inputLayout.getEditText();
                    id.j_2.c(editText);
                    editText.setError("Invalid Church Code");
                    return;
                }
                id.j_2.l("binding");
                throw null;
            }
            case 5: {
                SettingsScreenBinding binding = ((HymnSearchActivity) target).binding;
                if (binding == null) {
                    id.j_2.l("binding");
                    throw null;
                }
                // 8 is View.GONE, so the progress view is hidden and gives up its layout space.
                binding.progress.setVisibility(8);
                return;
            }
            default: {
                LoginActivity loginActivity = (LoginActivity) target;
                id.j_2.f("this$0", loginActivity);
                MessageDialogs.instance.showOfflineSnackbar(loginActivity);
                return;
            }
        }
    }
}
