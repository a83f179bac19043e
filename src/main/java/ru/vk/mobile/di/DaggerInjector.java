/*
 * Keeps one static ObjectGraph: the first init creates it, later calls extend it with plus, and
 * each call validates the result. inject and resolve need init to run first, since the field
 * starts null.
 */
package ru.vk.mobile.di;

import dagger.ObjectGraph;

public class DaggerInjector {

    private static ObjectGraph objectGraph = null;

    public static void init(Object... modules) {
        if (objectGraph == null) {
            objectGraph = ObjectGraph.create(modules);
        } else {
            objectGraph = objectGraph.plus(modules);
        }
        objectGraph.validate();
    }

    public static void inject(Object instance) {
        objectGraph.inject(instance);
    }

    public static <T> T resolve(Class<T> type) {
        return objectGraph.get(type);
    }
}
