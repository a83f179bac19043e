package ru.dalnono.mlknetwork.api.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * A notice on the main screen: HTML text, a level and the action a tap leads to.
 */
public class Alert implements Parcelable {

    public enum Level {
        @SerializedName(value = "WARN", alternate = {"WARNING"})
        WARNING,
        PROBLEM,
        INFO
    }

    public enum Action {
        TOPUP,
        SETTINGS,
        SETTINGS_LOCK_NUMBER
    }

    private String text;
    private Level level;
    private Action action;
    private Params params;

    public Alert() {
    }

    protected Alert(Parcel in) {
        text = in.readString();
        level = (Level) in.readSerializable();
        action = (Action) in.readSerializable();
        params = in.readParcelable(Params.class.getClassLoader());
    }

    public String getText() {
        return text;
    }

    /**
     * An unknown or missing level reads as INFO.
     */
    public Level getLevel() {
        return level == null ? Level.INFO : level;
    }

    public Action getAction() {
        return action;
    }

    public Params getParams() {
        return params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeSerializable(level);
        dest.writeSerializable(action);
        dest.writeParcelable(params, flags);
    }

    public static final Creator<Alert> CREATOR = new Creator<Alert>() {
        @Override
        public Alert createFromParcel(Parcel in) {
            return new Alert(in);
        }

        @Override
        public Alert[] newArray(int size) {
            return new Alert[size];
        }
    };

    /**
     * The action's parameters; a top-up carries the amount to pay.
     */
    public static class Params implements Parcelable {

        private String amount;

        public Params() {
        }

        protected Params(Parcel in) {
            amount = in.readString();
        }

        public String getAmount() {
            return amount;
        }

        /**
         * The amount as a number, or null when it is missing or not a number.
         */
        public BigDecimal getAmountAsNumber() {
            try {
                return amount == null ? null : new BigDecimal(amount.trim().replace(',', '.'));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(amount);
        }

        public static final Creator<Params> CREATOR = new Creator<Params>() {
            @Override
            public Params createFromParcel(Parcel in) {
                return new Params(in);
            }

            @Override
            public Params[] newArray(int size) {
                return new Params[size];
            }
        };
    }
}
