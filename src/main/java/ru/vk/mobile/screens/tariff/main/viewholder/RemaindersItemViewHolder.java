/*
 * Builds one remainder row with a progress bar, a name, the available amount and the expiry. The
 * constructor inflates item_remainder_2 and binds the four views. bind fills them from a Remainder
 * and returns the root view.
 */
package ru.vk.mobile.screens.tariff.main.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Date;

import ru.vk.mobile.R;
import ru.vk.mobile.utils.text.DateFormatter;
import ru.vk.mobile.utils.text.MLKFormatter;
import ru.vk.mobile.widgets.common.TextView;
import ru.dalnono.mlknetwork.api.options.entity.Remainder;

public class RemaindersItemViewHolder {
    private Context mContext;
    private View mView;
    private Remainder mRemainder;

    @BindView(R.id.remainder_progress) ProgressBar mRemainderProgress;
    @BindView(R.id.remainder_name) TextView mRemainderName;
    @BindView(R.id.remainder_available) TextView mRemaindersAvailable;
    @BindView(R.id.remainder_expire_date) TextView mRemainderExpireDate;

    public RemaindersItemViewHolder(Context context) {
        mContext = context;
        mView = LayoutInflater.from(mContext).inflate(R.layout.item_remainder_2, null);
        ButterKnife.bind(this, mView);
    }

    public View bind(Remainder remainder) {
        mRemainder = remainder;
        // Progress uses a 0–100 scale. An unlimited remainder is drawn full and shows the infinity
        // string with its unit instead of available and total.
        mRemainderProgress.setMax(100);
        if (mRemainder.isUnlimited()) {
            mRemainderProgress.setProgress(100);
            mRemaindersAvailable.setText(mContext.getString(R.string.infinity_symbol_with_measure_units, MLKFormatter.normalizeMeasureUnit(mRemainder.getUnit())));
        } else {
            // A null progress counts as 0. intValue truncates, so 20.9 becomes 20.
            mRemainderProgress.setProgress(mRemainder.getProgress() != null ? mRemainder.getProgress().intValue() : 0);
            mRemaindersAvailable.setText(mContext.getString(R.string.remainder_available_mask,
                mRemainder.getAvailable(), mRemainder.getTotal(), MLKFormatter.normalizeMeasureUnit(mRemainder.getUnit())));
            // At 20 or below, including a null progress, the bar switches to
            // progress_bar_drawable_2. Nothing here switches it back.
            if (mRemainderProgress.getProgress() <= 20) {
                mRemainderProgress.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.progress_bar_drawable_2));
            }
        }
        mRemainderName.setText(mRemainder.getName());

        if (!TextUtils.isEmpty(mRemainder.getDateTo())) {
            Date date = DateFormatter.parseLocaleDateFullTime(mRemainder.getDateTo());
            // If the date can't be parsed, the raw string is shown. An empty dateTo leaves the
            // expiry view as the layout defines it.
            String dateText = date != null ? DateFormatter.formatDateWithFullMonthNameAndYear(date, null) : mRemainder.getDateTo();
            mRemainderExpireDate.setText(mContext.getString(R.string.remainder_expire_mask, dateText));
        }

        return mView;
    }
}
