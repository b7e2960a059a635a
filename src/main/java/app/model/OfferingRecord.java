/*
 * Holds one offering entry as five text fields: type, amount, payment method, date and month.
 * Amount and date stay strings here with no parsing, formatting or arithmetic, and each setter
 * passes its argument to j_2.f before storing it as given.
 */
package app.model;

import id.j_2;

public final class OfferingRecord {
    /**
     * Every field starts as an empty string rather than null, so the getters return text even
     * before any setter has run.
     */
    private String offering_type = "";
    private String inc_amount = "";
    private String paymentMethod = "";
    private String inc_date = "";
    private String inc_month = "";

    public final String getInc_amount() {
        return this.inc_amount;
    }

    public final String getInc_date() {
        return this.inc_date;
    }

    public final String getInc_month() {
        return this.inc_month;
    }

    public final String getOffering_type() {
        return this.offering_type;
    }

    public final String getPaymentMethod() {
        return this.paymentMethod;
    }

    public final void setInc_amount(String incAmount) {
        j_2.f("<set-?>", incAmount);
        this.inc_amount = incAmount;
    }

    public final void setInc_date(String incDate) {
        j_2.f("<set-?>", incDate);
        this.inc_date = incDate;
    }

    public final void setInc_month(String incMonth) {
        j_2.f("<set-?>", incMonth);
        this.inc_month = incMonth;
    }

    public final void setOffering_type(String offeringType) {
        j_2.f("<set-?>", offeringType);
        this.offering_type = offeringType;
    }

    public final void setPaymentMethod(String paymentMethod) {
        j_2.f("<set-?>", paymentMethod);
        this.paymentMethod = paymentMethod;
    }
}
