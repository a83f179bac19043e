/*
 * Shows a tariff's parameter details as a list of rows, each with a title and a combined "value
 * unit" text, both rendered as HTML. setTariffDetails refills the adapter's own list and triggers
 * a full redraw, and each reused row holder rebinds from the item at its position. Links in either
 * text go to the hosting activity's onOpenWebUrl. The activity given to the constructor also
 * supplies the inflater for the rows.
 */
package ru.vk.mobile.screens.tariff.details.params.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.utils.text.TabsLinkMovementMethod;
import ru.vk.mobile.widgets.common.TextView;
import ru.dalnono.mlknetwork.api.tariff.entity.TariffParameterDetail;

import unnamed.ListUtils;

public class TariffDetailsAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount is zero until setTariffDetails is first called.
     */
    private List<TariffParameterDetail> mDetails = new ArrayList<>();
    private BaseActivity mContext;

    public TariffDetailsAdapter(BaseActivity context) {
        this.mContext = context;
    }

    public void setTariffDetails(List<TariffParameterDetail> details) {
        // mDetails is refilled from the given list, and notifyDataSetChanged then redraws every
        // row.
        ListUtils.replaceAll(mDetails, details);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_tariff_params_details, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        h.bind(mDetails.get(position));
    }

    @Override
    public int getItemCount() {
        return mDetails.size();
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the item id.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tariff_details_title)
        TextView mDetailsTitle;

        @BindView(R.id.tariff_details_value)
        TextView mDetailsValue;

        private TariffParameterDetail mItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Holders are recycled across items, so each branch sets both the text and the movement
         * method. The empty branches clear both, so a reused row never keeps the previous item's
         * text or link handler.
         */
        public void bind(TariffParameterDetail item) {
            mItem = item;
            if (!TextUtils.isEmpty(mItem.getTitle())) {
                mDetailsTitle.setText(Html.fromHtml(mItem.getTitle()));
                // The movement method makes the HTML links tappable. The callback checks mContext
                // before forwarding the URL.
                mDetailsTitle.setMovementMethod(new TabsLinkMovementMethod(new TabsLinkMovementMethod.LinkCallback() {
                    @Override
                    public void onLinkClick(String url) {
                        if (mContext != null ) {
                            mContext.onOpenWebUrl(url);
                        }
                    }
                }));
            } else {
                mDetailsTitle.setText("");
                mDetailsTitle.setMovementMethod(null);
            }
            // Builds the value text. For example, value "10" and unit "GB" give "10 GB", value
            // only gives "10 " with a trailing space, and unit only gives "GB".
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(mItem.getValue())) {
                sb.append(mItem.getValue()).append(" ");
            }

            if (!TextUtils.isEmpty(mItem.getUnit())) {
                sb.append(mItem.getUnit());
            }

            // The value view shows text only when the value or the unit is non-empty.
            if (!TextUtils.isEmpty(sb.toString())) {
                // The combined string is parsed as HTML as well, so the value or unit may carry
                // markup or links.
                mDetailsValue.setText(Html.fromHtml(sb.toString()));
                mDetailsValue.setMovementMethod(new TabsLinkMovementMethod(new TabsLinkMovementMethod.LinkCallback() {
                    @Override
                    public void onLinkClick(String url) {
                        if (mContext != null) {
                            mContext.onOpenWebUrl(url);
                        }
                    }
                }));
            } else {
                mDetailsValue.setText("");
                mDetailsValue.setMovementMethod(null);
            }
        }
    }
}
