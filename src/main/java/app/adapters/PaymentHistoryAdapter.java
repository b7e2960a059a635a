/*
 * Shows a member's offering payments from a list passed in at construction. Each row shows one
 * record's amount in cedis, month, date, offering type and payment method. View lookups happen
 * once per holder, and binding only fills text.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selretix.church.R;

import app.model.OfferingRecord;

import java.util.ArrayList;
import java.util.List;

public final class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.PaymentViewHolder> {
   public final Context context;
   public final List<OfferingRecord> payments;

   /**
    * The raw list is kept by reference. Each element must be an OfferingRecord, or binding throws
    * ClassCastException.
    */
   public PaymentHistoryAdapter(Context context, ArrayList payments) {
      this.context = context;
      this.payments = payments;
   }

   @Override
   public final int getItemCount() {
      List<OfferingRecord> list = this.payments;
      return list.size();
   }

   @Override
   public final int getItemViewType(int position) {
      // Returning the position gives every row its own view type, so holders are never reused
      // across positions.
      return position;
   }

   @Override
   public final void onBindViewHolder(PaymentViewHolder holder, int position) {
      List<OfferingRecord> list = this.payments;
      OfferingRecord record = list.get(position);
      // Concatenation prints the value as the getter returns it: 50 gives GH¢ 50, and a null gives
      // GH¢ null. The same holds for the month and method lines.
      holder.paymentAmount.setText("GH\u00a2 " + record.getInc_amount());
      holder.paymentMonth.setText("Month: " + record.getInc_month());
      String incDate = record.getInc_date();
      // Date and type are shown as given, with no formatting.
      holder.paymentDate.setText(incDate);
      String offeringType = record.getOffering_type();
      holder.paymentType.setText(offeringType);
      holder.paymentMethod.setText("via " + record.getPaymentMethod());
   }

   @Override
   public final PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Uses the constructor's context to inflate, not the parent's.
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_payment_layout, parent, false);
      return new PaymentViewHolder(view);
   }

   public static final class PaymentViewHolder extends RecyclerView.ViewHolder {
      public final TextView paymentAmount;
      public final TextView paymentDate;
      public final TextView paymentMethod;
      public final TextView paymentMonth;
      public final TextView paymentType;

      public PaymentViewHolder(View view) {
         super(view);
         View found = view.findViewById(R.id.payment_type);
         this.paymentType = (TextView) found;
         found = view.findViewById(R.id.payment_month);
         this.paymentMonth = (TextView) found;
         found = view.findViewById(R.id.payment_amount);
         this.paymentAmount = (TextView) found;
         found = view.findViewById(R.id.payment_method);
         this.paymentMethod = (TextView) found;
         found = view.findViewById(R.id.payment_date);
         this.paymentDate = (TextView) found;
      }
   }
}
