/*
 * Builds the header shown above the payment history. The constructor inflates the header layout
 * once and binds its period and total text views. bind fills them from a HistoryPaymentInfo and
 * returns the same view on every call. getView returns that view whether or not bind has run.
 */
package ru.vk.mobile.screens.payment.history.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;
import ru.dalnono.mlknetwork.api.payment.entity.HistoryPaymentInfo;
import ru.dalnono.mlknetwork.utils.NumberFormatter;

public class HistoryHeaderViewHolder {

    @BindView(R.id.incomes_period)
    TextView mIncomesPeriod;

    @BindView(R.id.incomes_total)
    TextView mIncomesTotal;

    private View mView;
    private Context mContext;

    private HistoryPaymentInfo mInfo;

    public HistoryHeaderViewHolder(Context context) {
        this.mContext = context;
        // With a null parent, the layout_ attributes on the layout's root are not turned into
        // layout params.
        mView = LayoutInflater.from(context).inflate(R.layout.item_payments_history_header, null);

        ButterKnife.bind(this, mView);
    }

    public View bind(HistoryPaymentInfo info) {
        this.mInfo = info;

        // A null income shows as "0" and never reaches NumberFormatter.
        final String totalPay = mContext.getString(R.string.main_label_rub, mInfo.getIncome() == null ? "0" : NumberFormatter.toString(mInfo.getIncome()));
        mIncomesTotal.setText(totalPay);

        final String period = mContext.getString(R.string.payments_history_incomes_period_mask,
                mInfo.getFromDate(), mInfo.getToDate());
        mIncomesPeriod.setText(period);
        return mView;
    }

    public View getView() {
        return mView;
    }
}
