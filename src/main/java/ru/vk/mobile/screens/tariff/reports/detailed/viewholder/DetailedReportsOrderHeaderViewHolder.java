/*
 * Builds the header of the report order screen from its own layout. There the user picks a start
 * date, an end date and a format, and enters an email. Each tap and each email edit is reported to
 * the listener passed in, which may be null, and the host pushes chosen values back through the
 * setters. The order button is enabled only while the email matches the email pattern. This is
 * checked at construction and again on every text change.
 */
package ru.vk.mobile.screens.tariff.reports.detailed.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Date;

import ru.vk.mobile.R;
import ru.vk.mobile.utils.text.DateFormatter;
import ru.vk.mobile.utils.text.SimpleTextWatcher;
import ru.vk.mobile.widgets.common.EditText;
import ru.vk.mobile.widgets.common.TextView;

public class DetailedReportsOrderHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.start_date)
    TextView mStartDate;
    @BindView(R.id.end_date)
    TextView mEndDate;
    @BindView(R.id.email_edit_text)
    EditText mEmailEditText;
    @BindView(R.id.format_type)
    TextView mSelectedFormat;
    @BindView(R.id.order_detailed_report)
    TextView mActionButton;

    private OnOrderHeaderInteractionListener mListener;

    private SimpleTextWatcher mEmailTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This runs on every keystroke and also for setEmail calls, so the listener hears
            // emails set by the host as well as typed ones.
            invalidatePayButton();
            if (mListener != null) {
                mListener.onEmailChange(s.toString());
            }
        }
    };

    public DetailedReportsOrderHeaderViewHolder(Context context, OnOrderHeaderInteractionListener listener) {
        // With a null parent, the layout_* attributes on the layout root are not applied to the
        // inflated view.
        super(LayoutInflater.from(context).inflate(R.layout.item_detailed_report_order_header, null));

        mListener = listener;

        // Views must be bound before initUI, which attaches the watcher to the email field and
        // reads the field to set the button's starting state.
        ButterKnife.bind(this, itemView);
        initUI();
    }

    private void initUI() {
        mEmailEditText.addTextChangedListener(mEmailTextWatcher);
        invalidatePayButton();
    }

    public View getView() {
        return itemView;
    }

    public void setSelectedFormat(String selectedFormat) {
        if (mSelectedFormat != null) {
            mSelectedFormat.setText(selectedFormat);
        }
    }

    public void setStartDate(Date startDate) {
        // A null date is ignored and the previous text stays. The views are null-checked because
        // unbind clears these fields.
        if (mStartDate != null && startDate != null) {
            mStartDate.setText(DateFormatter.formatLocalDate(startDate));
        }
    }

    public void setEndDate(Date endDate) {
        if (mEndDate != null && endDate != null) {
            mEndDate.setText(DateFormatter.formatLocalDate(endDate));
        }
    }

    public String getEmail() {
        // Returns null, not an empty string, when nothing is typed or the view is unbound.
        return mEmailEditText != null && !TextUtils.isEmpty(mEmailEditText.getText()) ? mEmailEditText.getText().toString() : null;
    }

    public void setEmail(String email) {
        if (mEmailEditText != null) {
            mEmailEditText.setText(email);
        }
    }

    @OnClick(R.id.detailed_report_select_start_date)
    void onSelectStartDate() {
        if (mListener != null) {
            mListener.onSelectStartDate();
        }
    }

    @OnClick(R.id.detailed_report_select_end_date)
    void onSelectEndDate() {
        if (mListener != null) {
            mListener.onSelectEndDate();
        }
    }

    @OnClick(R.id.select_format)
    void onSelectFormat() {
        if (mListener != null) {
            mListener.onSelectFormat();
        }
    }

    @OnClick(R.id.order_detailed_report)
    void onRequestDetailedReport() {
        if (mListener != null) {
            mListener.onRequestDetailedReport();
        }
    }

    private void invalidatePayButton() {
        // Unlike the setters, this reads the views without null checks, so it must only run while
        // they are bound. The disabled state is shown at half opacity.
        if (!TextUtils.isEmpty(mEmailEditText.getText()) && Patterns.EMAIL_ADDRESS.matcher(mEmailEditText.getText()).matches()) {
            mActionButton.setEnabled(true);
            mActionButton.setAlpha(1f);
        } else {
            mActionButton.setEnabled(false);
            mActionButton.setAlpha(0.5f);
        }
    }

    public interface OnOrderHeaderInteractionListener {

        void onSelectStartDate();

        void onSelectEndDate();

        void onSelectFormat();

        void onRequestDetailedReport();

        void onEmailChange(String email);
    }
}
