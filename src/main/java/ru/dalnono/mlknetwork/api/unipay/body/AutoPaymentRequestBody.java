package ru.dalnono.mlknetwork.api.unipay.body;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Параметры для редактирования и удаления автоплатежей.
 *
 * Для создания объектов используйте методы {@link AutoPaymentRequestBody#create()} и
 * {@link AutoPaymentRequestBody#delete()}, которые возвращают билдеры {@link EditBuilder} и
 * {@link DeleteBuilder} соответственно.
 *
 * @see EditBuilder
 * @see DeleteBuilder
 */
public class AutoPaymentRequestBody implements Parcelable {

    /**
     * No builder sets checkMode, so every body built here sends "0". Only a parcel read can
     * replace it.
     */
    private String checkMode = "0";
    private String amount;
    private String payPin;
    private String target;
    private String cardId;
    private String threshold;
    private String apsId;
    private String name;
    private String openApiCheckMode;


    public AutoPaymentRequestBody() {
    }

    /**
     * Nine strings are read in the exact order writeToParcel writes them. Adding, removing or
     * reordering a field means changing both methods in step, or values land in the wrong fields.
     * This also overwrites the "0" default with whatever was parcelled.
     */
    protected AutoPaymentRequestBody(Parcel in) {
        checkMode = in.readString();
        amount = in.readString();
        payPin = in.readString();
        target = in.readString();
        cardId = in.readString();
        threshold = in.readString();
        apsId = in.readString();
        name = in.readString();
        openApiCheckMode = in.readString();
    }

    /**
     * Создать билдер для редактирования параметров автопополнения
     *
     * @return билдер для редактирования параметров автопополнения
     */
    public static EditBuilder create() {
        return new EditBuilder();
    }

    /**
     * Создать билдер для удаления автопополнения
     *
     * @return билдер для удаления
     */
    public static DeleteBuilder delete() {
        return new DeleteBuilder();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(checkMode);
        dest.writeString(amount);
        dest.writeString(payPin);
        dest.writeString(target);
        dest.writeString(cardId);
        dest.writeString(threshold);
        dest.writeString(apsId);
        dest.writeString(name);
        dest.writeString(openApiCheckMode);
    }

    public static final Creator<AutoPaymentRequestBody> CREATOR = new Creator<AutoPaymentRequestBody>() {
        @Override
        public AutoPaymentRequestBody createFromParcel(Parcel in) {
            return new AutoPaymentRequestBody(in);
        }

        @Override
        public AutoPaymentRequestBody[] newArray(int size) {
            return new AutoPaymentRequestBody[size];
        }
    };

    /**
     * Билдер для удаления автопополнения
     */
    public static class DeleteBuilder {
        private AutoPaymentRequestBody requestBody;

        /**
         * The constructor is package-private, so code outside this package gets the builder only
         * through delete().
         */
        DeleteBuilder() {
            requestBody = new AutoPaymentRequestBody();
        }

        /**
         * Указать услугу, по которой удаляем автопополнение
         *
         * @param value услуга, по которой удаляем автопополнение
         * @return билдер для поромежуточных вызовов
         */
        public DeleteBuilder target(String value) {
            requestBody.target = value;
            return this;
        }

        /**
         * Указать ID автоплатежа
         *
         * @param value ID автоплатежа
         * @return билдер для поромежуточных вызовов
         */
        public DeleteBuilder apsId(String value) {
            requestBody.apsId = value;
            return this;
        }

        /**
         * Построить параметры для удаления автопополнения
         *
         * @return параметры для удаления автопополнения
         */
        public AutoPaymentRequestBody build() {
            // build hands out the builder's own instance, not a copy. Further setter calls after
            // build change the body already returned, and building twice gives the same object. A
            // delete body carries only target and apsId; amount, card, PIN, threshold, name and
            // openApiCheckMode stay null.
            return requestBody;
        }
    }

    /**
     * Билдер для редактирования автопополнения
     */
    public static class EditBuilder {
        private AutoPaymentRequestBody requestBody;

        /**
         * The constructor is package-private, so code outside this package gets the builder only
         * through create().
         */
        EditBuilder() {
            requestBody = new AutoPaymentRequestBody();
        }

        /**
         * Указать услугу, по которой редактируем параметры автопополнения
         *
         * @param value услуга, по которой редактируем параметры автопополнения
         * @return билдер для поромежуточных вызовов
         */
        public EditBuilder target(String value) {
            requestBody.target = value;
            return this;
        }

        /**
         * Указать сумму автопополнения
         *
         * @param value сумма автопополнения
         * @return билдер для поромежуточных вызовов
         */
        public EditBuilder amount(String value) {
            requestBody.amount = value;
            return this;
        }

        /**
         * Указать ID карты, с которой будет выполняться автопополнение
         *
         * @param value ID карты, с которой будет выполняться автопополнение
         * @return билдер для поромежуточных вызовов
         */
        public EditBuilder payFromCard(String value) {
            // The card ID is stored in the cardId field even though the setter is named
            // payFromCard.
            requestBody.cardId = value;
            return this;
        }

        /**
         * Указать 2PIN для карты, с которой будет выполняться автопополнение.
         *
         * @param value 2PIN
         * @return билдер для поромежуточных вызовов
         */
        public EditBuilder withCardPayPin(String value) {
            requestBody.payPin = value;
            return this;
        }

        /**
         * Указать порог срабатывания автопополнения
         *
         * @param value порог срабатывания автопополнения
         * @return билдер для поромежуточных вызовов
         */
        public EditBuilder threshold(String value) {
            requestBody.threshold = value;
            return this;
        }

        /**
         * Указать ID редактируемого автоплатежа
         *
         * @param value ID редактируемого автоплатежа
         * @return билдер для поромежуточных вызовов
         */
        public EditBuilder apsId(String value) {
            requestBody.apsId = value;
            return this;
        }

        /**
         * Указать имя автоплатежа.
         *
         * @param value имя автоплатежа
         * @return билдер для поромежуточных вызовов
         */
        public EditBuilder autoPaymentName(String value) {
            // The name is stored in the plain name field.
            requestBody.name = value;
            return this;
        }

        /**
         * Указать режим проверки через функции открытого API.
         *
         * @param value режим проверки
         * @return билдер для поромежуточных вызовов
         */
        public EditBuilder openApiCheckMode(String value) {
            requestBody.openApiCheckMode = value;
            return this;
        }

        /**
         * Построить параметры для редактирования автопополнения
         *
         * @return параметры для редактирования автопополнения
         */
        public AutoPaymentRequestBody build() {
            // build returns the same mutable instance on every call, so each edit needs a fresh
            // builder from create(). Any setter that was never called leaves its field null, while
            // checkMode stays "0".
            return requestBody;
        }
    }
}
