/*
 * Binds ResendReportDialog to its layout. It looks up the send button, the email field and the
 * period title, and sends taps on send and close to onContinue and onClose through debouncing
 * listeners. unbind clears the dialog's view fields and both listeners, and a second call throws
 * because target is already null.
 */
package ru.vk.mobile.screens.tariff.reports.detailed.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.rengwuxian.materialedittext.MaterialEditText;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.Button;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ResendReportDialog_ViewBinding implements Unbinder {
  private ResendReportDialog target;

  private View viewSend;

  private View viewClose;

  public ResendReportDialog_ViewBinding(final ResendReportDialog target, View source) {
    this.target = target;

    View view;
    // The send view is both the mSend field and a click target, so it is found once and then cast
    // to Button. A missing view, or one of another type, fails here at bind time.
    view = Utils.findRequiredView(source, R.id.send, "field 'mSend' and method 'onContinue'");
    target.mSend = Utils.castView(view, R.id.send, "field 'mSend'", Button.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinue();
      }
    });
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.email_edit_text, "field 'mEmailEditText'", MaterialEditText.class);
    target.mPeriodTitle = Utils.findRequiredViewAsType(source, R.id.period, "field 'mPeriodTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    ResendReportDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSend = null;
    target.mEmailEditText = null;
    target.mPeriodTitle = null;

    // Removing the listeners drops their captured reference to the dialog, so the views no longer
    // reach it after unbind.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
