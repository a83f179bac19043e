package ru.vk.mobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import operator.OperatorServer;
import ru.vk.mobile.R;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against a fresh stand-in operator server, from its launcher as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public abstract class AppTestBase {

    protected static final String MSISDN = "9001234567";

    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Lets the app's background calls end, so that none reaches the next test's server. */
    @After
    public void awaitBackgroundCalls() throws Exception {
        java.lang.reflect.Field field = ru.vk.mobile.common.presenters.AbsBasePresenter.class.getDeclaredField("EXECUTOR");
        field.setAccessible(true);
        java.util.concurrent.ThreadPoolExecutor calls = (java.util.concurrent.ThreadPoolExecutor) field.get(null);
        waitUntil("the background calls", () -> calls.getActiveCount() == 0 && calls.getQueue().isEmpty());
        // the screens end with the test, as with the app's process, so none hears the next test's events
        for (ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed()) controller.destroy();
        }
    }

    protected OperatorServer server() {
        return StandInApp.server;
    }

    protected VKMApp app() {
        return (VKMApp) RuntimeEnvironment.getApplication();
    }

    /** Starts the activity the intent names, as the system would. */
    protected <T extends Activity> T start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            @SuppressWarnings("unchecked") T activity = (T) controller.get();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    protected <T extends Activity> T launch() {
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Lets the app work (its background calls and timers) until the condition holds. */
    protected void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the next screen the app opens and starts it. */
    protected <T extends Activity> T next(final Class<T> type) {
        final Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName(), () -> {
            Intent intent = shadowOf(app()).getNextStartedActivity();
            while (intent != null && (intent.getComponent() == null || !intent.getComponent().getClassName().equals(type.getName()))) {
                intent = shadowOf(app()).getNextStartedActivity();
            }
            found[0] = intent;
            return intent != null;
        });
        return start(found[0]);
    }

    /** The visible text of the screen, line by line. */
    protected static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    protected static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    /** The SMS as the phone's radio hands it to the app: SMS-DELIVER PDUs of up to 70 UCS-2 characters. */
    protected void receiveSms(String from, String text) {
        java.util.List<byte[]> pdus = new java.util.ArrayList<>();
        for (int i = 0; i < text.length(); i += 70) {
            byte[] body = text.substring(i, Math.min(text.length(), i + 70)).getBytes(java.nio.charset.StandardCharsets.UTF_16BE);
            java.io.ByteArrayOutputStream pdu = new java.io.ByteArrayOutputStream();
            pdu.write(0x00); // no service centre
            pdu.write(0x04); // SMS-DELIVER
            pdu.write(from.length());
            pdu.write(0x81);
            String digits = from.length() % 2 == 0 ? from : from + "F";
            for (int d = 0; d < digits.length(); d += 2) {
                pdu.write(Character.digit(digits.charAt(d + 1), 16) << 4 | Character.digit(digits.charAt(d), 16));
            }
            pdu.write(0x00); // protocol
            pdu.write(0x08); // UCS-2
            for (int t = 0; t < 7; t++) pdu.write(0x11); // time stamp
            pdu.write(body.length);
            pdu.write(body, 0, body.length);
            pdus.add(pdu.toByteArray());
        }
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", pdus.toArray(new Object[0]))
                .putExtra("format", "3gpp");
        new SmsReceiver().onReceive(app(), sms);
    }

    /** Types the PIN on the keypad of the screen. */
    protected void typePin(Activity activity, String pin) {
        ViewGroup pad = activity.findViewById(R.id.pin_pad);
        for (char digit : pin.toCharArray()) {
            click(find(pad, String.valueOf(digit)));
        }
    }

    /** The child of the list (or other container) whose text contains the given text. */
    protected static View row(View list, String contains) {
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (text(group.getChildAt(i)).contains(contains)) return group.getChildAt(i);
        }
        throw new AssertionError("no row with " + contains + " in\n" + text(list));
    }

    /** The visible view that shows exactly this text. */
    protected static View find(View root, String label) {
        if (root.isShown() && root instanceof TextView && label.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A new subscriber's first start as the jobs before the main screen go: identify, intro, the
     * SMS password, the social profile and a PIN. Returns the main screen.
     */
    protected ru.vk.mobile.screens.main.MainActivity signUp(String pin) {
        return signUp(MSISDN, pin);
    }

    /** The same for the subscriber whose SIM the device's network identifies. */
    protected ru.vk.mobile.screens.main.MainActivity signUp(String msisdn, String pin) {
        Activity setup = signUpToPin(msisdn);
        typePin(setup, pin);
        typePin(setup, pin);
        return next(ru.vk.mobile.screens.main.MainActivity.class);
    }

    /** The first start up to the PIN screen, for the subscriber whose SIM the network identifies. */
    protected Activity signUpToPin(final String msisdn) {
        server().setNetworkMsisdn(msisdn);
        shadowOf(app()).grantPermissions(android.Manifest.permission.RECEIVE_SMS);
        launch();
        Activity intro = next(ru.vk.mobile.screens.auth.intro.IntroActivity.class);
        click(intro.findViewById(R.id.next_done));
        next(ru.vk.mobile.screens.auth.login.LoginActivity.class);
        waitUntil("the password SMS", () -> server().lastSms(msisdn) != null);
        waitUntil("the app to take the server's answer", () -> ru.vk.mobile.models.VKMSettings.getPasswordRequestTimeout() > 0);
        receiveSms("900", server().lastSms(msisdn));
        next(ru.vk.mobile.screens.auth.login.LoginActivity.class);
        linkSocialProfile(next(ru.vk.mobile.screens.auth.vk.VkAuthActivity.class));
        return next(ru.vk.mobile.screens.auth.pin.setup.SetupPinCodeActivity.class);
    }

    /** Signed up as the subscriber, the payment screen opened from the main screen once its data is there. */
    protected ru.vk.mobile.screens.payment.PaymentActivity openPayment(String msisdn) {
        ru.vk.mobile.screens.main.MainActivity main = signedIn(msisdn);
        click(main.findViewById(R.id.start_payment));
        ru.vk.mobile.screens.payment.PaymentActivity payment = next(ru.vk.mobile.screens.payment.PaymentActivity.class);
        waitUntil("the payment form", () -> ((android.widget.EditText) payment.findViewById(R.id.sum_edit_text)).getText().length() > 0);
        return payment;
    }

    /** Signed in, the tariff screen opened through the main screen's tariff details. */
    protected ru.vk.mobile.screens.tariff.main.MainTariffActivity openTariff() {
        ru.vk.mobile.screens.main.MainActivity main = signedIn();
        click(main.findViewById(R.id.tariff_info_switch));
        org.junit.Assert.assertTrue(main.findViewById(R.id.btn_your_tariff).isShown());
        click(main.findViewById(R.id.btn_your_tariff));
        ru.vk.mobile.screens.tariff.main.MainTariffActivity tariff = next(ru.vk.mobile.screens.tariff.main.MainTariffActivity.class);
        waitUntil("the tariff screen", () -> text(tariff).contains("Всё просто"));
        return tariff;
    }

    /** Waits for the screen the activity opens for a result. */
    protected org.robolectric.shadows.ShadowActivity.IntentForResult forResult(Activity from, Class<? extends Activity> type) {
        final org.robolectric.shadows.ShadowActivity.IntentForResult[] found = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        waitUntil(type.getSimpleName(), () -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
            while (next != null && !type.getName().equals(next.intent.getComponent().getClassName())) {
                next = shadowOf(from).getNextStartedActivityForResult();
            }
            return (found[0] = next) != null;
        });
        return found[0];
    }

    /** Signed up with the PIN 2580, on the main screen with its data loaded. */
    protected ru.vk.mobile.screens.main.MainActivity signedIn() {
        return signedIn(MSISDN);
    }

    /** The same for the subscriber, on the main screen with the seeded balance shown. */
    protected ru.vk.mobile.screens.main.MainActivity signedIn(String msisdn) {
        ru.vk.mobile.screens.main.MainActivity main = signUp(msisdn, "2580");
        String balance = MSISDN.equals(msisdn) ? "120.5 ₽" : "-40 ₽";
        waitUntil("the main data", () -> text(main).contains(balance));
        return main;
    }

    /** The text of the error dialog the screen shows, which is then closed. */
    protected String errorShown(Activity screen) {
        waitUntil("the error", () -> screen.getFragmentManager().findFragmentByTag("dialog") != null);
        android.app.DialogFragment dialog = (android.app.DialogFragment) screen.getFragmentManager().findFragmentByTag("dialog");
        String text = text(dialog.getDialog().getWindow().getDecorView());
        dialog.dismissAllowingStateLoss();
        waitUntil("the error to close", () -> screen.getFragmentManager().findFragmentByTag("dialog") == null);
        return text;
    }

    /** Signs in through the social SDK's consent screen, as the user agreeing there would. */
    protected void linkSocialProfile(Activity vkAuth) {
        click(vkAuth.findViewById(R.id.btn_authorize_with_vk));
        org.robolectric.shadows.ShadowActivity.IntentForResult request = forResult(vkAuth, com.vk.sdk.VKServiceActivity.class);
        Activity consent = Robolectric.buildActivity(com.vk.sdk.VKServiceActivity.class, request.intent).setup().get();
        shadowOf(vkAuth).receiveResult(request.intent, shadowOf(consent).getResultCode(), shadowOf(consent).getResultIntent());
    }

    /** The dialog shown last, as MaterialDialog. */
    protected com.afollestad.materialdialogs.MaterialDialog dialog() {
        return (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** Presses the dialog's button. */
    protected void press(com.afollestad.materialdialogs.DialogAction button) {
        click(dialog().getActionButton(button));
    }

    /** Touches the view as a finger would: the nearest clickable view at that place takes it. */
    protected void tap(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        click(view);
    }

    protected void click(View view) {
        if (!view.isShown()) throw new AssertionError("a user can't tap what is not shown: " + view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
