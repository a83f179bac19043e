/*
 * Main screen activity that shows the balance, user login and avatar, remainders, tariff details
 * and an alerts pager, and routes taps to the injected MainPresenter or straight to other screens.
 * onCreate injects the presenter and views, sets up listeners, then starts the presenter. The
 * presenter drives the screen back through the IMainView methods here: it switches between
 * loading, error and content states, fills containers with views it builds, and asks for
 * navigation. The tariff section keeps its expanded state as a Boolean tag on the switch view,
 * which initUI seeds and the click handler flips. The presenter's lifecycle calls follow the
 * activity's create, save and destroy.
 */
package ru.vk.mobile.screens.main;

import android.animation.Animator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.util.List;

import me.grantland.widget.AutofitHelper;
import me.relex.circleindicator.CircleIndicator;

import net.cachapa.expandablelayout.ExpandableLayout;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.screens.faq.main.FaqMainActivity;
import ru.vk.mobile.screens.options.details.OptionsDetailsActivity;
import ru.vk.mobile.screens.options.list.OptionsListActivity;
import ru.vk.mobile.screens.payment.PaymentActivity;
import ru.vk.mobile.screens.promo.PromoHostActivity;
import ru.vk.mobile.screens.settings.SettingsActivity;
import ru.vk.mobile.screens.tariff.cashback.CashbackActivity;
import ru.vk.mobile.screens.tariff.main.MainTariffActivity;
import ru.vk.mobile.utils.ui.BalanceCharacterAnimator;
import ru.vk.mobile.utils.ui.CircleTransform;
import ru.vk.mobile.utils.ui.SimpleAnimatorListener;
import ru.vk.mobile.widgets.WrapContentViewPager;
import ru.vk.mobile.widgets.common.TextView;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipyRefreshLayoutDirection;
import ru.dalnono.mlknetwork.utils.NumberFormatter;

import com.squareup.picasso.Picasso;
import javax.inject.Inject;
import unnamed.PinFlags;

@Screen(R.layout.activity_main)
public class MainActivity extends BaseActivity implements IMainView, SwipeRefreshLayout.OnRefreshListener {

	@BindView(R.id.progress)
	View mProgressView;

	@BindView(R.id.error_layout)
	View mErrorLayout;

	@BindView(R.id.error_text)
	TextView mErrorText;

	@BindView(R.id.list)
	ScrollView mMainScrollView;

	@BindView(R.id.header)
	ViewGroup mHeaderView;

	@BindView(R.id.user_phone)
	TextView mUserLogin;

	@BindView(R.id.avatar)
	ImageView mAvatar;

	@BindView(R.id.content)
	SwipeRefreshLayout mSwipeRefreshLayout;

	@BindView(R.id.balance)
	TextView mBalance;

	@BindView(R.id.remainders_container)
	LinearLayout mRemaindersContainer;

	@BindView(R.id.subscription_fee_container)
	LinearLayout mSubscriptionFeeContainer;

	@BindView(R.id.promo_codes)
	View mPromoCodesButton;

	@BindView(R.id.tariff_progress)
	View mTariffProgress;

	@BindView(R.id.tariff_info_switch)
	View mTariffInfoSwitch;

	@BindView(R.id.tariff_info_switch_title)
	TextView mSwitchTitle;

	@BindView(R.id.tariff_info_switch_icon)
	View mSwitchIcon;

	@BindView(R.id.tariff_expandable_layout)
	ExpandableLayout mExpandableLayout;

	@BindView(R.id.tariff_details_container)
	LinearLayout mTariffDetailsContainer;

	@BindView(R.id.btn_your_tariff)
	View mYourTariffButton;

	@BindView(R.id.animation_character)
	ImageView mAnimationCharacter;

	@BindView(R.id.alerts_container)
	View mAlertsContainer;

	@BindView(R.id.alerts_pager)
	WrapContentViewPager mAlertsPager;

	@BindView(R.id.indicator)
	CircleIndicator mAlertsIndicator;

	@Inject
	MainPresenter mPresenter;

	/**
	 * Pixel edge of the avatar, set in onCreate from 36 through PinFlags.dpToPx; Picasso resizes
	 * and crops the image to this square.
	 */
	private int mAvatarSize;
	/**
	 * Header height in pixels from main_screen_header_size, the scroll distance over which the
	 * header fades.
	 */
	private float mHeaderHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection comes first, then injectViews before initUI, and all of it before the
		// presenter starts. initUI touches bound views and sets the expand tag, and presenter
		// callbacks may reach any view method, so a different order can hit null fields or an
		// unset tag.
		DaggerInjector.inject(this);
		injectViews();
		initUI();

		// Set before the presenter starts so the size exists before any setUserAvatar call loads
		// the image.
		mAvatarSize = (int) PinFlags.dpToPx(this, 36.0F);

		mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());

		// Reports a screen view to analytics under a fixed screen name.
		sendGAScreen("\u0413\u043b\u0430\u0432\u043d\u044b\u0439 \u044d\u043a\u0440\u0430\u043d");
	}

	private void initUI() {
		// set progressbar colors
		mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent),
			getResources().getColor(R.color.light_blue),
			getResources().getColor(R.color.colorPrimaryDark));

		// A pull on the refresh layout calls onRefresh below, which asks the presenter to refresh.
		mSwipeRefreshLayout.setOnRefreshListener(this);

		mHeaderHeight = getResources().getDimensionPixelSize(R.dimen.main_screen_header_size);

		mMainScrollView.getViewTreeObserver()
			.addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
				@Override
				public void onScrollChanged() {
					float y = mMainScrollView.getScrollY();
					// Fades the header as the list scrolls. With a header height of 200 px,
					// scrollY 50 gives alpha (200 - 50) / 200 = 0.75, and scrollY 200 gives 0.
					// Past the header height nothing is updated, so the header keeps the alpha
					// last set.
					if (y <= mHeaderHeight) {
						float alpha = (mHeaderHeight - y) / mHeaderHeight;
						alphaViewGroupChild(alpha, mHeaderView);
					}
				}
			});

		mAlertsPager.setOnScrollStateChangeListener(new WrapContentViewPager.OnScrollStateChangeListener() {
			@Override
			public void onScrollStateChange(int state) {
				// Swipe-to-refresh is enabled only while the alerts pager is idle, so dragging
				// through the alerts does not also start a refresh.
				mSwipeRefreshLayout.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
			}
		});

		// Seeds the expand tag as collapsed. The (boolean) casts in showTariffExpandCollapseView
		// and onExpandCollapseTariffInfo unbox this tag and would throw if it had never been set.
		mTariffInfoSwitch.setTag(R.id.expand_tag, false);

		// Lets the balance text shrink to fit its view, but not below the minimum size set here.
		AutofitHelper.create(mBalance).setMinTextSize(2, 24f);
	}

	@Override
	public void onDestroy() {
		// The presenter is stopped before the activity itself is torn down.
		mPresenter.onDestroy();

		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The presenter writes its state into the same bundle after the framework's view state,
		// and onCreate hands that bundle back to it.
		mPresenter.onSaveInstanceState(outState);
	}

	@Override
	public void setBalance(BigDecimal balance) {
		// NumberFormatter formats the amount, which is inserted into the main_label_rub template;
		// setUnknownBalance uses the same template with a dash.
		String str = NumberFormatter.toString(balance);
		mBalance.setText(getString(R.string.main_label_rub, str));
	}

	@Override
	public void setUnknownBalance() {
		mBalance.setText(getString(R.string.main_label_rub, "-"));
	}

	@Override
	public void setUserLogin(String userLogin) {
		// When the view is not bound, the update is skipped; the container methods below follow
		// the same null guard.
		if (mUserLogin != null) {
			mUserLogin.setText(formatPhoneNumber(userLogin));
		}
	}

	@Override
	public void setUserAvatar(String url) {
		// A null or empty URL leaves the current avatar untouched. Otherwise Picasso loads the
		// image, resizes it to a mAvatarSize square, centre-crops it, applies CircleTransform, and
		// shows ic_unknown while loading or on failure.
		if (!TextUtils.isEmpty(url)) {
			Picasso.with(this)
				.load(url)
				.resize(mAvatarSize, mAvatarSize)
				.centerCrop()
				.placeholder(R.drawable.ic_unknown)
				.error(R.drawable.ic_unknown)
				.transform(new CircleTransform())
				.into(mAvatar);
		}
	}

	@Override
	public void showPromoCodesButton(boolean visible) {
		switchViewsState(visible, mPromoCodesButton);
	}

	@Override
	public void showBalanceCharacter(BigDecimal balance) {
		// The balance reaches the animator as a double, so any BigDecimal precision beyond a
		// double is lost there.
		BalanceCharacterAnimator.jumpUpOnly(mAnimationCharacter, balance.doubleValue());
	}

	@Override
	public void showAlertsContainer(boolean show) {
		switchViewsState(show, mAlertsContainer);
	}

	@Override
	public void hideAlertsContainer() {
		hideView(mAlertsContainer);
		// Marks that hideAlertsContainer ran; isAlertsContainerHidden reads this tag.
		mAlertsContainer.setTag(R.id.hidden_tag, true);
	}

	@Override
	public boolean isAlertsContainerHidden() {
		// True only when the view is bound, GONE and carries a true hidden tag. This class never
		// clears the tag, so once hideAlertsContainer has run, only the visibility check can turn
		// the result back to false.
		return mAlertsContainer != null &&
			mAlertsContainer.getVisibility() == View.GONE &&
			mAlertsContainer.getTag(R.id.hidden_tag) != null &&
			(boolean) mAlertsContainer.getTag(R.id.hidden_tag);
	}

	@Override
	public View getAlertsContainer() {
		// The container, pager and indicator are exposed through IMainView so callers can set up
		// the alerts themselves.
		return mAlertsContainer;
	}

	@Override
	public ViewPager getAlertsViewPager() {
		return mAlertsPager;
	}

	@Override
	public CircleIndicator getAlertsIndicator() {
		return mAlertsIndicator;
	}

	@Override
	public void showRemainders(List<View> views) {
		if (mRemaindersContainer != null) {
			// Replaces the previous rows: the container is emptied, then each view is added in
			// list order. The list must not be null, and a view that already has a parent makes
			// addView throw.
			mRemaindersContainer.removeAllViews();

			for (View view : views) {
				mRemaindersContainer.addView(view);
			}
		}
	}

	@Override
	public void showTariffSubscriptionFee(View view) {
		if (mSubscriptionFeeContainer != null) {
			// Holds at most one fee view; the previous one is removed first.
			mSubscriptionFeeContainer.removeAllViews();
			mSubscriptionFeeContainer.addView(view);
		}
	}

	@Override
	public void showTariffLoadingProgress() {
		// Loading state: the switch and the your-tariff button become invisible while the tariff
		// progress shows.
		invisibleView(mTariffInfoSwitch);
		invisibleView(mYourTariffButton);
		showView(mTariffProgress);
	}

	@Override
	public void showTariffExpandCollapseView() {
		showView(mTariffInfoSwitch);
		hideView(mTariffProgress);

		// The your-tariff button follows the expand tag, visible only while the section is
		// expanded, as in expandTariffInfo and collapseTariffInfo.
		if ((boolean) mTariffInfoSwitch.getTag(R.id.expand_tag)) {
			showView(mYourTariffButton);
		} else {
			invisibleView(mYourTariffButton);
		}
	}

	@Override
	public void buildTariffLoadingErrorState() {
		// Error state hides the progress and makes the switch invisible but shows the your-tariff
		// button, whose click still goes to presenter.openTariff.
		invisibleView(mTariffInfoSwitch);
		hideView(mTariffProgress);
		showView(mYourTariffButton);
	}

	@Override
	public void showTariffDetails(List<View> views) {
		if (mTariffDetailsContainer != null) {
			// Same replace-all rule as showRemainders.
			mTariffDetailsContainer.removeAllViews();

			for (View view : views) {
				mTariffDetailsContainer.addView(view);
			}
		}
	}

	@Override
	public void onOpenLink(String url) {
		// A link equal to the fixed support-group address, ignoring case, opens through
		// onOpenSupportVKGroup. Anything else, including null or empty, goes to onOpenWebUrl.
		if (!TextUtils.isEmpty(url) && url.equalsIgnoreCase("https://vk.com/examplegroup")) {
			onOpenSupportVKGroup();
		} else {
			onOpenWebUrl(url);
		}
	}

	@Override
	public void onRefreshStart() {
		// Shows the refresh spinner; onRefreshComplete hides it again.
		mSwipeRefreshLayout.setRefreshing(true);
	}

	@Override
	public void onRefreshComplete() {
		mSwipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onStartTariffScreen(Bundle bundle) {
		Intent intent = new Intent(this, MainTariffActivity.class);
		// The presenter's bundle becomes the intent's extras; the option-details, payment and
		// cashback launches below work the same way.
		intent.putExtras(bundle);

		startActivity(intent);
	}

	@Override
	public void onStartOptionsScreen() {
		startActivity(new Intent(this, OptionsListActivity.class));
	}

	@Override
	public void onStartOptionDetailsScreen(Bundle bundle) {
		Intent intent = new Intent(this, OptionsDetailsActivity.class);
		intent.putExtras(bundle);

		startActivity(intent);
	}

	@Override
	public void onStartPaymentScreen(Bundle bundle) {
		Intent intent = new Intent(this, PaymentActivity.class);
		intent.putExtras(bundle);

		startActivity(intent);
	}

	@Override
	public void onStartSettingsScreen() {
		startActivity(new Intent(this, SettingsActivity.class));
	}

	@Override
	public void onStartCashbackScreen(Bundle bundle) {
		Intent intent = new Intent(this, CashbackActivity.class);
		intent.putExtras(bundle);

		startActivity(intent);
	}

	@Override
	public void onStartLockNumberScreen() {
	}

	@Override
	public void onStartFAQScreen() {
		startActivity(new Intent(this, FaqMainActivity.class));
	}

	@Override
	public void showLoading() {
		// Loading, error and content are exclusive states: each hides the other two views and
		// shows its own.
		hideViews(mErrorLayout, mSwipeRefreshLayout);
		showView(mProgressView);
	}

	@Override
	public void showErrorLayout(String error) {
		// The error text is reported to analytics before it is shown.
		sendErrorReportToAnalytics(error);
		hideViews(mProgressView, mSwipeRefreshLayout);
		showView(mErrorLayout);

		mErrorText.setText(error);
	}

	@Override
	public void showContent() {
		hideViews(mErrorLayout, mProgressView);
		showView(mSwipeRefreshLayout);
	}

	@Override
	public boolean isAlive() {
		// Alive means not finishing, so this turns false once the activity has started to finish.
		return !isFinishing();
	}

	@OnClick(R.id.start_payment)
	void onStartPayment() {
		// This click and the other presenter-bound clicks do nothing while mPresenter is null.
		if (mPresenter != null) {
			mPresenter.startPayment();
		}
	}

	@OnClick(R.id.btn_your_tariff)
	void onTariffClick() {
		if (mPresenter != null) {
			mPresenter.openTariff();
		}
	}

	@OnClick(R.id.menu_options)
	void onOptionClick() {
		// Options, FAQ and settings open directly, without going through the presenter.
		onStartOptionsScreen();
	}

	@OnClick(R.id.menu_faq)
	void onFaqClick() {
		onStartFAQScreen();
	}

	@OnClick(R.id.menu_settings)
	void onSettingsClick() {
		onStartSettingsScreen();
	}

	@OnClick(R.id.menu_cashback)
	void onCashbackClick() {
		if (mPresenter != null) {
			mPresenter.openCashback();
		}
	}

	@OnClick(R.id.try_again)
	void onTryAgain() {
		if (mPresenter != null) {
			mPresenter.reLoad();
		}
	}

	@OnClick(R.id.btn_hide_alerts)
	void onHideAlerts() {
		// Hiding from the button also sets the hidden tag through hideAlertsContainer.
		hideAlertsContainer();
	}

	@Override
	public void onRefresh(SwipyRefreshLayoutDirection direction) {
		// The swipe direction is ignored; every pull asks the presenter to refresh.
		if (mPresenter != null) {
			mPresenter.refresh();
		}
	}

	@OnClick(R.id.user_phone)
	void onUserPhoneLongClick(View v) {
		// Offers a copy menu anchored to the login view.
		showPopupCopyMenu(v);
	}

	@OnClick(R.id.tariff_info_switch)
	void onExpandCollapseTariffInfo(View v) {
		// Flips the state after starting the animation: a true tag collapses and stores false, a
		// false tag expands and stores true. The cast relies on the tag set in initUI.
		if ((boolean) v.getTag(R.id.expand_tag)) {
			collapseTariffInfo();
			v.setTag(R.id.expand_tag, false);
		} else {
			expandTariffInfo();
			v.setTag(R.id.expand_tag, true);
		}
	}

	@OnClick(R.id.promo_codes)
	void onPromoCodeClick() {
		Intent intent = new Intent(this, PromoHostActivity.class);
		startActivity(intent);
		// The promo screen uses slide_in, while this screen uses no_change for its own transition.
		overridePendingTransition(R.anim.slide_in, R.anim.no_change);
	}

	private void expandTariffInfo() {
		// Expanded state: the button is shown, the title switches to the collapse text, the icon
		// turns to 180 degrees and the layout opens; collapseTariffInfo reverses each step.
		showView(mYourTariffButton);
		mSwitchTitle.setText(R.string.main_btn_title_collapse);
		rotateSwitchIcon(180);
		mExpandableLayout.expand();
	}

	private void collapseTariffInfo() {
		invisibleView(mYourTariffButton);
		mSwitchTitle.setText(R.string.main_btn_title_expand);
		rotateSwitchIcon(0);
		mExpandableLayout.collapse();
	}

	private void rotateSwitchIcon(final float value) {
		// Animates the switch icon to the given angle over 300 ms, and the end listener sets that
		// angle again so the icon finishes exactly there. setListener replaces the listener left
		// by the previous call on this view's animator.
		mSwitchIcon.animate()
			.rotation(value)
			.setDuration(300)
			.setListener(new SimpleAnimatorListener() {
				@Override
				public void onAnimationEnd(Animator animator) {
					ViewCompat.setRotation(mSwitchIcon, value);
				}
			});
	}

	private void showPopupCopyMenu(View view) {
		PopupMenu popup = new PopupMenu(this, view);
		popup.inflate(R.menu.copy_menu);
		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// Any item in copy_menu copies the current login text, as formatted by
				// formatPhoneNumber, to the clipboard as plain text labelled simple text, then
				// shows a toast. Returning true marks the click as handled.
				ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText("simple text", mUserLogin.getText());
				clipboard.setPrimaryClip(clip);

				showToast(getString(R.string.main_toast_copy_success));
				return true;
			}
		});
		popup.show();
	}

}
