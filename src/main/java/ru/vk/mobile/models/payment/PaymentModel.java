/*
 * Wraps the payment network calls: form info and URL, payment history, card payments and a
 * cashback summary. Destination phone numbers are cleaned before they are sent. getCashbackInfo
 * scans the latest 20 history entries and sums the cashback items. getRequiredAmount picks a
 * suggested sum from an alert's amount or from a negative balance and clamps it to the form's
 * limits through correctWithLimits, falling back to DEFAULT_AMOUNT.
 */
package ru.vk.mobile.models.payment;

import android.text.TextUtils;

import io.objectbox.BoxStore;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ru.vk.mobile.VKMApp;
import ru.vk.mobile.common.model.AbstractModel;
import ru.vk.mobile.models.payment.entity.CashbackInfo;
import ru.vk.mobile.utils.text.DateFormatter;
import ru.vk.mobile.utils.text.PhoneManager;
import ru.dalnono.mlknetwork.api.OkResponse;
import ru.dalnono.mlknetwork.api.main.entity.Alert;
import ru.dalnono.mlknetwork.api.payment.PaymentNetworkService;
import ru.dalnono.mlknetwork.api.payment.body.PayByCardRequestForm;
import ru.dalnono.mlknetwork.api.payment.entity.HistoryPaymentInfo;
import ru.dalnono.mlknetwork.api.payment.entity.HistoryPaymentItem;
import ru.dalnono.mlknetwork.api.payment.entity.PaymentFormInfo;
import ru.dalnono.mlknetwork.api.payment.entity.PaymentFormUrl;

import unnamed.ListUtils;

public class PaymentModel extends AbstractModel {
    /**
     * The base suggested payment. It is also added on top of a debt and returned when there is no
     * form info or no amount to start from.
     */
    private static final int DEFAULT_AMOUNT = 500;

    private PaymentNetworkService mService;

    public PaymentModel(final BoxStore boxStore, final VKMApp app) {
        super(boxStore, app);
    }

    private PaymentNetworkService getService() {
        if (mService == null) {
            mService = create(PaymentNetworkService.class);
        }
        return mService;
    }

    /**
     * Получить информацию о платежной форме (в том числе ограничения суммы).
     */
    public PaymentFormInfo getPaymentFormInfo() throws Throwable {
        return execute(getService().getPaymentFormInfo());
    }

    /**
     * Получить URL платежной формы.
     */
    public PaymentFormUrl getPaymentFormUrl(String destinationPhoneNumber, String amount) throws Throwable {
        // всегда чистим номер телефона перед отправкой на сервер
        final String cleared = PhoneManager.clearPhoneNumber(destinationPhoneNumber);
        return execute(getService().getPaymentFormUrl(cleared, amount));
    }

    /**
     * Получить сводную информацию по истории платежей.
     */
    public HistoryPaymentInfo getHistoryPaymentInfo() throws Throwable {
        return execute(getService().getPaymentHistoryInfo());
    }

    public List<HistoryPaymentItem> getPaymentsHistory(int offset) throws Throwable {
        // Fetches one page of 10 history entries starting at the given offset.
        return execute(getService().getPaymentHistory(offset, 10)).getHistoryList();
    }

    /**
     * Выполнить платеж банковской картой.
     */
    public OkResponse payWithBankCard(String destinationPhoneNumber, BigDecimal amount, String cardToken, String pin) throws Throwable {
        final String cleared = PhoneManager.clearPhoneNumber(destinationPhoneNumber);
        return execute(getService()
                .payByCard(PayByCardRequestForm.pay(cleared).amount(amount).withCard(cardToken).cardPayPin(pin)));
    }

    public CashbackInfo getCashbackInfo() throws Throwable {
        // Only the 20 newest entries from offset 0 are scanned, so cashback older than that is not
        // counted.
        final List<HistoryPaymentItem> result = execute(getService().getPaymentHistory(0, 20)).getHistoryList();
        final CashbackInfo cashbackInfo = new CashbackInfo();
        final List<HistoryPaymentItem> cashbackHistoryList = new ArrayList<>();
        // With no history, the start date is set to null and the total and list are left unset.
        if (ListUtils.isEmpty(result)) {
            cashbackInfo.setStartHistoryDate(null);
        } else {
            double totalCashback = 0.0;
            for (HistoryPaymentItem item : result) {
                // An item counts as cashback only when its description equals the literal text,
                // ignoring case. Example: cashback items of 10.50 and 4.50 give a total of 15.0.
                if (!TextUtils.isEmpty(item.getDescription()) && "Cashback VKontakte".equalsIgnoreCase(item.getDescription())) {
                    cashbackHistoryList.add(item);
                    totalCashback += item.getAmount().doubleValue();
                }
            }
            cashbackInfo.setTotalCashback(totalCashback);
            cashbackInfo.setCashbackHistoryList(cashbackHistoryList);
            // The start date is parsed from the date of the first entry in the returned list.
            cashbackInfo.setStartHistoryDate(DateFormatter.parseLocaleDateFullTime(ListUtils.getFirst(result).getDate()));
        }
        return cashbackInfo;
    }

    /**
     * Определяем требуемую сумму платежа: сумма из параметров уведомления, если она указана;
     * иначе при отрицательном балансе - долг абонента плюс 500р; в обоих случаях с учетом
     * минимальной и максимальной суммы платежной формы. В остальных случаях - 500р.
     */
    public int getRequiredAmount(final Alert.Params params, final PaymentFormInfo formInfo,
                                 final BigDecimal accountBalance) {
        final int amount;
        if (params != null && !TextUtils.isEmpty(params.getAmount())) {
            // если сумма указана в параметрах уведомления - используем её
            amount = (int) Math.ceil(params.getAmountAsNumber().abs().doubleValue());
            return correctWithLimits(formInfo, new BigDecimal(amount));
        } else if (accountBalance != null && accountBalance.compareTo(BigDecimal.ZERO) < 0) {
            // The debt is rounded up and the default is added. Example: a balance of -120.30 gives
            // 121 + 500 = 621, which is then clamped to the limits.
            amount = (int) Math.ceil(accountBalance.abs().doubleValue()) + DEFAULT_AMOUNT;
            return correctWithLimits(formInfo, new BigDecimal(amount));
        } else {
            // A zero or positive balance, or no balance and no alert amount, returns 500 without
            // checking the form limits.
            return DEFAULT_AMOUNT;
        }
    }

    /**
     * The minimum is checked before the maximum. With a minimum of 100 and a maximum of 15000, 621
     * stays 621, 50 becomes 100 and 20000 becomes 15000. A missing limit is skipped, and intValue
     * drops any fraction of a limit or amount.
     */
    private int correctWithLimits(final PaymentFormInfo formInfo, final BigDecimal startAmount) {
        if (startAmount != null && formInfo != null) {
            if (formInfo.getMinAmount() != null && formInfo.getMinAmount().compareTo(startAmount) > 0) {
                return formInfo.getMinAmount().intValue();
            } else if (formInfo.getMaxAmount() != null && startAmount.compareTo(formInfo.getMaxAmount()) > 0) {
                return formInfo.getMaxAmount().intValue();
            } else {
                return startAmount.intValue();
            }
        } else {
            return DEFAULT_AMOUNT;
        }
    }
}
