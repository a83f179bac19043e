/*
 * Builds the display text for one tariff parameter and sends it to the features view once, when it
 * is created.
 */
package ru.vk.mobile.screens.tariff.details.features;

import android.os.Bundle;
import android.text.TextUtils;

import ru.vk.mobile.common.injection.Arg;
import ru.vk.mobile.common.injection.State;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.dalnono.mlknetwork.api.tariff.entity.TariffParameter;

public class TariffFeaturesPresenter extends AbsBasePresenter<ITariffFeaturesView> {

    @State("parameter")
    @Arg("parameter")
    private TariffParameter mParameter;

    @Override
    public void onCreate(IView view, Bundle bundle, Bundle args) {
        super.onCreate(view, bundle, args);

        // No text is built when no view is attached.
        if (hasView()) {
            // Value and hint are joined by a blank line only when both are non-empty. For example,
            // value "10 GB" and hint "30 days" give "10 GB\n\n30 days". A hint alone gives just
            // the hint, and when both are empty the view gets "".
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(mParameter.getValue())) {
                sb.append(mParameter.getValue());
            }
            if (!TextUtils.isEmpty(mParameter.getHint())) {
                if (!TextUtils.isEmpty(mParameter.getValue())) {
                    sb.append("\n\n");
                }
                sb.append(mParameter.getHint());
            }
            getView().setValueText(sb.toString());
        }
    }

}
