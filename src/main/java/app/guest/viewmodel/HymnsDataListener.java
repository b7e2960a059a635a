package app.guest.viewmodel;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.adapters.EvaToolsAdapter;
import app.model.Tool;
import app.state.GuestState;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import id.Intrinsics;

import java.util.List;

import uc.EmptyList;
import uc.s_2;

/**
 * Rebuilds the guest tool list from a database snapshot on every data change.
 */
public final class HymnsDataListener implements ValueEventListener {
    public final Context context;
    public final GuestViewModel viewModel;

    public HymnsDataListener(GuestViewModel guestViewModel, Context context) {
        this.viewModel = guestViewModel;
        this.context = context;
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        Intrinsics.f("error", error);
        // Duration 1 is a long toast; the message text comes from the error.
        Toast.makeText(this.context, error.getMessage(), 1).show();
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        GuestViewModel guestViewModel = this.viewModel;
        Intrinsics.f("snapshot", snapshot);
        try {
            if (snapshot.exists()) {
                MutableLiveData<GuestState> state = guestViewModel.getState();
                GuestState current = guestViewModel.getState().d();
                // The tool list is emptied before the loop, so each change replaces the previous
                // list and does not extend it.
                state.j(current != null ? GuestState.copy(current, null, null, null, null, EmptyList.y, false, null, null, 495) : null);
                for (DataSnapshot child : snapshot.getChildren()) {
                    MutableLiveData<GuestState> state2 = guestViewModel.getState();
                    GuestState updated = null;
                    // State is read again for every child, so each step builds on the list left by
                    // the step before.
                    GuestState previous = guestViewModel.getState().d();
                    if (previous != null) {
                        List<Tool> list = previous.tools;
                        if (list != null) {
                            GuestState latest = guestViewModel.getState().d();
                            if (latest != null) {
                                Object tool = child.getValue(Tool.class);
                                Intrinsics.c(tool);
                                updated = GuestState.copy(latest, null, null, null, null, s_2.Y(list, tool), false, null, null, 495);
                            }
                        }
                    }
                    // If the state or its tool list is null, the state is set to null here.
                    state2.j(updated);
                    ((EvaToolsAdapter) guestViewModel.toolsAdapter.getValue()).refresh();
                }
            }
        } catch (Exception e) {
            // A failure ends the loop; tools added before it stay in the state.
            e.printStackTrace();
        }
    }
}
