/*
 * Builds the ObjectBox store with the application as its Android context and exposes it as a
 * singleton BoxStore binding.
 */
package ru.vk.mobile.di;

import io.objectbox.BoxStore;

import ru.vk.mobile.VKMApp;
import ru.vk.mobile.models.faq.entity.MyObjectBox;

import javax.inject.Singleton;

public class ObjectBoxModule {

    @Singleton
    BoxStore provideBoxStore(VKMApp app) {
        return MyObjectBox.builder().androidContext(app).build();
    }
}
