/*
 * Screen contract that AutoPaymentPresenter drives: setters push amounts, limits, the card and
 * form state, while getters return the raw field text for the presenter to validate and parse, and
 * navigation callbacks receive the Bundle arguments.
 */
package ru.vk.mobile.screens.autopayment;

import android.os.Bundle;

import java.math.BigDecimal;

import ru.vk.mobile.common.views.ILoadingView;
import ru.vk.mobile.utils.dialogs.DialogFactory;

interface IAutoPaymentView extends ILoadingView {

    void setThresholdAmount(int thresholdAmount);
    void setPayAmount(int payAmount);
    void setPayLimits(BigDecimal minAmount, BigDecimal maxAmount);
    void setThresholdLimits(BigDecimal minAmount, BigDecimal maxAmount);
    /**
     * Returns raw text that may be empty; the presenter checks it with TextUtils.isEmpty and
     * parses it with clearValue.
     */
    String getThresholdAmount();
    String getPayAmount();
    String getPayPin();
    void setBankCard(int logoResId, String pan);
    void onStartSelectCardActivity(Bundle args);
    void showSaveButton(boolean visible);
    void setAutoPayFormEditable(boolean editable);
    void setAutoPaymentsEnabled(boolean enable);
    boolean isAutoPayEnabled();
    void onStartRecoverPayPinScreen(Bundle args);
    void onFinishSuccess(int textResId);
    void confirm(String message, DialogFactory.OnConfirmListener listener);
    void showLoadingDialog(int message);
    void hideLoadingDialog();

}
