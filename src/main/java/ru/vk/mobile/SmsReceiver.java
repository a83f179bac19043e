/*
 * Watches incoming SMS for a login link meant for this app and opens the login screen with it.
 * onReceive joins the parts of a multipart message into one body and hands it to SmsParser. If a
 * link comes back, it starts LoginActivity in a new task, with the link in the login_link extra.
 * SmsParser accepts two forms: a link in the app's own URL scheme, or a fixed credential text that
 * it rewrites into the same link form.
 */
package ru.vk.mobile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.support.v4.content.ContextCompat;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.vk.mobile.screens.auth.login.LoginActivity;

import unnamed.PinFlags;

public class SmsReceiver extends BroadcastReceiver {

    public static final String EXTRA_VK_LOGIN_LINK = "login_link";

    /**
     * Template for a link built from text credentials: the number fills the first slot and the
     * password the second, matching the argument order in parse.
     */
    private static final String URL_MASK = "vkmobilelk://login?msisdn=%s&password=%s";
    /**
     * Matches the app's scheme, then its colon and slashes, then URL characters; the last
     * character may not be a question mark, so a trailing one is left out of the link.
     */
    private static final Pattern PASSWORD_URL_PATTERN = Pattern.compile("(vkmobilelk)+[:]+[/]+[/]+[-a-zA-Z0-9+&@#/%?=]+[-a-zA-Z0-9+&@#/%=]");
    /**
     * Anchored at the start of the message. Group 1 is a six-character alphanumeric password and
     * group 2 a ten-digit phone number; the wording between them must match exactly, including the
     * dash character.
     */
    private static final Pattern PASSWORD_TEXT_PATTERN = Pattern.compile("^([A-Za-z0-9]{6}) — твой пароль от Личного кабинета VK Mobile. Не сообщай его никому! Твой номер телефона: ([0-9]{10})");

    @Override
    public void onReceive(Context context, Intent intent) {
        // On platforms where PinFlags reports runtime permissions, the broadcast is ignored unless
        // RECEIVE_SMS has been granted.
        if (PinFlags.needsRuntimePermission() && ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_DENIED) {
            return;
        }

        String action = intent.getAction();
        if (action.equalsIgnoreCase("android.provider.Telephony.SMS_RECEIVED")) {
            String message = null;

            // From KitKat the platform helper decodes the PDUs; a NullPointerException from it is
            // swallowed and leaves message null, so no screen is started.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                SmsMessage[] messages = null;
                try {
                    messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
                } catch (NullPointerException ignored) {
                }
                if (messages != null) {
                    StringBuilder sb = new StringBuilder();
                    // Parts are appended in order; the first null part ends the loop, so only the
                    // text before it is kept.
                    for (SmsMessage m : messages) {
                        if (m != null) {
                            sb.append(m.getDisplayMessageBody());
                        } else {
                            break;
                        }
                    }
                    message = sb.toString();
                }
            } else {
                // Older platforms: each raw PDU from the pdus extra is decoded by hand and its
                // body appended.
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    Object[] pdus = (Object[]) bundle.get("pdus");
                    if (pdus != null) {
                        final SmsMessage[] messages = new SmsMessage[pdus.length];
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < messages.length; i++) {
                            messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                            sb.append(messages[i].getMessageBody());
                        }
                        message = sb.toString();
                    }
                }
            }

            String vkLoginLink = null;
            // A null or empty body skips parsing, leaving the link null.
            if (!TextUtils.isEmpty(message)) {
                vkLoginLink = getVkLoginLink(message);
            }

            if (!TextUtils.isEmpty(vkLoginLink)) {
                Intent startIntent = new Intent(context, LoginActivity.class);
                // NEW_TASK is required when starting an activity from a receiver's context;
                // CLEAR_TOP reuses a LoginActivity already in the task and removes the activities
                // above it.
                startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startIntent.putExtra(EXTRA_VK_LOGIN_LINK, vkLoginLink);
                context.startActivity(startIntent);
            }
        }
    }

    private String getVkLoginLink(String message) {
        return SmsParser.parse(message);
    }

    /**
     * Returns the login link, or null when the message holds neither accepted form.
     */
    public static class SmsParser {

        public static String parse(String message) {
            String vkLoginLink = null;
            if (!TextUtils.isEmpty(message)) {
                Matcher asUrlMatcher = PASSWORD_URL_PATTERN.matcher(message);

                // If SMS message contains login url
                if (asUrlMatcher.find()) {
                    int matchStart;
                    int matchEnd;

                    // Every match is visited and each one overwrites the result, so when a message
                    // holds several links, the last one wins.
                    do {
                        matchStart = asUrlMatcher.start();
                        matchEnd = asUrlMatcher.end();
                        vkLoginLink = message.subSequence(matchStart, matchEnd).toString();
                    } while (asUrlMatcher.find());
                } else {
                    // If SMS message contains credentials in text form
                    Matcher byTextMatcher = PASSWORD_TEXT_PATTERN.matcher(message);
                    // Without MULTILINE, the ^ anchor means the credential text must begin the
                    // whole message.
                    if (byTextMatcher.find()) {
                        final String password;
                        final String msisdn;

                        password = byTextMatcher.group(1);
                        msisdn = byTextMatcher.group(2);

                        // Example: a message starting "abc123" whose number is 9001234567 yields a
                        // link ending in msisdn=9001234567&password=abc123.
                        vkLoginLink = String.format(URL_MASK, msisdn, password);
                    }
                }
            }

            return vkLoginLink;
        }

    }

}
