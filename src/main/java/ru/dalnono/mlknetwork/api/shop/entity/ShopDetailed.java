/*
 * Extends Shop with the fields returned by the single-shop detail endpoint, all kept as strings.
 * getWorkTime exposes the working-hours text. Parceling chains to Shop: the constructor calls
 * super(in) and writeToParcel calls super.writeToParcel first. As a result, the base fields sit at
 * the front of the Parcel and the eighteen subclass fields follow in a fixed order.
 */
package ru.dalnono.mlknetwork.api.shop.entity;

import android.os.Parcel;

public class ShopDetailed extends Shop {

    private String b2o;

    private String b2g;

    private String service10;

    private String b2c;

    private String b2b;

    private String isMegaguru;

    /**
     * Yes/no style values such as this one are held as raw strings, with no boolean conversion
     * anywhere in this class.
     */
    private String isWorking;

    private String workTime;

    private String service8;

    private String service7;

    private String service6;

    private String service5;

    private String service9;

    private String service1;

    private String service2;

    private String service3;

    private String service4;

    private String isWheelChairAccess;

    public ShopDetailed() {
    }

    protected ShopDetailed(Parcel in) {
        // Must run first. It consumes every base Shop field, leaving the Parcel positioned at b2o.
        super(in);
        b2o = in.readString();
        b2g = in.readString();
        // The order follows writeToParcel, not the numbering: service10 comes before b2c, and
        // service9 before service1. Keep both methods in step when adding a field.
        service10 = in.readString();
        b2c = in.readString();
        b2b = in.readString();
        isMegaguru = in.readString();
        isWorking = in.readString();
        workTime = in.readString();
        service8 = in.readString();
        service7 = in.readString();
        service6 = in.readString();
        service5 = in.readString();
        service9 = in.readString();
        service1 = in.readString();
        service2 = in.readString();
        service3 = in.readString();
        service4 = in.readString();
        isWheelChairAccess = in.readString();
    }

    /**
     * Declaring its own CREATOR lets a parceled ShopDetailed be rebuilt with its extra fields
     * rather than through Shop.CREATOR.
     */
    public static final Creator<ShopDetailed> CREATOR = new Creator<ShopDetailed>() {
        @Override
        public ShopDetailed createFromParcel(Parcel in) {
            return new ShopDetailed(in);
        }

        @Override
        public ShopDetailed[] newArray(int size) {
            return new ShopDetailed[size];
        }
    };

    public String getWorkTime() {
        return workTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base fields before the subclass ones, matching the super(in) call in the
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(b2o);
        dest.writeString(b2g);
        dest.writeString(service10);
        dest.writeString(b2c);
        dest.writeString(b2b);
        dest.writeString(isMegaguru);
        dest.writeString(isWorking);
        dest.writeString(workTime);
        dest.writeString(service8);
        dest.writeString(service7);
        dest.writeString(service6);
        dest.writeString(service5);
        dest.writeString(service9);
        dest.writeString(service1);
        dest.writeString(service2);
        dest.writeString(service3);
        dest.writeString(service4);
        dest.writeString(isWheelChairAccess);
    }

    /**
     * Appends only three of the extra fields to the base Shop text.
     */
    @Override
    public String toString() {
        return super.toString() + "{ShopDetailed{" +
                "workTime='" + workTime + '\'' +
                ", isWheelChairAccess='" + isWheelChairAccess + '\'' +
                ", isMegaguru='" + isMegaguru + '\'' +
                "}}";
    }
}
