package ru.vk.mobile;

import operator.OperatorServer;

/**
 * The app as a device would run it against the stand-in operator server (fresh for each test):
 * the host setting that HostManager reads is saved before the app starts.
 */
public class StandInApp extends VKMApp {

    public static OperatorServer server;

    @Override
    public void onCreate() {
        if (server == null) {
            server = new OperatorServer();
            try {
                server.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        } else {
            server.reset();
        }
        getSharedPreferences("VKM_host_prefs", MODE_PRIVATE).edit().putString("host", server.baseUrl()).commit();
        // each test starts the app as a fresh process would: no object graph left from the last one
        try {
            java.lang.reflect.Field graph = ru.vk.mobile.di.DaggerInjector.class.getDeclaredField("objectGraph");
            graph.setAccessible(true);
            graph.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
