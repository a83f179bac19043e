/*
 * Supplies one factory method per presenter type, and each builds a new presenter with its
 * no-argument constructor and returns it unchanged. The methods are package-private and are
 * reached through the adapter's nested bindings, which Dagger calls whenever a presenter is
 * injected, so each injection gets its own instance. The module has no fields, so any number of
 * instances behave alike and the methods can be called in any order.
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

/**
 * Adding a presenter needs a method here plus, in the adapter, a binding class, a getBindings
 * entry and an INJECTS entry for the screen that receives it. Because the methods are
 * package-private, this class and the adapter must stay in the same package.
 */
public class PresentersModule {

    /**
     * Takes no arguments, so SplashPresenter gets nothing from the graph through this method;
     * every other method here follows the same pattern.
     */
    SplashPresenter provideSplashPresenter() {
        return new SplashPresenter();
    }

    LoginPresenter provideLoginPresenter() {
        return new LoginPresenter();
    }

    SetupPinCodePresenter provideSetupPinCodePresenter() {
        return new SetupPinCodePresenter();
    }

    PinCodePresenter providePinCodePresenter() {
        return new PinCodePresenter();
    }

    VkAuthPresenter provideVkAuthPresenter() {
        return new VkAuthPresenter();
    }

    MainPresenter provideMainPresenter() {
        return new MainPresenter();
    }

    /**
     * A new PaymentPresenter per call; keeping one shared instance would need caching, which
     * neither this method nor its binding does.
     */
    PaymentPresenter providePaymentPresenter() {
        return new PaymentPresenter();
    }

    WebPaymentPresenter provideWebPaymentPresenter() {
        return new WebPaymentPresenter();
    }

    PaymentsHistoryPresenter providePaymentsHistoryPresenter() {
        return new PaymentsHistoryPresenter();
    }

    PromisedPaymentsPresenter providePromisedPaymentsPresenter() {
        return new PromisedPaymentsPresenter();
    }

    SuccessOperationPresenter provideSuccessOperationPresenter() {
        return new SuccessOperationPresenter();
    }

    FaqMainPresenter provideFaqMainPresenter() {
        return new FaqMainPresenter();
    }

    SearchFaqPresenter provideSearchFaqPresenter() {
        return new SearchFaqPresenter();
    }

    FaqQuestionDetailsPresenter provideFaqQuestionDetailsPresenter() {
        return new FaqQuestionDetailsPresenter();
    }

    MainTariffPresenter provideMainTariffPresenter() {
        return new MainTariffPresenter();
    }

    CashbackPresenter provideCashbackPresenter() {
        return new CashbackPresenter();
    }

    /**
     * The host presenter and the features and details presenters used by its fragments come from
     * separate methods, so they share no object through this module.
     */
    TariffDetailsHostPresenter provideTariffDetailsHostPresenter() {
        return new TariffDetailsHostPresenter();
    }

    TariffFeaturesPresenter provideTariffFeaturesPresenter() {
        return new TariffFeaturesPresenter();
    }

    TariffDetailsPresenter provideTariffDetailsPresenter() {
        return new TariffDetailsPresenter();
    }

    MainExpensesPresenter provideMainExpensesPresenter() {
        return new MainExpensesPresenter();
    }

    MonthlyReportsPresenter provideMonthlyReportsPresenter() {
        return new MonthlyReportsPresenter();
    }

    DetailedReportsPresenter provideDetailedReportsPresenter() {
        return new DetailedReportsPresenter();
    }

    OptionsListPresenter provideOptionsListPresenter() {
        return new OptionsListPresenter();
    }

    OptionsDetailsPresenter provideOptionsDetailsPresenter() {
        return new OptionsDetailsPresenter();
    }

    SettingsPresenter provideSettingsPresenter() {
        return new SettingsPresenter();
    }

    /**
     * Settings and its PIN screen get unrelated instances, because each method builds its own
     * object.
     */
    SettingsPinPresenter provideSettingsPinPresenter() {
        return new SettingsPinPresenter();
    }

    TariffsToChangePresenter provideTariffsToChangePresenter() {
        return new TariffsToChangePresenter();
    }

    SharePromoCodePresenter provideSharePromoCodePresenter() {
        return new SharePromoCodePresenter();
    }

    ActivatePromoCodePresenter provideActivatePromoCodePresenter() {
        return new ActivatePromoCodePresenter();
    }

    SelectCardPresenter provideSelectCardPresenter() {
        return new SelectCardPresenter();
    }

    AddBankCardPresenter provideAddBankCardPresenter() {
        return new AddBankCardPresenter();
    }

    RecoverPayPinPresenter provideRecoverPayPinPresenter() {
        return new RecoverPayPinPresenter();
    }

    CompleteCardRegistrationPresenter provideCompleteCardRegistrationPresenter() {
        return new CompleteCardRegistrationPresenter();
    }

    /**
     * Last of the 34 factory methods; its binding is the final entry in the adapter's getBindings.
     */
    AutoPaymentPresenter provideAutoPaymentPresenter() {
        return new AutoPaymentPresenter();
    }
}
