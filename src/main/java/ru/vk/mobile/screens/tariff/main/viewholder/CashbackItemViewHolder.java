/*
 * Inflates one cashback row. The constructor inflates item_cashback and lets ButterKnife bind
 * mAmount and mDate. bind puts the amount, formatted by NumberFormatter, into the
 * cashback_payment_mask string, sets the date text unchanged and returns the same root view.
 */
package ru.vk.mobile.screens.tariff.main.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;
import ru.dalnono.mlknetwork.api.payment.entity.HistoryPaymentItem;
import ru.dalnono.mlknetwork.utils.NumberFormatter;

public class CashbackItemViewHolder {
    @BindView(R.id.cashback_amount) TextView mAmount;
    @BindView(R.id.cashback_date) TextView mDate;
    private Context mContext;
    private View mView;
    private HistoryPaymentItem mItem;

    public CashbackItemViewHolder(Context context) {
        mContext = context;
        // The null parent leaves layout params unset until a container adds the view.
        mView = LayoutInflater.from(mContext).inflate(R.layout.item_cashback, null);
        ButterKnife.bind(this, mView);
    }

    public View bind(HistoryPaymentItem item) {
        mItem = item;

        mAmount.setText(mContext.getString(R.string.cashback_payment_mask, NumberFormatter.toString(mItem.getAmount())));
        mDate.setText(mItem.getDate());

        return mView;
    }
}
