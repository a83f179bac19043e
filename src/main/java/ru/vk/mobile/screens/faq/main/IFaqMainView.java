/*
 * Callbacks that FaqMainPresenter uses on the FAQ list screen, beyond what ILoadingView declares,
 * to control refreshing, reach the list and open the other screens.
 */
package ru.vk.mobile.screens.faq.main;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import ru.vk.mobile.common.views.ILoadingView;

public interface IFaqMainView extends ILoadingView {
    RecyclerView getRecyclerView();
    void onRefreshStart();
    void onRefreshComplete();
    void onOpenFullFaqTopicScreen(Bundle extras);
    void onOpenFaqQuestionDetailsScreen(Bundle extras);
    void onStartSearchFaqScreen();
    void setRefreshEnable(boolean refreshEnable);
    void onShowEmptyFaqs();
}
