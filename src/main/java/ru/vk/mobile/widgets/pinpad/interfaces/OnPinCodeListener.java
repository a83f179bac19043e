/*
 * PIN-entry callbacks: verifyPinCode returns a verdict, while the others report entry, failure or
 * an int error code.
 */
package ru.vk.mobile.widgets.pinpad.interfaces;

public interface OnPinCodeListener {

    void onPinError(int error);

    boolean verifyPinCode(String pinCode);

    void onPinEntered(String pinCode);

    void onPinEnterFail();
}
