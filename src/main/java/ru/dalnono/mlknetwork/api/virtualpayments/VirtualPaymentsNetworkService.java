package ru.dalnono.mlknetwork.api.virtualpayments;

import ru.dalnono.mlknetwork.api.virtualpayments.response.VirtualPaymentsResponse;
import ru.dalnono.mlknetwork.common.Result;

import unnamed.ro;
import unnamed.vy;
import unnamed.wq;
import unnamed.wt;
import unnamed.wv;
import unnamed.wz;
import unnamed.xe;

public interface VirtualPaymentsNetworkService {

    @wz(a = "api/virtualPayments")
    vy<ro> requestVirtualPayment(@xe(a = "amount") long amount);

    /**
     * Same path as the one-argument overload. This one also carries the fixed "Mega-Use-Cookie:
     * false" entry and binds autoPaymentId under the "User-Agent" name.
     */
    @wz(a = "api/virtualPayments")
    @wv(a = "Mega-Use-Cookie: false")
    vy<ro> requestVirtualPayment(
            @xe(a = "amount") long amount,
            @wt(a = "X-Widget-Key") String widgetKey,
            @wt(a = "User-Agent") String autoPaymentId);

    @wq(a = "api/virtualPayments")
    vy<Result<VirtualPaymentsResponse>> getVirtualPayments();

    /**
     * Mirrors the second requestVirtualPayment overload, with the same extra entry and bindings
     * but no amount.
     */
    @wq(a = "api/virtualPayments")
    @wv(a = "Mega-Use-Cookie: false")
    vy<Result<VirtualPaymentsResponse>> getVirtualPayments(
            @wt(a = "X-Widget-Key") String widgetKey,
            @wt(a = "User-Agent") String autoPaymentId);

}
