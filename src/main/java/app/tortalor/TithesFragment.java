/*
 * Shows the class tithes screen. It inflates the layout, confirms that each required child view is
 * present, and returns the RelativeLayout root; if a child is missing, it fails at once with the
 * missing ID named.
 */
package app.tortalor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import transitions.ActivityTransitions;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selretix.church.R;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class TithesFragment extends Fragment {
    public TithesFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // The layout is inflated detached from the container, and the fragment manager attaches
        // the returned root.
        View rootView = inflater.inflate(R.layout.fragment_class_tithes, container, false);

        // i always holds the ID being looked up, so when a lookup returns null, the exception
        // below reports that view.
        int i = R.id.class_mem_tithes_recycler;
        RecyclerView classMemTithesRecycler = (RecyclerView) ActivityTransitions.findChildViewById(rootView, R.id.class_mem_tithes_recycler);

        // Lookups run in a fixed order (recycler, placeholder, progress bar, pull-to-refresh), and
        // the first missing view stops the chain.
        if (classMemTithesRecycler != null) {
            i = R.id.empty_placeholder;
            LinearLayout emptyPlaceholder = (LinearLayout) ActivityTransitions.findChildViewById(rootView, R.id.empty_placeholder);

            if (emptyPlaceholder != null) {
                i = R.id.progress_bar;
                ProgressBar progressBar = (ProgressBar) ActivityTransitions.findChildViewById(rootView, R.id.progress_bar);

                if (progressBar != null) {
                    i = R.id.pullRefresh;
                    SwipeRefreshLayout pullRefresh = (SwipeRefreshLayout) ActivityTransitions.findChildViewById(rootView, R.id.pullRefresh);

                    if (pullRefresh != null) {
                        // The layout root must be a RelativeLayout; any other root type fails this
                        // cast with ClassCastException.
                        RelativeLayout relativeLayout = (RelativeLayout) rootView;

                        Intrinsics.checkNotNullExpressionValue(relativeLayout, "getRoot(...)");

                        return relativeLayout;
                    }
                }
            }
        }

        // Example: if progress_bar is absent, i is R.id.progress_bar and the message ends with
        // that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
