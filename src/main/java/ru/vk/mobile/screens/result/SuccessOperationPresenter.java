/*
 * Presenter for the success screen that, once the base onCreate has run, copies its three @Arg
 * values into the view.
 */
package ru.vk.mobile.screens.result;

import android.os.Bundle;

import ru.vk.mobile.common.injection.Arg;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;

public class SuccessOperationPresenter extends AbsBasePresenter<ISuccessOperationView> {

    @Arg("extra_title")
    private String                  mTitle;
    @Arg("extra_sub_title")
    private String                  mSubTitle;
    @Arg("extra_action")
    private SuccessOperationActivity.Action mAction;

    @Override
    public void onCreate(IView view, Bundle savedInstanceState, Bundle extras) {
        super.onCreate(view, savedInstanceState, extras);

        // Nothing is pushed when no view is attached; a null mAction reaches setAction unchanged.
        if (hasView()) {
            getView().setOperationTitle(mTitle);
            getView().setSubTitle(mSubTitle);
            getView().setAction(mAction);
        }
    }
}
