/*
 * Screen that shows one promo code and lets the user share or copy it. Its view callbacks only
 * switch among three panels (progress, error and content), while SharePromoCodePresenter decides
 * which one to show after loading. Lifecycle calls go to the presenter: onViewCreated starts it,
 * onSaveInstanceState lets it save state, and onDestroy ends it. Clicks on retry, share and the
 * code itself are routed through the view binding to the handlers at the bottom.
 */
package ru.vk.mobile.screens.promo.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import butterknife.BindView;
import butterknife.OnClick;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.BaseFragment;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.utils.text.SpanUtils;
import ru.vk.mobile.widgets.common.TextView;

import javax.inject.Inject;
import unnamed.ShareIntents;

@Screen(R.layout.fragment_share_promo_code)
public class SharePromoCodeFragment extends BaseFragment implements ISharePromoCodeView {

    @BindView(R.id.error_layout)
    View mErrorLayout;

    @BindView(R.id.error_text)
    TextView mErrorText;

    @BindView(R.id.progress)
    View mProgressView;

    @BindView(R.id.content)
    View mContent;

    @BindView(R.id.try_again)
    View mTryAgainButton;

    @BindView(R.id.promo_code)
    TextView mPromoCodeValue;

    @BindView(R.id.promo_title_text)
    TextView mPromoTitle;

    @Inject
    SharePromoCodePresenter mPresenter;

    public static SharePromoCodeFragment newInstance() {
        return new SharePromoCodeFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before injection and initUI, because initUI writes to mPromoTitle and
        // the presenter may call back into any panel.
        injectViews(view);
        DaggerInjector.inject(this);
        initUI();
        // Runs last so that mPresenter is injected and every view is ready for loading or content
        // calls.
        mPresenter.onCreate(this, savedInstanceState, getArguments());
    }

    private void initUI() {

        mPromoTitle.setText(SpanUtils.applyMediumTypeface(getActivity(), getString(R.string.title_share_promo_code_description)));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        hideViews(mErrorLayout, mContent);
        showView(mProgressView);
    }

    @Override
    public void showErrorLayout(String msg) {
        // The error text is also reported to analytics, but only while the fragment still has an
        // activity.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).sendErrorReportToAnalytics(msg);
        }
        hideViews(mProgressView, mContent);
        showView(mErrorLayout);
        mErrorText.setText(msg);
    }

    @Override
    public void showContent() {
        hideViews(mErrorLayout, mProgressView);
        showView(mContent);
    }

    @Override
    public boolean isAlive() {
        // The presenter counts this view as alive only while the fragment is attached to an
        // activity.
        return isAdded();
    }

    @Override
    public void showError(String msg) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showError(msg);
        }
    }

    @Override
    public void showError(int messageId) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showError(messageId);
        }
    }

    @Override
    public void setPromoCode(String mPromCode) {
        // Skipped when the views are not bound, such as after unbinding has nulled the field.
        if (mPromoCodeValue != null) {
            mPromoCodeValue.setText(mPromCode);
        }

    }

    @Override
    public void showEmptyPromoCode() {
        // Reuses the error panel with a fixed no-codes message and then hides retry, so this state
        // shows only the message.
        showErrorLayout(getString(R.string.no_available_promo_codes));
        hideView(mTryAgainButton);
    }

    @OnClick(R.id.try_again)
    void onTryAgain() {
        // Guards against a click arriving before injection has set the presenter.
        if (mPresenter != null) {
            mPresenter.loadPromoCode();
        }
    }

    @OnClick(R.id.share)
    void onSharePromoCode() {
        // Shares nothing until a code is on screen; the shown code is inserted into the
        // share_promo_code_mask text.
        if (mPromoCodeValue != null && !TextUtils.isEmpty(mPromoCodeValue.getText())) {
            startActivity(ShareIntents.createTextIntent(getString(R.string.share_promo_code_mask, mPromoCodeValue.getText().toString())));
        }
    }

    @OnClick(R.id.promo_code)
    void onCopyPromoCodeClick(View view) {
        showPopupCopyMenu(view);
    }

    private void showPopupCopyMenu(View view) {
        final PopupMenu popupMenu = new PopupMenu(getActivity(), view);

        popupMenu.inflate(R.menu.copy_menu);

        // Every item of copy_menu copies the code, since the listener ignores which item was
        // tapped; the label simple text is only the clip's description.
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("simple text", mPromoCodeValue.getText());

                //publishing the text to clipboard
                clipboard.setPrimaryClip(clip);
                showToast(getString(R.string.promo_toast_copy_success));
                return true;
            }
        });
        popupMenu.show();
    }
}
