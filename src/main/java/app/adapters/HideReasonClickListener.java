/*
 * Click handler for a member row in MarkAttendanceAdapter that marks the member with status 1 and
 * closes the reason field. It disables and hides reasonLayout, then records "1" under the member's
 * id in the adapter's markedMembers. It also sets the item's status to 1, blanks its reason and
 * clears the text typed into the field. These steps reverse what ShowReasonClickListener sets up.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import app.model.ClassMembersResponse.ClassMember;
import ui.binding.ItemMarkAttBinding;

public final class HideReasonClickListener implements View.OnClickListener {
    public final ClassMember item;
    public final ItemMarkAttBinding binding;
    public final MarkAttendanceAdapter owner;

    public HideReasonClickListener(ItemMarkAttBinding itemAttendanceBinding, MarkAttendanceAdapter markAttendanceAdapter, ClassMember classMember) {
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
        textInputLayout.setEnabled(false);
        textInputLayout.setVisibility(View.GONE);
        markAttendanceAdapter.markedMembers.put(this.item.getId(), "1");
        this.item.setAttendanceStatus(1);
        this.item.setReason("");
        // The layout must contain an EditText; clearing it means a later reopen starts without the
        // old text.
        TextView editText = textInputLayout.getEditText();
        id.j_2.c(editText);
        editText.getEditableText().clear();
    }
}
