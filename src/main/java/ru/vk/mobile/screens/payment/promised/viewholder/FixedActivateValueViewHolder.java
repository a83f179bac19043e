/*
 * Builds one tappable row for a fixed promised-payment sum. bind writes the formatted value into
 * the title and keeps the value. A tap on either the activate button or the whole row passes that
 * value to the listener, which PromisedPaymentsPresenter implements.
 */
package ru.vk.mobile.screens.payment.promised.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.math.BigDecimal;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;
import ru.dalnono.mlknetwork.utils.NumberFormatter;

public class FixedActivateValueViewHolder {

    @BindView(R.id.available_sum_title)
    TextView mTitle;

    private View mView;
    private Context mContext;
    /**
     * Set by bind; a tap before bind passes null to the listener.
     */
    private BigDecimal mValue;
    private OnActivatePromisedPaymentListener mListener;

    public FixedActivateValueViewHolder(Context context, OnActivatePromisedPaymentListener listener) {
        mContext = context;
        mListener = listener;
        // Inflated with a null parent; the presenter collects the returned views and hands them to
        // its view to add.
        mView = LayoutInflater.from(context).inflate(R.layout.item_promised_payment_fixed_value, null);
        ButterKnife.bind(this, mView);
    }

    public View bind(BigDecimal value) {
        mValue = value;
        mTitle.setText(mContext.getString(R.string.promised_payments_fixed_value_mask, NumberFormatter.toString(mValue)));
        return mView;
    }

    public View getView() {
        return mView;
    }

    @OnClick({R.id.activate, R.id.root})
    void onActivate() {
        // A null listener makes taps do nothing.
        if (mListener != null) {
            mListener.onActivateFixed(mValue);
        }
    }


    public interface OnActivatePromisedPaymentListener{
        void onActivateFixed(BigDecimal value);
    }


}
