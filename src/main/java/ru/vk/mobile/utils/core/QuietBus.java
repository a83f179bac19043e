package ru.vk.mobile.utils.core;

import com.squareup.otto.Bus;

/**
 * Otto Bus whose register, unregister and post catch any RuntimeException, pass it to Logger.e and
 * return normally, so callers never see bus errors. The messages appear only while Logger is
 * switched on.
 */
public class QuietBus extends Bus {
    @Override
    public void register(Object object) {
        try {
            super.register(object);
        } catch (RuntimeException e) {
            Logger.e("Bus Error " + e.toString());
        }
    }

    @Override
    public void unregister(Object object) {
        try {
            super.unregister(object);
        } catch (RuntimeException e) {
            Logger.e("Bus Error " + e.toString());
        }
    }

    @Override
    public void post(Object event) {
        try {
            super.post(event);
        } catch (RuntimeException e) {
            Logger.e("Bus Error " + e.toString());
        }
    }
}
