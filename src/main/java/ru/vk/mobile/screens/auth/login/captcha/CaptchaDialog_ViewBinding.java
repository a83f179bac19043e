/*
 * Connects CaptchaDialog's view fields to views found by id in the inflated layout, and sends
 * clicks on the continue, close and refresh views to the dialog's handler methods. The constructor
 * sets the fields and listeners. unbind undoes this once: it nulls the fields, detaches the
 * listeners and drops the target, and a second call throws IllegalStateException.
 */
package ru.vk.mobile.screens.auth.login.captcha;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.rengwuxian.materialedittext.MaterialEditText;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.Button;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CaptchaDialog_ViewBinding implements Unbinder {
  private CaptchaDialog target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View viewBtnContinue;

  private View viewClose;

  private View viewUpdateCaptcha;

  public CaptchaDialog_ViewBinding(final CaptchaDialog target, View source) {
    this.target = target;

    // findRequiredView fails, using the quoted description, if the id is missing from the layout,
    // so every id here must exist in dialog_captcha.
    target.mCaptchaContainer = Utils.findRequiredView(source, R.id.captcha_container, "field 'mCaptchaContainer'");
    target.mCaptcha = Utils.findRequiredViewAsType(source, R.id.captcha_image, "field 'mCaptcha'", ImageView.class);
    target.mCaptchaInput = Utils.findRequiredViewAsType(source, R.id.captcha_input, "field 'mCaptchaInput'", MaterialEditText.class);
    viewBtnContinue = Utils.findRequiredView(source, R.id.btn_continue, "field 'mContinue' and method 'onContinue'");
    // castView checks the found view's type against the field's Button type.
    target.mContinue = Utils.castView(viewBtnContinue, R.id.btn_continue, "field 'mContinue'", Button.class);
    // The debouncing listener ignores rapid repeat taps, so a burst of taps submits the captcha
    // once.
    viewBtnContinue.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContinue();
      }
    });
    target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mCaptchaError = Utils.findRequiredViewAsType(source, R.id.captcha_error, "field 'mCaptchaError'", TextView.class);
    viewClose = Utils.findRequiredView(source, R.id.close, "method 'onClose'");
    viewClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClose();
      }
    });
    viewUpdateCaptcha = Utils.findRequiredView(source, R.id.update_captcha, "method 'onUpdateCaptcha'");
    viewUpdateCaptcha.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUpdateCaptcha();
      }
    });
  }

  @Override
  public void unbind() {
    CaptchaDialog target = this.target;
    // Guards against a second unbind; target is set to null right after, so any repeat call fails
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCaptchaContainer = null;
    target.mCaptcha = null;
    target.mCaptchaInput = null;
    target.mContinue = null;
    target.mProgress = null;
    target.mCaptchaError = null;

    // Listeners are removed because each one refers back to the dialog through target.
    viewBtnContinue.setOnClickListener(null);
    viewBtnContinue = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewUpdateCaptcha.setOnClickListener(null);
    viewUpdateCaptcha = null;
  }
}
