/*
 * Base for data models: holds the BoxStore and VKMApp given at construction and hands network work
 * to ApiClient. Subclasses build a Retrofit service with create, then run calls through execute
 * for Result-wrapped bodies or through executeSimple for a raw ResponseBody; errors reach them as
 * Throwable.
 */
package ru.vk.mobile.common.model;

import io.objectbox.BoxStore;

import ru.vk.mobile.VKMApp;
import ru.dalnono.mlknetwork.ApiClient;
import ru.dalnono.mlknetwork.common.Result;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class AbstractModel {
    private BoxStore store;
    private VKMApp app;

    public AbstractModel(BoxStore store, VKMApp app) {
        this.store = store;
        this.app = app;
    }

    public synchronized BoxStore store() {
        return store;
    }

    public VKMApp getApp() {
        return app;
    }

    protected <T> T create(Class<T> mClass) {
        return ApiClient.create(mClass);
    }

    protected <T> T execute(Call<Result<T>> call) throws Throwable {
        return ApiClient.execute(call);
    }

    protected ResponseBody executeSimple(Call<ResponseBody> call) throws Throwable {
        return ApiClient.executeSimple(call);
    }
}
