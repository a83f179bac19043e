/*
 * Callbacks ending PIN setup: success passes the chosen PIN, failure passes nothing.
 */
package ru.vk.mobile.widgets.pinpad.interfaces;

public interface OnSetupPinCodeListener {

    void onSuccess(String pin);

    void onFail();
}
