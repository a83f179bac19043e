/*
 * Loads one promo code in the background and drives the share screen from it. onCreate either
 * starts a load or binds a code it already holds. loadPromoCode shows progress, fetches the code
 * from VKModel and stores the result, and bindPromoCode then chooses between the empty state and
 * the content panel. Every view call first checks hasView.
 */
package ru.vk.mobile.screens.promo.share;

import android.os.Bundle;
import android.text.TextUtils;

import ru.vk.mobile.common.background.LoaderTaskCallback;
import ru.vk.mobile.common.injection.State;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.models.vk.VKModel;
import ru.dalnono.mlknetwork.api.vk.entity.PromoCode;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;

import javax.inject.Inject;

public class SharePromoCodePresenter extends AbsBasePresenter<ISharePromoCodeView> {

    @Inject
    VKModel mModel;

    /**
     * Annotated with the key promo_code; null means no code is held, which makes onCreate start a
     * load.
     */
    @State("promo_code")
    private PromoCode mPromoCode;

    @Override
    public void onCreate(IView view, Bundle savedInstanceState, Bundle args) {
        super.onCreate(view, savedInstanceState, args);
        // Injection must come before loadPromoCode, because the background task reads mModel.
        DaggerInjector.inject(this);
        if (mPromoCode == null) {
            loadPromoCode();
        } else {
            bindPromoCode();
        }
    }

    /**
     * Also called by the fragment's retry button; each call starts a new task and shows progress
     * again.
     */
    void loadPromoCode() {
        execute(new LoaderTaskCallback<PromoCode>() {

            @Override
            public void onPreExecute() {
                if (hasView()) {
                    getView().showLoading();
                }
            }

            @Override
            public PromoCode executeInBackground() throws Throwable {
                return mModel.getVKPromoCode();
            }

            @Override
            public void onSuccess(PromoCode promoCode) {
                // The result is stored only while a view exists; otherwise it is dropped and
                // mPromoCode keeps its old value.
                if (hasView()) {
                    mPromoCode = promoCode;
                    bindPromoCode();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (hasView()) {
                    // The throwable is turned into readable text for the error panel, whose retry
                    // button calls loadPromoCode again.
                    getView().showErrorLayout(GeneralErrorHandler.makeErrorText(getContext(), throwable));
                }
            }
        });
    }

    private void bindPromoCode() {
        if (hasView()) {
            // A null code object and an empty code string both count as empty; for example, a code
            // of "" shows the no-codes message instead of the content panel.
            if (mPromoCode == null || TextUtils.isEmpty(mPromoCode.getCode())) {
                getView().showEmptyPromoCode();
            } else {
                getView().setPromoCode(mPromoCode.getCode());
                getView().showContent();
            }

        }
    }
}
