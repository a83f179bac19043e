/*
 * Registers eleven model factories with a Dagger 1 object graph. Every model is built from the
 * same two dependencies, a BoxStore and the VKMApp. The adapter describes its module to Dagger
 * through constructor flags and the INJECTS and INCLUDES lists. getBindings then gives the graph
 * one nested adapter per model, keyed by the model's fully qualified class name. Each nested
 * adapter is used in one order: Dagger calls attach to resolve the BoxStore and VKMApp bindings,
 * getDependencies to report them for graph checks, and get to build a model through the matching
 * ModelsModule method. Adapters differ only in model type, module method and singleton flag.
 */
package ru.vk.mobile.di.models;

import io.objectbox.BoxStore;

import java.util.Set;

import ru.vk.mobile.VKMApp;
import ru.vk.mobile.di.ApplicationModule;
import ru.vk.mobile.di.ObjectBoxModule;
import ru.vk.mobile.models.auth.AuthorizationModel;
import ru.vk.mobile.models.faq.FaqModel;
import ru.vk.mobile.models.main.MainModel;
import ru.vk.mobile.models.options.OptionsModel;
import ru.vk.mobile.models.payment.PaymentModel;
import ru.vk.mobile.models.reports.ReportsModel;
import ru.vk.mobile.models.settings.SettingsModel;
import ru.vk.mobile.models.tariff.TariffModel;
import ru.vk.mobile.models.unipay.UnipayModel;
import ru.vk.mobile.models.virtualpayments.VirtualPaymentsModel;
import ru.vk.mobile.models.vk.VKModel;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import javax.inject.Provider;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of the provider methods of {@link ModelsModule}.
 */
