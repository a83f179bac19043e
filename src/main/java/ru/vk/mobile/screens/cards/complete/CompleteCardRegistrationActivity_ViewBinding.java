/*
 * Binds the activity's view fields by resource id and connects the retry and cancel buttons to
 * their handler methods; unbind reverses both and may run only once. Every lookup is a required
 * one, so a layout missing any of these ids fails at bind time instead of leaving a null field.
 */
package ru.vk.mobile.screens.cards.complete;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompleteCardRegistrationActivity_ViewBinding implements Unbinder {
  private CompleteCardRegistrationActivity target;

  /**
   * Kept only so unbind can detach the retry button's listener; the next field does the same for
   * the cancel button.
   */
  private View view2131296760;

  private View view2131296328;

  public CompleteCardRegistrationActivity_ViewBinding(CompleteCardRegistrationActivity target) {
    // Looks views up from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteCardRegistrationActivity_ViewBinding(final CompleteCardRegistrationActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mContent = Utils.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mErrorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
    target.mRubInput = Utils.findRequiredViewAsType(source, R.id.bank_card_rub_input, "field 'mRubInput'", EditText.class);
    target.mCopInput = Utils.findRequiredViewAsType(source, R.id.bank_card_cop_input, "field 'mCopInput'", EditText.class);
    target.mHowToTitle = Utils.findRequiredViewAsType(source, R.id.confirmation_how_to, "field 'mHowToTitle'", ru.vk.mobile.widgets.common.TextView.class);
    view2131296760 = Utils.findRequiredView(source, R.id.try_again, "method 'onRetry'");
    // The debouncing listener drops rapid repeated taps, so a quick burst triggers a single retry.
    view2131296760.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRetry(clicked);
      }
    });
    view2131296328 = Utils.findRequiredView(source, R.id.bank_cancel_confirmation, "method 'onCancelCardRegistrationClick'");
    view2131296328.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelCardRegistrationClick();
      }
    });
  }

  @Override
  public void unbind() {
    CompleteCardRegistrationActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mContent = null;
    target.mErrorLayout = null;
    target.mErrorText = null;
    target.mProgressView = null;
    target.mRubInput = null;
    target.mCopInput = null;
    target.mHowToTitle = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
  }
}
