/*
 * Screen for ordering a detailed report. It hosts a list with swipe-to-refresh, an error view and
 * a progress view, and it leaves every decision to the presenter. The presenter calls back through
 * the IDetailedReportsView methods to switch between the loading, error and content states.
 * Through the same methods it opens the format, date, confirmation and resend dialogs, or moves on
 * to a success screen. In onCreate, injection must come before initUI, because initUI passes
 * mPresenter to the list.
 */
package ru.vk.mobile.screens.tariff.reports.detailed;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.screens.result.SuccessOperationActivity;
import ru.vk.mobile.screens.tariff.reports.detailed.dialog.ResendReportDialog;
import ru.vk.mobile.utils.dialogs.DialogFactory;
import ru.vk.mobile.widgets.DividerItemDecoration;
import ru.vk.mobile.widgets.WowRecyclerView;
import ru.vk.mobile.widgets.common.TextView;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipyRefreshLayoutDirection;

import unnamed.CalendarUtils;
import javax.inject.Inject;
import com.afollestad.materialdialogs.MaterialDialog;

@Screen(value = R.layout.activity_detailed_reports, title = R.string.detailed_reports_title)
public class DetailedReportsActivity extends BaseActivity implements IDetailedReportsView, SwipeRefreshLayout.OnRefreshListener {
	
	@BindView(R.id.error_layout) View mErrorLayout;
	@BindView(R.id.error_text) TextView mErrorText;
	@BindView(R.id.list) WowRecyclerView mRecyclerView;
	@BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mRefreshLayout;
	@BindView(R.id.progress) View mProgressView;
	@BindView(R.id.toolbar) Toolbar mToolbar;
	
