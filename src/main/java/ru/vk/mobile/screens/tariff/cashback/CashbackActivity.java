/*
 * Shows a cashback screen with a total amount, the period it covers, and either history rows or an
 * empty-state message. onCreate injects dependencies, binds views and passes the intent extras and
 * saved state to CashbackPresenter, which calls back through the ICashbackView methods here.
 * Saving state and destruction are forwarded to the same presenter. Several setters skip their
 * work when their bound view is null.
 */
package ru.vk.mobile.screens.tariff.cashback;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.utils.text.DateFormatter;
import ru.vk.mobile.widgets.common.TextView;
import ru.dalnono.mlknetwork.utils.NumberFormatter;

import unnamed.DateUtils;
import javax.inject.Inject;

@Screen(value = R.layout.activity_cashback, title = R.string.tariff_title_cashback)
public class CashbackActivity extends BaseActivity implements ICashbackView {
	@BindView(R.id.toolbar)
	Toolbar mToolbar;

	@BindView(R.id.total_cashback)
	TextView mTotalCashbackAmount;

	@BindView(R.id.total_cashback_title)
	TextView mTotalCashbackDatesTitle;

	@BindView(R.id.cashback_items_container)
	LinearLayout mCashbackItemsContainer;

	@BindView(R.id.error_text)
	TextView mCashbackEmptyTitle;

	@BindView(R.id.cashback_empty_view)
	View mCashbackEmptyView;

	@Inject CashbackPresenter mPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// mPresenter and the bound views must be set before the presenter's onCreate below, which
		// may call the view setters straight away.
		DaggerInjector.inject(this);
		injectViews();

		setSupportActionBar(mToolbar);
		displayBackButton();

		mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());

		sendGAScreen("Главный экран/Cashback");
	}

	@Override
	public void onDestroy() {
		mPresenter.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mPresenter.onSaveInstanceState(outState);
	}

	@Override
	public void setCashbackTotalAmount(double amount) {
		if (mTotalCashbackAmount != null)
			mTotalCashbackAmount.setText(getString(R.string.main_label_rub, NumberFormatter.toString(amount)));
	}

	@Override
	public void setCashbackHistoryStartDate(final Date startDate) {
		if (mTotalCashbackDatesTitle == null)
			return;

		// The period always ends today, read from the device clock. Example: a start ten days ago
		// gives the range mask with both dates; a start earlier today gives the single-date mask
		// with today's date; a null start gives the default text.
		Date nowDate = Calendar.getInstance().getTime();
		String cashbackDatesTitle;

		if (startDate == null)
			cashbackDatesTitle = getString(R.string.tariff_cashback_period_default);
		else if (DateUtils.isSameDay(startDate, nowDate))
			cashbackDatesTitle = getString(R.string.tariff_cashback_period_single_date_mask, DateFormatter.formatLocalDate(nowDate));
		else
			cashbackDatesTitle = getString(R.string.tariff_cashback_period_mask, DateFormatter.formatLocalDate(startDate),
					DateFormatter.formatLocalDate(nowDate));

		mTotalCashbackDatesTitle.setText(cashbackDatesTitle);
	}

	@Override
	public void showCashbackEmptyHistory() {
		showView(mCashbackEmptyView);
		hideView(mCashbackItemsContainer);

		if (mCashbackEmptyTitle != null)
			mCashbackEmptyTitle.setText(getString(R.string.tariff_cashback_empty_history));
	}

	@Override
	public void showCashbackHistory() {
		hideView(mCashbackEmptyView);
		showView(mCashbackItemsContainer);
	}

	@Override
	public void addCashbackHistoryItems(List<View> items) {
		if (mCashbackItemsContainer == null)
			return;

		// Clearing first makes a repeated call replace the rows rather than append to them.
		mCashbackItemsContainer.removeAllViews();
		for (View cashbackItem : items)
			mCashbackItemsContainer.addView(cashbackItem);
	}

	@Override
	public boolean isAlive() {
		// Counts as alive until the activity begins finishing.
		return !isFinishing();
	}
}
