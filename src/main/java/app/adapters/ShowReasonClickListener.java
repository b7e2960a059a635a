/*
 * Click handler for a member row in MarkAttendanceAdapter that marks the member with status 0 and
 * opens the reason field for input. It enables, shows and focuses reasonLayout before recording
 * the status, so the user can type at once. It then attaches a ReasonTextWatcher built for this
 * member to the field, which links text typed there to the member.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import app.model.ClassMembersResponse.ClassMember;
import ui.binding.ItemMarkAttBinding;

/**
 * Opens the reason field for a member and sets status 0. The adapter's markedMembers gets the
 * value "0".
 */
public final class ShowReasonClickListener implements View.OnClickListener {
    public final ClassMember item;
    public final ItemMarkAttBinding binding;
    public final MarkAttendanceAdapter owner;

    public ShowReasonClickListener(ItemMarkAttBinding itemAttendanceBinding, MarkAttendanceAdapter markAttendanceAdapter, ClassMember classMember) {
        this.binding = itemAttendanceBinding;
        this.owner = markAttendanceAdapter;
        this.item = classMember;
    }

    @Override
    public final void onClick(View view) {
        ItemMarkAttBinding itemAttendanceBinding = this.binding;
        id.j_2.f("$this_apply", itemAttendanceBinding);
        MarkAttendanceAdapter markAttendanceAdapter = this.owner;
        id.j_2.f("this$0", markAttendanceAdapter);
        TextInputLayout textInputLayout = itemAttendanceBinding.reasonLayout;
        textInputLayout.setEnabled(true);
        textInputLayout.setVisibility(View.VISIBLE);
        textInputLayout.requestFocus();
        // The adapter's map and the item itself are both updated, so the two agree on status 0 for
        // this id.
        markAttendanceAdapter.markedMembers.put(this.item.getId(), "0");
        this.item.setAttendanceStatus(0);
        // The layout must contain an EditText; the watcher is attached to that field.
        TextView editText = textInputLayout.getEditText();
        id.j_2.c(editText);
        editText.addTextChangedListener(new ReasonTextWatcher(this.item));
    }
}
