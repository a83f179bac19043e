/*
 * Settings screen with the user's name, phone and avatar and the PIN and fingerprint switches,
 * inside a swipe-to-refresh layout that trades places with a progress view and an error panel.
 * onCreate wires the toolbar, the refresh colours and the avatar size, then starts
 * SettingsPresenter, which calls back through the ISettingsView methods. Row taps, swipes, retries
 * and a request-code-2 result are forwarded to the presenter.
 */
package ru.vk.mobile.screens.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.debug.DebugSettingActivity;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.screens.auth.splash.SplashActivity;
import ru.vk.mobile.screens.settings.about.AboutActivity;
import ru.vk.mobile.utils.dialogs.DialogFactory;
import ru.vk.mobile.utils.ui.CircleTransform;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipyRefreshLayoutDirection;

import javax.inject.Inject;
import unnamed.PinFlags;
import com.squareup.picasso.Picasso;

@Screen(title = R.string.main_settings, value = R.layout.activity_settings)
public class SettingsActivity extends BaseActivity implements ISettingsView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.pin_title) TextView mPinTitle;
    @BindView(R.id.pin_switch) SwitchCompat mPinSwitch;
    @BindView(R.id.fingerprint_switch) SwitchCompat mFingerPrintSwitch;
    @BindView(R.id.user_name) TextView mUserNameLabel;
    @BindView(R.id.user_phone) TextView mUserPhoneLabel;
    @BindView(R.id.avatar) ImageView mAvatar;
    @BindView(R.id.content) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.parent) View mContent;
    @BindView(R.id.progress) View mProgressView;
    @BindView(R.id.error_layout) View mErrorLayout;
    @BindView(R.id.error_text) TextView mErrorText;
    @BindView(R.id.fingerprint_container) RelativeLayout mFingerprintContainer;
    @BindView(R.id.debug_settings) View mDebugSettings;


    /**
     * Pixel size used for both Picasso resize dimensions; it is set in onCreate before the
     * presenter is started, so it is in place before the presenter can request an avatar.
     */
    private int mAvatarSize;
    @Inject SettingsPresenter mPresenter;

    /**
     * Order matters: injection supplies mPresenter, injectViews fills the bound fields, and
     * setSupportActionBar precedes displayBackButton. Only then is the presenter started, so any
     * callback from it finds the views bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerInjector.inject(this);
        injectViews();

        //init toolbar
        setSupportActionBar(mToolbar);
        displayBackButton();

        checkDebugSettings();

        initRefreshLayout();

        mAvatarSize = (int) PinFlags.dpToPx(this, 56.0F);

        mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());

        sendGAScreen("Главный экран/Настройки");
    }

    /**
     * Hides, disables and makes unclickable the debug entry on every launch.
     */
    private void checkDebugSettings() {
        mDebugSettings.setVisibility(View.GONE);
        mDebugSettings.setEnabled(false);
        mDebugSettings.setClickable(false);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.light_blue),
                getResources().getColor(R.color.colorPrimaryDark));
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Nothing happens unless the user confirms the dialog; the presenter is then told before the
     * broadcast and the restart.
     */
    @OnClick(R.id.change_account)
    public void onChangeAccountClick() {
        confirm(getString(R.string.settings_logout_confirmation), new DialogFactory.OnConfirmListener() {
            @Override
            public void onConfirm() {
                mPresenter.onChangeAccountClick();
                startLaunchActivity();
            }
        });
    }

    @OnClick(R.id.pin_container)
    public void onPinClick() {
        mPresenter.onPinClick(this);
    }

    @OnClick(R.id.fingerprint_container)
    public void onFingerPrintClick() {
        mPresenter.onFingerPrintClick(this);
    }

    @OnClick(R.id.about_app) void onAboutAppClick() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    /**
     * Retry reloads through the presenter; the null check skips the call if injection has not set
     * mPresenter.
     */
    @OnClick(R.id.try_again) void onTryAgain() {
        if (mPresenter != null) {
            mPresenter.reload();
        }
    }

    /**
     * Only request code 2 with RESULT_OK refreshes the UI through the presenter; every other
     * result is just passed to super, which is called in all cases.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2: {
                    mPresenter.updateUI();

                    break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The title names the opposite action: with the PIN on, the switch is checked and the label
     * offers to disable it, and vice versa.
     */
    @Override
    public void setPinEnabled(boolean enabled) {
        if (enabled) {
            mPinSwitch.setChecked(true);
            mPinTitle.setText(getString(R.string.setting_disable_pin));
        }
        else {
            mPinSwitch.setChecked(false);
            mPinTitle.setText(getString(R.string.setting_enable_pin));
        }
    }

    /**
     * The two flags are independent. enableFingerprint dims the row to 0.7 alpha and makes it
     * unclickable when false, while enabled only sets the switch; so (true, false) shows a checked
     * switch on a greyed row that ignores taps.
     */
    @Override
    public void setFingerprintEnabled(boolean enabled, boolean enableFingerprint) {
        if (enableFingerprint) {
            alphaViewGroup(1.0f, mFingerprintContainer);
            mFingerprintContainer.setClickable(true);
        }
        else {
            alphaViewGroup(0.7f, mFingerprintContainer);
            mFingerprintContainer.setClickable(false);
        }


        if (enabled) {
            mFingerPrintSwitch.setChecked(true);
        }
        else {
            mFingerPrintSwitch.setChecked(false);
        }
    }

    @Override
    public void initFingerprintSection(boolean isVisible) {
        mFingerprintContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Empty or null values are skipped, so the labels keep whatever text they had before; the
     * phone goes through formatPhoneNumber before display.
     */
    @Override
    public void setUserInfo(String name, String phone) {
        if (!TextUtils.isEmpty(name)) {
            mUserNameLabel.setText(name);
        }
        if (!TextUtils.isEmpty(phone)) {
            mUserPhoneLabel.setText(formatPhoneNumber(phone));
        }
    }

    /**
     * showLoading, showErrorLayout and showContent each hide two of the progress view, error panel
     * and refresh layout and show the third.
     */
    @Override
    public void showLoading() {
        hideViews(mErrorLayout, mSwipeRefreshLayout);
        showView(mProgressView);

    }

    @Override
    public void showErrorLayout(String message) {
        // The message is reported to analytics before it is shown.
        sendErrorReportToAnalytics(message);
        hideViews(mProgressView, mSwipeRefreshLayout);
        showView(mErrorLayout);
        mErrorText.setText(message);
    }

    @Override
    public void showContent() {
        hideViews(mErrorLayout, mProgressView);
        showView(mSwipeRefreshLayout);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (mPresenter != null) {
            mPresenter.refresh();
        }
    }

    @Override
    public void onRefreshStart() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onRefreshComplete() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setUserAvatar(final String imageUrl) {
        // Null or empty URLs set the fallback icon directly. Otherwise the image is resized to a
        // mAvatarSize square, center-cropped and cut to a circle, with the same icon shown while
        // loading and on failure.
        if (TextUtils.isEmpty(imageUrl)) {
            mAvatar.setImageResource(R.drawable.ic_unknown);
        }
        else {

            Picasso.with(this)
                    .load(imageUrl)
                    .resize(mAvatarSize, mAvatarSize)
                    .centerCrop()
                    .placeholder(R.drawable.ic_unknown)
                    .error(R.drawable.ic_unknown)
                    .transform(new CircleTransform())
                    .into(mAvatar);
        }
    }

    @Override
    public boolean isAlive() {
        return !isFinishing();
    }

    /**
     * The presenter is shut down before super.onDestroy, and skipped if injection never set it.
     */
    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            //unsubscribe
            mPresenter.onDestroy();
        }

        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // super runs first, then the presenter adds its own state to the same bundle.
        super.onSaveInstanceState(outState);

        if (mPresenter != null) {
            //save state
            mPresenter.onSaveInstanceState(outState);
        }
    }

    private void startLaunchActivity() {
        // The token-expired broadcast goes out before SplashActivity starts in a new task; this
        // activity is not finished here.
        sendBroadcast(new Intent("ru.vk.mobile.action.TOKEN_EXPIRED"));

        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.debug_settings) void onOpenDebugSettings() {
        startActivity(new Intent(this, DebugSettingActivity.class));
    }
}
