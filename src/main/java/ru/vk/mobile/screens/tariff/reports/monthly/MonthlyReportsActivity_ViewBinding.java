/*
 * Wires the reports activity to its layout: the constructor looks up each required view by id,
 * casts it into the activity's fields and attaches debouncing click listeners that call the three
 * click handlers. unbind reverses this by clearing the fields and the listeners. Views for
 * clickable ids are also kept here so unbind can detach their listeners.
 */
package ru.vk.mobile.screens.tariff.reports.monthly;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.EditText;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MonthlyReportsActivity_ViewBinding implements Unbinder {
	private MonthlyReportsActivity target;
	/**
	 * Clickable views kept for unbind; the select-format view has no field in the activity, so
	 * this is its only reference.
	 */
	private View view2131296675;
	private View view2131296287;
	private View view2131296650;

	@UiThread
	public MonthlyReportsActivity_ViewBinding(MonthlyReportsActivity target) {
		// Activity form uses the window's decor view as the root to search.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MonthlyReportsActivity_ViewBinding(final MonthlyReportsActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing from the layout or the view has
		// another type, so a layout change fails here at startup.
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
		target.mMonthlyPaymentAmount = Utils.findRequiredViewAsType(source, R.id.reports_monthly_charge, "field 'mMonthlyPaymentAmount'", TextView.class);
		target.mActivationPaymentAmount = Utils.findRequiredViewAsType(source, R.id.reports_activation_charge, "field 'mActivationPaymentAmount'", TextView.class);
		target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.email_edit_text, "field 'mEmailEditText'", EditText.class);
		target.mFormatType = Utils.findRequiredViewAsType(source, R.id.format_type, "field 'mFormatType'", TextView.class);
		view = Utils.findRequiredView(source, R.id.activate, "field 'mActionButton' and method 'onActivateClick'");
		target.mActionButton = Utils.castView(view, R.id.activate, "field 'mActionButton'", TextView.class);
		view2131296287 = view;
		// The debouncing listener drops extra clicks made in quick succession.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onActivateClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.save_changes, "field 'mSaveChangesButton' and method 'onSaveChangesClick'");
		target.mSaveChangesButton = Utils.castView(view, R.id.save_changes, "field 'mSaveChangesButton'", TextView.class);
		view2131296650 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onSaveChangesClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.select_format, "method 'onSelectFormatClick'");
		view2131296675 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onSelectFormatClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		MonthlyReportsActivity target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mToolbar = null;
		target.mStatus = null;
		target.mMonthlyPaymentAmount = null;
		target.mActivationPaymentAmount = null;
		target.mEmailEditText = null;
		target.mFormatType = null;
		target.mActionButton = null;
		target.mSaveChangesButton = null;

		// Removing listeners drops the views' references to the activity.
		view2131296287.setOnClickListener(null);
		view2131296287 = null;
		view2131296650.setOnClickListener(null);
		view2131296650 = null;
		view2131296675.setOnClickListener(null);
		view2131296675 = null;
	}
}
