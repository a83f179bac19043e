/*
 * Two no-argument callbacks reporting fingerprint authentication success or error.
 */
package ru.vk.mobile.widgets.pinpad.interfaces;

public interface OnFingerprintAuthListener {

    void onAuthenticated();

    void onError();
}
