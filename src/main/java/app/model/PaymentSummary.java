/*
 * Pairs a list of OfferingRecord entries with a status string. The record list has no initializer
 * and is null until set, while the status starts as an empty string.
 */
package app.model;

import id.j_2;

import java.util.List;

public final class PaymentSummary {
    private List<OfferingRecord> payment_records;
    private String payment_status = "";

    public final List<OfferingRecord> getPayment_records() {
        return this.payment_records;
    }

    public final String getPayment_status() {
        return this.payment_status;
    }

    public final void setPayment_records(List<OfferingRecord> list) {
        this.payment_records = list;
    }

    public final void setPayment_status(String paymentStatus) {
        j_2.f("<set-?>", paymentStatus);
        this.payment_status = paymentStatus;
    }
}
