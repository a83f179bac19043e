/*
 * Builds one tariff parameter row that shows its title. MainTariffPresenter uses it for both
 * parameters and features. The constructor inflates item_tariff_detail and binds mTitle. bind
 * stores the parameter and, when the parameter has details, a value or a hint, attaches a click
 * handler to the root view that reports it to the OnParamItemClickListener.
 */
package ru.vk.mobile.screens.tariff.main.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;
import ru.dalnono.mlknetwork.api.tariff.entity.TariffParameter;

import unnamed.ListUtils;

public class TariffDetailsViewHolder {

    private Context mContext;
    private View mView;
    private TariffParameter mTariffParam;
    private OnParamItemClickListener mListener;

    @BindView(R.id.title) TextView mTitle;

    public TariffDetailsViewHolder(Context context, OnParamItemClickListener listener) {
        mContext = context;
        mListener = listener;
        mView = LayoutInflater.from(mContext).inflate(R.layout.item_tariff_detail, null);
        ButterKnife.bind(this, mView);
    }

    public View bind(TariffParameter tariffParam) {
        mTariffParam = tariffParam;
        mTitle.setText(mTariffParam.getTitle());

        // Rows with nothing to open get no click handler. This matches the same test in
        // MainTariffPresenter.onParamClick.
        if (!ListUtils.isEmpty(mTariffParam.getDetails()) || !TextUtils.isEmpty(mTariffParam.getValue()) || !TextUtils.isEmpty(mTariffParam.getHint())) {
            mView.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    // A null listener is allowed; clicks are then ignored.
                    if (mListener != null) {
                        mListener.onParamClick(mTariffParam);
                    }
                }
            });
        }

        return mView;
    }

    public interface OnParamItemClickListener {
        void onParamClick(TariffParameter param);
    }
}