public final class ModelsModule$$ModuleAdapter extends ModuleAdapter<ModelsModule> {
  /**
   * Entry points of the graph, written as members-injection keys ("members/" followed by a fully
   * qualified class name). Graph validation starts from these classes and needs each of their
   * injected fields to be satisfiable.
   */
  private static final String[] INJECTS = { "members/ru.vk.mobile.common.background.AsyncLoaderTask", "members/ru.vk.mobile.screens.auth.splash.SplashPresenter", "members/ru.vk.mobile.screens.auth.login.LoginPresenter", "members/ru.vk.mobile.screens.auth.pin.setup.SetupPinCodePresenter", "members/ru.vk.mobile.screens.auth.pin.input.PinCodePresenter", "members/ru.vk.mobile.screens.auth.login.captcha.CaptchaDialog", "members/ru.vk.mobile.screens.auth.vk.VkAuthPresenter", "members/ru.vk.mobile.screens.main.MainPresenter", "members/ru.vk.mobile.screens.payment.PaymentPresenter", "members/ru.vk.mobile.screens.payment.history.PaymentsHistoryPresenter", "members/ru.vk.mobile.screens.payment.promised.PromisedPaymentsPresenter", "members/ru.vk.mobile.models.faq.FaqUpdateService", "members/ru.vk.mobile.screens.faq.main.FaqMainPresenter", "members/ru.vk.mobile.screens.faq.search.SearchFaqPresenter", "members/ru.vk.mobile.screens.faq.search.SearchFaqPresenter", "members/ru.vk.mobile.screens.faq.details.FaqQuestionDetailsPresenter", "members/ru.vk.mobile.screens.tariff.main.MainTariffPresenter", "members/ru.vk.mobile.screens.tariff.reports.main.MainExpensesPresenter", "members/ru.vk.mobile.screens.tariff.reports.monthly.MonthlyReportsPresenter", "members/ru.vk.mobile.screens.tariff.reports.detailed.DetailedReportsPresenter", "members/ru.vk.mobile.screens.options.list.OptionsListPresenter", "members/ru.vk.mobile.screens.options.details.OptionsDetailsPresenter", "members/ru.vk.mobile.screens.settings.SettingsPresenter", "members/ru.vk.mobile.screens.settings.pin.SettingsPinPresenter", "members/ru.vk.mobile.debug.DebugSettingActivity", "members/ru.vk.mobile.screens.tariff.list.TariffsToChangePresenter", "members/ru.vk.mobile.screens.promo.activate.ActivatePromoCodePresenter", "members/ru.vk.mobile.screens.promo.share.SharePromoCodePresenter", "members/ru.vk.mobile.screens.cards.select.SelectCardPresenter", "members/ru.vk.mobile.screens.cards.add.AddBankCardPresenter", "members/ru.vk.mobile.screens.cards.paypin.RecoverPayPinPresenter", "members/ru.vk.mobile.screens.cards.complete.CompleteCardRegistrationPresenter", "members/ru.vk.mobile.screens.autopayment.AutoPaymentPresenter", };
  /**
   * Empty, so this module asks for no static-field injection.
   */
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] { };
  /**
   * Modules whose bindings join the graph whenever this one is added. Because the module is
   * declared complete, every dependency its adapters request, such as BoxStore and VKMApp, must be
   * found here or in these included modules.
   */
  private static final Class<?>[] INCLUDES = new Class<?>[] {
    ObjectBoxModule.class,
    ApplicationModule.class,
  };

  public ModelsModule$$ModuleAdapter() {
    // The arguments after the lists are Dagger 1's overrides flag (false, so a second binding for
    // the same key counts as a conflict, not a replacement), the complete flag (true) and the
    // library flag (true, so bindings nobody injects are not reported as unused).
    super(ModelsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public ModelsModule newModule() {
    // Used when the graph is created from module classes rather than instances. A bare constructor
    // is enough because ModelsModule holds no fields.
    return new ModelsModule();
  }

  @Override
  public void getBindings(BindingsGroup bindings, ModelsModule module) {
    // All eleven adapters share the one module instance passed in. The key strings must equal the
    // fully qualified type names exactly, because injection sites look bindings up by that text. A
    // model class that is renamed or moved needs its key changed here and in its adapter's super
    // call.
    bindings.contributeProvidesBinding("ru.vk.mobile.models.vk.VKModel", new ProvideVKModelProvidesAdapter(module));
    bindings.contributeProvidesBinding("ru.vk.mobile.models.auth.AuthorizationModel", new ProvideAuthorizationModelProvidesAdapter(module));
    bindings.contributeProvidesBinding("ru.vk.mobile.models.settings.SettingsModel", new ProvideSettingsModelProvidesAdapter(module));
    bindings.contributeProvidesBinding("ru.vk.mobile.models.tariff.TariffModel", new ProvideTariffModelProvidesAdapter(module));
    bindings.contributeProvidesBinding("ru.vk.mobile.models.main.MainModel", new ProvideMainModelProvidesAdapter(module));
    bindings.contributeProvidesBinding("ru.vk.mobile.models.options.OptionsModel", new ProvideOptionsModelProvidesAdapter(module));
    bindings.contributeProvidesBinding("ru.vk.mobile.models.payment.PaymentModel", new ProvidePaymentModelProvidesAdapter(module));
    bindings.contributeProvidesBinding("ru.vk.mobile.models.virtualpayments.VirtualPaymentsModel", new ProvideVirtualPaymentsModelProvidesAdapter(module));
    bindings.contributeProvidesBinding("ru.vk.mobile.models.faq.FaqModel", new ProvideFaqModelProvidesAdapter(module));
    bindings.contributeProvidesBinding("ru.vk.mobile.models.reports.ReportsModel", new ProvideReportsModelProvidesAdapter(module));
    bindings.contributeProvidesBinding("ru.vk.mobile.models.unipay.UnipayModel", new ProvideUnipayModelProvidesAdapter(module));
  }

  /**
   * Supplies VKModel as a singleton binding, so the graph builds one VKModel and hands that same
   * object to every injection site.
   */
  public static final class ProvideVKModelProvidesAdapter extends ProvidesBinding<VKModel>
      implements Provider<VKModel> {
    private final ModelsModule module;
    /**
     * Both stay null until attach runs, so get must not be called before the graph links this
     * binding.
     */
    private Binding<BoxStore> store;
    private Binding<VKMApp> app;

    public ProvideVKModelProvidesAdapter(ModelsModule module) {
      // The arguments are the provided key, the singleton flag (true, matching @Singleton on
      // provideVKModel), and the module class and method this binding stands for.
      super("ru.vk.mobile.models.vk.VKModel", true, "ru.vk.mobile.di.models.ModelsModule", "provideVKModel");
      this.module = module;
      // Marks this as a library binding: if nothing in the graph asks for VKModel, validation does
      // not flag it as unused.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Resolves the dependency by its key string. ModelsModule is recorded as the class requiring
      // it, and this adapter's class loader is used for the lookup.
      store = (Binding<BoxStore>) linker.requestBinding("io.objectbox.BoxStore", ModelsModule.class, getClass().getClassLoader());
      app = (Binding<VKMApp>) linker.requestBinding("ru.vk.mobile.VKMApp", ModelsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports both as plain get dependencies, with nothing added to injectMembersBindings, so
      // the graph can check that they exist before any get call.
      getBindings.add(store);
      getBindings.add(app);
    }

    @Override
    public VKModel get() {
      // Reads the current value of each dependency binding, then calls the package-private module
      // method. This class can reach that method because it lives in the same package.
      return module.provideVKModel(store.get(), app.get());
    }
  }

  /**
   * Same shape as the VKModel adapter and also a singleton, so every injection site receives one
   * shared AuthorizationModel.
   */
  public static final class ProvideAuthorizationModelProvidesAdapter extends ProvidesBinding<AuthorizationModel>
      implements Provider<AuthorizationModel> {
    private final ModelsModule module;
    private Binding<BoxStore> store;
    private Binding<VKMApp> app;

    public ProvideAuthorizationModelProvidesAdapter(ModelsModule module) {
      super("ru.vk.mobile.models.auth.AuthorizationModel", true, "ru.vk.mobile.di.models.ModelsModule", "provideAuthorizationModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      store = (Binding<BoxStore>) linker.requestBinding("io.objectbox.BoxStore", ModelsModule.class, getClass().getClassLoader());
      app = (Binding<VKMApp>) linker.requestBinding("ru.vk.mobile.VKMApp", ModelsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(store);
      getBindings.add(app);
    }

    @Override
    public AuthorizationModel get() {
      return module.provideAuthorizationModel(store.get(), app.get());
    }
  }

  /**
   * Singleton binding for SettingsModel, the last of the three models in this module whose
   * instance is shared.
   */
  public static final class ProvideSettingsModelProvidesAdapter extends ProvidesBinding<SettingsModel>
      implements Provider<SettingsModel> {
    private final ModelsModule module;
    private Binding<BoxStore> store;
    private Binding<VKMApp> app;

    public ProvideSettingsModelProvidesAdapter(ModelsModule module) {
      super("ru.vk.mobile.models.settings.SettingsModel", true, "ru.vk.mobile.di.models.ModelsModule", "provideSettingsModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      store = (Binding<BoxStore>) linker.requestBinding("io.objectbox.BoxStore", ModelsModule.class, getClass().getClassLoader());
      app = (Binding<VKMApp>) linker.requestBinding("ru.vk.mobile.VKMApp", ModelsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(store);
      getBindings.add(app);
    }

    @Override
    public SettingsModel get() {
      return module.provideSettingsModel(store.get(), app.get());
    }
  }

  /**
   * First of the eight non-singleton adapters: with the flag false, each get() builds a fresh
   * TariffModel. For example, if two presenters each inject TariffModel, provideTariffModel runs
   * twice and they hold separate objects. Two presenters injecting VKModel would instead share
   * one.
   */
  public static final class ProvideTariffModelProvidesAdapter extends ProvidesBinding<TariffModel>
      implements Provider<TariffModel> {
    private final ModelsModule module;
    private Binding<BoxStore> store;
    private Binding<VKMApp> app;

    public ProvideTariffModelProvidesAdapter(ModelsModule module) {
      // The false singleton flag mirrors provideTariffModel carrying no @Singleton annotation.
      super("ru.vk.mobile.models.tariff.TariffModel", false, "ru.vk.mobile.di.models.ModelsModule", "provideTariffModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      store = (Binding<BoxStore>) linker.requestBinding("io.objectbox.BoxStore", ModelsModule.class, getClass().getClassLoader());
      app = (Binding<VKMApp>) linker.requestBinding("ru.vk.mobile.VKMApp", ModelsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(store);
      getBindings.add(app);
    }

    @Override
    public TariffModel get() {
      // Runs on every request, so the store and app bindings are read again each time, and the
      // cost of constructing TariffModel is paid per injection.
      return module.provideTariffModel(store.get(), app.get());
    }
  }

  /**
   * Unscoped, so each injection of MainModel gets its own instance built from the store and app
   * bindings.
   */
  public static final class ProvideMainModelProvidesAdapter extends ProvidesBinding<MainModel>
      implements Provider<MainModel> {
    private final ModelsModule module;
    private Binding<BoxStore> store;
    private Binding<VKMApp> app;

    public ProvideMainModelProvidesAdapter(ModelsModule module) {
      super("ru.vk.mobile.models.main.MainModel", false, "ru.vk.mobile.di.models.ModelsModule", "provideMainModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      store = (Binding<BoxStore>) linker.requestBinding("io.objectbox.BoxStore", ModelsModule.class, getClass().getClassLoader());
      app = (Binding<VKMApp>) linker.requestBinding("ru.vk.mobile.VKMApp", ModelsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(store);
      getBindings.add(app);
    }

    @Override
    public MainModel get() {
      return module.provideMainModel(store.get(), app.get());
    }
  }

  /**
   * Unscoped provider for OptionsModel, wired exactly like the tariff adapter.
   */
  public static final class ProvideOptionsModelProvidesAdapter extends ProvidesBinding<OptionsModel>
      implements Provider<OptionsModel> {
    private final ModelsModule module;
    private Binding<BoxStore> store;
    private Binding<VKMApp> app;

    public ProvideOptionsModelProvidesAdapter(ModelsModule module) {
      super("ru.vk.mobile.models.options.OptionsModel", false, "ru.vk.mobile.di.models.ModelsModule", "provideOptionsModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      store = (Binding<BoxStore>) linker.requestBinding("io.objectbox.BoxStore", ModelsModule.class, getClass().getClassLoader());
      app = (Binding<VKMApp>) linker.requestBinding("ru.vk.mobile.VKMApp", ModelsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(store);
      getBindings.add(app);
    }

    @Override
    public OptionsModel get() {
      return module.provideOptionsModel(store.get(), app.get());
    }
  }

  /**
   * Unscoped provider for PaymentModel, so separate injection sites receive separate PaymentModel
   * objects.
   */
  public static final class ProvidePaymentModelProvidesAdapter extends ProvidesBinding<PaymentModel>
      implements Provider<PaymentModel> {
    private final ModelsModule module;
    private Binding<BoxStore> store;
    private Binding<VKMApp> app;

    public ProvidePaymentModelProvidesAdapter(ModelsModule module) {
      super("ru.vk.mobile.models.payment.PaymentModel", false, "ru.vk.mobile.di.models.ModelsModule", "providePaymentModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      store = (Binding<BoxStore>) linker.requestBinding("io.objectbox.BoxStore", ModelsModule.class, getClass().getClassLoader());
      app = (Binding<VKMApp>) linker.requestBinding("ru.vk.mobile.VKMApp", ModelsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(store);
      getBindings.add(app);
    }

    @Override
    public PaymentModel get() {
      return module.providePaymentModel(store.get(), app.get());
    }
  }

  /**
   * Unscoped provider for VirtualPaymentsModel, with the same store and app dependencies as the
   * others.
   */
  public static final class ProvideVirtualPaymentsModelProvidesAdapter extends ProvidesBinding<VirtualPaymentsModel>
      implements Provider<VirtualPaymentsModel> {
    private final ModelsModule module;
    private Binding<BoxStore> store;
    private Binding<VKMApp> app;

    public ProvideVirtualPaymentsModelProvidesAdapter(ModelsModule module) {
      super("ru.vk.mobile.models.virtualpayments.VirtualPaymentsModel", false, "ru.vk.mobile.di.models.ModelsModule", "provideVirtualPaymentsModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      store = (Binding<BoxStore>) linker.requestBinding("io.objectbox.BoxStore", ModelsModule.class, getClass().getClassLoader());
      app = (Binding<VKMApp>) linker.requestBinding("ru.vk.mobile.VKMApp", ModelsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(store);
      getBindings.add(app);
    }

    @Override
    public VirtualPaymentsModel get() {
      return module.provideVirtualPaymentsModel(store.get(), app.get());
    }
  }

  /**
   * Unscoped provider for FaqModel.
   */
  public static final class ProvideFaqModelProvidesAdapter extends ProvidesBinding<FaqModel>
      implements Provider<FaqModel> {
    private final ModelsModule module;
    private Binding<BoxStore> store;
    private Binding<VKMApp> app;

    public ProvideFaqModelProvidesAdapter(ModelsModule module) {
      super("ru.vk.mobile.models.faq.FaqModel", false, "ru.vk.mobile.di.models.ModelsModule", "provideFaqModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      store = (Binding<BoxStore>) linker.requestBinding("io.objectbox.BoxStore", ModelsModule.class, getClass().getClassLoader());
      app = (Binding<VKMApp>) linker.requestBinding("ru.vk.mobile.VKMApp", ModelsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(store);
      getBindings.add(app);
    }

    @Override
    public FaqModel get() {
      return module.provideFaqModel(store.get(), app.get());
    }
  }

  /**
   * Unscoped provider for ReportsModel.
   */
  public static final class ProvideReportsModelProvidesAdapter extends ProvidesBinding<ReportsModel>
      implements Provider<ReportsModel> {
    private final ModelsModule module;
    private Binding<BoxStore> store;
    private Binding<VKMApp> app;

    public ProvideReportsModelProvidesAdapter(ModelsModule module) {
      super("ru.vk.mobile.models.reports.ReportsModel", false, "ru.vk.mobile.di.models.ModelsModule", "provideReportsModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      store = (Binding<BoxStore>) linker.requestBinding("io.objectbox.BoxStore", ModelsModule.class, getClass().getClassLoader());
      app = (Binding<VKMApp>) linker.requestBinding("ru.vk.mobile.VKMApp", ModelsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(store);
      getBindings.add(app);
    }

    @Override
    public ReportsModel get() {
      return module.provideReportsModel(store.get(), app.get());
    }
  }

  /**
   * Last unscoped provider, for UnipayModel. A new model needs an adapter like this plus a line in
   * getBindings keyed by its class name.
   */
  public static final class ProvideUnipayModelProvidesAdapter extends ProvidesBinding<UnipayModel>
      implements Provider<UnipayModel> {
    private final ModelsModule module;
    private Binding<BoxStore> store;
    private Binding<VKMApp> app;

    public ProvideUnipayModelProvidesAdapter(ModelsModule module) {
      super("ru.vk.mobile.models.unipay.UnipayModel", false, "ru.vk.mobile.di.models.ModelsModule", "provideUnipayModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      store = (Binding<BoxStore>) linker.requestBinding("io.objectbox.BoxStore", ModelsModule.class, getClass().getClassLoader());
      app = (Binding<VKMApp>) linker.requestBinding("ru.vk.mobile.VKMApp", ModelsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(store);
      getBindings.add(app);
    }

    @Override
    public UnipayModel get() {
      // Java evaluates the arguments left to right, so store.get() runs before app.get(), matching
      // the parameter order of provideUnipayModel.
      return module.provideUnipayModel(store.get(), app.get());
    }
  }
}
