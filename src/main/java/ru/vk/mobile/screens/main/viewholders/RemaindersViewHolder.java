/*
 * Shows one package remainder. It has a progress bar, the name, the available amount out of the
 * total with its unit, and an expiry date in an expandable panel. The panel also holds a button
 * for an offered option. bind fills everything from a Remainder and returns the root view. Tapping
 * the root toggles the panel; tapping the button passes the remainder's offered option to the
 * listener.
 */
package ru.vk.mobile.screens.main.viewholders;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Date;

import net.cachapa.expandablelayout.ExpandableLayout;

import ru.vk.mobile.R;
import ru.vk.mobile.utils.text.DateFormatter;
import ru.vk.mobile.utils.text.MLKFormatter;
import ru.vk.mobile.widgets.common.TextView;
import ru.dalnono.mlknetwork.api.options.entity.Option;
import ru.dalnono.mlknetwork.api.options.entity.Remainder;

public class RemaindersViewHolder {

    @BindView(R.id.remainder_progress)
    ProgressBar mRemainderProgress;

    @BindView(R.id.remainder_name)
    TextView mRemainderName;

    @BindView(R.id.remainder_available)
    TextView mRemaindersAvailable;

    @BindView(R.id.remainder_expire_date)
    TextView mRemainderExpireDate;

    @BindView(R.id.expire_date_expandable)
    ExpandableLayout mExpandableLayout;

    @BindView(R.id.remainder_offered_option)
    TextView mOpenOfferedOptionsButton;

    private Context mContext;
    private View mView;
    private Remainder mRemainder;
    private OnRemaindersViewHolderListener mListener;

    public RemaindersViewHolder(Context context, OnRemaindersViewHolderListener listener) {
        mContext = context;
        mView = LayoutInflater.from(mContext).inflate(R.layout.item_remainder_2_expandable, null);
        mListener = listener;
        ButterKnife.bind(this, mView);
    }

    @OnClick(R.id.root)
    void onClick() {
        if (mExpandableLayout != null) {
            mExpandableLayout.toggle();
        }
    }

    @OnClick(R.id.remainder_offered_option)
    void onOfferedOptionClick() {
        if (mListener != null) {
            // mRemainder is set only by bind, so this expects bind to have run first.
            mListener.onOpenOfferedOption(mRemainder.getOfferedOption());
        }
    }

    public View bind(Remainder remainder) {
        mRemainder = remainder;

        // Progress uses a 0 to 100 scale. Unlimited remainders show a full bar and the infinity
        // string instead of amounts.
        mRemainderProgress.setMax(100);
        if (remainder.isUnlimited()) {
            mRemainderProgress.setProgress(100);
            mRemaindersAvailable.setText(mContext.getString(R.string.infinity_symbol));
        } else {
            // A null progress is shown as 0, which also meets the low-balance threshold below.
            mRemainderProgress.setProgress(remainder.getProgress() != null ? remainder.getProgress().intValue() : 0);
            // The mask receives three values in order: available, total, and the normalized unit.
            mRemaindersAvailable.setText(mContext.getString(R.string.remainder_available_mask, remainder.getAvailable(), remainder.getTotal(), MLKFormatter.normalizeMeasureUnit(remainder.getUnit())));
            // At 20 or below the bar switches to progress_bar_drawable_2. For example, progress 15
            // with an offered option opens the panel and shows the button, while progress 21
            // leaves both as they were.
            if (mRemainderProgress.getProgress() <= 20) {
                mRemainderProgress.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.progress_bar_drawable_2));
                // Если есть опция открываем плашку
                if (remainder.hasOfferedOption()) {
                    mExpandableLayout.setExpanded(true);
                    mOpenOfferedOptionsButton.setVisibility(View.VISIBLE);
                }
            }
        }
        mRemainderName.setText(mRemainder.getName());

        // Expiry text is set only when a date string exists. If parsing returns null, the raw
        // string is put into the mask instead.
        if (!TextUtils.isEmpty(mRemainder.getDateTo())) {
            Date date = DateFormatter.parseLocaleDateFullTime(mRemainder.getDateTo());
            String dateText = date != null ? DateFormatter.formatDateWithFullMonthNameAndYear(date, null) : mRemainder.getDateTo();
            mRemainderExpireDate.setText(mContext.getString(R.string.remainder_expire_mask, dateText));
        }
        return mView;
    }

    public interface OnRemaindersViewHolderListener {
        void onOpenOfferedOption(Option option);
    }
}
