/*
 * Binds SearchFaqActivity's seven views by id and wires the try-again view's click to
 * onOnOpenSupport. The one-argument constructor searches the activity's window decor view; the
 * two-argument one takes any root view. unbind nulls the target first, so a second call throws
 * IllegalStateException. It then clears every field and removes the click listener from the kept
 * try-again view.
 */
package ru.vk.mobile.screens.faq.search;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.WowRecyclerView;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchFaqActivity_ViewBinding implements Unbinder {
    private SearchFaqActivity target;

    /**
     * Kept only so unbind can detach the click listener after the activity field has been cleared.
     */
    private View viewTryAgain;

    public SearchFaqActivity_ViewBinding(SearchFaqActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchFaqActivity_ViewBinding(final SearchFaqActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mErrorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
        View view;
        // Fetched untyped first because the same view feeds both the typed field and the click
        // binding.
        view = Utils.findRequiredView(source, R.id.try_again, "field 'mTryAgainButton' and method 'onOnOpenSupport'");
        target.mTryAgainButton = Utils.castView(view, R.id.try_again, "field 'mTryAgainButton'", TextView.class);
        viewTryAgain = view;
        // DebouncingOnClickListener filters repeated quick clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOnOpenSupport();
            }
        });
        target.mErrorImage = Utils.findRequiredView(source, R.id.error_image, "field 'mErrorImage'");
        target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", WowRecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchFaqActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mErrorLayout = null;
        target.mErrorText = null;
        target.mTryAgainButton = null;
        target.mErrorImage = null;
        target.mProgressView = null;
        target.mRecyclerView = null;

        // Removing the listener drops its reference to the activity, which it holds through the
        // final target parameter.
        viewTryAgain.setOnClickListener(null);
        viewTryAgain = null;
    }
}
