/*
 * Connects a FaqQuestionDetailsActivity to its layout. The constructor finds every bound view by
 * id, stores it in the activity's fields and wires the retry, yes and no buttons to their
 * handlers; unbind clears all of this again. unbind works only once, because afterwards the target
 * is null and a second call throws.
 */
package ru.vk.mobile.screens.faq.details;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FaqQuestionDetailsActivity_ViewBinding implements Unbinder {
  private FaqQuestionDetailsActivity target;

  private View tryAgainView;
  private View btnYesView;
  private View btnNoView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window are
   * found.
   */
  public FaqQuestionDetailsActivity_ViewBinding(FaqQuestionDetailsActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public FaqQuestionDetailsActivity_ViewBinding(final FaqQuestionDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing, and the typed lookups also throw if the view is not
    // of the expected class. The quoted description names the field or method in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mErrorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
    target.mContent = Utils.findRequiredViewAsType(source, R.id.list, "field 'mContent'", ScrollView.class);
    target.mQuestion = Utils.findRequiredViewAsType(source, R.id.faq_question_title, "field 'mQuestion'", TextView.class);
    target.mAnswer = Utils.findRequiredViewAsType(source, R.id.faq_answer, "field 'mAnswer'", TextView.class);
    target.mHelpQuestionContainer = Utils.findRequiredView(source, R.id.help_question, "field 'mHelpQuestionContainer'");
    target.mHelpResultContainer = Utils.findRequiredView(source, R.id.help_result, "field 'mHelpResultContainer'");
    target.mEmojiImage = Utils.findRequiredViewAsType(source, R.id.help_emoji, "field 'mEmojiImage'", ImageView.class);
    target.mHelpResultTitle = Utils.findRequiredViewAsType(source, R.id.help_result_title, "field 'mHelpResultTitle'", TextView.class);
    target.mOtherQuestionsRoot = Utils.findRequiredView(source, R.id.other_questions_root, "field 'mOtherQuestionsRoot'");
    target.mOtherQuestionsContainer = Utils.findRequiredViewAsType(source, R.id.other_questions_container, "field 'mOtherQuestionsContainer'", LinearLayout.class);
    tryAgainView = Utils.findRequiredView(source, R.id.try_again, "method 'onTryAgainClick'");
    // The debouncing listener ignores rapid repeat clicks, so one tap triggers one retry.
    tryAgainView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTryAgainClick();
      }
    });
    // Yes and no go to the same handler and pass the clicked view, which the handler switches on
    // by id.
    btnYesView = Utils.findRequiredView(source, R.id.btn_yes, "method 'onHelpResultClick'");
    btnYesView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onHelpResultClick(view);
      }
    });
    btnNoView = Utils.findRequiredView(source, R.id.btn_no, "method 'onHelpResultClick'");
    btnNoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onHelpResultClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    FaqQuestionDetailsActivity target = this.target;
    // Guards against a second unbind, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.mToolbar = null;
    target.mErrorLayout = null;
    target.mErrorText = null;
    target.mProgressView = null;
    target.mContent = null;
    target.mQuestion = null;
    target.mAnswer = null;
    target.mHelpQuestionContainer = null;
    target.mHelpResultContainer = null;
    target.mEmojiImage = null;
    target.mHelpResultTitle = null;
    target.mOtherQuestionsRoot = null;
    target.mOtherQuestionsContainer = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
    btnYesView.setOnClickListener(null);
    btnYesView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;
  }
}
