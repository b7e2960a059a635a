/*
 * Lists class members for marking attendance in a RecyclerView driven by an AsyncListDiffer. Each
 * row, inflated from item_mark_att, shows the member's last name, a space, then the first name,
 * and has two radio buttons, att_status_a and att_status_p. On bind, ShowReasonClickListener goes
 * on the first button and HideReasonClickListener on the second. Each listener is given the row
 * binding, this adapter and the member. The diff callback treats two members as the same item when
 * their ids pass j_2.a.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputLayout;
import com.selretix.church.R;

import java.util.HashMap;

import transitions.ActivityTransitions;
import app.model.ClassMembersResponse;
import id.j_2;
import kotlin.text.StringsKt;
import ui.binding.ItemMarkAttBinding;

public final class MarkAttendanceAdapter extends RecyclerView.Adapter {
  /**
   * Holds only the binding from the latest onCreateViewHolder, while each holder keeps its own.
   */
  public ItemMarkAttBinding binding;
  public final HashMap<String, String> markedMembers = new HashMap<>();
  public final AsyncListDiffer<ClassMembersResponse.ClassMember> differ;

  public final class MarkAttendanceViewHolder extends RecyclerView.ViewHolder {
    public final ItemMarkAttBinding binding;

    public MarkAttendanceViewHolder(ItemMarkAttBinding binding) {
      super(binding.root);
      this.binding = binding;
    }
  }

  /**
   * Declared with raw types, so each method casts its arguments to ClassMember itself. Items are
   * matched by id and contents by the whole member, through j_2.a.
   */
  public static final class MarkAttendanceDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
      return j_2.a((ClassMembersResponse.ClassMember) obj, (ClassMembersResponse.ClassMember) obj2);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
      return j_2.a(((ClassMembersResponse.ClassMember) obj).getId(), ((ClassMembersResponse.ClassMember) obj2).getId());
    }
  }

  public MarkAttendanceAdapter() {
    MarkAttendanceDiffCallback markAttendanceDiffCallback = new MarkAttendanceDiffCallback();
    this.differ = new AsyncListDiffer(this, markAttendanceDiffCallback);
  }

  @Override
  public final int getItemCount() {
    return this.differ.getCurrentList().size();
  }

  @Override
  public final int getItemViewType(int i) {
    // Each position is its own view type, so a holder, together with whatever radio choice it
    // shows, is reused only at the same position, even when the item at that position changes.
    return i;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    MarkAttendanceViewHolder holder = (MarkAttendanceViewHolder) viewHolder;
    ClassMembersResponse.ClassMember item = (ClassMembersResponse.ClassMember) this.differ.getCurrentList().get(position);
    ItemMarkAttBinding binding = holder.binding;
    TextView textView = (TextView) binding.attMemberName;
    StringBuilder stringBuilder = new StringBuilder();
    // Builds the last name, a space, then the first name, so for example last name "B" and first
    // name "A" give "B A".
    StringsKt.append(stringBuilder, new String[] {item.getLastName(), " ", item.getFirstName()});
    String sb = stringBuilder.toString();
    j_2.e("toString(...)", sb);
    textView.setText(sb);

    // Both listeners get the same binding, adapter and member, and they are replaced on every bind
    // so they always refer to the member now at this position.
    binding.attStatusA.setOnClickListener(new ShowReasonClickListener(binding, this, item));
    binding.attStatusP.setOnClickListener(new HideReasonClickListener(binding, this, item));

  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    j_2.f("parent", viewGroup);
    LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
    View inflate = from.inflate(R.layout.item_mark_att, viewGroup, false);
    // i2 holds the id being looked up across the six lookups in turn, so the exception below names
    // the first child that is missing.
    int i2 = R.id.abs_reason;
    TextInputLayout textInputLayout = (TextInputLayout) ActivityTransitions.findChildViewById(inflate, i2);
    if (textInputLayout != null) {
      i2 = R.id.att_badge;
      ImageView imageView = (ImageView) ActivityTransitions.findChildViewById(inflate, i2);
      if (imageView != null) {
        i2 = R.id.att_member_name;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ActivityTransitions.findChildViewById(inflate, i2);
        if (appCompatTextView != null) {
          i2 = R.id.att_status_a;
          MaterialRadioButton materialRadioButton = (MaterialRadioButton) ActivityTransitions.findChildViewById(inflate, i2);
          if (materialRadioButton != null) {
            i2 = R.id.att_status_p;
            MaterialRadioButton materialRadioButton2 = (MaterialRadioButton) ActivityTransitions.findChildViewById(inflate, i2);
            if (materialRadioButton2 != null) {
              i2 = R.id.mark_class_status;
              RadioGroup radioGroup = (RadioGroup) ActivityTransitions.findChildViewById(inflate, i2);
              if (radioGroup != null) {
                this.binding = new ItemMarkAttBinding((RelativeLayout) inflate, textInputLayout, appCompatTextView, materialRadioButton, materialRadioButton2);

                Context context = viewGroup.getContext();
                j_2.e("getContext(...)", context);
                ItemMarkAttBinding itemMarkAttBinding = this.binding;
                if (itemMarkAttBinding == null) {
                  j_2.l("binding");
                  throw null;
                }
                return new MarkAttendanceViewHolder(itemMarkAttBinding);
              }
            }
          }
        }
      }
    }
    // Reached only when one of the lookups returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
  }
}
