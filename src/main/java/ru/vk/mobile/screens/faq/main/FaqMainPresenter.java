/*
 * Drives the FAQ list screen. It holds the topic list, feeds it to a FaqMainAdapter on the view's
 * RecyclerView, and chooses between the loading, error, empty and content states. Data arrives by
 * starting FaqUpdateService; when the update broadcast reports success, the stored topics are read
 * from FaqModel on EXECUTOR. The activity registers the receiver after onCreate and unregisters it
 * before onDestroy. A screen opened for one topic receives that topic, with refresh disabled,
 * through its extras, so it shows the topic without reading storage.
 */
package ru.vk.mobile.screens.faq.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import ru.vk.mobile.common.injection.Arg;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.models.faq.FaqModel;
import ru.vk.mobile.models.faq.FaqUpdateService;
import ru.vk.mobile.models.faq.entity.FaqQuestion;
import ru.vk.mobile.models.faq.entity.FaqTopic;
import ru.vk.mobile.screens.faq.main.adapter.FaqMainAdapter;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;

import unnamed.ListUtils;
import javax.inject.Inject;

public class FaqMainPresenter extends AbsBasePresenter<IFaqMainView> implements FaqMainAdapter.OnFaqItemClickListener {

    @Arg("faqs")
    private ArrayList<FaqTopic> mFaqsList = new ArrayList<>();

    @Arg("extra_refresh_enable")
    private boolean isRefreshEnable = true;

    @Inject
    FaqModel mModel;

    private FaqMainAdapter mAdapter;

    @Override
    public void onCreate(IView view, Bundle savedInstanceState, Bundle extras) {
        super.onCreate(view, savedInstanceState, extras);
        DaggerInjector.inject(this);

        // Example: a topic screen opened by onShowMoreClick has isRefreshEnable false and one
        // topic, so pull-to-refresh is disabled and displayFaqs runs at once.
        getView().setRefreshEnable(isRefreshEnable);
        if (ListUtils.isEmpty(mFaqsList)) {
            getView().showLoading();
            checkAndUpdateFaqs();
        } else {
            displayFaqs();
        }
    }

    private void displayFaqs() {
        if (hasView()) {
            // A new adapter is built on the first display, and again whenever the RecyclerView has
            // no adapter attached.
            if (mAdapter == null
                    || getView().getRecyclerView().getAdapter() == null) {
                mAdapter = new FaqMainAdapter(getContext(), this);
                mAdapter.setHasStableIds(true);
                getView().getRecyclerView().setAdapter(mAdapter);
            }
            mAdapter.setFaqs(mFaqsList);
            mAdapter.notifyDataSetChanged();
            // An empty result ends the refresh indicator and switches to the empty state instead
            // of the content.
            if (mAdapter.getItemCount() > 0) {
                getView().showContent();
                getView().onRefreshComplete();
            } else {
                getView().onRefreshComplete();
                getView().onShowEmptyFaqs();
            }
        }
    }

    private void checkAndUpdateFaqs() {
        // Without stored data, the service is started unless it is already running, and the
        // receiver shows the result. With stored data, the data is shown at once and an update is
        // requested as well.
        if (!mModel.hasLoadedFaq()) {
            if (!FaqUpdateService.isRunning()) {
                FaqUpdateService.startUpdateService(getContext());
            }
        } else {
            // load from local and try to update faqs
            readLocalFaqs();
            refresh();
        }
    }

    private void readLocalFaqs() {
        try {
            // get blocks the calling thread until the read finishes; a failure or interruption
            // goes to processError.
            mFaqsList = EXECUTOR.submit(new Callable<ArrayList<FaqTopic>>() {
                @Override
                public ArrayList<FaqTopic> call() throws Exception {
                    // The cast requires the model to return an ArrayList.
                    return (ArrayList<FaqTopic>) mModel.getFaq();
                }
            }).get();
            displayFaqs();
        } catch (InterruptedException | ExecutionException e) {
            processError(e);
        }
    }

    void refresh () {
        if (hasView()) {
            // With nothing shown yet, the full progress view appears; otherwise only the
            // pull-to-refresh spinner starts and the list stays visible.
            if (ListUtils.isEmpty(mFaqsList)) {
                getView().showLoading();
            } else {
                getView().onRefreshStart();
            }
            FaqUpdateService.startUpdateService(getContext());
        }
    }

    private void processError(Throwable t) {
        if (hasView()) {
            showError(GeneralErrorHandler.makeErrorText(getContext(), t));
        }
    }

    private void showError(String error) {
        // An error replaces the screen only when there is no list to keep; otherwise it goes
        // through the view's inherited showError.
        if (ListUtils.isEmpty(mFaqsList)) {
            getView().showErrorLayout(error);
        } else {
            getView().showError(error);
        }
    }

    boolean isSearchAvailable() {
        return mModel.hasLoadedFaq();
    }

    @Override
    public void onFaqQuestionClick(FaqQuestion question) {
        if (hasView()) {
            Bundle extras = new Bundle();
            extras.putParcelable("extra_selected", question);
            getView().onOpenFaqQuestionDetailsScreen(extras);
        }
    }

    @Override
    public void onShowMoreClick(FaqTopic topic) {
        Bundle extras = new Bundle();
        ArrayList<FaqTopic> faqTopics = new ArrayList<>();
        faqTopics.add(topic);
        extras.putParcelableArrayList("faqs", faqTopics);
        // The second screen gets only the tapped topic and no pull-to-refresh, using the same keys
        // as the @Arg fields above.
        extras.putBoolean("extra_refresh_enable", false);
        if (hasView()) {
            getView().onOpenFullFaqTopicScreen(extras);
        }
    }

    private BroadcastReceiver mFaqUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A non-empty "extra_error" marks a failed update. On success, local storage is read
            // again, except on a single-topic screen.
            if (!TextUtils.isEmpty(intent.getStringExtra("extra_error"))) {
                // When a list is already shown, a failed update leaves it in place and only ends
                // the refresh indicator.
                if (ListUtils.isEmpty(mFaqsList)) {
                    showError(intent.getStringExtra("extra_error"));
                }
                getView().onRefreshComplete();
            } else if (isRefreshEnable) {
                readLocalFaqs();
            }
        }
    };

    void onRegisterReceiver(Activity activity) {
        activity.registerReceiver(mFaqUpdateReceiver,
                new IntentFilter("ru.vk.mobile.action.ACTION_FAQ_UPDATED"));
    }

    void onUnregisterReceiver(Activity activity) {
        // Unregistering a receiver that is not registered throws IllegalArgumentException;
        // ignoring it lets a repeated or unmatched call pass.
        try {
            activity.unregisterReceiver(mFaqUpdateReceiver);
        } catch (IllegalArgumentException ignored) {}
    }

}
