/*
 * Drives the main screen. For each kind of data (main balance data, short tariff, full tariff,
 * alerts, user profile), onCreate either binds a value already held in a @State field or starts a
 * load; the load's callback stores the result and binds it. Loads go through execute with loader
 * callbacks, and every callback checks hasView before it touches the view. The main data, full
 * tariff and alerts callbacks store their result only while a view is attached. Clicks from the
 * alert pager and the tariff and remainder view holders become navigation calls on IMainView that
 * carry Bundles. refresh and reLoad run the loads again, and an OnUpdateBalanceEvent triggers
 * refresh.
 */
package ru.vk.mobile.screens.main;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import ru.vk.mobile.common.background.AbsLoaderTaskCallback;
import ru.vk.mobile.common.background.LoaderTaskCallback;
import ru.vk.mobile.common.injection.State;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.events.OnUpdateBalanceEvent;
import ru.vk.mobile.models.auth.AuthorizationModel;
import ru.vk.mobile.models.faq.FaqModel;
import ru.vk.mobile.models.faq.FaqUpdateService;
import ru.vk.mobile.models.main.MainModel;
import ru.vk.mobile.models.main.entity.UnitedMainDataEntity;
import ru.vk.mobile.models.options.OptionsModel;
import ru.vk.mobile.models.payment.PaymentModel;
import ru.vk.mobile.models.payment.entity.CashbackInfo;
import ru.vk.mobile.models.settings.SettingsModel;
import ru.vk.mobile.models.tariff.TariffModel;
import ru.vk.mobile.models.tariff.entity.UserTariff;
import ru.vk.mobile.models.vk.VKModel;
import ru.vk.mobile.screens.main.adapter.AlertPagerAdapter;
import ru.vk.mobile.screens.main.adapter.AlertsViewPagerAnimator;
import ru.vk.mobile.screens.main.viewholders.BaseParamsDetailsViewHolder;
import ru.vk.mobile.screens.main.viewholders.RemaindersViewHolder;
import ru.dalnono.mlknetwork.api.main.entity.Alert;
import ru.dalnono.mlknetwork.api.options.entity.Option;
import ru.dalnono.mlknetwork.api.tariff.entity.Tariff;
import ru.dalnono.mlknetwork.api.tariff.entity.TariffParameter;
import ru.dalnono.mlknetwork.api.tariff.entity.TariffParameterDetail;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;

import com.squareup.otto.Subscribe;
import unnamed.ListUtils;
import javax.inject.Inject;

