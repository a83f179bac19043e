/*
 * Sets up process-wide services when the application starts, and exposes the application instance
 * statically. onCreate enables vector drawables from resources and stores the instance. It then
 * sets up crash reporting, file logging and the log tag. Finally it initializes settings,
 * dependency injection, the HTTP client and the VK SDK, in that order. The HTTP client takes its
 * base address from HostManager and uses cookies, a user-agent interceptor and a custom TLS socket
 * factory and hostname verifier.
 */
package ru.vk.mobile;

import android.app.Application;
import android.support.v7.app.AppCompatDelegate;

import com.crashlytics.android.Crashlytics;
import com.vk.sdk.VKSdk;

import ru.vk.mobile.di.ApplicationModule;
import ru.vk.mobile.di.DaggerInjector;
import ru.vk.mobile.di.ObjectBoxModule;
import ru.vk.mobile.di.models.ModelsModule;
import ru.vk.mobile.di.presenters.PresentersModule;
import ru.vk.mobile.models.VKMSettings;
import ru.vk.mobile.network.HostManager;
import ru.vk.mobile.network.TLSSocketFactory;
import ru.vk.mobile.network.UserAgentInterceptor;
import ru.vk.mobile.utils.core.GAManager;
import ru.vk.mobile.utils.core.Logger;
import ru.dalnono.mlknetwork.ApiClient;

import unnamed.ErrorReporting;
import unnamed.LogConfig;
import unnamed.LogLevel;

public class VKMApp extends Application {

    /**
     * Set in onCreate; null until the application object has been created.
     */
    private static VKMApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Stored before the rest of setup, so code run during initialization can already reach it,
        // such as TLSSocketFactory.create(instance) in initNetworkClient.
        instance = this;

        //Log initialization
        ErrorReporting.init(this, new Crashlytics());
        Logger.setOutputDir(getFilesDir());
        Logger.setLogFileName("vkm_log.txt");
        // File logging is switched off, though its directory and file name are still configured
        // above.
        Logger.setTurnOn(false);
        LogConfig.forTag(Config.LOG_TAG)
                .enable()
                .setLevel(LogLevel.FULL)
                .setDepth(0);

        VKMSettings.init(this);
        inject();
        initNetworkClient();
        VKSdk.initialize(this);
    }

    public static VKMApp getContext() {
        return instance;
    }

    private void inject() {
        DaggerInjector.init(
                new ApplicationModule(this),
                new PresentersModule(),
                new ModelsModule(),
                new ObjectBoxModule());
    }

    private void initNetworkClient() {
        // The base URL is set statically before the client builder runs.
        ApiClient.setBaseUrl(HostManager.getInstance(this).getHost());
        ApiClient.with(this)
                .setDebug(false)
                .setLogger(Logger.getInstance())
                .setUseCookies(true)
                .addInterceptor(new UserAgentInterceptor())
                .setHostnameVerifier(TLSSocketFactory.HOST_VERIFIER)
                .setSslSocketFactory(TLSSocketFactory.create(instance))
                .build();
    }

    /**
     * Analytics tracker built from the stored application instance.
     */
    public static com.google.android.gms.analytics.Tracker getTracker() {
        return GAManager.getTracker(getContext());
    }

}
