/*
 * Connects a FaqQuestionViewHolder to its inflated row. The constructor looks up the title view
 * and the row root, assigns the title to the holder, and routes clicks on the root to
 * onQuestionClick; unbind reverses both.
 */
package ru.vk.mobile.screens.faq.details.viewholder;

import android.view.View;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FaqQuestionViewHolder_ViewBinding implements Unbinder {
  private FaqQuestionViewHolder target;

  private View questionRootView;

  public FaqQuestionViewHolder_ViewBinding(final FaqQuestionViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.faq_question_title, "field 'mTitle'", TextView.class);
    // Required lookups fail at once if the layout lacks the id, and the description string names
    // the member that needed it.
    view = Utils.findRequiredView(source, R.id.question_root, "method 'onQuestionClick'");
    questionRootView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuestionClick();
      }
    });
  }

  @Override
  public void unbind() {
    FaqQuestionViewHolder target = this.target;
    // A second unbind is rejected because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    questionRootView.setOnClickListener(null);
    questionRootView = null;
  }
}
