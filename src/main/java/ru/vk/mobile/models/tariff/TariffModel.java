/*
 * Fetches tariffs through the tariff network service and keeps one copy of the user's tariff in a
 * local ObjectBox box. Network calls go through a service that is created lazily. Local calls use
 * the UserTariff box opened in the constructor.
 */
package ru.vk.mobile.models.tariff;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.List;

import ru.vk.mobile.VKMApp;
import ru.vk.mobile.common.model.AbstractModel;
import ru.vk.mobile.models.tariff.entity.UserTariff;
import ru.dalnono.mlknetwork.api.tariff.TariffNetworkService;
import ru.dalnono.mlknetwork.api.tariff.entity.Tariff;
import ru.dalnono.mlknetwork.api.tariff.entity.TariffForward;
import ru.dalnono.mlknetwork.api.tariff.response.SetTariffResponse;
import ru.dalnono.mlknetwork.api.tariff.response.TariffListResponse;

public class TariffModel extends AbstractModel {
    private Box<UserTariff> mBox;
    private TariffNetworkService mService;

    private TariffNetworkService getService() {
        if (mService == null) {
            mService = create(TariffNetworkService.class);
        }
        return mService;
    }

    public TariffModel(BoxStore boxStore, VKMApp app) {
        super(boxStore, app);
        mBox = store().boxFor(UserTariff.class);
    }

    public Tariff getCurrentTariff() throws Throwable {
        return execute(getService().getCurrentTariff());
    }

    public Tariff getTariffById(String tariffId) throws Throwable {
        return execute(getService().getTariff(tariffId));
    }

    public UserTariff getLocalUserTariff() {
        // Takes the first stored row, so hasLocalUserTariff must be true first: on an empty box,
        // get(0) throws IndexOutOfBoundsException.
        return mBox.getAll().get(0);
    }

    public boolean hasLocalUserTariff() {
        return mBox.query().build().count() > 0;
    }

    public void saveLocalUserTariff(Tariff tariff) {
        // Removing the existing rows before put leaves exactly one UserTariff in the box.
        // getLocalUserTariff relies on this when it reads the first row.
        if (hasLocalUserTariff()) {
            clearLocalUserTariff();
        }
        mBox.put(UserTariff.makeFrom(tariff));
    }

    private void clearLocalUserTariff() {
        mBox.removeAll();
    }

    public List<TariffForward> getTariffList() throws Throwable {
        TariffListResponse tariffListResponse = execute(getService().getTariffList());
        // Only the tariffs the user can change to are kept from the response.
        return tariffListResponse.getTariffsToChange();
    }

    public SetTariffResponse setTariff(String tariffId) throws Throwable {
        return execute(getService().setTariff(tariffId));
    }
}
