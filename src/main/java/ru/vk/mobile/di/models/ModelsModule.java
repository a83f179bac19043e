/*
 * Builds each model object from the BoxStore and VKMApp passed in, with one factory method per
 * model that only calls that model's constructor. ModelsModule$$ModuleAdapter calls these
 * package-private methods from its get implementations.
 */
package ru.vk.mobile.di.models;

import io.objectbox.BoxStore;

import ru.vk.mobile.VKMApp;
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

import javax.inject.Singleton;

public class ModelsModule {


    @Singleton
    VKModel provideVKModel(BoxStore store, VKMApp app) {
        return new VKModel(store, app);
    }


    @Singleton
    AuthorizationModel provideAuthorizationModel(BoxStore store, VKMApp app) {
        return new AuthorizationModel(store, app);
    }


    @Singleton
    SettingsModel provideSettingsModel(BoxStore store, VKMApp app) {
        return new SettingsModel(store, app);
    }


    /**
     * No scope annotation from here on, so the graph calls this and the remaining factories on
     * every injection and creates a new model each time.
     */
    TariffModel provideTariffModel(BoxStore store, VKMApp app) {
        return new TariffModel(store, app);
    }


    MainModel provideMainModel(BoxStore store, VKMApp app) {
        return new MainModel(store, app);
    }


    OptionsModel provideOptionsModel(BoxStore store, VKMApp app) {
        return new OptionsModel(store, app);
    }


    PaymentModel providePaymentModel(BoxStore store, VKMApp app) {
        return new PaymentModel(store, app);
    }


    VirtualPaymentsModel provideVirtualPaymentsModel(BoxStore store, VKMApp app) {
        return new VirtualPaymentsModel(store, app);
    }


    FaqModel provideFaqModel(BoxStore store, VKMApp app) {
        return new FaqModel(store, app);
    }


    ReportsModel provideReportsModel(BoxStore store, VKMApp app) {
        return new ReportsModel(store, app);
    }


    UnipayModel provideUnipayModel(BoxStore store, VKMApp app) {
        return new UnipayModel(store, app);
    }
}
