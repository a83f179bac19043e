/*
 * Shows a dialog that resends a detailed report to an email address. Its arguments carry the
 * report under "report" and a prefilled address under "email". onCreate reads them and registers
 * with the event bus, and onViewCreated fills the email field and the period title. The send
 * button posts an OnResendReportEvent with the report id and the typed address, then dismisses. A
 * text watcher keeps send enabled only while the field holds text that matches the email pattern.
 */
package ru.vk.mobile.screens.tariff.reports.detailed.dialog;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;

import ru.vk.mobile.R;
import ru.vk.mobile.events.OnResendReportEvent;
import ru.vk.mobile.utils.core.BusProvider;
import ru.vk.mobile.utils.text.SimpleTextWatcher;
import ru.vk.mobile.utils.ui.ScreenParams;
import ru.vk.mobile.widgets.common.Button;
import ru.vk.mobile.widgets.common.TextView;
import ru.dalnono.mlknetwork.api.reports.entity.DetailedReport;

public class ResendReportDialog extends DialogFragment {

    @BindView(R.id.send)
    Button mSend;
    @BindView(R.id.email_edit_text)
    MaterialEditText mEmailEditText;
    @BindView(R.id.period)
    TextView mPeriodTitle;

    private SimpleTextWatcher mInputTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            invalidateContinueButton();
        }
    };

    private String mEmail;
    private DetailedReport mSelectedReport;

    /**
     * The bundle must hold the report parcelable under "report", because onViewCreated and
     * onContinue call methods on it directly.
     */
    public static ResendReportDialog newInstance(Bundle paramsBundle) {
        ResendReportDialog dialog = new ResendReportDialog();
        dialog.setArguments(paramsBundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate pairs with unregistering in onDestroy, so the dialog stays on
        // the bus for its whole lifetime.
        BusProvider.getInstance().register(this);

        mSelectedReport = getArguments().getParcelable("report");
        mEmail = getArguments().getString("email");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog is sized to 80% of the screen width, gets a transparent background so only
        // the layout's own background shows, and ignores taps outside it.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().getWindow().setWindowAnimations(R.style.FadeDialogAnimation);
            getDialog().getWindow().setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog().getWindow() != null) {
            // requestFeature has to be called before any content is added to the window, which is
            // why it comes before inflation.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        View viewRoot = inflater.inflate(R.layout.dialog_resend_report, null);
        ButterKnife.bind(this, viewRoot);
        return viewRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The watcher is attached before setText, so filling in the stored email fires it and sets
        // the send button's first state. A null or invalid email leaves the button disabled.
        mEmailEditText.addTextChangedListener(mInputTextWatcher);
        mEmailEditText.setText(mEmail);
        mPeriodTitle.setText(getActivity().getString(R.string.detailed_report_dialog_resend_period, mSelectedReport.getPeriod()));
    }

    @OnClick(R.id.close)
    void onClose() {
        dismiss();
    }

    @OnClick(R.id.send)
    void onContinue() {
        // The address sent is the field's current text, which the watcher has already checked,
        // because send is disabled otherwise.
        BusProvider.getInstance().post(new OnResendReportEvent(mSelectedReport.getId(), mEmailEditText.getText().toString()));
        dismiss();
    }

    private int getDialogWidth() {
        // A screen width of 1080 gives (int) 864.0 = 864.
        return (int) (ScreenParams.getScreenWidth(getActivity()) * 0.8);
    }

    private void invalidateContinueButton() {
        // Send is enabled only for non-empty text matching Android's EMAIL_ADDRESS pattern. The
        // disabled state is shown at half opacity.
        if (!TextUtils.isEmpty(mEmailEditText.getText()) && Patterns.EMAIL_ADDRESS.matcher(mEmailEditText.getText().toString()).matches()) {
            mSend.setEnabled(true);
            mSend.setAlpha(1f);
        } else {
            mSend.setEnabled(false);
            mSend.setAlpha(0.5f);
        }
    }
}
