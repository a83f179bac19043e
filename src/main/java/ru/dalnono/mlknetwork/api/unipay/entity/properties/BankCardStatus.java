/*
 * Maps a card status key string to one of three statuses and back to a numeric id. fromKey and
 * getStatusId use the same numbering, so ACTIVE is 0, DELETED is 1 and ON_REGISTRATION is 2,
 * whatever the declaration order.
 */
package ru.dalnono.mlknetwork.api.unipay.entity.properties;

import android.text.TextUtils;

public enum BankCardStatus {
    ACTIVE {
        @Override
        public int getStatusId() {
            return 0;
        }
    },
    ON_REGISTRATION {
        @Override
        public int getStatusId() {
            return 2;
        }
    },
    DELETED {
        @Override
        public int getStatusId() {
            return 1;
        }
    };

    public abstract int getStatusId();

    public static BankCardStatus fromKey(String key) {
        BankCardStatus cardStatus;

        // A null or empty key counts as active, and so does any unrecognised key below; for
        // example "7" yields ACTIVE.
        if (TextUtils.isEmpty(key)) {
            return BankCardStatus.ACTIVE;
        }

        switch (key) {
            case "1":
                cardStatus = BankCardStatus.DELETED;
                break;
            case "2":
                cardStatus = BankCardStatus.ON_REGISTRATION;
                break;
            case "0":
            default:
                cardStatus = BankCardStatus.ACTIVE;
                break;
        }

        return cardStatus;
    }
}
