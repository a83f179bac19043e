/*
 * Screen fragment that shows a single block of tariff parameter text with clickable links. On view
 * creation it binds its views, injects the presenter and hands it the fragment, the saved state
 * and the arguments. The presenter then calls back into setValueText. Save and destroy events are
 * forwarded to the presenter, and errors go to the hosting BaseActivity while one is attached.
 */
package ru.vk.mobile.screens.tariff.details.features;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import butterknife.BindView;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.BaseFragment;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.utils.text.TabsLinkMovementMethod;
import ru.vk.mobile.widgets.common.TextView;

import javax.inject.Inject;

@Screen(R.layout.fragment_tariff_fetures)
public class TariffFeaturesFragment extends BaseFragment implements ITariffFeaturesView {

    @BindView(R.id.value_text) TextView mValueTextView;
    @Inject TariffFeaturesPresenter mPresenter;

    /**
     * The args bundle is passed unchanged to the presenter's onCreate once the view exists.
     */
    public static TariffFeaturesFragment getInstance(Bundle args) {
        TariffFeaturesFragment fragment = new TariffFeaturesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are bound before the presenter starts, because onCreate may call setValueText at
        // once, and that method needs mValueTextView.
        injectViews(view);
        DaggerInjector.inject(this);

        mPresenter.onCreate(this, savedInstanceState, getArguments());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the superclass tears the fragment down.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void setValueText(String valueText) {
        // Text is dropped silently while no view is bound.
        if (mValueTextView != null) {
            // Newlines become <br/> so that fromHtml keeps line breaks; for example "A\n\nB"
            // renders as A, an empty line, then B.
            String html = valueText.replaceAll("\n", "<br/>");
            mValueTextView.setText(Html.fromHtml(html));
            mValueTextView.setMovementMethod(new TabsLinkMovementMethod(new TabsLinkMovementMethod.LinkCallback() {
                @Override
                public void onLinkClick(String url) {
                    // A click on a link after the fragment has detached does nothing; otherwise
                    // the host is cast to BaseActivity to open the URL.
                    if (getActivity() != null) {
                        ((BaseActivity) getActivity()).onOpenWebUrl(url);
                    }
                }
            }));
        }
    }

    @Override
    public boolean isAlive() {
        return this.isAdded();
    }

    @Override
    public void showError(String str) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showError(str);
        }
    }

    @Override
    public void showError(int resId) {
        showError(getString(resId));
    }

}
