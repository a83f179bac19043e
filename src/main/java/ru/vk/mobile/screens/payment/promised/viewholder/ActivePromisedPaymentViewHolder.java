/*
 * Builds one row for an already active promised payment. The constructor inflates the row layout
 * and binds its three text fields. bind fills the sum, the activation date and the due date from a
 * VirtualPayment and returns the row view.
 */
package ru.vk.mobile.screens.payment.promised.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;
import ru.dalnono.mlknetwork.api.virtualpayments.entity.VirtualPayment;
import ru.dalnono.mlknetwork.utils.NumberFormatter;

public class ActivePromisedPaymentViewHolder  {

    @BindView(R.id.column_sum)
    TextView mSum;

    @BindView(R.id.column_activate_date)
    TextView mDate;

    @BindView(R.id.column_pay_before)
    TextView mExpireDate;


    private VirtualPayment mPayment;
    private View mView;
    private Context mContext;


    public ActivePromisedPaymentViewHolder(Context context) {
        mContext = context;
        // Inflated with a null parent, so the returned view stays detached until the presenter's
        // view adds it to a container.
        mView = LayoutInflater.from(context).inflate(R.layout.item_active_promised_payment, null);
        ButterKnife.bind(this, mView);
    }

    public View bind(VirtualPayment view) {
        mPayment = view;

        // The amount is formatted into the same ruble label the presenter uses for totals.
        mSum.setText(mContext.getString(R.string.main_label_rub, NumberFormatter.toString(mPayment.getAmount())));
        mDate.setText(mPayment.getDate());
        mExpireDate.setText(mPayment.getExpireDate());

        return mView;
    }

    public View getView() {
        return mView;
    }

}
