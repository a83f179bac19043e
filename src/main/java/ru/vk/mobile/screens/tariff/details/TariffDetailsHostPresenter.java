/*
 * Reads a title and an is_params flag from the screen's arguments or saved state. When a view is
 * attached, it sets the title and shows the details fragment if the flag is true, or the features
 * fragment if it is false.
 */
package ru.vk.mobile.screens.tariff.details;

import android.os.Bundle;

import ru.vk.mobile.common.injection.Arg;
import ru.vk.mobile.common.injection.State;
import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.common.views.IView;

public class TariffDetailsHostPresenter extends AbsBasePresenter<ITariffDetailsHostView> {
	@Arg("title")
	@State("title")
	private String mTitle;

	@Arg("is_params")
	@State("is_params")
	private boolean mIsParamsObject;

	@Override
	public void onCreate(IView view, Bundle savedInstanceState, Bundle extrasBundle) {
		super.onCreate(view, savedInstanceState, extrasBundle);
		if (hasView()) {
			getView().setTitle(mTitle);
			// The whole extras bundle becomes the fragment arguments, so any keys the fragments
			// need must travel in the same intent.
			if (mIsParamsObject)
				getView().onShowDetailsFragment(extrasBundle);
			else
				getView().onShowFeaturesFragment(extrasBundle);
		}
	}

}
