/*
 * Binds the four views of one FAQ topic row onto a FaqMainAdapter.ViewHolder, and clears them
 * again. The constructor looks up each view by id inside the row view and assigns it to the
 * holder's field. unbind drops the holder reference first and then nulls the same four fields, so
 * a second unbind call throws IllegalStateException.
 */
package ru.vk.mobile.screens.faq.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.Utils;

public class FaqMainAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FaqMainAdapter.ViewHolder target;

    public FaqMainAdapter$ViewHolder_ViewBinding(FaqMainAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type. The
        // quoted field name goes into that error message.
        target.mTopicTitle = Utils.findRequiredViewAsType(source, R.id.faq_topic_title, "field 'mTopicTitle'", TextView.class);
        target.mFaqIcon = Utils.findRequiredViewAsType(source, R.id.faq_icon, "field 'mFaqIcon'", ImageView.class);
        target.mQuestionsContainer = Utils.findRequiredViewAsType(source, R.id.subject_container, "field 'mQuestionsContainer'", LinearLayout.class);
        target.mShowMoreButton = Utils.findRequiredViewAsType(source, R.id.show_more, "field 'mShowMoreButton'", TextView.class);
    }

    @Override
    public void unbind() {
        FaqMainAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopicTitle = null;
        target.mFaqIcon = null;
        target.mQuestionsContainer = null;
        target.mShowMoreButton = null;
    }
}
