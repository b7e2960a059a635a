/*
 * Inflates the payment records layout, checks six child views by id in a loop and builds the
 * binding from them. A missing view stops inflation with its resource name. The constructor then
 * sets every field once.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selretix.church.R;

import transitions.ActivityTransitions;

/** Views of activity_payment_records. */
public final class PaymentRecordsBinding {

  public final RelativeLayout root;

  public final ProgressBar progress;

  public final AppCompatTextView emptyPlaceholder;

  public final RelativeLayout offlineLayout;

  public final RecyclerView recycler;

  public final SwipeRefreshLayout swipeRefresh;

  /** The payment status row that opens the payment page. */
  public final RelativeLayout statusLayout;

  public PaymentRecordsBinding(RelativeLayout root, ProgressBar progress, AppCompatTextView emptyPlaceholder,
      RelativeLayout offlineLayout, RecyclerView recycler, SwipeRefreshLayout swipeRefresh,
      RelativeLayout statusLayout) {
    this.root = root;
    this.progress = progress;
    this.emptyPlaceholder = emptyPlaceholder;
    this.offlineLayout = offlineLayout;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.statusLayout = statusLayout;
  }

  public static PaymentRecordsBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_payment_records, null, false);
    // The order of these ids fixes the indexes used below: views[0] is the progress bar and
    // views[5] the status row. Reordering the ids without the constructor call swaps views.
    int[] ids = {R.id.payments_progress, R.id.empty_placeholder, R.id.offline_layout, R.id.payments_recycler,
        R.id.pullRefresh, R.id.status_layout};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ActivityTransitions.findChildViewById(view, ids[i]);
      if (views[i] == null) {
        // The loop stops at the first missing id, so only that one is named.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
      }
    }
    // Each element is cast to its field's type. A layout view of another type throws
    // ClassCastException here, after every id was found.
    return new PaymentRecordsBinding((RelativeLayout) view, (ProgressBar) views[0], (AppCompatTextView) views[1],
        (RelativeLayout) views[2], (RecyclerView) views[3], (SwipeRefreshLayout) views[4], (RelativeLayout) views[5]);
  }
}
