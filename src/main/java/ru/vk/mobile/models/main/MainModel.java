package ru.vk.mobile.models.main;

import io.objectbox.BoxStore;

import java.util.List;

import ru.vk.mobile.VKMApp;
import ru.vk.mobile.common.background.AsyncLoaderTask;
import ru.vk.mobile.common.model.AbstractModel;
import ru.dalnono.mlknetwork.api.main.MainNetworkService;
import ru.dalnono.mlknetwork.api.main.entity.Alert;
import ru.dalnono.mlknetwork.api.main.entity.AppConfig;
import ru.dalnono.mlknetwork.api.main.entity.AtOurExpense;
import ru.dalnono.mlknetwork.errors.exception.OfflineException;
import ru.dalnono.mlknetwork.errors.exception.UpgradeRequiredException;

/**
 * Модель бизнес-логики главного экрана: расходы "за наш счет", уведомления и конфигурация приложения.
 */
public class MainModel extends AbstractModel {

    private MainNetworkService mService;

    public MainModel(final BoxStore boxStore, final VKMApp app) {
        super(boxStore, app);
    }

    /**
     * Created on first use and then reused for every later call on this model.
     */
    private MainNetworkService getService() {
        if (mService == null) {
            mService = create(MainNetworkService.class);
        }
        return mService;
    }

    /**
     * Получить расходы "за наш счет"; при некритичной ошибке возвращает null.
     */
    public AtOurExpense getAtOurExpense() throws Throwable {
        try {
            return execute(getService().getAtOurExpense());
        } catch (Throwable t) {
            // если это ошибка "Offline", "Требуется обновление" или ошибка авторизации - не глотаем, а передаем
            if (t instanceof UpgradeRequiredException || t instanceof OfflineException || AsyncLoaderTask.isUnauthorizedException(t)) {
                throw t;
            }
            // Any other failure becomes null, so callers must read null as "no data" rather than
            // as an error.
            return null;
        }
    }

    public List<Alert> getAlerts() throws Throwable {
        // Unlike the other two calls here, every failure propagates, including non-critical ones.
        return execute(getService().getAlerts()).getAlertList();
    }

    public AppConfig getAppConfig() throws Throwable {
        try {
            return execute(getService().getAppConfig());
        } catch (Throwable t) {
            // если это ошибка "Offline", "Требуется обновление" или ошибка авторизации - не глотаем, а передаем
            if (t instanceof UpgradeRequiredException || t instanceof OfflineException || AsyncLoaderTask.isUnauthorizedException(t)) {
                throw t;
            }
            // Any other failure becomes null, so a missing config is not an error for callers.
            return null;
        }
    }
}
