package ru.vk.mobile.utils.core;

import unnamed.MessageBus;

/**
 * One shared QuietBus, so bus failures are logged rather than thrown.
 */
public class BusProvider {
    private static final QuietBus BUS = new QuietBus();

    public static MessageBus getInstance() {
        return BUS;
    }

    private BusProvider() {
    }
}
