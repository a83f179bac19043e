package ru.vk.mobile.screens.faq.details;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;

import ru.vk.mobile.R;
import ru.vk.mobile.widgets.common.TextView;

import unnamed.cu;
import unnamed.cv;

public class FaqQuestionDetailsActivity_ViewBinding implements Unbinder {
  private FaqQuestionDetailsActivity target;

  private View tryAgainView;
  private View btnYesView;
  private View btnNoView;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public FaqQuestionDetailsActivity_ViewBinding(FaqQuestionDetailsActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * All fields are filled before any listener is attached, so click handlers always see bound
   * views.
   */
  public FaqQuestionDetailsActivity_ViewBinding(final FaqQuestionDetailsActivity target, View source) {
    this.target = target;

    target.mToolbar = cv.b(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mErrorLayout = cv.a(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorText = cv.b(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mProgressView = cv.a(source, R.id.progress, "field 'mProgressView'");
    target.mContent = cv.b(source, R.id.list, "field 'mContent'", ScrollView.class);
    target.mQuestion = cv.b(source, R.id.faq_question_title, "field 'mQuestion'", TextView.class);
    target.mAnswer = cv.b(source, R.id.faq_answer, "field 'mAnswer'", TextView.class);
    target.mHelpQuestionContainer = cv.a(source, R.id.help_question, "field 'mHelpQuestionContainer'");
    target.mHelpResultContainer = cv.a(source, R.id.help_result, "field 'mHelpResultContainer'");
    target.mEmojiImage = cv.b(source, R.id.help_emoji, "field 'mEmojiImage'", ImageView.class);
    target.mHelpResultTitle = cv.b(source, R.id.help_result_title, "field 'mHelpResultTitle'", TextView.class);
    target.mOtherQuestionsRoot = cv.a(source, R.id.other_questions_root, "field 'mOtherQuestionsRoot'");
    target.mOtherQuestionsContainer = cv.b(source, R.id.other_questions_container, "field 'mOtherQuestionsContainer'", LinearLayout.class);
    tryAgainView = cv.a(source, R.id.try_again, "method 'onTryAgainClick'");
    tryAgainView.setOnClickListener(new cu() {
      @Override
      public void doClick(View view) {
        target.onTryAgainClick();
      }
    });
    // Both buttons route to onHelpResultClick, which tells them apart by view id.
    btnYesView = cv.a(source, R.id.btn_yes, "method 'onHelpResultClick'");
    btnYesView.setOnClickListener(new cu() {
      @Override
      public void doClick(View view) {
        target.onHelpResultClick(view);
      }
    });
    btnNoView = cv.a(source, R.id.btn_no, "method 'onHelpResultClick'");
    btnNoView.setOnClickListener(new cu() {
      @Override
      public void doClick(View view) {
        target.onHelpResultClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    FaqQuestionDetailsActivity target = this.target;
    // A second unbind throws. target is cleared before the fields, so a repeated call fails
    // straight away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // After this the activity's view fields are null. That is why several of its methods check
    // them before use.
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

    // Removing listeners stops the views holding the activity through the anonymous click classes.
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
    btnYesView.setOnClickListener(null);
    btnYesView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;
  }
}
