/*
 * Operations the FAQ details presenter calls on its screen: filling the title, question and
 * answer, showing the topic's other questions and opening follow-up screens.
 */
package ru.vk.mobile.screens.faq.details;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import ru.vk.mobile.common.views.ILoadingView;

interface IFaqQuestionDetailsView extends ILoadingView {

    void setTitle(String title);
    void setQuestion(String question);
    void setAnswer(String answer);

    void showOtherQuestions(boolean show);
    void addOtherQuestionsForTopic(List<View> viewHolders);

    void onOpenFaqQuestionDetailsScreen(Bundle bundle);
    void onStartSearchFaqScreen();
}
