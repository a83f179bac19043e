/*
 * Blends the alerts container's background colour as the pager scrolls between alerts. On each
 * scroll step it uses ArgbEvaluator to interpolate from the current page's level colour to the
 * next page's, with the scroll offset as the fraction. On the last page it sets that page's colour
 * directly. It expects the same non-empty list that the pager shows.
 */
package ru.vk.mobile.screens.main.adapter;

import android.animation.ArgbEvaluator;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

import ru.vk.mobile.R;
import ru.dalnono.mlknetwork.api.main.entity.Alert;

public class AlertsViewPagerAnimator implements ViewPager.OnPageChangeListener {

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private View mAlertsContainer;
    private List<Alert> mAlertList;

    public AlertsViewPagerAnimator(View alertsContainer, List<Alert> alertList) {
        mAlertsContainer = alertsContainer;
        mAlertList = alertList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Example: halfway from a WARNING page at 0 to a PROBLEM page at 1, positionOffset is 0.5,
        // giving a colour midway between urobilin and dark_terra_cotta.
        if (position < mAlertList.size() - 1) {
            mAlertsContainer.setBackgroundColor(
                (Integer) EVALUATOR.evaluate(
                    positionOffset,
                    getAlertBackgroundColor(position),
                    getAlertBackgroundColor(position + 1)
                )
            );
        } else {
            // The last page has no next page to blend toward, so its own colour is used as is.
            mAlertsContainer.setBackgroundColor(getAlertBackgroundColor(mAlertList.size() - 1));
        }
    }

    @Override
    public void onPageSelected(int position) {}

    @Override
    public void onPageScrollStateChanged(int state) {}

    /**
     * Turns a page position into a resolved colour by looking up that alert's level.
     */
    private int getAlertBackgroundColor(int position) {
        return ContextCompat.getColor(mAlertsContainer.getContext(), getAlertBackgroundColor(mAlertList.get(position).getLevel()));
    }

    /**
     * Uses the same mapping as AlertPagerAdapter's getAlertColor, so the background matches the
     * top-up button.
     */
    private int getAlertBackgroundColor(Alert.Level level) {
        switch (level) {
            case WARNING:
                return R.color.urobilin;

            case PROBLEM:
                return R.color.dark_terra_cotta;

            default:
                return R.color.mantis;
        }
    }
}
