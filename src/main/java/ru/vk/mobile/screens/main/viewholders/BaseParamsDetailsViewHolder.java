/*
 * Builds one tariff parameter row: a title, an optional value and caption, and a nested list of
 * child parameters. The constructor inflates the row once and binds its views. bind fills them
 * from a TariffParameterDetail and returns the root view for the caller to place. Tapping the root
 * reports the bound detail to the listener, which may be null.
 */
package ru.vk.mobile.screens.main.viewholders;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;
import ru.dalnono.mlknetwork.api.tariff.entity.TariffParameterDetail;

import unnamed.ListUtils;

public class BaseParamsDetailsViewHolder {

    @BindView(R.id.param_name)
    TextView mParamName;

    @BindView(R.id.param_value)
    TextView mParamValue;

    @BindView(R.id.param_caption)
    TextView mParamCaption;

    @BindView(R.id.params_child)
    LinearLayout mParamsChildContainer;

    private Context mContext;
    private View mView;
    private TariffParameterDetail mDetail;
    private OnBaseParamsClickListener mListener;

    public BaseParamsDetailsViewHolder(Context context, OnBaseParamsClickListener listener) {
        mContext = context;
        // Inflated with a null parent, so the layout root's layout_ attributes are not applied.
        // Sizing comes from the container the caller adds it to.
        mView = LayoutInflater.from(mContext).inflate(R.layout.item_tariff_base_params, null);
        mListener = listener;
        ButterKnife.bind(this, mView);
    }

    @OnClick(R.id.root)
    void onClick() {
        if (mListener != null) {
            // If bind has not run yet, mDetail is still null and null is reported.
            mListener.onBaseParamClick(mDetail);
        }
    }

    public View bind(TariffParameterDetail detail) {
        mDetail = detail;
        mParamName.setText(mDetail.getTitle());
        String fullValue = mDetail.getFullValueUnit();
        // A null or empty value hides the value field instead of showing blank text.
        if (!TextUtils.isEmpty(fullValue)) {
            mParamValue.setVisibility(View.VISIBLE);
            mParamValue.setText(fullValue);
        } else {
            mParamValue.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mDetail.getCaption())) {
            mParamCaption.setText(mDetail.getCaption());
            mParamCaption.setVisibility(View.VISIBLE);
        } else {
            mParamCaption.setVisibility(View.GONE);
        }

        // A null or empty child list hides the nested container entirely.
        if (!ListUtils.isEmpty(mDetail.getChildDetailsList())) {
            mParamsChildContainer.setVisibility(View.VISIBLE);
            // Old child rows are cleared first so rebinding the same holder does not duplicate
            // them.
            mParamsChildContainer.removeAllViews();

            for (TariffParameterDetail childDetail : mDetail.getChildDetailsList()) {
                mParamsChildContainer.addView(buildParamsView(childDetail));
            }
        } else {
            mParamsChildContainer.setVisibility(View.GONE);
        }
        return mView;
    }

    /**
     * Inflates a fresh child row on each call. An empty title or value is left at whatever the
     * layout defines.
     */
    private View buildParamsView(TariffParameterDetail detail) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tariff_base_params_children, null);
        TextView title = (TextView) view.findViewById(R.id.children_title);
        TextView value = (TextView) view.findViewById(R.id.child_value);

        if (!TextUtils.isEmpty(detail.getTitle())) {
            title.setText(detail.getTitle());
        }
        if (!TextUtils.isEmpty(detail.getFullValueUnit())) {
            value.setText(detail.getFullValueUnit());
        }
        return view;
    }

    public interface OnBaseParamsClickListener {
        void onBaseParamClick(TariffParameterDetail detail);
    }
}
