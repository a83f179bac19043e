/*
 * Registers 34 presenter bindings with a Dagger 1 object graph for PresentersModule, so that
 * presenters can be injected into the activities and fragments named in INJECTS. Dagger builds
 * this adapter and calls newModule when it needs a module instance. It then calls getBindings,
 * which pairs each presenter's fully qualified class name with a nested ProvidesBinding holding
 * that module. When an injection point asks for one of those keys, the binding's get forwards to
 * the matching package-private provide method. No binding is a singleton, so each request yields a
 * fresh presenter, and the one module reference is the only state the bindings share.
 */
package ru.vk.mobile.di.presenters;

import ru.vk.mobile.screens.auth.login.LoginPresenter;
import ru.vk.mobile.screens.auth.pin.input.PinCodePresenter;
import ru.vk.mobile.screens.auth.pin.setup.SetupPinCodePresenter;
import ru.vk.mobile.screens.auth.splash.SplashPresenter;
import ru.vk.mobile.screens.auth.vk.VkAuthPresenter;
import ru.vk.mobile.screens.autopayment.AutoPaymentPresenter;
import ru.vk.mobile.screens.cards.add.AddBankCardPresenter;
import ru.vk.mobile.screens.cards.complete.CompleteCardRegistrationPresenter;
import ru.vk.mobile.screens.cards.paypin.RecoverPayPinPresenter;
import ru.vk.mobile.screens.cards.select.SelectCardPresenter;
import ru.vk.mobile.screens.faq.details.FaqQuestionDetailsPresenter;
import ru.vk.mobile.screens.faq.main.FaqMainPresenter;
import ru.vk.mobile.screens.faq.search.SearchFaqPresenter;
import ru.vk.mobile.screens.main.MainPresenter;
import ru.vk.mobile.screens.options.details.OptionsDetailsPresenter;
import ru.vk.mobile.screens.options.list.OptionsListPresenter;
import ru.vk.mobile.screens.payment.history.PaymentsHistoryPresenter;
import ru.vk.mobile.screens.payment.PaymentPresenter;
import ru.vk.mobile.screens.payment.promised.PromisedPaymentsPresenter;
import ru.vk.mobile.screens.payment.web.WebPaymentPresenter;
import ru.vk.mobile.screens.promo.activate.ActivatePromoCodePresenter;
import ru.vk.mobile.screens.promo.share.SharePromoCodePresenter;
import ru.vk.mobile.screens.result.SuccessOperationPresenter;
import ru.vk.mobile.screens.settings.SettingsPresenter;
import ru.vk.mobile.screens.settings.pin.SettingsPinPresenter;
import ru.vk.mobile.screens.tariff.cashback.CashbackPresenter;
import ru.vk.mobile.screens.tariff.details.TariffDetailsHostPresenter;
import ru.vk.mobile.screens.tariff.details.features.TariffFeaturesPresenter;
import ru.vk.mobile.screens.tariff.details.params.TariffDetailsPresenter;
import ru.vk.mobile.screens.tariff.list.TariffsToChangePresenter;
import ru.vk.mobile.screens.tariff.main.MainTariffPresenter;
import ru.vk.mobile.screens.tariff.reports.detailed.DetailedReportsPresenter;
import ru.vk.mobile.screens.tariff.reports.main.MainExpensesPresenter;
import ru.vk.mobile.screens.tariff.reports.monthly.MonthlyReportsPresenter;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;
import javax.inject.Provider;

/**
 * Typed on PresentersModule, so newModule and getBindings work with the concrete module class.
 * They can call its package-private methods because both classes sit in one package; moving either
 * class elsewhere breaks those calls.
 */
