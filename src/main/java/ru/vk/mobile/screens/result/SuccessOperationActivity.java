/*
 * Success screen that shows a title, a subtitle and one action button, all pushed in by
 * SuccessOperationPresenter when onCreate hands it this view and the intent extras. setAction
 * records the chosen Action. Both the button tap and the back key route through invokeAction,
 * which either opens the main screen or simply finishes.
 */
package ru.vk.mobile.screens.result;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.widgets.common.TextView;

import javax.inject.Inject;

@Screen(R.layout.activity_success_operation)
public class SuccessOperationActivity extends BaseActivity implements ISuccessOperationView {

    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.sub_title) TextView mSubTitle;
    @BindView(R.id.action) TextView mAction;

    @Inject SuccessOperationPresenter mPresenter;

    /**
     * Stays null until the presenter calls setAction; while it is null, button taps and back
     * presses do nothing.
     */
    private Action      mCurrentAction;

    public enum Action {
        OPEN_MAIN,
        CLOSE
    }

    /**
     * Injection and view binding come before the presenter call, since the presenter writes into
     * mTitle, mSubTitle and mAction right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerInjector.inject(this);
        injectViews();

        mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());

        sendGAScreen("Главный экран/Экран успешного завершения операции");
    }

    @Override
    public void onDestroy() {
        //unsubscribe
        mPresenter.onDestroy();

        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        //save state
        mPresenter.onSaveInstanceState(outState);
    }

    @Override
    public void setOperationTitle(final String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    @Override
    public void setSubTitle(String subTitle) {
        if (mSubTitle != null) {
            mSubTitle.setText(subTitle);
        }
    }

    /**
     * Any value other than OPEN_MAIN, null included, gets the continue label.
     */
    @Override
    public void setAction(final Action action) {
        mCurrentAction = action;
        if (action == Action.OPEN_MAIN) {
            mAction.setText(R.string.success_action_open_main);
        }
        else {
            mAction.setText(R.string.btn_continue);
        }
    }

    @Override
    public boolean isAlive() {
        return !isFinishing();
    }

    @OnClick(R.id.action) void onActionClick() {
        invokeAction();
    }

    /**
     * Back is overridden to run the same action as the button instead of the default close.
     */
    @Override
    public void onBackPressed() {
        invokeAction();
    }

    private void invokeAction() {
        if (mCurrentAction != null) {

            switch (mCurrentAction) {
                case OPEN_MAIN:
                    finishAndOpenMain();
                    break;
                case CLOSE:
                    finish();
                    break;
            }
        }
    }
}
