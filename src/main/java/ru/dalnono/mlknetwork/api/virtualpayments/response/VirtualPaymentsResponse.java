/*
 * Models the virtual-payments response: active and limit amounts, a charge, an expiry date,
 * existing virtual payments, and two parallel string lists of fixed amounts and their charges.
 * Most amount getters turn a null into zero, and list getters turn a null into an empty list.
 * getFixAmount and getExpirationDate return the raw value. The payments list is derived lazily by
 * pairing the two string lists and then cached in the field. Parcel writing and reading follow one
 * fixed field order.
 */
package ru.dalnono.mlknetwork.api.virtualpayments.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.dalnono.mlknetwork.api.virtualpayments.entity.PromisedPayment;
import ru.dalnono.mlknetwork.api.virtualpayments.entity.VirtualPayment;

public class VirtualPaymentsResponse implements Parcelable {


    private BigDecimal activeVirtual;
    private BigDecimal minAmount;
    private String expirationDate;
    private BigDecimal charge;
    private BigDecimal fixAmount;
    private BigDecimal maxAmount;
    private List<String> fixAmountList;
    private List<String> fixChargesList;
    private List<VirtualPayment> virtualPayments;

    /**
     * Not read by any getter except getPayments. When it is null, whether never built or restored
     * as null from a Parcel, it is rebuilt from the two string lists on first access.
     */
    private List<PromisedPayment> payments;

    public BigDecimal getActiveVirtual() {
        return activeVirtual == null ? BigDecimal.ZERO : activeVirtual;
    }

    public BigDecimal getMinAmount() {
        return minAmount == null ? BigDecimal.ZERO : minAmount;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public BigDecimal getCharge() {
        return charge == null ? BigDecimal.ZERO : charge;
    }

    /**
     * Unlike the other amount getters, this returns the field directly, so callers can get null.
     */
    public BigDecimal getFixAmount() {
        return fixAmount;
    }

    public BigDecimal getMaxAmount() {
        return maxAmount == null ? BigDecimal.ZERO : maxAmount;
    }

    public List<String> getFixAmountList() {
        return fixAmountList == null ? Collections.<String>emptyList() : fixAmountList;
    }

    public List<String> getFixChargesList() {
        return fixChargesList == null ? Collections.<String>emptyList() : fixChargesList;
    }

    /**
     * After the first call the cached list is returned as is. The empty-case result is
     * Collections.emptyList(), which cannot be modified.
     */
    public List<PromisedPayment> getPayments() {
        if (payments == null)
            buildPromisedPayments();
        return payments;
    }

    public List<VirtualPayment> getVirtualPayments() {
        return virtualPayments == null ? Collections.<VirtualPayment>emptyList() : virtualPayments;
    }

    // Pairs each fixed amount with the charge at the same index
    private void buildPromisedPayments() {

        // Any mismatch yields no payments at all rather than a partial pairing. For example,
        // amounts ["100","200"] with charges ["10"] give an empty list.
        if (getFixAmountList().isEmpty()
                || getFixChargesList().isEmpty()
                || getFixAmountList().size() != getFixChargesList().size()) {
            payments = Collections.emptyList();
            return;
        }

        // Example: amounts ["100","300"] with charges ["10","25"] give PromisedPayment(100,10) and
        // PromisedPayment(300,25). An empty string entry becomes zero, and a non-numeric entry
        // throws from the PromisedPayment constructor.
        payments = new ArrayList<>();
        for (int i = 0; i < getFixAmountList().size(); i++) {
            payments.add(new PromisedPayment(getFixAmountList().get(i), getFixChargesList().get(i)));
        }
    }

    public VirtualPaymentsResponse() {

    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Adding a field means
     * inserting it at the same position in both methods.
     */
    protected VirtualPaymentsResponse(Parcel in) {
        this.activeVirtual = (BigDecimal) in.readSerializable();
        this.minAmount = (BigDecimal) in.readSerializable();
        this.expirationDate = in.readString();
        this.charge = (BigDecimal) in.readSerializable();
        this.fixAmount = (BigDecimal) in.readSerializable();
        this.maxAmount = (BigDecimal) in.readSerializable();
        this.fixAmountList = in.createStringArrayList();
        this.fixChargesList = in.createStringArrayList();
        this.payments = in.createTypedArrayList(PromisedPayment.CREATOR);
        this.virtualPayments = in.createTypedArrayList(VirtualPayment.CREATOR);
    }

    public static final Creator<VirtualPaymentsResponse> CREATOR = new Creator<VirtualPaymentsResponse>() {
        @Override
        public VirtualPaymentsResponse createFromParcel(Parcel source) {
            return new VirtualPaymentsResponse(source);
        }

        @Override
        public VirtualPaymentsResponse[] newArray(int size) {
            return new VirtualPaymentsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.activeVirtual);
        dest.writeSerializable(this.minAmount);
        dest.writeString(this.expirationDate);
        dest.writeSerializable(this.charge);
        dest.writeSerializable(this.fixAmount);
        dest.writeSerializable(this.maxAmount);
        dest.writeStringList(this.fixAmountList);
        dest.writeStringList(this.fixChargesList);
        // Writes whatever payments holds at this moment. If getPayments was never called, that is
        // the raw field value, not the derived list.
        dest.writeTypedList(this.payments);
        dest.writeTypedList(this.virtualPayments);
    }

    @Override
    public String toString() {
        // Calling getPayments here can build and cache the payments list as a side effect. The
        // lists print through their defaulting getters, while the scalar fields print raw and may
        // show null.
        return "VirtualPaymentsResponse{" +
                "activeVirtual=" + activeVirtual +
                ", minAmount=" + minAmount +
                ", expirationDate='" + expirationDate + '\'' +
                ", charge=" + charge +
                ", fixAmount=" + fixAmount +
                ", maxAmount=" + maxAmount +
                ", fixAmountList=" + getFixAmountList() +
                ", fixChargesList=" + getFixChargesList() +
                ", payments=" + getPayments() +
                ", virtualPayments=" + getVirtualPayments() +
                '}';
    }
}
