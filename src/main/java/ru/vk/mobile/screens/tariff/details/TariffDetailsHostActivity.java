/*
 * Hosts a single fragment for tariff details, either a parameters fragment or a features fragment,
 * as the presenter decides. onCreate injects, binds the toolbar and passes the intent extras to
 * TariffDetailsHostPresenter, which sets the title and picks the fragment. Saving state and
 * destruction are forwarded to the presenter.
 */
package ru.vk.mobile.screens.tariff.details;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import ru.vk.mobile.R;
import ru.vk.mobile.common.BaseActivity;
import ru.vk.mobile.common.injection.Screen;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.screens.tariff.details.features.TariffFeaturesFragment;
import ru.vk.mobile.screens.tariff.details.params.TariffDetailsFragment;

import javax.inject.Inject;

@Screen(R.layout.layout_single_fragment)
public class TariffDetailsHostActivity extends BaseActivity implements ITariffDetailsHostView {
	@BindView(R.id.toolbar)
	Toolbar mToolbar;

	@Inject TariffDetailsHostPresenter mPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DaggerInjector.inject(this);
		injectViews();

		setSupportActionBar(mToolbar);
		displayBackButton();

		mPresenter.onCreate(this, savedInstanceState, getIntent().getExtras());
	}

	@Override
	public void onDestroy() {
		mPresenter.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mPresenter.onSaveInstanceState(outState);
	}

	@Override
	public void setTitle(String title) {
		super.setTitle(title);
		// Each title change also reports an analytics screen name with the title appended; a null
		// title is formatted as "null".
		sendGAScreen(String.format("Главный экран/О тарифе/Другое/%s", title));
	}

	@Override
	public void onShowDetailsFragment(Bundle args) {
		// Both fragments go into the same R.id.content container, so showing one replaces whatever
		// was there.
		replaceFragment(R.id.content, TariffDetailsFragment.getInstance(args));
	}

	@Override
	public void onShowFeaturesFragment(Bundle args) {
		replaceFragment(R.id.content, TariffFeaturesFragment.getInstance(args));
	}

	@Override
	public boolean isAlive() {
		return !isFinishing();
	}
}