	@Inject DetailedReportsPresenter mPresenter;
	private MaterialDialog mProgressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets mPresenter, which initUI reads in setPager and every later callback reads too.
		DaggerInjector.inject(this);
		// The view fields must be bound before setSupportActionBar and initUI dereference them.
		injectViews();
		setSupportActionBar(mToolbar);
		displayBackButton();
		initUI();
		// Runs last, after the views are configured, so the presenter's first callbacks find a
		// ready UI. It receives the saved state and the intent extras.
		mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());
		
		sendGAScreen("Главный экран/О тарифе/Детализация/Заказ детализации");
	}
	
	private void initUI() {
		mRefreshLayout.setColorSchemeColors(
				getResources().getColor(R.color.colorAccent),
				getResources().getColor(R.color.colorAccentAlpha1),
				getResources().getColor(R.color.colorPrimaryDark)
		);
		mRefreshLayout.setOnRefreshListener(this);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		// With a null animator, list updates are applied without item animations.
		mRecyclerView.setItemAnimator(null);
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setThreshold(1);
		mRecyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.recycler_view_divider_thin));
		mRecyclerView.setProgressView(R.layout.layout_load_more);
		mRecyclerView.setPager(mPresenter);
	}
	
	@Override
	public void onDestroy() {
		// The presenter is torn down before the activity's own teardown runs.
		mPresenter.onDestroy();
		super.onDestroy();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The presenter writes into the same bundle, which comes back to it as savedInstanceState
		// in onCreate.
		mPresenter.onSaveInstanceState(outState);
	}
	
	@Override
	public void showLoading() {
		// Each of the three state methods shows exactly one of progress, error or content (the
		// refresh layout) and hides the other two.
		hideViews(mErrorLayout, mRefreshLayout);
		showView(mProgressView);
	}
	
	@Override
	public void showErrorLayout(String errorMessage) {
		// Every error message shown is also reported to analytics.
		sendErrorReportToAnalytics(errorMessage);
		hideViews(mProgressView, mRefreshLayout);
		showView(mErrorLayout);
		mErrorText.setText(errorMessage);
	}
	
	@Override
	public void showContent() {
		hideViews(mErrorLayout, mProgressView);
		showView(mRefreshLayout);
	}
	
	@Override
	public boolean isAlive() {
		// Once the activity is finishing, the dialog methods below neither show nor dismiss
		// anything.
		return !isFinishing();
	}
	
	@Override
	public void onRefresh(SwipyRefreshLayoutDirection direction) {
		if (mPresenter != null) {
			mPresenter.refresh();
		}
	}
	
	@Override
	public WowRecyclerView getRecyclerView() {
		return mRecyclerView;
	}
	
	@Override
	public void onRefreshStart() {
		mRefreshLayout.setRefreshing(true);
	}
	
	@Override
	public void onRefreshComplete() {
		mRefreshLayout.setRefreshing(false);
	}
	
	@OnClick(R.id.try_again)
	void onTryAgain() {
		if (mPresenter != null) {
			mPresenter.load();
		}
	}
	
	@Override
	public void onFinishSuccess(String email) {
		Bundle extras = new Bundle();
		extras.putString("extra_title", getString(R.string.detailed_reports_title));
		// The email is formatted into the subtitle string shown on the success screen.
		extras.putString("extra_sub_title", getString(R.string.detailed_report_will_be_sent_during_15_min, email));
		extras.putSerializable("extra_action", SuccessOperationActivity.Action.OPEN_MAIN);
		Intent intent = new Intent(this, SuccessOperationActivity.class);
		intent.putExtras(extras);
		startActivity(intent);
	}
	
	@Override
	public void onShowSelectFormatDialog(List<String> formats) {
		DialogFactory.showListDialog(getString(R.string.select_format), formats, new MaterialDialog.ListCallback() {
			@Override
			public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
				if (mPresenter != null) {
					// which is the zero-based index of the chosen entry in formats.
					mPresenter.onFormatSelected(which);
				}
			}
		}, this);
	}
	
	@Override
	public void showLoadingDialog(int message) {
		// A new progress dialog is opened only when none exists or the previous one was cancelled.
		// This keeps a second call from stacking a second dialog.
		if (isAlive() && (mProgressDialog == null || mProgressDialog.isCancelled())) {
			mProgressDialog = showProgress(getString(message));
		}
	}
	
	@Override
	public void hideLoadingDialog() {
		if (mProgressDialog != null && !mProgressDialog.isCancelled() && isAlive()) {
			mProgressDialog.dismiss();
		}
	}
	
	@Override
	public void onShowDateSelectionDialog(Date date, final Date minLimitDate, final Date maxLimitDate, final boolean isStartDate) {
		final Calendar calendar = Calendar.getInstance();
		// With a null date, the picker opens on today.
		if (date != null) {
			calendar.setTime(date);
		}
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, which matches what DatePickerDialog expects.
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		
		DatePickerDialog.OnDateSetListener callback = new DatePickerDialog.OnDateSetListener() {
			// Guards against the date being delivered more than once
			private boolean mExhausted;
			
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				if (mExhausted) {
					return;
				}
				// The flag is set before any handling, so every later delivery from this dialog
				// returns at once.
				mExhausted = true;
				
				Calendar calendar = Calendar.getInstance();
				CalendarUtils.clearTime(calendar);
				// Builds the picked day with its hour and minute set to 0.
				calendar.set(year, month, day, 0, 0);
				Date date = calendar.getTime();
				
				// The range is inclusive and compared to the millisecond. Both limits must be
				// non-null. With limits of 1 March and 31 March at midnight, 31 March is accepted
				// and 1 April is dropped without notice. A minimum of 1 March 10:00 would reject 1
				// March itself, since the picked value is 00:00.
				if ((date.after(minLimitDate) || date.equals(minLimitDate)) && ((date.before(maxLimitDate) || date.equals(maxLimitDate)))) {
					if (isStartDate) {
						if (mPresenter != null) {
							mPresenter.onStartDateSelected(date);
						}
					} else {
						if (mPresenter != null) {
							mPresenter.onEndDateSelected(date);
						}
					}
				}
			}
		};
		
		DatePickerDialog dialog = new DatePickerDialog(this, callback, year, month, day);
		
		// setMinDate and setMaxDate exist only from API 11. On older devices, only the check in
		// onDateSet limits the choice.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			dialog.getDatePicker().setMinDate(minLimitDate.getTime());
			dialog.getDatePicker().setMaxDate(maxLimitDate.getTime());
		}
		
		dialog.show();
	}
	
	@Override
	public void showConfirmationDialog(String email) {
		// The presenter is told only when the user confirms. Dismissing the dialog sends nothing.
		confirm(email, new DialogFactory.OnConfirmListener() {
			@Override
			public void onConfirm() {
				if (mPresenter != null) {
					mPresenter.onDetailedReportsRequestConfirmed();
				}
			}
		});
	}
	
	@Override
	public void onShowResendReportDialog(Bundle args) {
		// The presenter's bundle is passed unchanged as the dialog's arguments.
		showDialog(ResendReportDialog.newInstance(args));
	}
}
