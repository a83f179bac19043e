/*
 * Gives the base interceptor a fixed client string that contains the app version number.
 */
package ru.vk.mobile.network;

import ru.dalnono.mlknetwork.interceptors.AbsUserAgentInterceptor;

public class UserAgentInterceptor extends AbsUserAgentInterceptor {

    @Override
    public String getHeaderName() {
        return String.format("CarrierApp Android Phone %s", "1.1.2");
    }

}
