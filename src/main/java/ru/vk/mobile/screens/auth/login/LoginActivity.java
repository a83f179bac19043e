/*
 * Login screen where the user types the password sent for a phone number and a presenter carries
 * out the login. onCreate injects mPresenter, prepares the views and only then calls
 * mPresenter.onCreate with the intent extras, so the presenter finds a ready screen. The presenter
 * then calls back through ILoginView to set titles, show loading, start the resend countdown, show
 * a captcha or open the next screen. The login button swaps with a disabled placeholder as the
 * password reaches six characters, a progress view replaces either one while loading, and a
 * countdown timer hides the resend button until the timeout passes.
 */
package ru.vk.mobile.screens.auth.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.concurrent.TimeUnit;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.debug.DebugSettingActivity;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.screens.auth.login.captcha.CaptchaDialog;
import ru.vk.mobile.screens.auth.pin.setup.SetupPinCodeActivity;
import ru.vk.mobile.screens.auth.vk.VkAuthActivity;
import ru.vk.mobile.screens.main.MainActivity;
import ru.vk.mobile.utils.dialogs.DialogFactory;
import ru.vk.mobile.utils.text.SimpleTextWatcher;
import ru.vk.mobile.utils.text.SpanUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import unnamed.PinFlags;
import unnamed.PermissionCallback;
import unnamed.RationaleContinuation;
import unnamed.PermissionManager;
import unnamed.StatusBarUtils;
import unnamed.ViewAnimator;
import javax.inject.Inject;

@Screen(R.layout.activity_login)
public class LoginActivity extends BaseActivity implements ILoginView, CaptchaDialog.OnCaptchaInputListener{
    @BindView(R.id.btn_login) View mLoginBtn;
    @BindView(R.id.login_progress) View mLoginProgressView;
    @BindView(R.id.password) MaterialEditText mPassword;
    @BindView(R.id.title) ru.vk.mobile.widgets.common.TextView mTitle;
    @BindView(R.id.btn_login_disable) View mLoginBtnDisableState;
    @BindView(R.id.btn_send_password) View mBtnSendPassword;
    @BindView(R.id.password_timeout) ru.vk.mobile.widgets.common.TextView mPasswordTimeOut;
    @BindView(R.id.debug_settings) View mDebugSettings;

