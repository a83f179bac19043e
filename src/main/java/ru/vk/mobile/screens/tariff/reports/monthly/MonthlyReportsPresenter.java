/*
 * Drives the monthly reports screen from a ReportBillInfo: onCreate builds the list of format
 * labels and picks a selected one, then bindUI pushes the bill state into the view. Clicks arrive
 * as selectFormat, onFormatSelected, saveChanges and makeAction; the last two run model calls in
 * the background through AbsReportsTask, which shows and hides the loading dialog. The formats,
 * codes and selection are marked @State, so a restored presenter can skip rebuilding them.
 */
package ru.vk.mobile.screens.tariff.reports.monthly;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.common.background.LoaderTaskCallback;
import ru.vk.mobile.common.injection.Arg;
import ru.vk.mobile.common.injection.State;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.events.OnReportsStateChangeEvent;
import ru.vk.mobile.models.reports.ReportsModel;
import ru.vk.mobile.utils.core.BusProvider;
import ru.dalnono.mlknetwork.api.reports.entity.ReportBillInfo;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;

import unnamed.ListUtils;
import javax.inject.Inject;

public class MonthlyReportsPresenter extends AbsBasePresenter<IMonthlyReportsView> {
	/**
	 * Fallback codes used when the bill info lists no formats.
	 */
	private static final List<String> DEFAULT_FORMATS = Arrays.asList(
		"PDF", "HTML", "XLS"
	);


	@Inject ReportsModel mModel;

	@Arg("info") @State("info") ReportBillInfo mBillInfo;


	@State("formats")
	private ArrayList<String> mAvailableFormats = new ArrayList<>();


	@State("codes")
	private ArrayList<String> mDocTypesCodes = new ArrayList<>();


	@State("selected_format")
	private String mSelectedFormat;


	@Override
	public void onCreate(IView view, Bundle savedInstanceState, Bundle intentExtras) {
		super.onCreate(view, savedInstanceState, intentExtras);
		DaggerInjector.inject(this);

		if (hasView()) {
			// Filled only when empty, because buildFormatsListForDisplay appends and would
			// otherwise duplicate entries.
			if (ListUtils.isEmpty(mAvailableFormats)) {
				if (!ListUtils.isEmpty(mBillInfo.getStringFormats())) {
					buildFormatsListForDisplay(mBillInfo.getStringFormats());
				} else {
					buildFormatsListForDisplay(DEFAULT_FORMATS);
				}
			}

			if (TextUtils.isEmpty(mSelectedFormat)) {
				if (mBillInfo.isFormatSelected()) {
					// Built with the same R.string.doc pattern as the labels so getDocType can
					// find it with indexOf.
					mSelectedFormat = getString(R.string.doc, mBillInfo.getFormat());
				} else {
					// The list has at least one entry here, since DEFAULT_FORMATS fills it when
					// the bill info has none.
					mSelectedFormat = mAvailableFormats.get(0);
				}
			}

			bindUI();
		}
	}


	private void buildFormatsListForDisplay(List<String> formats) {
		for (String format : formats) {
			mAvailableFormats.add(getString(R.string.doc, format));
		}

		ListUtils.addAll(mDocTypesCodes, formats);
	}


	private void bindUI() {
		if (hasView()) {
			if (mBillInfo.isActivated()) {
				getView().setStatus(R.string.state_reports_enabled, R.color.colorPrimary);
			} else {
				getView().setStatus(R.string.state_reports_disabled, R.color.dim_gray);
			}
			getView().setActivationAmount(mBillInfo.getAmount().doubleValue());
			getView().setMonthlyPayment(mBillInfo.getMonthlyAmount().doubleValue());
			getView().setEmail(mBillInfo.getEmail());
			getView().setDocType(mSelectedFormat);
			// When active, the action button deactivates and the save button appears for changing
			// email or format.
			getView().setActionButtonTitle(mBillInfo.isActivated() ? R.string.deactivate : R.string.activate);
			getView().showSaveChangesButton(mBillInfo.isActivated());
			getView().invalidateButtons();
		}
	}


	void selectFormat() {
		if (hasView()) {
			getView().onShowSelectFormatDialog(mAvailableFormats);
		}
	}


	void onFormatSelected(int position) {
		if (hasView()) {
			mSelectedFormat = mAvailableFormats.get(position);
			getView().setDocType(mSelectedFormat);
		}
	}


	boolean isActivated() {
		return mBillInfo != null && mBillInfo.isActivated();
	}


	private String getEmail() {
		return getView().getEmail();
	}


	private String getDocType() {
		// Maps the selected label back to its code by position. Example: with the defaults,
		// choosing the second label gives code HTML.
		return mDocTypesCodes.get(mAvailableFormats.indexOf(mSelectedFormat));
	}


	void saveChanges() {
		if (hasView()) {
			// The email is read here on the calling thread, before the task starts, not inside the
			// background work.
			final String email = getEmail();
			execute(new AbsReportsTask<ReportBillInfo>() {
				@Override
				public ReportBillInfo executeInBackground() throws Throwable {
					// Reactivation with the new email and code, then a fresh fetch so the screen
					// shows the stored state.
					mModel.activateMonthlyReports(email, getDocType());
					return mModel.getReportsBillInfo();
				}

				@Override
				public void onSuccess(ReportBillInfo result) {
					super.onSuccess(result);

					if (hasView()) {
						mBillInfo = result;
						bindUI();
						// Tells other listeners on the bus that report state changed.
						BusProvider.getInstance().post(new OnReportsStateChangeEvent());
					}
				}
			});
		}
	}


	void makeAction() {
		if (hasView()) {
			final String email = getEmail();
			execute(new AbsReportsTask<Void>() {
				@Override
				public Void executeInBackground() throws Throwable {
					if (mBillInfo.isActivated()) {
						mModel.deactivateMonthlyReports();
					} else {
						mModel.activateMonthlyReports(email, getDocType());
					}
					return null;
				}


				@Override
				public void onSuccess(Void result) {
					super.onSuccess(result);

					if (hasView()) {
						// Unlike saveChanges, a toggle ends the screen instead of rebinding.
						getView().onFinishSuccess();
					}
				}
			});
		}
	}


	/**
	 * Shared callbacks: subclasses overriding onSuccess call super so the loading dialog closes.
	 */
	private abstract class AbsReportsTask<T> implements LoaderTaskCallback<T> {
		@Override
		public void onPreExecute() {
			if (hasView()) {
				getView().showLoadingDialog(R.string.sending);
			}
		}


		@Override
		public void onSuccess(T object) {
			if (hasView()) {
				getView().hideLoadingDialog();
			}
		}


		@Override
		@CallSuper
		public void onError(Throwable e) {
			if (hasView()) {
				getView().hideLoadingDialog();
				getView().showError(GeneralErrorHandler.makeErrorText(getContext(), e));
			}
		}
	}
}
