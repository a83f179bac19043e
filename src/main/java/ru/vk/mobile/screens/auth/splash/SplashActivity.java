/*
 * Splash screen that plays a logo-then-title intro animation and then shows whatever state
 * SplashPresenter asks for: progress, a network hint, an error text and a single action button.
 * onCreate injects the activity, binds its views and hands itself to the presenter, which starts
 * the animation. The end of the title fade calls onStartSceneComplete, the presenter's cue to
 * check authorization. Lifecycle callbacks forward to the presenter so that its network receiver
 * is registered only between onStart and onStop. mActionType is shared by showAction and the click
 * handler, and each open-screen method starts the next activity and finishes this one.
 */
package ru.vk.mobile.screens.auth.splash;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.TextViewCompat;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import eu.livotov.labs.android.robotools.widgets.RTMaterialProgressView;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.debug.DebugSettingActivity;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.screens.auth.intro.IntroActivity;
import ru.vk.mobile.screens.auth.login.LoginActivity;
import ru.vk.mobile.screens.auth.pin.input.PinCodeActivity;
import ru.vk.mobile.utils.core.AppUtils;
import ru.vk.mobile.utils.ui.SimpleAnimatorListener;
import ru.vk.mobile.widgets.common.TextView;

import unnamed.IntentFactory;
import unnamed.StatusBarUtils;

/**
 * Splash screen
 */
@Screen(R.layout.activity_splash)
public class SplashActivity extends BaseActivity implements ISplashView {

    /**
     * Action type
     */
    enum ActionType {
        /**
         * Open settings
         */
        SETTINGS,
        /**
         * CONNECT has no button behaviour: showAction passes false to switchViewsState for it, and
         * onActionClick has no case for it, so a click does nothing.
         */
        CONNECT,

        /**
         * Retry operation
         */
        RETRY
    }

    @Inject
    SplashPresenter mPresenter;

