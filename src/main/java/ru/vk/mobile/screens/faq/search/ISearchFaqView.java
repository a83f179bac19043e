/*
 * Lists what the FAQ search presenter asks of its screen: the list to fill, opening question
 * details or support, and the two empty states, beyond the loading calls.
 */
package ru.vk.mobile.screens.faq.search;

import android.os.Bundle;

import ru.vk.mobile.common.views.ILoadingView;
import ru.vk.mobile.widgets.WowRecyclerView;

interface ISearchFaqView extends ILoadingView {

    WowRecyclerView getRecyclerView();

    void onOpenFaqQuestionDetailsScreen(Bundle data);

    void onOpenSupportGroup();

    void showNothingFoundError();

    void showEnterSearchQuery();
}
