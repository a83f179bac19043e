/*
 * Shows TariffForward entries in a RecyclerView, one row per tariff. setTariffsList refills the
 * backing list and redraws everything. Each row's TariffViewHolder sets the name and shows either
 * the status label or the change button, depending on whether the tariff is current. It then
 * rebuilds one child view for each detail of each parameter. Tapping the change button passes the
 * row's tariff to the OnTariffsActionListener given at construction, and the activity serves every
 * row for inflating layouts and opening links.
 */
package ru.vk.mobile.screens.tariff.list.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.utils.text.TabsLinkMovementMethod;
import ru.vk.mobile.widgets.common.TextView;
import ru.dalnono.mlknetwork.api.tariff.entity.TariffForward;
import ru.dalnono.mlknetwork.api.tariff.entity.TariffParameter;
import ru.dalnono.mlknetwork.api.tariff.entity.TariffParameterDetail;

import unnamed.ListUtils;

public class TariffsAdapter extends RecyclerView.Adapter {

    private BaseActivity mContext;
    /**
     * Owned by the adapter and only refilled, never replaced, so getItemCount and onBindViewHolder
     * always read the same instance.
     */
    private List<TariffForward> mTariffsList = new ArrayList<>();
    private OnTariffsActionListener mListener;

    public TariffsAdapter(BaseActivity context, OnTariffsActionListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setTariffsList(List<TariffForward> tariffsList) {
        // ListUtils.replace refills mTariffsList from the argument; notifyDataSetChanged then
        // rebinds every row, since no per-item changes are worked out.
        ListUtils.replace(mTariffsList, tariffsList);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The ID is the row position, so an item's ID changes whenever items shift.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params, and
        // RecyclerView attaches the row itself.
        return new TariffViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tariff_forward, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TariffsAdapter.TariffViewHolder) holder).bind(mTariffsList.get(position));
    }

    @Override
    public int getItemCount() {
        return mTariffsList.size();
    }

    class TariffViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tariff_name)
        TextView mTariffName;
        @BindView(R.id.tariff_status)
        TextView mTariffStatus;
        @BindView(R.id.btn_change_tariff)
        View mChangeTariffButton;
        @BindView(R.id.tariff_params_details_container)
        LinearLayout mTariffDetailsContainer;

        /**
         * Tariff last passed to bind; onActionClick reports this one, so a recycled holder always
         * reports the tariff of the row it now shows.
         */
        private TariffForward mTariff;

        TariffViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(TariffForward tariff) {
            mTariff = tariff;
            mTariffName.setText(mTariff.getName());

            // Exactly one of the two views is visible: the status label for the current tariff,
            // the change button for any other.
            if (!mTariff.isCurrentTariff()) {
                mTariffStatus.setVisibility(View.GONE);
                mChangeTariffButton.setVisibility(View.VISIBLE);
            } else {
                mTariffStatus.setVisibility(View.VISIBLE);
                mChangeTariffButton.setVisibility(View.GONE);
            }

            // A recycled holder still holds the previous row's detail views, so they are removed
            // first or details would pile up. For example, 2 parameters with 3 details each give 6
            // children.
            mTariffDetailsContainer.removeAllViews();
            for (TariffParameter parameter : mTariff.getParameterList()) {
                for (TariffParameterDetail tariffParameterDetail : parameter.getDetails()) {
                    mTariffDetailsContainer.addView(buildParamsView(tariffParameterDetail));
                }
            }
        }

        private View buildParamsView(TariffParameterDetail tariffParameterDetail) {
            View detailContainerView = LayoutInflater.from(mContext).inflate(R.layout.item_tariff_forward_param_details, null);

            TextView paramName = (TextView) detailContainerView.findViewById(R.id.param_name);
            TextView paramValue = (TextView) detailContainerView.findViewById(R.id.param_value);

            // When the title is empty, paramName keeps whatever text the layout gives it.
            if (!TextUtils.isEmpty(tariffParameterDetail.getTitle())) {
                paramName.setText(Html.fromHtml(tariffParameterDetail.getTitle()));
                // The movement method makes links in the HTML title clickable, and a click opens
                // the URL through the activity.
                paramName.setMovementMethod(new TabsLinkMovementMethod(new TabsLinkMovementMethod.LinkCallback() {
                    @Override
                    public void onLinkClick(String url) {
                        if (mContext != null) {
                            mContext.onOpenWebUrl(url);
                        }
                    }
                }));
            }

            // Joins value and unit with a space: "100" and "min" give "100 min", only "GB" gives
            // "GB", and only "5" gives "5 ". If both are empty, paramValue is left untouched.
            StringBuilder valueBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(tariffParameterDetail.getValue())) {
                valueBuilder.append(tariffParameterDetail.getValue());
                valueBuilder.append(" ");
            }
            if (!TextUtils.isEmpty(tariffParameterDetail.getUnit())) {
                valueBuilder.append(tariffParameterDetail.getUnit());
            }
            if (!TextUtils.isEmpty(valueBuilder.toString())) {
                paramValue.setText(Html.fromHtml(valueBuilder.toString()));
                paramValue.setMovementMethod(new TabsLinkMovementMethod(new TabsLinkMovementMethod.LinkCallback() {
                    @Override
                    public void onLinkClick(String url) {
                        if (mContext != null) {
                            mContext.onOpenWebUrl(url);
                        }
                    }
                }));
            }

            return detailContainerView;
        }

        @OnClick(R.id.btn_change_tariff)
        void onActionClick() {
            // With no listener the click does nothing.
            if (mListener != null) {
                mListener.onChangeTariff(mTariff);
            }
        }
    }

    public interface OnTariffsActionListener {
        void onChangeTariff(TariffForward tariff);
    }
}
