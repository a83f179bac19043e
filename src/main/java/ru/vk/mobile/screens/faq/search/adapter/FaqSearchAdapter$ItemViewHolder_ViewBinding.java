/*
 * Connects an FAQ question row to its ItemViewHolder. The constructor takes the title text view
 * and the clickable root from the inflated row, and sends root clicks to the holder's
 * onQuestionClick through a debouncing listener. unbind releases those references and the
 * listener. It works only once, because it nulls target first and a second call throws
 * IllegalStateException.
 */
package ru.vk.mobile.screens.faq.search.adapter;

import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FaqSearchAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private FaqSearchAdapter.ItemViewHolder target;

    private View questionRootView;

    public FaqSearchAdapter$ItemViewHolder_ViewBinding(final FaqSearchAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.faq_question_title, "field 'mTitle'", TextView.class);
        // The quoted description only names the member in the error thrown when the row has no
        // view with this id.
        questionRootView = Utils.findRequiredView(source, R.id.question_root, "method 'onQuestionClick'");
        questionRootView.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View view) {
                    target.onQuestionClick();
                }
            });
    }

    @Override public void unbind() {
        FaqSearchAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        // Removing the listener drops the anonymous listener's reference to the holder, not just
        // this binding's own field.
        questionRootView.setOnClickListener(null);
        questionRootView = null;
    }
}
