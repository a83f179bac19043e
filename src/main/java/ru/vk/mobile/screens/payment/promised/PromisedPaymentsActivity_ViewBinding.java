/*
 * Butter Knife binding that finds each @BindView target of PromisedPaymentsActivity under a root
 * view, casts it to the field's type and installs the two @OnClick handlers. The lookups use
 * findRequiredView, so a missing id fails the binding at once, with the quoted field description
 * in the error. unbind reverses the work: it clears every bound field, detaches both click
 * listeners and drops the target.
 */
package ru.vk.mobile.screens.payment.promised;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.EditText;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PromisedPaymentsActivity_ViewBinding implements Unbinder {
  private PromisedPaymentsActivity target;

  private View boundTryAgainView;
  private View boundActivateView;

  public PromisedPaymentsActivity_ViewBinding(PromisedPaymentsActivity target) {
    // The window's decor view is used as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public PromisedPaymentsActivity_ViewBinding(final PromisedPaymentsActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mErrorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    // A single lookup serves both the field and the click handler, which is why the description
    // names both.
    View _try_again = Utils.findRequiredView(source, R.id.try_again, "field 'mTryAgain' and method 'onTryAgain'");
    target.mTryAgain = _try_again;
    boundTryAgainView = _try_again;
    // The debouncing listener ignores further taps until it re-enables itself, so a quick double
    // tap should reach onTryAgain once.
    _try_again.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onTryAgain();
      }
    });
    target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
    target.mContent = Utils.findRequiredView(source, R.id.list, "field 'mContent'");
    target.mActivePaymentsRootContainer = Utils.findRequiredView(source, R.id.active_promised_payments_container, "field 'mActivePaymentsRootContainer'");
    target.mTotalActiveAmount = Utils.findRequiredViewAsType(source, R.id.total_active_amount, "field 'mTotalActiveAmount'", TextView.class);
    target.mActivePromisedPaymentsContainer = Utils.findRequiredViewAsType(source, R.id.promised_items_container, "field 'mActivePromisedPaymentsContainer'", LinearLayout.class);
    target.mActivateCharge = Utils.findRequiredViewAsType(source, R.id.activate_charge_value, "field 'mActivateCharge'", TextView.class);
    target.mActivateChargeContainer = Utils.findRequiredView(source, R.id.activate_charge_container, "field 'mActivateChargeContainer'");
    target.mAvailableSumValue = Utils.findRequiredViewAsType(source, R.id.available_sum_value, "field 'mAvailableSumValue'", TextView.class);
    target.mActivateInputSumRootContainer = Utils.findRequiredView(source, R.id.activate_sum_edit_input_container, "field 'mActivateInputSumRootContainer'");
    target.mSumEditText = Utils.findRequiredViewAsType(source, R.id.sum_edit_text, "field 'mSumEditText'", EditText.class);
    View _activate = Utils.findRequiredView(source, R.id.activate, "field 'mActivate' and method 'onActivate'");
    // The raw View is kept in boundActivateView for removing the listener later, while the field
    // receives the cast custom TextView.
    target.mActivate = Utils.castView(_activate, R.id.activate, "field 'mActivate'", TextView.class);
    boundActivateView = _activate;
    _activate.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onActivate();
      }
    });
    target.mFixedValuesContainer = Utils.findRequiredViewAsType(source, R.id.fixed_promised_values_container, "field 'mFixedValuesContainer'", LinearLayout.class);
    target.mPaidServiceTitle = Utils.findRequiredViewAsType(source, R.id.promised_payments_paid_service_title, "field 'mPaidServiceTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PromisedPaymentsActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mErrorLayout = null;
    target.mErrorText = null;
    target.mTryAgain = null;
    target.mProgressView = null;
    target.mContent = null;
    target.mActivePaymentsRootContainer = null;
    target.mTotalActiveAmount = null;
    target.mActivePromisedPaymentsContainer = null;
    target.mActivateCharge = null;
    target.mActivateChargeContainer = null;
    target.mAvailableSumValue = null;
    target.mActivateInputSumRootContainer = null;
    target.mSumEditText = null;
    target.mActivate = null;
    target.mFixedValuesContainer = null;
    target.mPaidServiceTitle = null;

    // Listeners are detached through the saved views because the target's fields have already been
    // set to null above.
    boundTryAgainView.setOnClickListener(null);
    boundTryAgainView = null;
    boundActivateView.setOnClickListener(null);
    boundActivateView = null;
  }
}
