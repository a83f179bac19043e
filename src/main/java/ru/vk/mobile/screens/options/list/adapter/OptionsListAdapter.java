/*
 * Shows a mixed list of option headers and options in a RecyclerView. setOptionsList hands the new
 * items to ListUtils.replaceContents against the adapter's own list and then redraws everything.
 * getItemViewType picks header or option type from each item's class, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder casts the item for that holder's bind. Option rows
 * fill in name, description, fee lines and activation charge, and send taps to the listener given
 * at construction, which may be null.
 */
package ru.vk.mobile.screens.options.list.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.models.options.entity.OptionHeader;
import ru.vk.mobile.widgets.common.TextView;
import ru.dalnono.mlknetwork.api.options.entity.IOptionsItem;
import ru.dalnono.mlknetwork.api.options.entity.Option;
import ru.dalnono.mlknetwork.utils.NumberFormatter;

import unnamed.ListUtils;

public class OptionsListAdapter extends RecyclerView.Adapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Never reassigned in this class; setOptionsList and all the adapter callbacks work on this
     * same instance.
     */
    private List<IOptionsItem> mOptionsItemList = new ArrayList<>();
    private Context mContext;
    private OnOptionsListInteractionListener mListener;

    public OptionsListAdapter(Context context, OnOptionsListInteractionListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setOptionsList(List<IOptionsItem> optionList) {
        ListUtils.replaceContents(mOptionsItemList, optionList);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they identify a slot rather than a particular option:
        // whatever sits at position 3 gets id 3.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case TYPE_HEADER:
                viewHolder = new OptionsHeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_options_header, parent, false));
                break;
            // Any type other than TYPE_HEADER gets an option row; getItemViewType only ever
            // returns the two constants.
            default://item
                viewHolder = new OptionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_options, parent, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts rely on getItemViewType: header holders are created only for OptionHeader
        // items, so every other item at an option-row position must be an Option or the cast
        // fails.
        if (holder instanceof OptionsHeaderViewHolder){
            ((OptionsHeaderViewHolder)holder).bind((OptionHeader)mOptionsItemList.get(position));
        } else if (holder instanceof OptionViewHolder){
            ((OptionViewHolder)holder).bind((Option) mOptionsItemList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mOptionsItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mOptionsItemList.get(position) instanceof OptionHeader ? TYPE_HEADER : TYPE_ITEM;
    }

    public interface OnOptionsListInteractionListener {
        void onOpenOptionsDetails(Option option);
        void onOpenSupport();
        void onMakeAction(Option option); // Activate/deactivate the option
    }

    class OptionsHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.options_header) TextView mHeaderName;

        OptionsHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(OptionHeader header){
            mHeaderName.setText(header.getName());
        }
    }

    class OptionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.option_name) TextView mOptionName;
        @BindView(R.id.options_description) TextView mOptionDescription;
        @BindView(R.id.option_activation_charge) TextView mOptionActivationCharge;
        @BindView(R.id.fees_container) LinearLayout mFeesContainer;
        @BindView(R.id.action) TextView mActionButton;

        /**
         * Holds the option last passed to bind, so the click handlers act on whatever this
         * recycled row currently shows.
         */
        private Option mOption;

        OptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(Option option){
            mOption = option;

            mOptionName.setText(option.getName());
            mOptionDescription.setText(option.getShortDescription());

            // Support-only options show the support label whatever their state; otherwise the
            // label offers the opposite of the current state, so an activated option shows
            // deactivate.
            if (option.isDeactivateOnlyFromSupport()){
                mActionButton.setText(mContext.getString(R.string.disable_option_via_support).toUpperCase());
            } else {
                mActionButton.setText(mContext.getString(option.isActivated() ? R.string.deactivate : R.string.activate).toUpperCase());
            }

            // Holders are recycled, so without clearing first the fee lines of previously bound
            // options would pile up in the container.
            mFeesContainer.removeAllViews();
            // Null or empty entries are skipped, so an array of three with one empty entry gives
            // two lines, and an array of only empty entries leaves the container empty. A null or
            // zero-length array falls back to one line from getPaidRate.
            if (option.getFees() != null && option.getFees().length > 0){
                for (int fee = 0; fee < option.getFees().length; fee++){
                    if (!TextUtils.isEmpty(option.getFees()[fee])){
                        mFeesContainer.addView(buildChargeItemView(option.getFees()[fee]));
                    }
                }
            } else {
                mFeesContainer.addView(buildChargeItemView(option.getPaidRate(mContext)));
            }

            // compareTo ignores scale, so a rate of 0.00 counts as zero and shows option_free, as
            // does any negative rate; only a positive rate is formatted into the main_label_rub
            // string.
            if (option.getTurnOnChargeRate().compareTo(BigDecimal.ZERO) > 0){
                mOptionActivationCharge.setText(mContext.getString(R.string.main_label_rub, NumberFormatter.toString(option.getTurnOnChargeRate())));
            } else {
                mOptionActivationCharge.setText(R.string.option_free);
            }
        }

        private View buildChargeItemView(String paidRate) {
            // Inflated without a parent, so layout attributes on the fee layout's root are ignored
            // and the container's default layout params apply when the view is added.
            TextView fee = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_fees_charge, null);
            fee.setText(paidRate);
            return fee;
        }

        @OnClick(R.id.root)
        void onRootClick(){
            if (mListener != null) {
                mListener.onOpenOptionsDetails(mOption);
            }
        }

        @OnClick(R.id.action)
        void onActionClick(){
            if (mListener != null) {
                // Mirrors the label chosen in bind: support-only options open support instead of
                // toggling. With a null listener the tap does nothing.
                if (mOption.isDeactivateOnlyFromSupport()){
                    mListener.onOpenSupport();
                } else {
                    mListener.onMakeAction(mOption);
                }
            }
        }
    }
}
