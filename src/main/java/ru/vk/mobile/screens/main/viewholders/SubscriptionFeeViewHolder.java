/*
 * Shows a tariff's monthly charge inside a string resource, in a row inflated once at
 * construction. bind writes the text and returns the same root view each time.
 */
package ru.vk.mobile.screens.main.viewholders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.vk.mobile.R;
import ru.vk.mobile.models.tariff.entity.UserTariff;
import ru.vk.mobile.widgets.common.TextView;
import ru.dalnono.mlknetwork.utils.NumberFormatter;

public class SubscriptionFeeViewHolder {

    @BindView(R.id.subscription_fee_amount)
    TextView mFeeAmount;

    private Context mContext;
    private View mView;

    public SubscriptionFeeViewHolder(Context context) {
        mContext = context;
        // Inflated with a null parent, so sizing comes from the container the caller adds the view
        // to.
        mView = LayoutInflater.from(mContext).inflate(R.layout.item_subscription_fee, null);

        ButterKnife.bind(this, mView);
    }

    public View bind(UserTariff tariff) {

        // The month charge goes through Double.valueOf and NumberFormatter before filling the
        // main_label_tariff_payment_value mask.
        mFeeAmount.setText(mContext.getString(R.string.main_label_tariff_payment_value, NumberFormatter.toString(Double.valueOf(tariff.getMonthCharge()))));
        return mView;
    }
}
