/*
 * Wires a TariffsAdapter.TariffViewHolder to the views of one tariff row. The constructor looks up
 * the name, the status, the change button and the details container by ID, and gives the button a
 * debounced click listener that calls the holder's onActionClick. unbind reverses all of this and
 * may run only once per instance.
 */
package ru.vk.mobile.screens.tariff.list.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TariffsAdapter$TariffViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected and rejected.
     */
    private TariffsAdapter.TariffViewHolder target;

    /**
     * Held apart from the holder's field so that unbind can still remove the click listener after
     * that field has been nulled.
     */
    private View changeTariffButtonView;

    public TariffsAdapter$TariffViewHolder_ViewBinding(final TariffsAdapter.TariffViewHolder target, View source) {
        this.target = target;

        target.mTariffName = Utils.findRequiredViewAsType(source, R.id.tariff_name, "field 'mTariffName'", TextView.class);
        target.mTariffStatus = Utils.findRequiredViewAsType(source, R.id.tariff_status, "field 'mTariffStatus'", TextView.class);
        View view;
        // findRequiredView throws if source has no view with this ID, and this description names
        // the field and the method in the message.
        view = Utils.findRequiredView(source, R.id.btn_change_tariff, "field 'mChangeTariffButton' and method 'onActionClick'");
        target.mChangeTariffButton = view;
        changeTariffButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick();
            }
        });
        target.mTariffDetailsContainer = Utils.findRequiredViewAsType(source, R.id.tariff_params_details_container, "field 'mTariffDetailsContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TariffsAdapter.TariffViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTariffName = null;
        target.mTariffStatus = null;
        target.mChangeTariffButton = null;
        target.mTariffDetailsContainer = null;

        // Clearing the listener drops the reference to the holder that the anonymous listener
        // keeps on the button view.
        changeTariffButtonView.setOnClickListener(null);
        changeTariffButtonView = null;
    }
}
