/*
 * ButterKnife binder that fills AutoPaymentActivity's @BindView fields and hooks up its @OnClick
 * handlers. The constructor finds each view under the given root, casts it to the field's type and
 * gives clickable views a debouncing listener that calls the matching activity method. Each view
 * with a listener is also kept in a private field. unbind reverses all of this by nulling the
 * activity's fields and clearing all five listeners, and it may run only once.
 */
package ru.vk.mobile.screens.autopayment;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.EditText;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AutoPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private AutoPaymentActivity target;

  /**
   * Each view that gets a click listener is kept so unbind can clear it; try_again and the switch
   * container have no activity field, so these are the only references held to them.
   */
  private View viewBankCard;

  private View viewSave;

  private View viewPayPinHelp;

  private View viewTryAgain;

  private View viewAutoPaySwitch;

  public AutoPaymentActivity_ViewBinding(AutoPaymentActivity target) {
    // Uses the decor view as the search root, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  public AutoPaymentActivity_ViewBinding(final AutoPaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is missing from the
    // layout, so a layout that drops an id fails here, at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mErrorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
    target.mContent = Utils.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mAutoPaySwitch = Utils.findRequiredViewAsType(source, R.id.auto_pay_switch, "field 'mAutoPaySwitch'", SwitchCompat.class);
    // A view that is both a field and a click target is looked up once, cast to the field type,
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.container_bank_card, "field 'mBankCardView' and method 'onSelectBankCardClick'");
    target.mBankCardView = Utils.castView(view, R.id.container_bank_card, "field 'mBankCardView'", ViewGroup.class);
    viewBankCard = view;
    // DebouncingOnClickListener drops quick repeated clicks until its re-enable step, posted to
    // the main thread, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectBankCardClick();
      }
    });
    target.mCardIcon = Utils.findRequiredViewAsType(source, R.id.card_icon, "field 'mCardIcon'", ImageView.class);
    target.mCardLabelText = Utils.findRequiredViewAsType(source, R.id.card_label, "field 'mCardLabelText'", TextView.class);
    target.mThresholdEditText = Utils.findRequiredViewAsType(source, R.id.sum_lower_input, "field 'mThresholdEditText'", EditText.class);
    target.mSumPayEditText = Utils.findRequiredViewAsType(source, R.id.sum_pay_input, "field 'mSumPayEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'mSaveButton' and method 'onSaveClick'");
    target.mSaveButton = view;
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
    target.mPayPinInput = Utils.findRequiredViewAsType(source, R.id.pay_pin_input, "field 'mPayPinInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_pin_help, "field 'mHelpButton' and method 'onPayPinHelpButtonClick'");
    target.mHelpButton = Utils.castView(view, R.id.btn_pay_pin_help, "field 'mHelpButton'", ImageView.class);
    viewPayPinHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayPinHelpButtonClick();
      }
    });
    target.mAutoPayFullContainer = Utils.findRequiredViewAsType(source, R.id.container_auto_pay_info, "field 'mAutoPayFullContainer'", ViewGroup.class);
    // Bound only for its click; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.try_again, "method 'onTryAgain'");
    viewTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_pay_switch_container, "method 'onSwitchAutoPaymentClick'");
    viewAutoPaySwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchAutoPaymentClick();
      }
    });
  }

  @Override
  public void unbind() {
    AutoPaymentActivity target = this.target;
    // A second unbind is rejected with an exception, not silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so its null-checking setters do nothing and
    // its getters return null or false.
    target.mToolbar = null;
    target.mErrorLayout = null;
    target.mErrorText = null;
    target.mProgressView = null;
    target.mContent = null;
    target.mAutoPaySwitch = null;
    target.mBankCardView = null;
    target.mCardIcon = null;
    target.mCardLabelText = null;
    target.mThresholdEditText = null;
    target.mSumPayEditText = null;
    target.mSaveButton = null;
    target.mPayPinInput = null;
    target.mHelpButton = null;
    target.mAutoPayFullContainer = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reference the activity.
    viewBankCard.setOnClickListener(null);
    viewBankCard = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewPayPinHelp.setOnClickListener(null);
    viewPayPinHelp = null;
    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;
    viewAutoPaySwitch.setOnClickListener(null);
    viewAutoPaySwitch = null;
  }
}
