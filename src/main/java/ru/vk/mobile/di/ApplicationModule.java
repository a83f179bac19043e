/*
 * Holds the VKMApp given at construction and returns that same object as the graph's VKMApp
 * binding.
 */
package ru.vk.mobile.di;

import ru.vk.mobile.VKMApp;

import javax.inject.Singleton;

public class ApplicationModule {

    private VKMApp mApplication;

    public ApplicationModule(VKMApp application) {
        mApplication = application;
    }

    @Singleton
    VKMApp provideApplication() {
        return mApplication;
    }

}