    @Inject LoginPresenter mPresenter;
    private MaterialDialog mProgressDialog;
    private CountDownTask mCountDownTask;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this, getResources().getColor(R.color.light_status_bar));
        DaggerInjector.inject(this);
        injectViews();
        preInitViews();
	    // Must come last: the presenter may call view methods straight away, and those use
	    // mPresenter and the prepared views.
	    mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());

	    sendGAScreen("Вход/Логин");
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer first stops further onTick and onFinish calls from touching views
        // of a destroyed activity.
        if (mCountDownTask != null) {
            mCountDownTask.cancel();
            mCountDownTask = null;
        }
        mPresenter.onDestroy();
        super.onDestroy();
    }

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mPresenter.onSaveInstanceState(outState);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if(mPresenter != null){
			// An intent delivered to this already running activity is handed to the presenter
			// instead of starting a new screen.
			mPresenter.processReceivedIntent(intent);
		}
	}

	@Override
    public void setSmsSentTitleText(String number) {
        // The number is formatted and placed into the resource string; setTitleText then applies
        // the medium typeface.
        setTitleText(getString(R.string.login_title_sms_sent, formatPhoneNumber(number)));
    }

    @Override
    public void setEnterPasswordTitleText(String number) {
        setTitleText(getString(R.string.login_title_enter_password, formatPhoneNumber(number)));
    }
    @Override
    public void setPassword(String password){
        if(mPassword != null)
            mPassword.setText(password);
    }

    /**
     * Every edit re-evaluates which of the two login buttons should be visible.
     */
    private SimpleTextWatcher mPasswordTextWatcher = new SimpleTextWatcher(){
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            invalidateLoginButtons();
        }
    };
	/**
	 * Logs in when Enter arrives as a key event or the keyboard reports Done, and only if the
	 * field is non-empty; returning false leaves the action unconsumed.
	 */
	private TextView.OnEditorActionListener mActionListener = (v, actionId, event) -> {
		if (((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE)
				&& !TextUtils.isEmpty(mPassword.getText()) && mPresenter != null) {
			mPresenter.login();
		}
		return false;
	};

	/**
	 * Swaps whichever login button is visible for the progress view and disables the password
	 * field. If either view has not been laid out yet, the method reschedules itself through
	 * doWithDelay with 100 until both have been.
	 */
	@Override
    public void showLoading() {
	    View v;
        if (mLoginBtn.getVisibility() == View.VISIBLE)
            v = mLoginBtn;
        else
            v = mLoginBtnDisableState;

        if (ViewCompat.isLaidOut(v) && ViewCompat.isLaidOut(mLoginProgressView)){
            ViewAnimator.swapViews(v, mLoginProgressView);
            enableView(false, mPassword);
        }else{
            doWithDelay(() -> showLoading(), 100);
        }
    }

    @Override
    public void hideLoading() {
        // The target is chosen by emptiness alone: an empty field returns to the disabled
        // placeholder, any text to the active button.
        if (TextUtils.isEmpty(mPassword.getText()))
            ViewAnimator.swapViews(mLoginProgressView, mLoginBtnDisableState);
        else
            ViewAnimator.swapViews(mLoginProgressView, mLoginBtn);
        enableView(true, mPassword);
    }

    /**
     * timeout is in milliseconds, as both getFormattedTimeout and the countdown timer read it. The
     * resend button is hidden immediately, and any running countdown is cancelled and replaced so
     * only one ever ticks.
     */
    @Override
    public void runPasswordSentTimeOut(long timeout) {
        mPasswordTimeOut.setText(getFormattedTimeout(timeout));
        showView(mPasswordTimeOut);
        hideView(mBtnSendPassword);

        if (mCountDownTask != null) mCountDownTask.cancel();
        mCountDownTask = new CountDownTask(timeout);
        mCountDownTask.start();
    }

    @Override
    public String getPassword() {
        // Returns null when the field is unbound or holds no text, otherwise its current contents
        // as a string.
        return mPassword != null && mPassword.getText() != null ? mPassword.getText().toString() : null;
    }

    @Override
    public boolean isAlive() {
        // Becomes false once finish has been called; the loading dialog methods check it so no
        // dialog is shown or dismissed on a closing activity.
        return !isFinishing();
    }


    @OnClick(R.id.btn_login)
    void onLogin() {
        if(mPresenter != null) mPresenter.login();
    }
    @OnClick(R.id.btn_send_password)
    void onSendPassword(){
        if(mPresenter != null) mPresenter.sendAnotherPassword();
    }

    /**
     * With SMS autofill enabled and RECEIVE_SMS not granted, an explanation dialog comes first;
     * otherwise the new password is requested right away.
     */
    @Override
    public void onSendNewPasswordInSMS() {
        if(shouldRequestSmsPermission()) {
            showPermissionInfoDialog();
        }else if(mPresenter != null){
            mPresenter.requestNewPassword();
        }

    }

    @Override
    public void onConfirmPasswordChange(String phone){
        // Confirming goes through onSendNewPasswordInSMS, so the permission check still runs
        // before the request.
        confirm(getString(R.string.password_recover_confirm, phone), new DialogFactory.OnConfirmListener() {
            @Override
            public void onConfirm() {
                onSendNewPasswordInSMS();
            }
        });
    }

    @Override
    public void showLoadingDialog(int textId){
        // A new dialog is created only when there is none or the previous one was cancelled, so
        // repeated calls while one is open do nothing.
        if(isAlive() && (mProgressDialog == null || mProgressDialog.isCancelled())){
            mProgressDialog = showProgress(getString(textId));
        }
    }

    @Override
    public void hideLoadingDialog(){
        if(mProgressDialog != null && !mProgressDialog.isCancelled() && isAlive()){
            mProgressDialog.dismiss();
        }
    }

    /**
     * Each of the three navigation methods finishes this activity after starting the next one, so
     * back does not return to login.
     */
    @Override
    public void onOpenSetupPinCodeScreen() {
        startActivity(new Intent(this, SetupPinCodeActivity.class));
        finish();
    }
    @Override
    public void onOpenMainScreen() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
    @Override
    public void onOpenVkAuthScreen() {
        startActivity(new Intent(this, VkAuthActivity.class));
        finish();
    }

    @Override
    public void showCaptchaDialog() {
        showDialog(CaptchaDialog.newInstance());
    }

    private void setTitleText(String text){
        if(mTitle != null)
            mTitle.setText(SpanUtils.applyMediumTypeface(this, text));
    }


    /**
     * Fewer than six characters shows the disabled placeholder, six or more the active button;
     * each swap runs only when its target is INVISIBLE, so further edits on the same side do not
     * animate again. Example: typing the sixth character swaps placeholder for button, and
     * deleting one swaps back. Before both views are laid out, the check is retried through
     * doWithDelay with 100.
     */
    private void invalidateLoginButtons(){
        if (ViewCompat.isLaidOut(mLoginBtn) && ViewCompat.isLaidOut(mLoginBtnDisableState)){
            if( mPassword != null){
                if ( (TextUtils.isEmpty(mPassword.getText()) || mPassword.getText().length() < 6) && mLoginBtnDisableState.getVisibility() == View.INVISIBLE){
                    ViewAnimator.swapViews(mLoginBtn, mLoginBtnDisableState);
                }else if(!TextUtils.isEmpty(mPassword.getText()) && mPassword.getText().length() >= 6 && mLoginBtn.getVisibility() == View.INVISIBLE){
                    ViewAnimator.swapViews(mLoginBtnDisableState, mLoginBtn);
                }
            }
        }else{
            doWithDelay(() -> invalidateLoginButtons(), 100);
        }
    }
    /**
     * Hides and disables the debug settings entry, attaches both password listeners, and sets the
     * starting layout: disabled placeholder visible, active button and progress view INVISIBLE,
     * which is the state the swaps rely on, and the countdown text gone with the resend button
     * shown.
     */
    private void preInitViews(){
        mDebugSettings.setVisibility(View.GONE);
        mDebugSettings.setEnabled(false);
        mDebugSettings.setClickable(false);

        mPassword.setOnEditorActionListener(mActionListener);
        mPassword.addTextChangedListener(mPasswordTextWatcher);
        mLoginBtn.setVisibility(View.INVISIBLE);
        mLoginProgressView.setVisibility(View.INVISIBLE);
        mLoginBtnDisableState.setVisibility(View.VISIBLE);
        mPasswordTimeOut.setVisibility(View.GONE);
        mBtnSendPassword.setVisibility(View.VISIBLE);
    }



    private void showPermissionInfoDialog() {
        DialogFactory.showAlert(R.string.cancel,
                R.string.accept,
                getString(R.string.password_recover_permission_message),
                new DialogFactory.OnAlertClickListener() {
                    @Override
                    public void onClickPositive() {
                        requestSmsPermission();
                    }

                    @Override
                    public void onClickNegative() {
                        // Declining the permission still requests the new password, only without
                        // SMS access being asked for.
                        if (mPresenter != null) {
                            mPresenter.requestNewPassword();
                        }
                    }
                }, this);
    }

    private void requestSmsPermission() {
        // Grant and denial both end in requestNewPassword, so the outcome never decides whether
        // the request is sent; a rationale request is answered by retrying at once without showing
        // anything more.
        PermissionManager.getInstance().requestPermission(Manifest.permission.RECEIVE_SMS, new PermissionCallback() {
            @Override
            public void onPermissionGranted(String permission, int requestCode) {
                if (mPresenter != null) {
                    mPresenter.requestNewPassword();
                }
            }

            @Override
            public void onPermissionDenied(String permission) {
                if (mPresenter != null) {
                    mPresenter.requestNewPassword();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(String permission, RationaleContinuation continuation) {
                continuation.retry();
            }
        });
    }

    private boolean shouldRequestSmsPermission() {
        // True only when the autofill flag is on and the permission is currently denied.
        return PinFlags.isSmsAutoFillEnabled()
                && ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_DENIED;
    }

    private String getFormattedTimeout(long timeout){
        // Splits milliseconds into whole minutes and leftover whole seconds for the resource
        // string. Example: 90500 gives 1 minute, leaving 30500, which becomes 30 seconds.
        long timeOutMinutes = TimeUnit.MILLISECONDS.toMinutes(timeout);
        timeout -= TimeUnit.MINUTES.toMillis(timeOutMinutes);
        long timeOutSeconds = TimeUnit.MILLISECONDS.toSeconds(timeout);
        return getString(R.string.login_hint_password_sent_timeout, timeOutMinutes, timeOutSeconds);

    }



    /**
     * Counts down from the given milliseconds with a tick every 1000, rewriting the timeout text
     * on each tick and, on finish, hiding it and showing the resend button again.
     */
    private class CountDownTask extends CountDownTimer {

        private CountDownTask(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if(mPasswordTimeOut != null)
                mPasswordTimeOut.setText(getFormattedTimeout(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            hideView(mPasswordTimeOut);
            showView(mBtnSendPassword);
        }

    }

	@Override
	public void onCaptchaResult(String input) {
		// Forwards the text entered in CaptchaDialog to the presenter.
		if (mPresenter != null) mPresenter.onCaptchaResult(input);
	}

    @OnClick(R.id.debug_settings)
    void onOpenDebugSettings() {
        startActivity(new Intent(this, DebugSettingActivity.class));
    }
}
