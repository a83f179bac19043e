/*
 * Wraps the virtual payments network service: it fetches virtual payments info and sends a payment
 * request carrying a threshold, both through AbstractModel's execute helpers. The service is
 * created on first use and reused afterwards.
 */
package ru.vk.mobile.models.virtualpayments;

import io.objectbox.BoxStore;

import ru.vk.mobile.VKMApp;
import ru.vk.mobile.common.model.AbstractModel;
import ru.dalnono.mlknetwork.api.virtualpayments.VirtualPaymentsNetworkService;
import ru.dalnono.mlknetwork.api.virtualpayments.response.VirtualPaymentsResponse;

import okhttp3.ResponseBody;

public class VirtualPaymentsModel extends AbstractModel {

    private VirtualPaymentsNetworkService mService;

    public VirtualPaymentsModel(BoxStore store, VKMApp app) {
        super(store, app);
    }

    private VirtualPaymentsNetworkService getService() {
        if (mService == null) {
            mService = create(VirtualPaymentsNetworkService.class);
        }

        return mService;
    }

    public VirtualPaymentsResponse getVirtualPaymentsInfo() throws Throwable{
        return execute(getService().getVirtualPayments());
    }

    public void requestVirtualPayment(long threshold) throws Throwable {
        // The raw response body is not read, and try-with-resources closes it at once, which
        // releases the underlying HTTP connection.
        try (ResponseBody c = executeSimple(getService().requestVirtualPayment(threshold))) {
            // Ничего не делаем
        }
    }
}
