/*
 * Builds and fills MainPresenter instances for a Dagger object graph. attach resolves one Binding
 * for each injected model plus a members binding for AbsBasePresenter, getDependencies reports all
 * nine as member-injection dependencies, and get and injectMembers then read from them. attach
 * must run before get or injectMembers, because every binding field is null until then. Presenters
 * are created with the no-argument constructor and their fields are assigned directly, so
 * MainPresenter's injected fields must stay visible to this package.
 */
package ru.vk.mobile.screens.main;

import java.util.Set;

import ru.vk.mobile.common.presenters.AbsBasePresenter;
import ru.vk.mobile.models.auth.AuthorizationModel;
import ru.vk.mobile.models.faq.FaqModel;
import ru.vk.mobile.models.main.MainModel;
import ru.vk.mobile.models.options.OptionsModel;
import ru.vk.mobile.models.payment.PaymentModel;
import ru.vk.mobile.models.settings.SettingsModel;
import ru.vk.mobile.models.tariff.TariffModel;
import ru.vk.mobile.models.vk.VKModel;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * DI Helper
 */
public final class MainPresenter$$InjectAdapter extends Binding<MainPresenter> implements MembersInjector<MainPresenter>, Provider<MainPresenter> {
	private Binding<AuthorizationModel> mAuthModel;
	private Binding<TariffModel> mTariffModel;
	private Binding<OptionsModel> mOptionModel;
	private Binding<MainModel> mMainModel;
	private Binding<SettingsModel> mSettingsModel;
	private Binding<FaqModel> mFaqModel;
	private Binding<VKModel> mVKModel;
	private Binding<PaymentModel> mPaymentModel;
	private Binding<AbsBasePresenter> supertype;

	public MainPresenter$$InjectAdapter() {
		// The first key is used for provision and the second for members injection; false marks
		// the binding as not a singleton, so each get returns a new presenter.
		super("ru.vk.mobile.screens.main.MainPresenter", "members/ru.vk.mobile.screens.main.MainPresenter", false, MainPresenter.class);
	}

	@Override
	public void attach(Linker linker) {
		// Each request names its key as a string, gives MainPresenter as the requiring class and
		// uses this adapter's class loader to find the target.
		mAuthModel = (Binding<AuthorizationModel>) linker.requestBinding("ru.vk.mobile.models.auth.AuthorizationModel", MainPresenter.class, getClass().getClassLoader());
		mTariffModel = (Binding<TariffModel>) linker.requestBinding("ru.vk.mobile.models.tariff.TariffModel", MainPresenter.class, getClass().getClassLoader());
		mOptionModel = (Binding<OptionsModel>) linker.requestBinding("ru.vk.mobile.models.options.OptionsModel", MainPresenter.class, getClass().getClassLoader());
		mMainModel = (Binding<MainModel>) linker.requestBinding("ru.vk.mobile.models.main.MainModel", MainPresenter.class, getClass().getClassLoader());
		mSettingsModel = (Binding<SettingsModel>) linker.requestBinding("ru.vk.mobile.models.settings.SettingsModel", MainPresenter.class, getClass().getClassLoader());
		mFaqModel = (Binding<FaqModel>) linker.requestBinding("ru.vk.mobile.models.faq.FaqModel", MainPresenter.class, getClass().getClassLoader());
		mVKModel = (Binding<VKModel>) linker.requestBinding("ru.vk.mobile.models.vk.VKModel", MainPresenter.class, getClass().getClassLoader());
		mPaymentModel = (Binding<PaymentModel>) linker.requestBinding("ru.vk.mobile.models.payment.PaymentModel", MainPresenter.class, getClass().getClassLoader());
		// This asks for the members binding of the superclass, so fields declared in
		// AbsBasePresenter are injected as well as those declared here.
		supertype = (Binding<AbsBasePresenter>) linker.requestBinding("members/ru.vk.mobile.common.presenters.AbsBasePresenter", MainPresenter.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(mAuthModel);
		injectMembersBindings.add(mTariffModel);
		injectMembersBindings.add(mOptionModel);
		injectMembersBindings.add(mMainModel);
		injectMembersBindings.add(mSettingsModel);
		injectMembersBindings.add(mFaqModel);
		injectMembersBindings.add(mVKModel);
		injectMembersBindings.add(mPaymentModel);
		injectMembersBindings.add(supertype);
	}

	@Override
	public MainPresenter get() {
		MainPresenter result = new MainPresenter();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(MainPresenter object) {
		// This class's own fields are filled first, then supertype fills the fields inherited from
		// AbsBasePresenter.
		object.mAuthModel = mAuthModel.get();
		object.mTariffModel = mTariffModel.get();
		object.mOptionModel = mOptionModel.get();
		object.mMainModel = mMainModel.get();
		object.mSettingsModel = mSettingsModel.get();
		object.mFaqModel = mFaqModel.get();
		object.mVKModel = mVKModel.get();
		object.mPaymentModel = mPaymentModel.get();
		supertype.injectMembers(object);
	}
}
