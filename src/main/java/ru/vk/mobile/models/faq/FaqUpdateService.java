/*
 * IntentService that refreshes the cached FAQ through the injected FaqModel on its worker thread
 * and reports the result as one ACTION_FAQ_UPDATED broadcast. Success sends the action alone,
 * while failure adds the error text under extra_error, so receivers tell the two apart by that
 * extra. The static isRunning flag is true only while a request is handled.
 */
package ru.vk.mobile.models.faq;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import ru.vk.mobile.di.DaggerInjector;
import ru.dalnono.mlknetwork.errors.GeneralErrorHandler;

import javax.inject.Inject;

public class FaqUpdateService extends IntentService {
    private static boolean isRunning;

    public static void startUpdateService(Context context) {
        context.startService(new Intent(context, FaqUpdateService.class));
    }

    @Inject
    FaqModel mModel;

    public FaqUpdateService() {
        super("FaqUpdateService");
        // Injection happens in the constructor, so mModel is set before any intent is handled.
        DaggerInjector.inject(this);
    }

    public static boolean isRunning() {
        return isRunning;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        isRunning = true;
        try {
            mModel.updateFaq();
            sendSuccessResult();
        } catch (Throwable e) {
            sendFailResult(GeneralErrorHandler.makeErrorText(this, e));
        } finally {
            isRunning = false;
        }
    }

    private void sendSuccessResult() {
        sendBroadcast(new Intent("ru.vk.mobile.action.ACTION_FAQ_UPDATED"));
    }

    private void sendFailResult(String error) {
        Intent intent = new Intent("ru.vk.mobile.action.ACTION_FAQ_UPDATED");
        intent.putExtra("extra_error", error);
        sendBroadcast(intent);
    }
}
