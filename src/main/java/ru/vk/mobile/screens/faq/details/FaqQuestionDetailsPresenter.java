/*
 * Drives the FAQ question screen. It holds the selected question and its topic, binds the
 * question, answer and sibling questions into the view, and loads the topic from the model when
 * only the question is known. onCreate either binds at once or starts findTopic, whose callback
 * stores the topic and then binds it or shows an error. A tap on a sibling question opens a new
 * details screen carrying that question and the current topic.
 */
package ru.vk.mobile.screens.faq.details;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ru.vk.mobile.R;
import ru.vk.mobile.common.background.AbsLoaderTaskCallback;
import ru.vk.mobile.common.injection.Arg;
import ru.vk.mobile.common.injection.State;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.models.faq.FaqModel;
import ru.vk.mobile.models.faq.entity.FaqQuestion;
import ru.vk.mobile.models.faq.entity.FaqTopic;
import ru.vk.mobile.screens.faq.details.viewholder.FaqQuestionViewHolder;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;

import javax.inject.Inject;

public class FaqQuestionDetailsPresenter extends AbsBasePresenter<IFaqQuestionDetailsView> implements FaqQuestionViewHolder.OnFaqQuestionItemClickListener {

    /**
     * These bundle keys match the ones onFaqQuestionClick puts into the extras, so the next screen
     * receives both the question and the topic.
     */
    @State("extra_selected")
    @Arg("extra_selected")
    FaqQuestion mQuestion;
    @State("extra_topic")
    @Arg("extra_topic")
    FaqTopic mTopic;

    @Inject FaqModel mModel;

    @Override
    public void onCreate(IView view, Bundle savedInstanceState, Bundle args) {
        super.onCreate(view, savedInstanceState, args);
        DaggerInjector.inject(this);

        // Without a question nothing is bound or loaded. With a topic already present the UI binds
        // directly; otherwise the topic is looked up first.
        if (hasView() && mQuestion != null) {
            if (mTopic != null) {
                bindUI();
            } else {
                findTopic();
            }
        }
    }

    private void bindUI() {
        if (hasView()) {
            bindFaqQuestionUI();
            bindAnotherQuestionsUI();
        }
    }

    private void bindFaqQuestionUI() {
        getView().setTitle(mTopic.getName());
        getView().setQuestion(mQuestion.getQuestion());
        getView().setAnswer(mQuestion.getAnswer());
    }

    private void bindAnotherQuestionsUI() {
        // A topic with at most one question has no others to list, so the section is hidden.
        if (mTopic.getFaqQuestionsList().size() <= 1) {
            getView().showOtherQuestions(false);
        } else {
            getView().showOtherQuestions(true);
            List<View> questionsViewHolder = new ArrayList<>();
            for (FaqQuestion content : mTopic.getFaqQuestionsList()) {
                // Every entry equal to the current question is left out, so a topic of three
                // questions that includes this one adds two rows.
                if (!content.equals(mQuestion)) {
                    questionsViewHolder.add(new FaqQuestionViewHolder(
                            getContext(), this).bind(content));
                }
            }
            getView().addOtherQuestionsForTopic(questionsViewHolder);
        }
    }

    void findTopic() {
        getView().showLoading();
        // Looks the topic up on the executor; the result comes back on the main thread
        execute(new AbsLoaderTaskCallback<FaqTopic>() {
            @Override
            public FaqTopic executeInBackground() throws Throwable {
                return mModel.findFaqTopic(mQuestion.getCategory());
            }

            @Override
            public void onSuccess(FaqTopic topic) {
                mTopic = topic;
                // The topic is stored even when the view is gone. A null topic counts as no result
                // and shows the empty-search message.
                if (hasView()) {
                    if (mTopic != null) {
                        bindUI();
                        getView().showContent();
                    } else {
                        getView().showErrorLayout(getString(R.string.faq_empty_search_result));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (hasView()) {
                    getView().showErrorLayout(GeneralErrorHandler.makeErrorText(getContext(), e));
                }
            }
        });
    }

    @Override
    public void onFaqQuestionClick(FaqQuestion content) {
        if (hasView()) {
            Bundle extras = new Bundle();
            extras.putParcelable("extra_selected", content);
            extras.putParcelable("extra_topic", mTopic);
            getView().onOpenFaqQuestionDetailsScreen(extras);
        }
    }

    boolean isSearchAvailable() {
        return mModel.hasLoadedFaq();
    }
}
