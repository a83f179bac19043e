/*
 * Connects MainTariffActivity's fields to its layout. The constructor looks up every bound view by
 * ID, casting where a field has a narrower type. It also attaches debounced click listeners to the
 * change-tariff, open-reports and try-again buttons. unbind nulls each field and removes the
 * listeners; it may run once, and a second call throws. The one-argument constructor searches the
 * window's decor view, so the activity's content must already be set.
 */
package ru.vk.mobile.screens.tariff.main;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;
import ru.vk.mobile.widgets.swiperefreshlayout.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainTariffActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a second call is caught.
     */
    private MainTariffActivity target;

    /**
     * The three clickable views are kept here so unbind can remove their listeners, even though
     * only the change-tariff button is also a field of the activity.
     */
    private View changeTariffButtonView;
    private View openReportsButtonView;
    private View tryAgainView;

    public MainTariffActivity_ViewBinding(MainTariffActivity activity) {
        // The decor view contains the whole window, so every ID in the activity's layout can be
        // found from it.
        this(activity, activity.getWindow().getDecorView());
    }

    public MainTariffActivity_ViewBinding(final MainTariffActivity target, View source) {
        this.target = target;

        // Each findRequired call throws if the ID is missing and names the field in the message. A
        // layout lacking any of these views therefore fails here rather than later with a null
        // field.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mErrorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
        target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        View view;
        // The description names both the field and the click method, because this one view serves
        // both.
        view = Utils.findRequiredView(source, R.id.btn_change_tariff, "field 'mChangeTariffButton' and method 'onOpenChangeTariffScreenClick'");
        // castView checks that the view is a TextView before assigning it, and fails with the
        // field's name otherwise.
        target.mChangeTariffButton = Utils.castView(view, R.id.btn_change_tariff, "field 'mChangeTariffButton'", TextView.class);
        changeTariffButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on, because onOpenChangeTariffScreenClick takes one.
                target.onOpenChangeTariffScreenClick(v);
            }
        });
        target.mTariffName = Utils.findRequiredViewAsType(source, R.id.tariff_name, "field 'mTariffName'", TextView.class);
        target.mTariffDescription = Utils.findRequiredViewAsType(source, R.id.tariff_short_description, "field 'mTariffDescription'", TextView.class);
        target.mRemaindersItemsContainer = Utils.findRequiredViewAsType(source, R.id.remainders_items_container, "field 'mRemaindersItemsContainer'", LinearLayout.class);
        target.mBaseParamsContainer = Utils.findRequiredViewAsType(source, R.id.tariff_base_params_container, "field 'mBaseParamsContainer'", LinearLayout.class);
        target.mFullTariffContainer = Utils.findRequiredView(source, R.id.tariff_full_container, "field 'mFullTariffContainer'");
        target.mRootTariffParamsContainer = Utils.findRequiredView(source, R.id.tariff_root_tariff_params_container, "field 'mRootTariffParamsContainer'");
        target.mTariffParamsContainer = Utils.findRequiredViewAsType(source, R.id.tariff_tariff_params_items_container, "field 'mTariffParamsContainer'", LinearLayout.class);
        // Only a click handler is bound here; the activity has no field for this button.
        view = Utils.findRequiredView(source, R.id.btn_open_reports, "method 'onOpenReportsScreen'");
        openReportsButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOpenReportsScreen();
            }
        });
        // The retry view likewise gets only a click handler, which calls onTryAgain.
        view = Utils.findRequiredView(source, R.id.try_again, "method 'onTryAgain'");
        tryAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTryAgain();
            }
        });
    }

    @Override
    public void unbind() {
        MainTariffActivity target = this.target;
        // The check comes first, so a second call fails before anything is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mErrorLayout = null;
        target.mErrorText = null;
        target.mProgressView = null;
        target.mSwipeRefreshLayout = null;
        target.mChangeTariffButton = null;
        target.mTariffName = null;
        target.mTariffDescription = null;
        target.mRemaindersItemsContainer = null;
        target.mBaseParamsContainer = null;
        target.mFullTariffContainer = null;
        target.mRootTariffParamsContainer = null;
        target.mTariffParamsContainer = null;

        // Each DebouncingOnClickListener holds the activity as target, so clearing the listeners drops that
        // reference from the views.
        changeTariffButtonView.setOnClickListener(null);
        changeTariffButtonView = null;
        openReportsButtonView.setOnClickListener(null);
        openReportsButtonView = null;
        tryAgainView.setOnClickListener(null);
        tryAgainView = null;
    }
}
