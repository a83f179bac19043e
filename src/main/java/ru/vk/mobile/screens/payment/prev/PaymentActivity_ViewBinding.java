/*
 * Binds PaymentActivity's fields and click handlers to its views. The constructor finds each
 * required view under the root and stores it in the activity's field. For the five clickable views
 * it also keeps a reference here and installs a debouncing listener that calls the matching
 * activity method. unbind nulls the activity's view fields, detaches each listener and drops the
 * kept references, so the views stop calling into the activity. It can run only once.
 */
package ru.vk.mobile.screens.payment.prev;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.EditText;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentActivity_ViewBinding implements Unbinder {
    private PaymentActivity target;

    /**
     * Kept only so that unbind can remove the click listeners set in the constructor.
     */
    private View payButtonView;
    private View openContactsView;
    private View historyView;
    private View promisedPaymentsView;
    private View tryAgainView;

    public PaymentActivity_ViewBinding(PaymentActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        this.target = target;

        // A missing view, or one of the wrong type, throws here, and the quoted description naming
        // the field or method appears in the message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mErrorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
        target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
        target.mContent = Utils.findRequiredView(source, R.id.parent, "field 'mContent'");
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
        target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'mUserPhone'", EditText.class);
        target.mSumEdit = Utils.findRequiredViewAsType(source, R.id.sum_edit_text, "field 'mSumEdit'", EditText.class);

        // The pay view is looked up once and serves both as the mPayBtn field and as the onPay
        // click target. castView checks that it is a TextView.
        View pay = Utils.findRequiredView(source, R.id.pay, "field 'mPayBtn' and method 'onPay'");
        target.mPayBtn = Utils.castView(pay, R.id.pay, "field 'mPayBtn'", TextView.class);
        payButtonView = pay;
        // DebouncingOnClickListener ignores a second click that arrives right after the first, so
        // a rapid double tap calls onPay only once.
        pay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPay();
            }
        });

        // From here on, one local is reused for each click-only view, since these views have no
        // matching field.
        View view = Utils.findRequiredView(source, R.id.open_contacts, "method 'onOpenContacts'");
        openContactsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onOpenContacts();
            }
        });

        view = Utils.findRequiredView(source, R.id.history, "method 'onPaymentsHistoryClick'");
        historyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPaymentsHistoryClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.promised_payments, "method 'onPromisedPaymentsClick'");
        promisedPaymentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPromisedPaymentsClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.try_again, "method 'onTryAgain'");
        tryAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTryAgain();
            }
        });
    }

    @Override
    public void unbind() {
        PaymentActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mErrorLayout = null;
        target.mErrorText = null;
        target.mProgressView = null;
        target.mContent = null;
        target.mAvatar = null;
        target.mUserPhone = null;
        target.mSumEdit = null;
        target.mPayBtn = null;

        // Listeners are removed after the fields are nulled. Without this, the views would still
        // hold listeners that reach the activity.
        payButtonView.setOnClickListener(null);
        payButtonView = null;
        openContactsView.setOnClickListener(null);
        openContactsView = null;
        historyView.setOnClickListener(null);
        historyView = null;
        promisedPaymentsView.setOnClickListener(null);
        promisedPaymentsView = null;
        tryAgainView.setOnClickListener(null);
        tryAgainView = null;
    }
}
