/*
 * Maps a card number to its payment system by its leading digits and gives each system its logo
 * drawable and name string. getType chooses the constant, and each constant supplies its resources
 * through the two abstract getters, so a new system needs both overrides plus a branch in getType.
 */
package ru.vk.mobile.models.unipay.entity;

import android.text.TextUtils;

import ru.vk.mobile.R;

public enum BankCardTypeExtended {

    MASTER_CARD{
        @Override
        public int getLogoRes() {
            return R.drawable.ic_mastercard;
        }

        @Override
        public int getNameRes() {
            return R.string.card_name_mc;
        }
    },
    MAESTRO{
        @Override
        public int getLogoRes() {
            return R.drawable.ic_maestro;
        }

        @Override
        public int getNameRes() {
            return R.string.card_name_me;
        }
    },
    VISA{
        @Override
        public int getLogoRes() {
            return R.drawable.ic_visa;
        }

        @Override
        public int getNameRes() {
            return R.string.card_name_visa;
        }
    },
    MIR{
        @Override
        public int getLogoRes() {
            return R.drawable.mir_icon;
        }

        @Override
        public int getNameRes() {
            return R.string.card_name_mir;
        }
    },
    UNKNOWN{
        @Override
        public int getLogoRes() {
            return R.drawable.card_unknown;
        }

        @Override
        public int getNameRes() {
            return R.string.card_unknown;
        }
    };

    /**
     * The "220" prefix is tested before the first-digit branch, so "2201…" becomes MIR while
     * "2300…" falls to UNKNOWN. A null or empty number gives UNKNOWN.
     */
    public static BankCardTypeExtended getType(String cardNumber) {
        final BankCardTypeExtended result;

        if (TextUtils.isEmpty(cardNumber)) {
            result = UNKNOWN;
        } else {
            if (cardNumber.startsWith("220")) {
                result = MIR;
            } else {
                // The number is known to be non-empty here, so taking its first character stays in
                // range.
                final String firstSymbol = cardNumber.substring(0, 1);
                if (firstSymbol.equals("4")) {
                    result = VISA;
                } else if (firstSymbol.equals("5")) {
                    // Under a leading 5, only 51 to 55 are MASTER_CARD; any other, such as "50…"
                    // or "56…", becomes MAESTRO, as does every number starting with 6.
                    if (cardNumber.startsWith("51")
                            || cardNumber.startsWith("52")
                            || cardNumber.startsWith("53")
                            || cardNumber.startsWith("54")
                            || cardNumber.startsWith("55")
                    ) {
                        result = MASTER_CARD;
                    } else {
                        result = MAESTRO;
                    }
                } else if (firstSymbol.equals("6")) {
                    result = MAESTRO;
                } else {
                    result = UNKNOWN;
                }
            }
        }

        return result;
    }

    public abstract int getLogoRes();

    public abstract int getNameRes();
}
