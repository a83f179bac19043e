package ru.dalnono.mlknetwork.api.widget;

import unnamed.ro;
import unnamed.vy;
import unnamed.wt;
import unnamed.wv;
import unnamed.wz;

public interface WidgetNetworkService {

    @wz(a = "api/widget/info")
    @wv(a = "Mega-Use-Cookie: false")
    vy<ro> requestWidgetInfo(
            @wt(a = "X-Widget-Key") String widgetKey);

    /**
     * Same path as the one-key overload, and also binds autoPaymentId under the "User-Agent" name.
     */
    @wz(a = "api/widget/info")
    @wv(a = "Mega-Use-Cookie: false")
    vy<ro> requestWidgetInfo(
            @wt(a = "X-Widget-Key") String widgetKey,
            @wt(a = "User-Agent") String autoPaymentId);

}
