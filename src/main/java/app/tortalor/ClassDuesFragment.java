/*
 * Shows the class dues screen by inflating its layout and returning it as the fragment's view.
 */
package app.tortalor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selretix.church.R;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class ClassDuesFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Passing false keeps the view detached from the container, so attaching it is left to the
        // fragment manager.
        return layoutInflater.inflate(R.layout.fragment_class_dues, viewGroup, false);
    }
}