public final class PresentersModule$$ModuleAdapter
    extends ModuleAdapter<PresentersModule>
{
    /**
     * Each entry is a Dagger 1 members-injection key: "members/" followed by the fully qualified
     * name of an activity or fragment this module declares it serves. Nothing ties these strings
     * to the classes at compile time, so renaming or moving a listed class means editing its text
     * here by hand.
     */
    private static final String[] INJECTS = { "members/ru.vk.mobile.screens.auth.splash.SplashActivity", "members/ru.vk.mobile.screens.auth.login.LoginActivity", "members/ru.vk.mobile.screens.auth.pin.setup.SetupPinCodeActivity", "members/ru.vk.mobile.screens.auth.pin.input.PinCodeActivity", "members/ru.vk.mobile.screens.auth.vk.VkAuthActivity", "members/ru.vk.mobile.screens.main.MainActivity", "members/ru.vk.mobile.screens.payment.PaymentActivity", "members/ru.vk.mobile.screens.payment.web.WebPaymentActivity", "members/ru.vk.mobile.screens.payment.history.PaymentsHistoryActivity", "members/ru.vk.mobile.screens.payment.promised.PromisedPaymentsActivity", "members/ru.vk.mobile.screens.result.SuccessOperationActivity", "members/ru.vk.mobile.screens.faq.main.FaqMainActivity", "members/ru.vk.mobile.screens.faq.search.SearchFaqActivity", "members/ru.vk.mobile.screens.faq.details.FaqQuestionDetailsActivity", "members/ru.vk.mobile.screens.tariff.main.MainTariffActivity", "members/ru.vk.mobile.screens.tariff.cashback.CashbackActivity", "members/ru.vk.mobile.screens.tariff.details.TariffDetailsHostActivity", "members/ru.vk.mobile.screens.tariff.details.features.TariffFeaturesFragment", "members/ru.vk.mobile.screens.tariff.details.params.TariffDetailsFragment", "members/ru.vk.mobile.screens.tariff.reports.main.MainExpensesActivity", "members/ru.vk.mobile.screens.tariff.reports.monthly.MonthlyReportsActivity", "members/ru.vk.mobile.screens.tariff.reports.detailed.DetailedReportsActivity", "members/ru.vk.mobile.screens.options.list.OptionsListActivity", "members/ru.vk.mobile.screens.options.details.OptionsDetailsActivity", "members/ru.vk.mobile.screens.settings.SettingsActivity", "members/ru.vk.mobile.screens.settings.pin.SettingsPinActivity", "members/ru.vk.mobile.screens.tariff.list.TariffsToChangeListActivity", "members/ru.vk.mobile.screens.promo.share.SharePromoCodeFragment", "members/ru.vk.mobile.screens.promo.activate.ActivatePromoCodeFragment", "members/ru.vk.mobile.screens.cards.select.SelectCardActivity", "members/ru.vk.mobile.screens.cards.add.AddBankCardActivity", "members/ru.vk.mobile.screens.cards.paypin.RecoverPayPinActivity", "members/ru.vk.mobile.screens.cards.complete.CompleteCardRegistrationActivity", "members/ru.vk.mobile.screens.autopayment.AutoPaymentActivity", };
    /**
     * Empty, so no class gets static fields injected through this module.
     */
    private static final Class<?>[] STATIC_INJECTIONS = {  };
    /**
     * Empty, so this module pulls in no other modules and adds only the bindings contributed in
     * getBindings.
     */
    private static final Class<?>[] INCLUDES = {  };
    
    public PresentersModule$$ModuleAdapter() {
        // Arguments in order are the module class, the injectable types, the static injections,
        // overrides=false, the includes, complete=true and library=true. With overrides off, these
        // bindings cannot replace bindings of the same key from other modules. Complete asks graph
        // validation to resolve every dependency, and library stops unused bindings from being
        // reported.
        super(PresentersModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
    }
    
    @Override
    public PresentersModule newModule() {
        // PresentersModule has no fields, so an instance made here behaves exactly like one the
        // application passes in.
        return new PresentersModule();
    }
    
    @Override
    public void getBindings(BindingsGroup map, PresentersModule module) {
        // Example: an injected field of type SplashPresenter is looked up under this exact string,
        // reaches ProvideSplashPresenterProvidesAdapter, and its get calls provideSplashPresenter,
        // which builds a new SplashPresenter.
        map.contributeProvidesBinding("ru.vk.mobile.screens.auth.splash.SplashPresenter", new ProvideSplashPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.auth.login.LoginPresenter", new ProvideLoginPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.auth.pin.setup.SetupPinCodePresenter", new ProvideSetupPinCodePresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.auth.pin.input.PinCodePresenter", new ProvidePinCodePresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.auth.vk.VkAuthPresenter", new ProvideVkAuthPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.main.MainPresenter", new ProvideMainPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.payment.PaymentPresenter", new ProvidePaymentPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.payment.web.WebPaymentPresenter", new ProvideWebPaymentPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.payment.history.PaymentsHistoryPresenter", new ProvidePaymentsHistoryPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.payment.promised.PromisedPaymentsPresenter", new ProvidePromisedPaymentsPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.result.SuccessOperationPresenter", new ProvideSuccessOperationPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.faq.main.FaqMainPresenter", new ProvideFaqMainPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.faq.search.SearchFaqPresenter", new ProvideSearchFaqPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.faq.details.FaqQuestionDetailsPresenter", new ProvideFaqQuestionDetailsPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.tariff.main.MainTariffPresenter", new ProvideMainTariffPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.tariff.cashback.CashbackPresenter", new ProvideCashbackPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.tariff.details.TariffDetailsHostPresenter", new ProvideTariffDetailsHostPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.tariff.details.features.TariffFeaturesPresenter", new ProvideTariffFeaturesPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.tariff.details.params.TariffDetailsPresenter", new ProvideTariffDetailsPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.tariff.reports.main.MainExpensesPresenter", new ProvideMainExpensesPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.tariff.reports.monthly.MonthlyReportsPresenter", new ProvideMonthlyReportsPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.tariff.reports.detailed.DetailedReportsPresenter", new ProvideDetailedReportsPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.options.list.OptionsListPresenter", new ProvideOptionsListPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.options.details.OptionsDetailsPresenter", new ProvideOptionsDetailsPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.settings.SettingsPresenter", new ProvideSettingsPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.settings.pin.SettingsPinPresenter", new ProvideSettingsPinPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.tariff.list.TariffsToChangePresenter", new ProvideTariffsToChangePresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.promo.share.SharePromoCodePresenter", new ProvideSharePromoCodePresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.promo.activate.ActivatePromoCodePresenter", new ProvideActivatePromoCodePresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.cards.select.SelectCardPresenter", new ProvideSelectCardPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.cards.add.AddBankCardPresenter", new ProvideAddBankCardPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.cards.paypin.RecoverPayPinPresenter", new ProvideRecoverPayPinPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("ru.vk.mobile.screens.cards.complete.CompleteCardRegistrationPresenter", new ProvideCompleteCardRegistrationPresenterProvidesAdapter(module));
        // Last of the 34 contributions; the INJECTS array above also has 34 entries, one screen
        // class per presenter.
        map.contributeProvidesBinding("ru.vk.mobile.screens.autopayment.AutoPaymentPresenter", new ProvideAutoPaymentPresenterProvidesAdapter(module));
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideSplashPresenter()}.
     */
    public static final class ProvideSplashPresenterProvidesAdapter
        extends ProvidesBinding<SplashPresenter>
        implements Provider<SplashPresenter>
    {
        /**
         * Assigned once in the constructor and never reassigned. Every get reads it, so a null
         * module would only fail with a NullPointerException on the first request.
         */
        private final PresentersModule module;
        
        public ProvideSplashPresenterProvidesAdapter(PresentersModule module) {
            // Arguments are the lookup key, singleton=false, and the module class and method names
            // that Dagger shows in its diagnostics. With singleton false, no instance is cached
            // between requests.
            super("ru.vk.mobile.screens.auth.splash.SplashPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideSplashPresenter");
            this.module = module;
            // Library mode stops the graph's unused-binding check from flagging this binding when
            // nothing asks for SplashPresenter.
            setLibrary(true);
        }
        
        @Override
        public SplashPresenter get() {
            // Two injections of SplashPresenter yield two distinct objects, because the module
            // method constructs a new one on every call.
            return module.provideSplashPresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideLoginPresenter()}.
     */
    public static final class ProvideLoginPresenterProvidesAdapter
        extends ProvidesBinding<LoginPresenter>
        implements Provider<LoginPresenter>
    {
        private final PresentersModule module;
        
        public ProvideLoginPresenterProvidesAdapter(PresentersModule module) {
            // This key and the LoginPresenter key in getBindings are separate literals that both
            // name the same type, so an edit to one needs the same edit to the other.
            super("ru.vk.mobile.screens.auth.login.LoginPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideLoginPresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public LoginPresenter get() {
            // No caching or null check sits between Dagger and provideLoginPresenter, so the value
            // that method returns is exactly the value injected.
            return module.provideLoginPresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideSetupPinCodePresenter()}.
     */
    public static final class ProvideSetupPinCodePresenterProvidesAdapter
        extends ProvidesBinding<SetupPinCodePresenter>
        implements Provider<SetupPinCodePresenter>
    {
        /**
         * Holds the same module instance as every other binding created in one getBindings call.
         * The module has no fields, so sharing it carries no state from one presenter to another.
         */
        private final PresentersModule module;
        
        public ProvideSetupPinCodePresenterProvidesAdapter(PresentersModule module) {
            super("ru.vk.mobile.screens.auth.pin.setup.SetupPinCodePresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideSetupPinCodePresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public SetupPinCodePresenter get() {
            // Called each time a SetupPinCodePresenter is requested, and each call returns a new
            // object, so no two injection points share one instance.
            return module.provideSetupPinCodePresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#providePinCodePresenter()}.
     */
    public static final class ProvidePinCodePresenterProvidesAdapter
        extends ProvidesBinding<PinCodePresenter>
        implements Provider<PinCodePresenter>
    {
        private final PresentersModule module;
        
        public ProvidePinCodePresenterProvidesAdapter(PresentersModule module) {
            // The package segment auth.pin.input is what separates this key from the
            // auth.pin.setup key of SetupPinCodePresenter. Compare the whole string when editing
            // either one.
            super("ru.vk.mobile.screens.auth.pin.input.PinCodePresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "providePinCodePresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public PinCodePresenter get() {
            // The binding resolves no further dependencies before this call, which matches a
            // module method that takes no arguments.
            return module.providePinCodePresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideVkAuthPresenter()}.
     */
    public static final class ProvideVkAuthPresenterProvidesAdapter
        extends ProvidesBinding<VkAuthPresenter>
        implements Provider<VkAuthPresenter>
    {
        private final PresentersModule module;
        
        public ProvideVkAuthPresenterProvidesAdapter(PresentersModule module) {
            // The third and fourth arguments are text only. After a provide method is renamed, the
            // call in get must change for the code to compile, but the name here must also be
            // updated by hand to keep Dagger's messages accurate.
            super("ru.vk.mobile.screens.auth.vk.VkAuthPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideVkAuthPresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public VkAuthPresenter get() {
            // The call goes through the stored module field, not a new module, so every binding
            // from one getBindings call uses the same module object.
            return module.provideVkAuthPresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideMainPresenter()}.
     */
    public static final class ProvideMainPresenterProvidesAdapter
        extends ProvidesBinding<MainPresenter>
        implements Provider<MainPresenter>
    {
        private final PresentersModule module;
        
        public ProvideMainPresenterProvidesAdapter(PresentersModule module) {
            // The key is the type's package, ru.vk.mobile.screens.main, plus its simple name;
            // every key in getBindings and in the binding constructors follows this form.
            super("ru.vk.mobile.screens.main.MainPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideMainPresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public MainPresenter get() {
            // Reaches provideMainPresenter directly because the method is package-private and this
            // nested class is in the same package.
            return module.provideMainPresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#providePaymentPresenter()}.
     */
    public static final class ProvidePaymentPresenterProvidesAdapter
        extends ProvidesBinding<PaymentPresenter>
        implements Provider<PaymentPresenter>
    {
        /**
         * One final field is all the state this binding keeps; the binding caches no presenter.
         */
        private final PresentersModule module;
        
        public ProvidePaymentPresenterProvidesAdapter(PresentersModule module) {
            // The PaymentPresenter key names its package. A move of that class needs
            // this string and the getBindings entry changed together.
            super("ru.vk.mobile.screens.payment.PaymentPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "providePaymentPresenter");
            this.module = module;
            // The library flag affects only graph validation, not what get returns, so its place
            // after the field assignment changes nothing.
            setLibrary(true);
        }
        
        @Override
        public PaymentPresenter get() {
            // Each call builds a new PaymentPresenter, so no presenter state carries from one
            // injection to the next. Sharing one instance would require the singleton argument in
            // the constructor above to be true.
            return module.providePaymentPresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideWebPaymentPresenter()}.
     */
    public static final class ProvideWebPaymentPresenterProvidesAdapter
        extends ProvidesBinding<WebPaymentPresenter>
        implements Provider<WebPaymentPresenter>
    {
        private final PresentersModule module;
        
        public ProvideWebPaymentPresenterProvidesAdapter(PresentersModule module) {
            // Shares the payment package prefix with PaymentPresenter's key but adds the web
            // segment. Dagger compares whole key strings, so the two keys never collide.
            super("ru.vk.mobile.screens.payment.web.WebPaymentPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideWebPaymentPresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public WebPaymentPresenter get() {
            // A fresh WebPaymentPresenter per request, built by its no-argument constructor in the
            // module.
            return module.provideWebPaymentPresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#providePaymentsHistoryPresenter()}.
     */
    public static final class ProvidePaymentsHistoryPresenterProvidesAdapter
        extends ProvidesBinding<PaymentsHistoryPresenter>
        implements Provider<PaymentsHistoryPresenter>
    {
        private final PresentersModule module;
        
        public ProvidePaymentsHistoryPresenterProvidesAdapter(PresentersModule module) {
            // The history segment of the package is part of the key, so moving
            // PaymentsHistoryPresenter to another package means editing this string and its
            // getBindings entry together.
            super("ru.vk.mobile.screens.payment.history.PaymentsHistoryPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "providePaymentsHistoryPresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public PaymentsHistoryPresenter get() {
            // Forwards without checks; whatever the module returns goes straight to the injection
            // point.
            return module.providePaymentsHistoryPresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#providePromisedPaymentsPresenter()}.
     */
    public static final class ProvidePromisedPaymentsPresenterProvidesAdapter
        extends ProvidesBinding<PromisedPaymentsPresenter>
        implements Provider<PromisedPaymentsPresenter>
    {
        private final PresentersModule module;
        
        public ProvidePromisedPaymentsPresenterProvidesAdapter(PresentersModule module) {
            // Key for PromisedPaymentsPresenter in the payment.promised package. Its module method
            // name, providePromisedPaymentsPresenter, is passed as text beside it for diagnostics.
            super("ru.vk.mobile.screens.payment.promised.PromisedPaymentsPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "providePromisedPaymentsPresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public PromisedPaymentsPresenter get() {
            // Each injection gets a new PromisedPaymentsPresenter, because singleton is false and
            // the module constructs a new instance per call.
            return module.providePromisedPaymentsPresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideSuccessOperationPresenter()}.
     */
    public static final class ProvideSuccessOperationPresenterProvidesAdapter
        extends ProvidesBinding<SuccessOperationPresenter>
        implements Provider<SuccessOperationPresenter>
    {
        private final PresentersModule module;
        
        public ProvideSuccessOperationPresenterProvidesAdapter(PresentersModule module) {
            // The key follows the class's actual package, screens.result, and the
            // SuccessOperationPresenter line in getBindings uses the identical string.
            super("ru.vk.mobile.screens.result.SuccessOperationPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideSuccessOperationPresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public SuccessOperationPresenter get() {
            // Nothing is resolved before the call; the module method takes no parameters, so this
            // binding depends on no other binding.
            return module.provideSuccessOperationPresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideFaqMainPresenter()}.
     */
    public static final class ProvideFaqMainPresenterProvidesAdapter
        extends ProvidesBinding<FaqMainPresenter>
        implements Provider<FaqMainPresenter>
    {
        private final PresentersModule module;
        
        public ProvideFaqMainPresenterProvidesAdapter(PresentersModule module) {
            // FaqMainPresenter, SearchFaqPresenter and FaqQuestionDetailsPresenter sit under
            // screens.faq in the main, search and details subpackages, so each gets its own key
            // and binding.
            super("ru.vk.mobile.screens.faq.main.FaqMainPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideFaqMainPresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public FaqMainPresenter get() {
            // Every request gives a separate FaqMainPresenter, so the FAQ presenters never share
            // instances through this module.
            return module.provideFaqMainPresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideSearchFaqPresenter()}.
     */
    public static final class ProvideSearchFaqPresenterProvidesAdapter
        extends ProvidesBinding<SearchFaqPresenter>
        implements Provider<SearchFaqPresenter>
    {
        private final PresentersModule module;
        
        public ProvideSearchFaqPresenterProvidesAdapter(PresentersModule module) {
            // The key is for the search subpackage; a class of the same simple name in another
            // package would need its own, different key.
            super("ru.vk.mobile.screens.faq.search.SearchFaqPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideSearchFaqPresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public SearchFaqPresenter get() {
            // Delegates to provideSearchFaqPresenter on the shared module; the binding adds no
            // behaviour of its own.
            return module.provideSearchFaqPresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideFaqQuestionDetailsPresenter()}.
     */
    public static final class ProvideFaqQuestionDetailsPresenterProvidesAdapter
        extends ProvidesBinding<FaqQuestionDetailsPresenter>
        implements Provider<FaqQuestionDetailsPresenter>
    {
        private final PresentersModule module;
        
        public ProvideFaqQuestionDetailsPresenterProvidesAdapter(PresentersModule module) {
            // The details segment distinguishes this key from the other FAQ keys; the fourth
            // argument names the module method that get calls.
            super("ru.vk.mobile.screens.faq.details.FaqQuestionDetailsPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideFaqQuestionDetailsPresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public FaqQuestionDetailsPresenter get() {
            // Returns whatever provideFaqQuestionDetailsPresenter builds, a new instance on each
            // call.
            return module.provideFaqQuestionDetailsPresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideMainTariffPresenter()}.
     */
    public static final class ProvideMainTariffPresenterProvidesAdapter
        extends ProvidesBinding<MainTariffPresenter>
        implements Provider<MainTariffPresenter>
    {
        private final PresentersModule module;
        
        public ProvideMainTariffPresenterProvidesAdapter(PresentersModule module) {
            // Key for the presenter in screens.tariff.main. Several tariff presenters live in
            // sibling packages such as cashback, details, list and reports, each with its own key.
            super("ru.vk.mobile.screens.tariff.main.MainTariffPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideMainTariffPresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public MainTariffPresenter get() {
            // Gives a new MainTariffPresenter per request, so MainTariffPresenter state does not
            // survive from one injection to the next.
            return module.provideMainTariffPresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideCashbackPresenter()}.
     */
    public static final class ProvideCashbackPresenterProvidesAdapter
        extends ProvidesBinding<CashbackPresenter>
        implements Provider<CashbackPresenter>
    {
        private final PresentersModule module;
        
        public ProvideCashbackPresenterProvidesAdapter(PresentersModule module) {
            // Key and method name for CashbackPresenter. As with every binding here, singleton is
            // false.
            super("ru.vk.mobile.screens.tariff.cashback.CashbackPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideCashbackPresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public CashbackPresenter get() {
            // A plain forward to provideCashbackPresenter on the stored module.
            return module.provideCashbackPresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideTariffDetailsHostPresenter()}.
     */
    public static final class ProvideTariffDetailsHostPresenterProvidesAdapter
        extends ProvidesBinding<TariffDetailsHostPresenter>
        implements Provider<TariffDetailsHostPresenter>
    {
        private final PresentersModule module;
        
        public ProvideTariffDetailsHostPresenterProvidesAdapter(PresentersModule module) {
            // The host presenter's key is in tariff.details, while the two presenters used by the
            // tariff detail fragments have keys in the features and params subpackages below it.
            // All three are bound separately.
            super("ru.vk.mobile.screens.tariff.details.TariffDetailsHostPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideTariffDetailsHostPresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public TariffDetailsHostPresenter get() {
            // The host gets its own instance, separate from the fragment presenters, because each
            // is produced by its own binding and module method.
            return module.provideTariffDetailsHostPresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideTariffFeaturesPresenter()}.
     */
    public static final class ProvideTariffFeaturesPresenterProvidesAdapter
        extends ProvidesBinding<TariffFeaturesPresenter>
        implements Provider<TariffFeaturesPresenter>
    {
        private final PresentersModule module;
        
        public ProvideTariffFeaturesPresenterProvidesAdapter(PresentersModule module) {
            // Used for TariffFeaturesFragment, one of the fragment classes listed in INJECTS;
            // binding a fragment's presenter works the same way as for an activity.
            super("ru.vk.mobile.screens.tariff.details.features.TariffFeaturesPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideTariffFeaturesPresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public TariffFeaturesPresenter get() {
            // Each fragment injection receives a new TariffFeaturesPresenter, independent of the
            // host presenter instance.
            return module.provideTariffFeaturesPresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideTariffDetailsPresenter()}.
     */
    public static final class ProvideTariffDetailsPresenterProvidesAdapter
        extends ProvidesBinding<TariffDetailsPresenter>
        implements Provider<TariffDetailsPresenter>
    {
        private final PresentersModule module;
        
        public ProvideTariffDetailsPresenterProvidesAdapter(PresentersModule module) {
            // The class is TariffDetailsPresenter but its package is tariff.details.params, and
            // the key must carry that params segment to match the type.
            super("ru.vk.mobile.screens.tariff.details.params.TariffDetailsPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideTariffDetailsPresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public TariffDetailsPresenter get() {
            // Forwards to provideTariffDetailsPresenter, whose result is what the tariff details
            // fragment receives.
            return module.provideTariffDetailsPresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideMainExpensesPresenter()}.
     */
    public static final class ProvideMainExpensesPresenterProvidesAdapter
        extends ProvidesBinding<MainExpensesPresenter>
        implements Provider<MainExpensesPresenter>
    {
        private final PresentersModule module;
        
        public ProvideMainExpensesPresenterProvidesAdapter(PresentersModule module) {
            // The three report presenters sit in the reports.main, reports.monthly and
            // reports.detailed packages, and each key spells out its own subpackage.
            super("ru.vk.mobile.screens.tariff.reports.main.MainExpensesPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideMainExpensesPresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public MainExpensesPresenter get() {
            // A new MainExpensesPresenter on each request, built by its no-argument constructor.
            return module.provideMainExpensesPresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideMonthlyReportsPresenter()}.
     */
    public static final class ProvideMonthlyReportsPresenterProvidesAdapter
        extends ProvidesBinding<MonthlyReportsPresenter>
        implements Provider<MonthlyReportsPresenter>
    {
        private final PresentersModule module;
        
        public ProvideMonthlyReportsPresenterProvidesAdapter(PresentersModule module) {
            // Key for MonthlyReportsPresenter in reports.monthly; the method name passed here must
            // match the call in get for diagnostics to point at the right place.
            super("ru.vk.mobile.screens.tariff.reports.monthly.MonthlyReportsPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideMonthlyReportsPresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public MonthlyReportsPresenter get() {
            // No instance is reused, so each monthly reports injection gets its own presenter.
            return module.provideMonthlyReportsPresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideDetailedReportsPresenter()}.
     */
    public static final class ProvideDetailedReportsPresenterProvidesAdapter
        extends ProvidesBinding<DetailedReportsPresenter>
        implements Provider<DetailedReportsPresenter>
    {
        private final PresentersModule module;
        
        public ProvideDetailedReportsPresenterProvidesAdapter(PresentersModule module) {
            // Key for DetailedReportsPresenter in reports.detailed, paired with the
            // provideDetailedReportsPresenter method name for error messages.
            super("ru.vk.mobile.screens.tariff.reports.detailed.DetailedReportsPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideDetailedReportsPresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public DetailedReportsPresenter get() {
            // Returns a new DetailedReportsPresenter each time Dagger asks, with nothing cached in
            // this binding.
            return module.provideDetailedReportsPresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideOptionsListPresenter()}.
     */
    public static final class ProvideOptionsListPresenterProvidesAdapter
        extends ProvidesBinding<OptionsListPresenter>
        implements Provider<OptionsListPresenter>
    {
        private final PresentersModule module;
        
        public ProvideOptionsListPresenterProvidesAdapter(PresentersModule module) {
            // OptionsListPresenter and OptionsDetailsPresenter come from separate bindings, so the
            // list and details screens never share a presenter.
            super("ru.vk.mobile.screens.options.list.OptionsListPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideOptionsListPresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public OptionsListPresenter get() {
            // Delegates to the module with no extra logic.
            return module.provideOptionsListPresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideOptionsDetailsPresenter()}.
     */
    public static final class ProvideOptionsDetailsPresenterProvidesAdapter
        extends ProvidesBinding<OptionsDetailsPresenter>
        implements Provider<OptionsDetailsPresenter>
    {
        private final PresentersModule module;
        
        public ProvideOptionsDetailsPresenterProvidesAdapter(PresentersModule module) {
            // Key for the options details presenter; it differs from the options list key only in
            // its package segment and class name.
            super("ru.vk.mobile.screens.options.details.OptionsDetailsPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideOptionsDetailsPresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public OptionsDetailsPresenter get() {
            // A new OptionsDetailsPresenter per injection, since singleton is false.
            return module.provideOptionsDetailsPresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideSettingsPresenter()}.
     */
    public static final class ProvideSettingsPresenterProvidesAdapter
        extends ProvidesBinding<SettingsPresenter>
        implements Provider<SettingsPresenter>
    {
        private final PresentersModule module;
        
        public ProvideSettingsPresenterProvidesAdapter(PresentersModule module) {
            // Key in screens.settings; the settings PIN presenter sits one package deeper, in
            // settings.pin, and has its own binding.
            super("ru.vk.mobile.screens.settings.SettingsPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideSettingsPresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public SettingsPresenter get() {
            // Each request gives a new SettingsPresenter, independent of any SettingsPinPresenter.
            return module.provideSettingsPresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideSettingsPinPresenter()}.
     */
    public static final class ProvideSettingsPinPresenterProvidesAdapter
        extends ProvidesBinding<SettingsPinPresenter>
        implements Provider<SettingsPinPresenter>
    {
        private final PresentersModule module;
        
        public ProvideSettingsPinPresenterProvidesAdapter(PresentersModule module) {
            // The pin segment of the package must stay in the key, or it would name a different
            // type than SettingsPinPresenter.
            super("ru.vk.mobile.screens.settings.pin.SettingsPinPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideSettingsPinPresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public SettingsPinPresenter get() {
            // Forwards to provideSettingsPinPresenter on the shared module.
            return module.provideSettingsPinPresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideTariffsToChangePresenter()}.
     */
    public static final class ProvideTariffsToChangePresenterProvidesAdapter
        extends ProvidesBinding<TariffsToChangePresenter>
        implements Provider<TariffsToChangePresenter>
    {
        private final PresentersModule module;
        
        public ProvideTariffsToChangePresenterProvidesAdapter(PresentersModule module) {
            // The presenter is named TariffsToChangePresenter, while the matching INJECTS entry is
            // TariffsToChangeListActivity; the key follows the presenter class, not the screen.
            super("ru.vk.mobile.screens.tariff.list.TariffsToChangePresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideTariffsToChangePresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public TariffsToChangePresenter get() {
            // Gives a new TariffsToChangePresenter per call.
            return module.provideTariffsToChangePresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideSharePromoCodePresenter()}.
     */
    public static final class ProvideSharePromoCodePresenterProvidesAdapter
        extends ProvidesBinding<SharePromoCodePresenter>
        implements Provider<SharePromoCodePresenter>
    {
        private final PresentersModule module;
        
        public ProvideSharePromoCodePresenterProvidesAdapter(PresentersModule module) {
            // Bound for the share promo code fragment listed in INJECTS; the key is in
            // promo.share, next to the promo.activate key of ActivatePromoCodePresenter.
            super("ru.vk.mobile.screens.promo.share.SharePromoCodePresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideSharePromoCodePresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public SharePromoCodePresenter get() {
            // Each injection receives its own SharePromoCodePresenter, built by the module.
            return module.provideSharePromoCodePresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideActivatePromoCodePresenter()}.
     */
    public static final class ProvideActivatePromoCodePresenterProvidesAdapter
        extends ProvidesBinding<ActivatePromoCodePresenter>
        implements Provider<ActivatePromoCodePresenter>
    {
        private final PresentersModule module;
        
        public ProvideActivatePromoCodePresenterProvidesAdapter(PresentersModule module) {
            // Key in promo.activate. ActivatePromoCodeFragment in INJECTS is the fragment that
            // uses this presenter.
            super("ru.vk.mobile.screens.promo.activate.ActivatePromoCodePresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideActivatePromoCodePresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public ActivatePromoCodePresenter get() {
            // A plain forward; no caching, so a new presenter is returned on every call.
            return module.provideActivatePromoCodePresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideSelectCardPresenter()}.
     */
    public static final class ProvideSelectCardPresenterProvidesAdapter
        extends ProvidesBinding<SelectCardPresenter>
        implements Provider<SelectCardPresenter>
    {
        private final PresentersModule module;
        
        public ProvideSelectCardPresenterProvidesAdapter(PresentersModule module) {
            // The cards screens (select, add, paypin and complete) each have a separate binding
            // keyed by their own subpackage under screens.cards.
            super("ru.vk.mobile.screens.cards.select.SelectCardPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideSelectCardPresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public SelectCardPresenter get() {
            // Returns a new SelectCardPresenter per request, built by the module.
            return module.provideSelectCardPresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideAddBankCardPresenter()}.
     */
    public static final class ProvideAddBankCardPresenterProvidesAdapter
        extends ProvidesBinding<AddBankCardPresenter>
        implements Provider<AddBankCardPresenter>
    {
        private final PresentersModule module;
        
        public ProvideAddBankCardPresenterProvidesAdapter(PresentersModule module) {
            // Key for AddBankCardPresenter in cards.add, with its module method name for
            // diagnostics.
            super("ru.vk.mobile.screens.cards.add.AddBankCardPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideAddBankCardPresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public AddBankCardPresenter get() {
            // Each call yields a fresh AddBankCardPresenter from the shared, stateless module.
            return module.provideAddBankCardPresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideRecoverPayPinPresenter()}.
     */
    public static final class ProvideRecoverPayPinPresenterProvidesAdapter
        extends ProvidesBinding<RecoverPayPinPresenter>
        implements Provider<RecoverPayPinPresenter>
    {
        private final PresentersModule module;
        
        public ProvideRecoverPayPinPresenterProvidesAdapter(PresentersModule module) {
            // The paypin segment is part of the key, so relocating RecoverPayPinPresenter means
            // changing this string and its getBindings entry.
            super("ru.vk.mobile.screens.cards.paypin.RecoverPayPinPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideRecoverPayPinPresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public RecoverPayPinPresenter get() {
            // Forwards to provideRecoverPayPinPresenter; the binding keeps no presenter between
            // calls.
            return module.provideRecoverPayPinPresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideCompleteCardRegistrationPresenter()}.
     */
    public static final class ProvideCompleteCardRegistrationPresenterProvidesAdapter
        extends ProvidesBinding<CompleteCardRegistrationPresenter>
        implements Provider<CompleteCardRegistrationPresenter>
    {
        private final PresentersModule module;
        
        public ProvideCompleteCardRegistrationPresenterProvidesAdapter(PresentersModule module) {
            // Key for CompleteCardRegistrationPresenter in cards.complete, passed with its module
            // method name.
            super("ru.vk.mobile.screens.cards.complete.CompleteCardRegistrationPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideCompleteCardRegistrationPresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public CompleteCardRegistrationPresenter get() {
            // A new CompleteCardRegistrationPresenter on every request.
            return module.provideCompleteCardRegistrationPresenter();
        }
    }
    
    /**
     * A {@link ProvidesBinding} which implements {@link Provider}.
     * The value is created by calling {@link PresentersModule#provideAutoPaymentPresenter()}.
     */
    public static final class ProvideAutoPaymentPresenterProvidesAdapter
        extends ProvidesBinding<AutoPaymentPresenter>
        implements Provider<AutoPaymentPresenter>
    {
        private final PresentersModule module;
        
        public ProvideAutoPaymentPresenterProvidesAdapter(PresentersModule module) {
            // Key in screens.autopayment, the last binding contributed by getBindings.
            super("ru.vk.mobile.screens.autopayment.AutoPaymentPresenter", false, "ru.vk.mobile.di.presenters.PresentersModule", "provideAutoPaymentPresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public AutoPaymentPresenter get() {
            // Like every other binding here, builds a new presenter per call with nothing cached.
            return module.provideAutoPaymentPresenter();
        }
    }
}
