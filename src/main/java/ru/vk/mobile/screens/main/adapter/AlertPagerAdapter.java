/*
 * Supplies a ViewPager with one page per Alert in the list given at construction. instantiateItem
 * inflates a fresh item layout and wraps it in an AlertViewHolder. The holder's bind fills the
 * title, icon, text and optional top-up button from the alert, and the page view itself serves as
 * the page key. Taps on the page or the top-up button go to the OnAlertClickListener, as do taps
 * on links inside the alert text. The listener may be null. The adapter keeps the list reference
 * it was given, so later changes to that list show after notifyDataSetChanged.
 */
package ru.vk.mobile.screens.main.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.text.Html;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.utils.core.AppUtils;
import ru.vk.mobile.utils.text.TabsLinkMovementMethod;
import ru.vk.mobile.widgets.common.TextView;
import ru.dalnono.mlknetwork.api.main.entity.Alert;

public class AlertPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<Alert> mAlerts;
    private OnAlertClickListener mListener;

    public AlertPagerAdapter(List<Alert> mAlerts, Context mContext, OnAlertClickListener listener) {
        this.mContext = mContext;
        this.mAlerts = mAlerts;
        mListener = listener;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of an exception.
        return mAlerts != null ? mAlerts.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page gets a new holder and a newly inflated view; nothing is reused. attachToRoot
        // is false, so the addView call below does the attaching.
        AlertViewHolder viewHolder = new AlertViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_alert, container, false));

        Alert alert = getItem(position);
        View view = viewHolder.bind(alert);

        container.addView(view, 0);

        // The returned view is the key object that isViewFromObject and destroyItem receive later.
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the page view itself as its key.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because every key is the View returned by instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public Parcelable saveState() {
        // No pager state is saved; pages are always rebuilt from mAlerts.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager drop and re-instantiate every page on
        // notifyDataSetChanged, so an updated alert list is redrawn in full.
        return POSITION_NONE;
    }

    /**
     * Callers pass a position below getCount, which also means mAlerts is non-null here.
     */
    private Alert getItem(int position) {
        return mAlerts.get(position);
    }

    /**
     * Declared as an inner class, not static, so it can read the adapter's mContext and mListener.
     */
    class AlertViewHolder {

        @BindView(R.id.alert_text)
        TextView mAlertText;

        @BindView(R.id.alert_title)
        TextView mAlertTitle;

        @BindView(R.id.alert_icon)
        AppCompatImageView mAlertIcon;

        @BindView(R.id.btn_start_payment_text)
        TextView mStartPaymentTextView;

        @BindView(R.id.btn_start_payment_сlickable)
        TextView mStartPaymentClickableLayer;

        @BindView(R.id.add_funds_container)
        View mAddFundsContainer;

        private View mView;
        /**
         * The alert from the latest bind call. Clicks pass it to the listener.
         */
        private Alert mAlert;

        AlertViewHolder(View view) {

            mView = view;
            ButterKnife.bind(this, mView);
        }

        @OnClick({R.id.btn_start_payment_сlickable, R.id.alert_view})
        void onAlertClick() {
            if (mListener != null) {
                mListener.onAlertClick(mAlert);
            }
        }

        public View bind(Alert alert) {
            mAlert = alert;
            // The add-funds block is visible only for TOPUP actions. Its colours are set only in
            // that case, because the block is hidden otherwise.
            mAddFundsContainer.setVisibility(alert.getAction() == Alert.Action.TOPUP ? View.VISIBLE : View.GONE);
            if (alert.getAction() == Alert.Action.TOPUP) {
                // The button text and its pressed background use the same level colour. For
                // example, a WARNING alert uses R.color.urobilin for both.
                int color = ContextCompat.getColor(mContext, getAlertColor(alert.getLevel()));
                mStartPaymentTextView.setTextColor(color);
                mStartPaymentClickableLayer.setBackgroundDrawable(getClickableBackgroundDrawable(color));
            }
            // Alert text is parsed as HTML. Anchors become URLSpan objects, which the check below
            // counts.
            Spanned alertSpanned =  Html.fromHtml(alert.getText());
            mAlertText.setText(alertSpanned);

            // The link handler is installed only when the text holds at least one URLSpan. A
            // tapped link's string goes to onInAlertClick.
            if (alertSpanned.getSpans(0, alertSpanned.length(), URLSpan.class).length > 0) {
                mAlertText.setMovementMethod(new TabsLinkMovementMethod(new TabsLinkMovementMethod.LinkCallback() {
                    @Override
                    public void onLinkClick(String link) {
                        if (mListener != null) {
                            mListener.onInAlertClick(link);
                        }
                    }
                }));
            }
            mAlertTitle.setText(getAlertTitle(alert.getLevel()));
            mAlertIcon.setImageResource(getAlertIcon(alert.getLevel()));

            return mView;
        }

        /**
         * Any level other than WARNING or PROBLEM falls to the info title. The icon and colour
         * lookups below follow the same rule.
         */
        private int getAlertTitle(Alert.Level level) {
            switch (level) {
                case WARNING:
                    return R.string.main_alert_warn;

                case PROBLEM:
                    return R.string.main_alert_problem;

                default:
                    return R.string.main_alert_info;
            }
        }

        private int getAlertIcon(Alert.Level level) {
            switch (level) {
                case WARNING:
                    return R.drawable.ic_warn;

                case PROBLEM:
                    return R.drawable.ic_problem;

                default:
                    return R.drawable.ic_info;
            }
        }

        /**
         * Uses the same level-to-colour mapping as AlertsViewPagerAnimator uses for the container
         * background, so the button matches the page colour.
         */
        private int getAlertColor(Alert.Level level) {
            switch (level) {
                case WARNING:
                    return R.color.urobilin;

                case PROBLEM:
                    return R.color.dark_terra_cotta;

                default:
                    return R.color.mantis;
            }
        }

        /**
         * From Lollipop on, returns a ripple tinted with the given colour, with the selector
         * drawable as both content and mask. Older versions get a state list with only a pressed
         * state, filled with the colour after AppUtils.addColorTransparency. The state list adds
         * no drawable for the other states.
         */
        private Drawable getClickableBackgroundDrawable(int color) {
            if (AppUtils.isLollipop()) {
                RippleDrawable drawable;
                Drawable mask = ContextCompat.getDrawable(mContext, R.drawable.selector_transparent_to_white);
                drawable = new RippleDrawable(ColorStateList.valueOf(color), mask, mask);
                return drawable;
            } else {
                StateListDrawable res = new StateListDrawable();
                ShapeDrawable pressedDrawable = new ShapeDrawable(new RectShape());
                pressedDrawable.getPaint().setAntiAlias(true);
                pressedDrawable.getPaint().setColor(AppUtils.addColorTransparency(color));
                res.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
                return res;
            }
        }
    }

    /**
     * Callback for the host screen. onAlertClick receives the whole bound alert; onInAlertClick
     * receives the link string tapped inside its text.
     */
    public interface OnAlertClickListener {
        void onAlertClick(Alert alert);
        void onInAlertClick(String link);
    }
}
