/*
 * Binds MainActivity's layout to its fields and click handlers and later releases them. The
 * constructor looks up each view by id in the source view, checks the class of those with a
 * declared type, stores them into the activity's fields, and attaches debounced click listeners
 * that call the activity's handler methods. Views that carry a listener are also kept in this
 * class. unbind clears the activity's fields and those listeners, and it may run only once because
 * the first call nulls target.
 */
package ru.vk.mobile.screens.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;

import me.relex.circleindicator.CircleIndicator;

import net.cachapa.expandablelayout.ExpandableLayout;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.WrapContentViewPager;
import ru.vk.mobile.widgets.common.TextView;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it becomes null in unbind, which is how a second unbind is detected.
     */
    private MainActivity target;

    /**
     * Views with click listeners are kept so unbind can detach them. The start_payment, menu,
     * try_again and btn_hide_alerts views have no activity field and are held only here.
     */
    private View viewUserPhone;

    private View viewPromoCodes;

    private View viewTariffInfoSwitch;

    private View viewYourTariff;

    private View viewStartPayment;

    private View viewMenuOptions;

    private View viewMenuFaq;

    private View viewMenuSettings;

    private View viewMenuCashback;

    private View viewTryAgain;

    private View viewHideAlerts;

    public MainActivity_ViewBinding(MainActivity activity) {
        // Uses the window's decor view as the lookup root, so ids are searched across the whole
        // activity window.
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * With this form a caller can bind against any view tree that contains these ids.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the quoted field when the id is missing from
        // source, so every id here must exist in the layout. findRequiredViewAsType also checks
        // the view's class.
        target.mErrorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
        target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
        target.mMainScrollView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mMainScrollView'", ScrollView.class);
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeaderView'", ViewGroup.class);
        // One lookup serves both the field and the click handler; castView checks that the view is
        // the widget TextView before it is stored.
        view = Utils.findRequiredView(source, R.id.user_phone, "field 'mUserLogin' and method 'onUserPhoneLongClick'");
        target.mUserLogin = Utils.castView(view, R.id.user_phone, "field 'mUserLogin'", TextView.class);
        viewUserPhone = view;
        // Debounced listener: a repeat click that arrives too soon after a handled one is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserPhoneLongClick(v);
            }
        });
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mBalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'mBalance'", TextView.class);
        target.mRemaindersContainer = Utils.findRequiredViewAsType(source, R.id.remainders_container, "field 'mRemaindersContainer'", LinearLayout.class);
        target.mSubscriptionFeeContainer = Utils.findRequiredViewAsType(source, R.id.subscription_fee_container, "field 'mSubscriptionFeeContainer'", LinearLayout.class);
        // Same pattern for the promo codes view: one lookup fills the field and carries the click
        // handler.
        view = Utils.findRequiredView(source, R.id.promo_codes, "field 'mPromoCodesButton' and method 'onPromoCodeClick'");
        target.mPromoCodesButton = view;
        viewPromoCodes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPromoCodeClick();
            }
        });
        target.mTariffProgress = Utils.findRequiredView(source, R.id.tariff_progress, "field 'mTariffProgress'");
        // The handler receives the clicked view, which is mTariffInfoSwitch itself, so the
        // activity reads and writes the expand tag through v.
        view = Utils.findRequiredView(source, R.id.tariff_info_switch, "field 'mTariffInfoSwitch' and method 'onExpandCollapseTariffInfo'");
        target.mTariffInfoSwitch = view;
        viewTariffInfoSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExpandCollapseTariffInfo(v);
            }
        });
        target.mSwitchTitle = Utils.findRequiredViewAsType(source, R.id.tariff_info_switch_title, "field 'mSwitchTitle'", TextView.class);
        target.mSwitchIcon = Utils.findRequiredView(source, R.id.tariff_info_switch_icon, "field 'mSwitchIcon'");
        target.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.tariff_expandable_layout, "field 'mExpandableLayout'", ExpandableLayout.class);
        target.mTariffDetailsContainer = Utils.findRequiredViewAsType(source, R.id.tariff_details_container, "field 'mTariffDetailsContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_your_tariff, "field 'mYourTariffButton' and method 'onTariffClick'");
        target.mYourTariffButton = view;
        viewYourTariff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTariffClick();
            }
        });
        target.mAnimationCharacter = Utils.findRequiredViewAsType(source, R.id.animation_character, "field 'mAnimationCharacter'", ImageView.class);
        target.mAlertsContainer = Utils.findRequiredView(source, R.id.alerts_container, "field 'mAlertsContainer'");
        target.mAlertsPager = Utils.findRequiredViewAsType(source, R.id.alerts_pager, "field 'mAlertsPager'", WrapContentViewPager.class);
        target.mAlertsIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mAlertsIndicator'", CircleIndicator.class);
        // From here on the views serve only click handlers, so their description strings name just
        // the method.
        view = Utils.findRequiredView(source, R.id.start_payment, "method 'onStartPayment'");
        viewStartPayment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStartPayment();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_options, "method 'onOptionClick'");
        viewMenuOptions = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOptionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_faq, "method 'onFaqClick'");
        viewMenuFaq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFaqClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_settings, "method 'onSettingsClick'");
        viewMenuSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSettingsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_cashback, "method 'onCashbackClick'");
        viewMenuCashback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCashbackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.try_again, "method 'onTryAgain'");
        viewTryAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTryAgain();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_hide_alerts, "method 'onHideAlerts'");
        viewHideAlerts = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHideAlerts();
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second call fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so this binding stops referring to the activity.
        this.target = null;

        // Drops the activity's references to its bound views.
        target.mErrorLayout = null;
        target.mErrorText = null;
        target.mProgressView = null;
        target.mMainScrollView = null;
        target.mHeaderView = null;
        target.mUserLogin = null;
        target.mAvatar = null;
        target.mSwipeRefreshLayout = null;
        target.mBalance = null;
        target.mRemaindersContainer = null;
        target.mSubscriptionFeeContainer = null;
        target.mPromoCodesButton = null;
        target.mTariffProgress = null;
        target.mTariffInfoSwitch = null;
        target.mSwitchTitle = null;
        target.mSwitchIcon = null;
        target.mExpandableLayout = null;
        target.mTariffDetailsContainer = null;
        target.mYourTariffButton = null;
        target.mAnimationCharacter = null;
        target.mAlertsContainer = null;
        target.mAlertsPager = null;
        target.mAlertsIndicator = null;

        // Each anonymous listener holds the final target parameter from the constructor. Removing
        // the listeners keeps the views from holding the activity reachable after unbinding.
        viewUserPhone.setOnClickListener(null);
        viewUserPhone = null;
        viewPromoCodes.setOnClickListener(null);
        viewPromoCodes = null;
        viewTariffInfoSwitch.setOnClickListener(null);
        viewTariffInfoSwitch = null;
        viewYourTariff.setOnClickListener(null);
        viewYourTariff = null;
        viewStartPayment.setOnClickListener(null);
        viewStartPayment = null;
        viewMenuOptions.setOnClickListener(null);
        viewMenuOptions = null;
        viewMenuFaq.setOnClickListener(null);
        viewMenuFaq = null;
        viewMenuSettings.setOnClickListener(null);
        viewMenuSettings = null;
        viewMenuCashback.setOnClickListener(null);
        viewMenuCashback = null;
        viewTryAgain.setOnClickListener(null);
        viewTryAgain = null;
        viewHideAlerts.setOnClickListener(null);
        viewHideAlerts = null;
    }
}