public class MainPresenter extends AbsBasePresenter<IMainView>
		implements AlertPagerAdapter.OnAlertClickListener, BaseParamsDetailsViewHolder.OnBaseParamsClickListener, RemaindersViewHolder.OnRemaindersViewHolderListener {

	@Inject
	AuthorizationModel mAuthModel;
	@Inject
	TariffModel mTariffModel;
	@Inject
	OptionsModel mOptionModel;
	@Inject
	MainModel mMainModel;
	@Inject
	SettingsModel mSettingsModel;
	@Inject
	FaqModel mFaqModel;
	@Inject
	VKModel mVKModel;
	@Inject
	PaymentModel mPaymentModel;

	/**
	 * onCreate checks these fields after super.onCreate has received savedState; a non-null value
	 * there skips the matching network load.
	 */
	@State("main_data")
	private UnitedMainDataEntity mMainDataEntity;

	@State("short_tariff")
	private UserTariff mUserTariffInfo;
	@State("tariff")
	private Tariff mFullTariff;
	@State("user_profile_avatar")
	private String mUserAvatarUrl;

	/**
	 * This list is never reassigned, and refreshAlerts replaces only its contents. The adapter and
	 * animator built in bindAlertsUI therefore receive this same list object.
	 */
	@State("alerts")
	private ArrayList<Alert> mAlerts = new ArrayList<Alert>();

	@State("animation_state")
	private boolean isAnimated = false;

	/**
	 * The previous animator is kept so it can be removed from the pager before a new one is added;
	 * without that, page listeners would pile up on every rebind.
	 */
	private AlertsViewPagerAnimator mAlertsAnimator;

	@Override
	public void onCreate(IView view, Bundle extras, Bundle savedState) {
		DaggerInjector.inject(this);
		super.onCreate(view, extras, savedState);

		if (hasView()) {
			getView().setUserLogin(mAuthModel.getLogin());
		}

		if (mMainDataEntity == null) {
			loadUnitedMainData();
		} else {
			bindMainUI();
		}

		if (mUserTariffInfo == null) {
			loadUserTariffInfo();
		}

		if (mFullTariff == null) {
			refreshTariffInfo();
		} else {
			bindFullTariffInfo();
			bindSubscriptionFeeTariffUI();
		}

		// The alerts list is tested for emptiness, not for null, because the field is always
		// initialised.
		if (ListUtils.isEmpty(mAlerts)) {
			refreshAlerts();
		} else {
			bindAlertsUI();
		}

		// The profile is held by SettingsModel, not by this presenter's state, so it is checked
		// there.
		if (mSettingsModel.getUserProfile() == null) {
			loadUserProfile();
		} else {
			bindProfileUI();
		}

		checkFaqState();
	}

	private void bindMainUI() {
		if (hasView()) {
			// A missing at-our-expense block means the balance is unknown, and the view is told so
			// instead of being shown a number.
			if (mMainDataEntity.getAtOutExpense() != null) {
				getView().setBalance(mMainDataEntity.getAtOutExpense().getBalance());
			} else {
				getView().setUnknownBalance();
			}

			if (mMainDataEntity.getAppConfig() != null && mMainDataEntity.getAppConfig().isShowVkPromoCode()) {
				getView().showPromoCodesButton(true);
			} else {
				getView().showPromoCodesButton(false);
			}

			// One remainder view is built for each entry; getRemainders must not be null, and the
			// view must be an Activity for the cast below.
			List<View> views = new ArrayList<View>(mMainDataEntity.getRemainders().size());
			for (int i = 0; i < mMainDataEntity.getRemainders().size(); i++) {
				views.add(new RemaindersViewHolder(((Activity) getView()), this).bind(mMainDataEntity.getRemainders().get(i)));
			}
			getView().showRemainders(views);

			// If the balance is unknown, the animation runs with zero.
			if (!isAnimated) {
				getView().showBalanceCharacter(mMainDataEntity.getAtOutExpense() != null ? mMainDataEntity.getAtOutExpense().getBalance() : BigDecimal.ZERO);
				isAnimated = true;
			}
		}
	}

	private void bindSubscriptionFeeTariffUI() {
		if (hasView() && mFullTariff != null && mFullTariff.getInfo() != null) {
			TariffParameter baseParams = mFullTariff.getInfo().getBaseParams();
			if (baseParams != null) {
				BaseParamsDetailsViewHolder viewHolder = new BaseParamsDetailsViewHolder(getContext(), this);
				// Detail 0 is the subscription fee and is shown on its own here, while
				// bindFullTariffInfo shows the rest. The list must contain at least one detail.
				TariffParameterDetail baseParamsBasePart = baseParams.getDetails().get(0);
				View v = viewHolder.bind(baseParamsBasePart);
				getView().showTariffSubscriptionFee(v);
			}
		}
	}

	private void bindFullTariffInfo() {
		if (hasView() && mFullTariff != null && mFullTariff.getInfo() != null) {

			TariffParameter baseParams = mFullTariff.getInfo().getBaseParams();
			if (baseParams != null) {

				List<View> v = new ArrayList<View>();
				for (TariffParameterDetail baseParamsDetailInfo : baseParams.getDetails()) {
					// Index 0 is skipped. For details [fee, minutes, sms], this yields views for
					// minutes and sms. Because indexOf finds the first equal element, a detail
					// equal to the first one is skipped as well.
					if (baseParams.getDetails().indexOf(baseParamsDetailInfo) > 0) {
						BaseParamsDetailsViewHolder viewHolder = new BaseParamsDetailsViewHolder(getContext(), this);
						v.add(viewHolder.bind(baseParamsDetailInfo));
					}
				}
				getView().showTariffDetails(v);
			}
		}
	}

	private void bindAlertsUI() {
		if (hasView()) {
			if (!ListUtils.isEmpty(mAlerts)) {
				if (!getView().isAlertsContainerHidden()) {
					getView().showAlertsContainer(true);
				}

				AlertPagerAdapter alertPagerAdapter = new AlertPagerAdapter(mAlerts, getContext(), this);
				getView().getAlertsViewPager().setAdapter(alertPagerAdapter);
				getView().getAlertsIndicator().setViewPager(getView().getAlertsViewPager());
				// The indicator observes the adapter so its dots follow changes to the data set.
				alertPagerAdapter.registerDataSetObserver(getView().getAlertsIndicator().getDataSetObserver());

				if (mAlertsAnimator != null) {
					getView().getAlertsViewPager().removeOnPageChangeListener(mAlertsAnimator);
				}
				mAlertsAnimator = new AlertsViewPagerAnimator(getView().getAlertsContainer(), mAlerts);
				getView().getAlertsViewPager().addOnPageChangeListener(mAlertsAnimator);

				// With a single alert there is nothing to page through, so the indicator is
				// hidden.
				if (alertPagerAdapter.getCount() == 1) {
					getView().getAlertsIndicator().setVisibility(View.GONE);
				} else {
					getView().getAlertsIndicator().setVisibility(View.VISIBLE);
				}
			} else {
				getView().showAlertsContainer(false);
			}
		}
	}

	private void bindProfileUI() {
		if (hasView()) {
			// A cached URL is shown directly. Otherwise the photo is requested by the profile's VK
			// id, which requires getUserProfile to be non-null. On success the URL is stored and
			// this method runs again, this time taking the first branch. Errors are ignored, so
			// the avatar stays unset until the next bind.
			if (!TextUtils.isEmpty(mUserAvatarUrl)) {
				getView().setUserAvatar(mUserAvatarUrl);
			} else {
				mVKModel.getUserPhoto(mSettingsModel.getUserProfile().getVkId(), new VKModel.OnVKRequestListener<String>() {
					@Override
					public void onPreExecute() {

					}

					@Override
					public void onSuccess(String data) {
						mUserAvatarUrl = data;
						bindProfileUI();
					}

					@Override
					public void onError(String message) {
					}
				});
			}
		}
	}

	void openTariff() {
		if (hasView()) {
			Bundle extras = new Bundle();
			extras.putParcelable("tariff", mFullTariff);
			// putParcelableArrayList needs an ArrayList of Parcelable items, so remainders are
			// attached only when the list is an ArrayList and is not empty.
			if (mMainDataEntity.getRemainders() instanceof ArrayList && !mMainDataEntity.getRemainders().isEmpty()) {
				extras.putParcelableArrayList("remainders", (ArrayList<? extends Parcelable>) mMainDataEntity.getRemainders());
			}
			getView().onStartTariffScreen(extras);
		}
	}

	void startPayment() {
		if (hasView()) {
			Bundle extras = new Bundle();
			// A null balance is passed when it is unknown, and the payment screen receives that
			// null as is.
			extras.putSerializable("extra_balance", mMainDataEntity.getAtOutExpense() != null ? mMainDataEntity.getAtOutExpense().getBalance() : null);
			getView().onStartPaymentScreen(extras);
		}
	}

	void openCashback() {
		// Cashback info is fetched in the background on each call. A failure becomes an error
		// message, and no screen is opened.
		execute(new AbsLoaderTaskCallback<CashbackInfo>() {
			@Override
			public CashbackInfo executeInBackground() throws Throwable {
				return mPaymentModel.getCashbackInfo();
			}

			@Override
			public void onSuccess(CashbackInfo cashbackInfo) {
				if (hasView()) {
					Bundle extras = new Bundle();
					extras.putParcelable("cashback", cashbackInfo);
					getView().onStartCashbackScreen(extras);
				}
			}

			@Override
			public void onError(Throwable e) {
				if (hasView()) {
					getView().showError(GeneralErrorHandler.makeErrorText(getContext(), e));
				}
			}
		});
	}

	@Override
	public void onAlertClick(Alert data) {
		Alert.Action action = data.getAction();

		// The action must not be null, since a switch on a null enum throws. Actions not listed
		// here do nothing.
		switch (action) {
			case TOPUP:
				Alert.Params params = data.getParams();
				Bundle topupExtras = new Bundle();
				topupExtras.putParcelable("extra_alert_params", params);
				topupExtras.putSerializable("extra_balance", mMainDataEntity.getAtOutExpense() != null ? mMainDataEntity.getAtOutExpense().getBalance() : null);
				getView().onStartPaymentScreen(topupExtras);
				break;
			case SETTINGS:
				getView().onStartSettingsScreen();
				break;
			case SETTINGS_LOCK_NUMBER:
				getView().onStartLockNumberScreen();
				break;
		}
	}

	@Override
	public void onInAlertClick(String link) {
		if (hasView()) {
			getView().onOpenLink(link);
		}
	}

	/**
	 * reLoad uses a non-refresh loader, so a screen with no data shows full loading. refresh uses
	 * the pull-to-refresh indicator and reloads the profile only when both the avatar URL and the
	 * profile are missing.
	 */
	void reLoad() {
		loadUnitedMainData();
		refreshTariffInfo();
		refreshAlerts();
		loadUserProfile();
	}

	void refresh() {
		execute(new MainDataLoader(true));
		refreshTariffInfo();
		refreshAlerts();
		if (TextUtils.isEmpty(mUserAvatarUrl) && mSettingsModel.getUserProfile() == null) {
			loadUserProfile();
		}
	}

	/**
	 * Loads the balance, app config and remainders together. mIsRefresh only chooses which
	 * progress UI onPreExecute shows.
	 */
	private class MainDataLoader implements LoaderTaskCallback<UnitedMainDataEntity> {

		private boolean mIsRefresh;

		MainDataLoader(boolean isRefresh) {
			mIsRefresh = isRefresh;
		}

		@Override
		public void onPreExecute() {
			if (hasView()) {
				// For example, a refresh with no data, or a first load that follows restored data,
				// both use onRefreshStart. Only a first load with nothing shown uses showLoading.
				if (mIsRefresh || mMainDataEntity != null) {
					getView().onRefreshStart();
				} else {
					getView().showLoading();
				}
			}
		}

		@Override
		public UnitedMainDataEntity executeInBackground() throws Throwable {
			// The three calls run in sequence. If any one throws, onError runs and nothing partial
			// is stored.
			UnitedMainDataEntity mainData = new UnitedMainDataEntity();
			mainData.setAppConfig(mMainModel.getAppConfig());
			mainData.setAtOutExpense(mMainModel.getAtOurExpense());
			mainData.setRemainders(mOptionModel.getRemainders());

			return mainData;
		}

		@Override
		public void onSuccess(UnitedMainDataEntity unitedMainDataEntity) {
			if (hasView()) {
				getView().onRefreshComplete();
				mMainDataEntity = unitedMainDataEntity;
				getView().showContent();
				bindMainUI();
			}
		}

		@Override
		public void onError(Throwable e) {
			if (hasView()) {
				getView().onRefreshComplete();
				// With no earlier data, a full error layout replaces the screen; otherwise the
				// error is shown as a message and the old content stays.
				if (mMainDataEntity == null) {
					getView().showErrorLayout(GeneralErrorHandler.makeErrorText(getContext(), e));
				} else {
					getView().showError(GeneralErrorHandler.makeErrorText(getContext(), e));
					getView().showContent();
				}
			}
		}
	}

	private void loadUnitedMainData() {
		execute(new MainDataLoader(false));
	}

	private void loadUserTariffInfo() {
		// The local tariff is read on EXECUTOR, but get() blocks the calling thread until it
		// returns. On failure the stack trace is printed and mUserTariffInfo stays null.
		if (mTariffModel.hasLocalUserTariff()) {
			try {
				mUserTariffInfo = EXECUTOR.submit(new Callable<UserTariff>() {
					@Override
					public UserTariff call() throws Exception {
						return mTariffModel.getLocalUserTariff();
					}
				}).get();
			} catch (InterruptedException | ExecutionException e) {
				e.printStackTrace();
			}
		}
	}

	private void refreshTariffInfo() {
		execute(new AbsLoaderTaskCallback<Tariff>() {
			@Override
			public void onPreExecute() {
				// The progress is shown only if no full tariff is displayed yet, so a refresh
				// keeps the current tariff on screen.
				if (hasView() && mFullTariff == null) {
					getView().showTariffLoadingProgress();
				}
			}

			@Override
			public Tariff executeInBackground() throws Throwable {
				Tariff tariff = mTariffModel.getCurrentTariff();
				// The tariff is saved locally before being returned; loadUserTariffInfo later
				// reads this saved copy.
				mTariffModel.saveLocalUserTariff(tariff);
				return tariff;
			}

			@Override
			public void onSuccess(Tariff tariff) {
				if (hasView()) {
					mFullTariff = tariff;
					// The short tariff is derived from the full one, so the two stay consistent
					// after each successful load.
					mUserTariffInfo = UserTariff.makeFrom(mFullTariff);
					getView().showTariffExpandCollapseView();
					bindSubscriptionFeeTariffUI();
					bindFullTariffInfo();
				}
			}

			@Override
			public void onError(Throwable e) {
				if (hasView()) {
					// An error message appears only when no tariff is known at all. The error
					// state replaces the tariff area only when no full tariff is shown.
					if (mUserTariffInfo == null) {
						getView().showError(GeneralErrorHandler.makeErrorText(getContext(), e));
					}
					if (mFullTariff == null) {
						getView().buildTariffLoadingErrorState();
					}
				}
			}
		});
	}

	private void refreshAlerts() {
		// There is no onError override here, so a failed load leaves the current alerts and their
		// UI untouched.
		execute(new AbsLoaderTaskCallback<List<Alert>>() {
			@Override
			public List<Alert> executeInBackground() throws Throwable {
				return mMainModel.getAlerts();
			}

			@Override
			public void onSuccess(List<Alert> alerts) {
				if (hasView()) {
					ListUtils.replaceAll(mAlerts, alerts);
					bindAlertsUI();
				}
			}
		});
	}

	private void loadUserProfile() {
		execute(new AbsLoaderTaskCallback<Void>() {
			@Override
			public Void executeInBackground() throws Throwable {
				// The loaded profile is kept by SettingsModel and returns nothing; bindProfileUI
				// reads it from there.
				mSettingsModel.loadUserProfile();
				return null;
			}

			@Override
			public void onSuccess(Void aVoid) {
				if (hasView()) {
					bindProfileUI();
				}
			}
		});
	}

	@Override
	public void onBaseParamClick(TariffParameterDetail detail) {
		if (hasView()) {
			openTariff();
		}
	}

	@Override
	public void onOpenOfferedOption(Option option) {
		if (hasView()) {
			Bundle args = new Bundle();
			args.putParcelable("option", option);
			getView().onStartOptionDetailsScreen(args);
		}
	}

	private void checkFaqState() {
		// The FAQ update service is started only while the FAQ has not been loaded.
		if (!mFaqModel.hasLoadedFaq()) {
			FaqUpdateService.startUpdateService(getContext());
		}
	}

	@Subscribe
	public void onUpdateBalance(OnUpdateBalanceEvent e) {
		if (hasView()) {
			refresh();
		}
	}
}
