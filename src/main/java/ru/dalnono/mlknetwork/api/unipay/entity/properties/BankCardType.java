/*
 * Sorts a card number by its leading digits into a payment system and gives each system's logo and
 * name resource ids, so callers can show a card from its number alone. Numbers that match no rule,
 * and null or empty input, map to UNKNOWN, which has its own logo and name.
 */
package ru.dalnono.mlknetwork.api.unipay.entity.properties;

import android.text.TextUtils;

import unnamed.AppResources;

public enum BankCardType {
    MASTER_CARD {
        @Override
        public int getLogoRes() {
            return AppResources.DrawableRes.mc_icon;
        }

        @Override
        public int getNameRes() {
            return AppResources.StringRes.card_name_mc;
        }
    },
    VISA {
        @Override
        public int getLogoRes() {
            return AppResources.DrawableRes.visa_icon;
        }

        @Override
        public int getNameRes() {
            return AppResources.StringRes.card_name_visa;
        }
    },
    MIR {
        @Override
        public int getLogoRes() {
            return AppResources.DrawableRes.mir_icon;
        }

        @Override
        public int getNameRes() {
            return AppResources.StringRes.card_name_mir;
        }
    },
    UNKNOWN {
        @Override
        public int getLogoRes() {
            return AppResources.DrawableRes.card_unknown;
        }

        @Override
        public int getNameRes() {
            return AppResources.StringRes.card_unknown;
        }
    };

    public abstract int getLogoRes();

    public abstract int getNameRes();

    public static BankCardType getType(String cardNumber) {
        BankCardType payWayType;

        // The emptiness check must come first, because it keeps substring(0, 1) below from failing
        // on an empty string.
        if (TextUtils.isEmpty(cardNumber)) {
            return BankCardType.UNKNOWN;
        }

        // MIR card numbers start with 220
        if (cardNumber.startsWith("220")) {
            return BankCardType.MIR;
        }

        // The prefix test runs before the first-digit test, so "2200..." is MIR while "2345..."
        // falls through to UNKNOWN; "4111..." gives VISA and "5500..." gives MASTER_CARD.
        String firstDigitStr = cardNumber.substring(0, 1);
        if (firstDigitStr.equals("4")) {
            payWayType = BankCardType.VISA;
        } else if (firstDigitStr.equals("5")) {
            payWayType = BankCardType.MASTER_CARD;
        } else {
            payWayType = BankCardType.UNKNOWN;
        }

        return payWayType;
    }
}
