/*
 * Drives FAQ search: it loads every FAQ question from FaqModel into a FaqSearchAdapter and filters
 * that list by the typed query. onCreate installs the header and adapter on the view's list and
 * fills it. It then either asks for a query or reruns the filter with mQuery, which is annotated
 * for saving under "query". The adapter reports back through the two listener interfaces. Empty or
 * non-empty filter results switch the view's state, and question or support clicks become
 * navigation calls on the view. Each view call here is guarded by hasView.
 */
package ru.vk.mobile.screens.faq.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.State;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.models.faq.FaqModel;
import ru.vk.mobile.models.faq.entity.FaqQuestion;
import ru.vk.mobile.screens.faq.search.adapter.FaqSearchAdapter;

import javax.inject.Inject;

public class SearchFaqPresenter extends AbsBasePresenter<ISearchFaqView> implements FaqSearchAdapter.OnFaqSearchListener, FaqSearchAdapter.OnItemClickListener {

    @Inject
    FaqModel mModel;

    /**
     * Holds the latest query text. When it comes back from saved state, onCreate applies the
     * filter again instead of asking for a query.
     */
    @State("query")
    private String mQuery;

    /**
     * Null until displayAllFaqSubjects runs with a view attached. While it is null,
     * onQueryTextChange only stores the query.
     */
    private FaqSearchAdapter mAdapter;

    @Override
    public void onCreate(IView view, Bundle state, Bundle arguments) {
        super.onCreate(view, state, arguments);

        DaggerInjector.inject(this);

        // The full question list is loaded before filtering, so the filter below works on every
        // question.
        displayAllFaqSubjects();

        if (hasView()) {
            if (TextUtils.isEmpty(mQuery)) {
                getView().showEnterSearchQuery();
            } else {
                // The filter result then comes back through showFilterResult or
                // showFilterEmptyResult, which choose between content and nothing-found.
                mAdapter.getFilter().filter(mQuery);
            }
        }
    }

    private void displayAllFaqSubjects() {
        if (hasView()) {
            // Checked so that a repeated call does not add a second header.
            if (getView().getRecyclerView().getHeaderView() == null) {
                getView().getRecyclerView().addHeaderView(LayoutInflater.from(getContext()).inflate(R.layout.header_faq_search, getView().getRecyclerView(), false));
            }

            // A new adapter is made on the first run, and whenever the view's list has no adapter
            // set.
            if (mAdapter == null || getView().getRecyclerView().getAdapter() == null) {
                // The cast needs the view to be a BaseActivity. The presenter serves as both the
                // search listener and the click listener.
                mAdapter = new FaqSearchAdapter(((BaseActivity) getView()), this, this);
                mAdapter.setHasStableIds(true);
                getView().getRecyclerView().setAdapter(mAdapter);
            }

            mAdapter.setFaqs(mModel.findAllFaqQuestions());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFilterEmptyResult() {
        if (hasView()) {
            getView().showNothingFoundError();
        }
    }

    @Override
    public void showFilterResult() {
        if (hasView()) {
            getView().showContent();
        }
    }

    @Override
    public void onFaqQuestionClick(FaqQuestion item) {
        if (hasView()) {
            Bundle data = new Bundle();
            // The question goes under "extra_selected" in the bundle that the activity puts into
            // the details intent's extras.
            data.putParcelable("extra_selected", item);

            getView().onOpenFaqQuestionDetailsScreen(data);
        }
    }

    @Override
    public void onRequestSupportClick() {
        if (hasView()) {
            getView().onOpenSupportGroup();
        }
    }

    /**
     * Called by the activity on each text change. Null or empty text shows the enter-a-query state
     * and does not filter, so the list keeps its last filtered content underneath.
     */
    void onQueryTextChange(String newText) {
        mQuery = newText;

        if (TextUtils.isEmpty(mQuery)) {
            if (hasView()) {
                getView().showEnterSearchQuery();
            }
        } else if (mAdapter != null) {
            mAdapter.getFilter().filter(mQuery);
        }
    }
}
