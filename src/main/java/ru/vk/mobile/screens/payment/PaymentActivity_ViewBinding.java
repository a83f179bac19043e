/*
 * Fills PaymentActivity's view fields from a root view and attaches click listeners that call its
 * handler methods. The constructor looks up every view by id and fails if one is missing, so the
 * layout must contain all of them. unbind reverses this: it clears the fields and removes the
 * listeners, then refuses a second call.
 */
package ru.vk.mobile.screens.payment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.EditText;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PaymentActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View payView;
  private View autoPaymentView;
  private View helpButtonView;
  private View openContactsView;
  private View historyView;
  private View promisedPaymentsView;
  private View tryAgainView;
  private View paymentTypeView;

  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the quoted text names the field in that
    // error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mErrorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
    target.mContent = Utils.findRequiredView(source, R.id.parent, "field 'mContent'");
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'mUserPhone'", EditText.class);
    target.mSumEdit = Utils.findRequiredViewAsType(source, R.id.sum_edit_text, "field 'mSumEdit'", EditText.class);
    // Looked up once and used both as the mPayBtn field and as the onPay click target.
    view = Utils.findRequiredView(source, R.id.pay, "field 'mPayBtn' and method 'onPay'");
    target.mPayBtn = Utils.castView(view, R.id.pay, "field 'mPayBtn'", TextView.class);
    payView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so rapid taps don't start the payment twice.
    payView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPay();
      }
    });
    // Tapping the auto-payment container runs onAutoPaymentState, which asks the presenter to
    // start the auto-payment screen.
    view = Utils.findRequiredView(source, R.id.auto_payment_container, "field 'mAutoPaymentContainer' and method 'onAutoPaymentState'");
    target.mAutoPaymentContainer = Utils.castView(view, R.id.auto_payment_container, "field 'mAutoPaymentContainer'", LinearLayout.class);
    autoPaymentView = view;
    autoPaymentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAutoPaymentState();
      }
    });
    target.mAutoPaymentState = Utils.findRequiredViewAsType(source, R.id.auto_payment_state, "field 'mAutoPaymentState'", TextView.class);
    target.mAddNewPaymentTypeView = Utils.findRequiredView(source, R.id.btn_add_payment_type, "field 'mAddNewPaymentTypeView'");
    target.mBankCardView = Utils.findRequiredView(source, R.id.container_bank_card, "field 'mBankCardView'");
    target.mCardIcon = Utils.findRequiredViewAsType(source, R.id.card_icon, "field 'mCardIcon'", ImageView.class);
    target.mCardLabelText = Utils.findRequiredViewAsType(source, R.id.card_label, "field 'mCardLabelText'", TextView.class);
    target.mOnRegistration = Utils.findRequiredView(source, R.id.on_registration_label, "field 'mOnRegistration'");
    target.mPayPinContainer = Utils.findRequiredView(source, R.id.pay_pin_container, "field 'mPayPinContainer'");
    target.mPayPinInput = Utils.findRequiredViewAsType(source, R.id.pay_pin_input, "field 'mPayPinInput'", EditText.class);
    // The help button is a field and also opens the pay-pin pop-up.
    view = Utils.findRequiredView(source, R.id.btn_pay_pin_help, "field 'mHelpButton' and method 'onPayPinHelpButtonClick'");
    target.mHelpButton = Utils.castView(view, R.id.btn_pay_pin_help, "field 'mHelpButton'", ImageView.class);
    helpButtonView = view;
    helpButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayPinHelpButtonClick();
      }
    });
    // From here on, the ids are bound only for clicks; no activity field holds these views.
    view = Utils.findRequiredView(source, R.id.open_contacts, "method 'onOpenContacts'");
    openContactsView = view;
    openContactsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenContacts();
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "method 'onPaymentsHistoryClick'");
    historyView = view;
    historyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentsHistoryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.promised_payments, "method 'onPromisedPaymentsClick'");
    promisedPaymentsView = view;
    promisedPaymentsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromisedPaymentsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.try_again, "method 'onTryAgain'");
    tryAgainView = view;
    tryAgainView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgain();
      }
    });
    // The payment-type container asks the presenter to select a card.
    view = Utils.findRequiredView(source, R.id.payment_type_container, "method 'onPaymentTypeClick'");
    paymentTypeView = view;
    paymentTypeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentTypeClick();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding is marked released even if a later step fails.
    this.target = null;

    // After this, the activity's null checks on these fields make its getters and setters do
    // nothing.
    target.mToolbar = null;
    target.mErrorLayout = null;
    target.mErrorText = null;
    target.mProgressView = null;
    target.mContent = null;
    target.mAvatar = null;
    target.mUserPhone = null;
    target.mSumEdit = null;
    target.mPayBtn = null;
    target.mAutoPaymentContainer = null;
    target.mAutoPaymentState = null;
    target.mAddNewPaymentTypeView = null;
    target.mBankCardView = null;
    target.mCardIcon = null;
    target.mCardLabelText = null;
    target.mOnRegistration = null;
    target.mPayPinContainer = null;
    target.mPayPinInput = null;
    target.mHelpButton = null;

    // Listeners are removed so the views no longer point back into the activity through the
    // handlers.
    payView.setOnClickListener(null);
    payView = null;
    autoPaymentView.setOnClickListener(null);
    autoPaymentView = null;
    helpButtonView.setOnClickListener(null);
    helpButtonView = null;
    openContactsView.setOnClickListener(null);
    openContactsView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    promisedPaymentsView.setOnClickListener(null);
    promisedPaymentsView = null;
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
    paymentTypeView.setOnClickListener(null);
    paymentTypeView = null;
  }
}
