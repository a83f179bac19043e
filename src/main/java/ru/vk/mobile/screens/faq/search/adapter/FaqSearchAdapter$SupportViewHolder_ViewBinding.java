/*
 * Connects the support footer's button to SupportViewHolder.onRequestSupportClick through a
 * debouncing click listener. It keeps the button so unbind can detach that listener later. unbind
 * clears target before anything else, so it works once and a second call throws
 * IllegalStateException.
 */
package ru.vk.mobile.screens.faq.search.adapter;

import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FaqSearchAdapter$SupportViewHolder_ViewBinding implements Unbinder {
    private FaqSearchAdapter.SupportViewHolder target;

    private View supportView;

    public FaqSearchAdapter$SupportViewHolder_ViewBinding(final FaqSearchAdapter.SupportViewHolder target, View source) {
        this.target = target;

        // Fails at bind time if the footer layout lacks this id, rather than when the button is
        // clicked.
        supportView = Utils.findRequiredView(source, R.id.support, "method 'onRequestSupportClick'");
        supportView.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View view) {
                    target.onRequestSupportClick();
                }
            });
    }

    @Override public void unbind() {
        FaqSearchAdapter.SupportViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        supportView.setOnClickListener(null);
        supportView = null;
    }
}
