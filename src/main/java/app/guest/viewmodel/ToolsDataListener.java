/*
 * Listens to a database location and mirrors its children into the guest view model's tool list.
 * On each change it first empties the list in the state. It then converts every child to a Tool,
 * appends it through a copy of the latest state and tells the tools adapter to redraw.
 * Cancellation only shows the error message in a long toast, using the stored context.
 */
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

import id.j_2;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Rebuilds the guest tool list from a database snapshot on every data change.
 */
public final class ToolsDataListener implements ValueEventListener {
    /**
     * Used only to show the cancellation toast.
     */
    public final Context context;
    public final GuestViewModel viewModel;

    public ToolsDataListener(GuestViewModel guestViewModel, Context context) {
        this.viewModel = guestViewModel;
        this.context = context;
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        j_2.f("error", error);
        // The message text comes from the error.
        Toast.makeText(this.context, error.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        GuestViewModel guestViewModel = this.viewModel;
        j_2.f("snapshot", snapshot);
        try {
            // A snapshot with no data changes nothing, so the previous list stays.
            if (snapshot.exists()) {
                MutableLiveData<GuestState> state = guestViewModel.getState();
                // With no current state, null is set here and every later step sets null too, so
                // no tools are added.
                GuestState current = guestViewModel.getState().getValue();
                // The tool list is emptied before the loop, so each change replaces the previous
                // list and does not extend it.
                state.setValue(current != null ? GuestState.copy(current, null, null, null, null, CollectionsKt.emptyList(), false, null, null, 495) : null);
                // Children are visited in the order the snapshot gives them, and the list ends in
                // that order.
                for (DataSnapshot child : snapshot.getChildren()) {
                    MutableLiveData<GuestState> state2 = guestViewModel.getState();
                    GuestState updated = null;
                    // State is read again for every child, so each step builds on the list left by
                    // the step before.
                    GuestState previous = guestViewModel.getState().getValue();
                    if (previous != null) {
                        List<Tool> list = previous.getTools();
                        if (list != null) {
                            GuestState latest = guestViewModel.getState().getValue();
                            if (latest != null) {
                                // getValue builds a Tool from the child's fields.
                                Tool tool = child.getValue(Tool.class);
                                j_2.c(tool);
                                updated = GuestState.copy(latest, null, null, null, null, CollectionsKt.plus(list, tool), false, null, null, 495);
                            }
                        }
                    }
                    // If the state or its tool list is null, the state is set to null here.
                    state2.setValue(updated);
                    // The adapter is told to redraw everything after each child, so a snapshot of
                    // n children causes n full redraws.
                    guestViewModel.getToolsAdapter().notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            // A failure ends the loop; tools added before it stay in the state.
            e.printStackTrace();
        }
    }
}
