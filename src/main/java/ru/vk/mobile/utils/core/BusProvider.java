/*
 * Hands out one process-wide QuietBus, so bus errors are logged instead of thrown.
 */
package ru.vk.mobile.utils.core;

import com.squareup.otto.Bus;

public class BusProvider {
    private static final QuietBus BUS = new QuietBus();

    public static Bus getInstance() {
        return BUS;
    }

    private BusProvider() {
    }
}