    @BindView(R.id.logo)
    ImageView mLogo;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.message_wi_fi_enabled)
    TextView mMessageWiFi;

    @BindView(R.id.message_no_sim)
    TextView mMessageNoSim;

    @BindView(R.id.error_message)
    TextView mErrorMessage;

    @BindView(R.id.action)
    TextView mActionButton;

    /**
     * Set by showAction and read by onActionClick. It stays null until the presenter calls
     * showAction.
     */
    private ActionType mActionType;

    @BindView(R.id.progress)
    RTMaterialProgressView mProgressView;

    @BindView(R.id.debug_settings)
    View mDebugSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this, getResources().getColor(R.color.light_status_bar));
        // Injection fills mPresenter and injectViews binds the @BindView fields. Both must run
        // before the view setup below and the presenter call, or those lines would dereference
        // null fields.
        DaggerInjector.inject(this);
        injectViews();

        // The debug entry point is hidden, disabled and made non-clickable each time the screen is
        // created.
        this.initDebugSettingsView();
        mMessageWiFi.setText(R.string.splash_msg_enable_cellular_connection);
        // Auto-size runs uniformly from 15 to 18 in steps of 1. The unit value 2 is
        // TypedValue.COMPLEX_UNIT_SP, so these sizes are in sp.
        this.initAutoSizeText(mMessageWiFi);

        mMessageNoSim.setText(R.string.splash_msg_new_operator);
        this.initAutoSizeText(mMessageNoSim);

        // The extras may be null when the launching intent carries none. The presenter's onCreate
        // then calls playStartScene.
        mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());
        // Reports this screen to sendGAScreen under a fixed label.
        sendGAScreen("\u0412\u0445\u043e\u0434/\u0417\u0430\u0441\u0442\u0430\u0432\u043a\u0430");
    }

    private void initAutoSizeText(TextView textView) {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, 15, 18, 1, 2);
    }

    private void initDebugSettingsView(){
        mDebugSettings.setVisibility(View.GONE);
        mDebugSettings.setEnabled(false);
        mDebugSettings.setClickable(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is registered on every start, so network changes trigger retries only while
        // the screen is visible.
        mPresenter.onRegisterReceiver(this);
    }

    @Override
    protected void onStop() {
        // The presenter is unregistered before super.onStop. It swallows the
        // IllegalArgumentException raised when the receiver was never registered.
        mPresenter.onUnregisterReceiver(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down while the activity is still valid, before super.onDestroy.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its own keys after the framework has saved the view hierarchy.
        mPresenter.onSaveInstanceState(outState);
    }

    @Override
    public boolean isAlive() {
        // This reports the view as alive until finish() has been called, for example by one of the
        // open-screen methods.
        return !isFinishing();
    }

    @Override
    public void playStartScene() {
        animateLogoSafe();
    }

    @Override
    public void showProgress() {
        showView(mProgressView);
    }

    @Override
    public void hideProgress() {
        hideView(mProgressView);
    }

    @Override
    public void showMessage(ActionType type) {
        // Each type selects at most one message. SETTINGS shows the Wi-Fi message and CONNECT the
        // other message. For RETRY, both calls receive false.
        switchViewsState(type == ActionType.SETTINGS, mMessageWiFi);
        switchViewsState(type == ActionType.CONNECT, mMessageNoSim);
    }

    @Override
    public void hideMessage() {
        invisibleView(mMessageWiFi);
        invisibleView(mMessageNoSim);
    }

    @Override
    public void showErrorMessage(String text) {
        showView(mErrorMessage);
        if (mErrorMessage != null) {
            mErrorMessage.setText(text);
        }
    }

    @Override
    public void hideErrorMessage() {
        hideView(mErrorMessage);
    }

    @Override
    public void showAction(ActionType type) {
        showView(mActionButton);
        mActionType = type;

        // For CONNECT, false is passed here right after showView, so the button is switched off
        // again. The text switch below also leaves CONNECT's text unchanged.
        switchViewsState(mActionType != ActionType.CONNECT, mActionButton);

        if (mActionButton != null) {
            switch (type) {
                case SETTINGS:
                    mActionButton.setText(R.string.title_action_open_settings);
                    break;
                case RETRY:
                    mActionButton.setText(R.string.try_again);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void hideAction() {
        hideView(mActionButton);
    }

    @Override
    public void onOpenLoginScreen() {
        // Finishing the splash means Back from the next screen does not return here. The two
        // methods below behave the same way.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onOpenPinCodeScreen() {
        startActivity(new Intent(this, PinCodeActivity.class));
        finish();
    }

    @Override
    public void onOpenIntroScreen() {
        startActivity(new Intent(this, IntroActivity.class));
        finish();
    }

    @OnClick(R.id.action)
    void onActionClick() {
        // SETTINGS opens the system Wi-Fi settings and leaves the splash running. RETRY reruns the
        // presenter's auth check.
        switch (mActionType) {
            case SETTINGS:
                onOpenWiFiSettings();
                break;
            case RETRY:
                if (mPresenter != null) {
                    mPresenter.retry();
                }
                break;

            default:
                break;
        }
    }

    @OnClick(R.id.debug_settings)
    void onOpenDebugSettings() {
        // The debug screen is started without finishing the splash, so Back returns here.
        startActivity(new Intent(this, DebugSettingActivity.class));
    }

    /**
     * Open a Wi-Fi settings screen
     */
    private void onOpenWiFiSettings() {
        startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
    }

    private void onOpenVkGroupToGetSimCard() {
        if (AppUtils.isInstalled(this, "com.vkontakte.android")) {
            final Intent intent = IntentFactory.viewUrl("https://vk.com/appAPP_ID_-GROUP_ID");
            intent.setPackage("com.vkontakte.android");
            startActivity(intent);
        } else {
            onOpenWebUrl("https://vk.com/appAPP_ID_-GROUP_ID");
        }
    }

    /**
     * Animate logo when the view is ready, otherwise try again after a delay
     */
    private void animateLogoSafe() {
        // The reveal uses the logo's measured size, so this re-checks every 500 ms until layout is
        // done, with no retry limit. For example, if layout finishes between the first and second
        // check, the animation starts about 500 ms after playStartScene.
        if (ViewCompat.isLaidOut(mLogo)) {
            animateLogo();
        } else {
            this.doWithDelay(new Runnable() {
                @Override
                public void run() {
                    animateLogoSafe();
                }
            }, 500L);
        }
    }

    /**
     * Animate logo
     */
    private void animateLogo() {
        // On API 21 and above the logo appears with a circular reveal. Below that it fades from
        // alpha 0 to 1 over 1500 ms. Both paths continue to animateShowTitle when they end.
        if (Build.VERSION.SDK_INT >= 21) {
            revealViewAnimated(mLogo);
        } else {
            mLogo.setAlpha(0f);
            mLogo.setVisibility(View.VISIBLE);
            mLogo.animate()
                    .alpha(1f)
                    .setDuration(1500)
                    .setListener(new SimpleAnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animateShowTitle();
                        }
                    });
        }
    }

    /**
     * The title fades in over 800 ms, so the presenter is notified about 2300 ms after the logo
     * animation starts.
     */
    private void animateShowTitle() {
        mTitle.setAlpha(0f);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.animate()
                .alpha(1f)
                .setDuration(800)
                .setListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (mPresenter != null) {
                            mPresenter.onStartSceneComplete();
                        }
                    }
                });
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void revealViewAnimated(View logo) {
        // The reveal is centred on the logo and grows from radius 0 to the larger side. For a
        // 200×120 logo, the centre is (100, 60) and the final radius is 200.
        Animator anim = ViewAnimationUtils.createCircularReveal(logo,
                logo.getMeasuredWidth() / 2, logo.getMeasuredHeight() / 2,
                0, Math.max(logo.getMeasuredHeight(), logo.getMeasuredWidth()));
        anim.setDuration(1500);
        anim.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animateShowTitle();
            }
        });
        // The logo is made visible just before start, so the reveal clips it from radius 0 and it
        // does not flash fully drawn.
        logo.setVisibility(View.VISIBLE);
        anim.start();
    }
}
