/*
 * Shows one FAQ question with its HTML answer, a was-this-helpful prompt and the other questions
 * of its topic, switching between loading, error and content states when the presenter asks.
 * onCreate injects the presenter, binds the views and hands it the intent extras. From then on the
 * presenter drives the screen through IFaqQuestionDetailsView, while lifecycle events and retry
 * taps are forwarded back to it.
 */
package ru.vk.mobile.screens.faq.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spannable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.screens.faq.search.SearchFaqActivity;
import ru.vk.mobile.utils.text.CompatHtmlListTagHandler;
import ru.vk.mobile.utils.text.SpanUtils;
import ru.vk.mobile.utils.text.TabsLinkMovementMethod;
import ru.vk.mobile.widgets.common.TextView;

import javax.inject.Inject;

@Screen(R.layout.activity_faq_question_details)
public class FaqQuestionDetailsActivity extends BaseActivity implements IFaqQuestionDetailsView {

    @Inject FaqQuestionDetailsPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.error_layout)
    View mErrorLayout;
    @BindView(R.id.error_text)
    TextView mErrorText;
    @BindView(R.id.progress)
    View mProgressView;
    @BindView(R.id.list)
    ScrollView mContent;
    @BindView(R.id.faq_question_title)
    TextView mQuestion;
    @BindView(R.id.faq_answer)
    TextView mAnswer;
    @BindView(R.id.help_question)
    View mHelpQuestionContainer;
    @BindView(R.id.help_result)
    View mHelpResultContainer;
    @BindView(R.id.help_emoji)
    ImageView mEmojiImage;
    @BindView(R.id.help_result_title)
    TextView mHelpResultTitle;

    @BindView(R.id.other_questions_root)
    View mOtherQuestionsRoot;
    @BindView(R.id.other_questions_container)
    LinearLayout mOtherQuestionsContainer;

    /**
     * The answer and the help-result title share this handler, so a tapped link in either opens
     * through onOpenWebUrl.
     */
    private TabsLinkMovementMethod mLinkMovementMethod = new TabsLinkMovementMethod(new TabsLinkMovementMethod.LinkCallback() {
        @Override
        public void onLinkClick(String target) {
            onOpenWebUrl(target);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerInjector.inject(this);
        injectViews();

        setSupportActionBar(mToolbar);
        displayBackButton();
        initUI();

        // Runs last, after injection, view binding and initUI, because the presenter may call back
        // into the view at once to fill texts or show the loading state.
        mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());
    }

    private void initUI() {
        mHelpResultTitle.setMovementMethod(mLinkMovementMethod);
        mAnswer.setMovementMethod(mLinkMovementMethod);
        mHelpQuestionContainer.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the result panel's space reserved in the layout until
        // the cross-fade shows it.
        mHelpResultContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Called after super so the presenter adds its state to the same bundle that comes back as
        // savedInstanceState in onCreate.
        mPresenter.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_root, menu);
        // The search item is shown only once the model reports loaded FAQ data, and the null check
        // keeps it hidden when there is no presenter.
        menu.findItem(R.id.search_root).setVisible(mPresenter != null && mPresenter.isSearchAvailable());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == R.id.search_root) {
            onStartSearchFaqScreen();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void showLoading() {
        // The toolbar is hidden while loading; both showErrorLayout and showContent bring it back.
        hideViews(mErrorLayout, mContent, mToolbar);
        showView(mProgressView);
    }

    @Override
    public void showErrorLayout(String errorText) {
        sendErrorReportToAnalytics(errorText);
        hideViews(mProgressView, mContent);
        showViews(mErrorLayout, mToolbar);
        mErrorText.setText(errorText);
    }

    @Override
    public void showContent() {
        hideViews(mErrorLayout, mProgressView);
        showViews(mContent, mToolbar);
    }

    @Override
    public boolean isAlive() {
        return !isFinishing();
    }

    @Override
    public void setQuestion(String question) {
        if (mQuestion != null) {
            mQuestion.setText(question);
        }

        // The question text is substituted into the screen-name format for the analytics screen
        // event, so each question counts as its own screen.
        sendGAScreen(String.format("Главный экран/Помощь/%s", question));
    }

    @Override
    public void setAnswer(String answer) {
        if (mAnswer != null) {
            // The HTML is parsed with a list tag handler, its bullet spans are reworked, and then
            // phone links and USSD links are added. Each step wraps the result of the step inside
            // it.
            Spannable spanAnswer = SpanUtils.showUSSDLink(SpanUtils.showPhoneLink(SpanUtils.makeBulletSpanPretty(this,
                    Html.fromHtml(answer, null, new CompatHtmlListTagHandler()))));
            mAnswer.setText(spanAnswer);
        }
    }

    @Override
    public void showOtherQuestions(boolean show) {
        switchViewsState(show, mOtherQuestionsRoot);
    }

    @Override
    public void addOtherQuestionsForTopic(List<View> viewHolders) {
        if (mOtherQuestionsContainer != null) {
            // Clearing first makes each call replace the list instead of appending to it, and an
            // empty list leaves the container empty.
            mOtherQuestionsContainer.removeAllViews();
            for (View item : viewHolders) {
                mOtherQuestionsContainer.addView(item);
            }
        }
    }

    @Override
    public void onOpenFaqQuestionDetailsScreen(Bundle extras) {
        // Opens a new instance of this same screen. The extras carry the keys from which the
        // presenter reads its question and topic.
        Intent intent = new Intent(this, FaqQuestionDetailsActivity.class);
        intent.putExtras(extras);
        startActivity(intent);
    }

    @Override
    public void onStartSearchFaqScreen() {
        startActivity(new Intent(this, SearchFaqActivity.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @OnClick(R.id.try_again)
    void onTryAgainClick() {
        if (mPresenter != null) {
            mPresenter.findTopic();
        }
    }

    @OnClick({R.id.btn_yes, R.id.btn_no})
    void onHelpResultClick(View view) {
        // Both buttons share this handler and are told apart by id; any other id is ignored.
        switch (view.getId()) {
            case R.id.btn_yes:
                showHelpResult(true);
                break;
            case R.id.btn_no:
                showHelpResult(false);
                break;
            default:
                break;
        }
    }

    private void showHelpResult(boolean success) {
        if (success) {
            mEmojiImage.setImageResource(R.drawable.emoji_happy);
            mHelpResultTitle.setText(R.string.faq_details_help_success_title);
        } else {
            mEmojiImage.setImageResource(R.drawable.emoji_crying);
            mHelpResultTitle.setText(Html.fromHtml(getString(R.string.faq_details_help_not_success)));
            // On failure this title gets its own link handler, so a link in the failure text opens
            // the support group rather than a web URL.
            mHelpResultTitle.setMovementMethod(new TabsLinkMovementMethod(new TabsLinkMovementMethod.LinkCallback() {
                @Override
                public void onLinkClick(String target) {
                    onWriteToSupportVKGroup();
                }
            }));
        }

        // Fades the question prompt out and the result panel in, whichever answer was chosen.
        crossFadeViews(mHelpQuestionContainer, mHelpResultContainer);
    }
}
