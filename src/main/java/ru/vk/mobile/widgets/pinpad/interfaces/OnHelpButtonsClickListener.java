/*
 * Callbacks receiving the clicked View for the forgot-PIN and skip actions.
 */
package ru.vk.mobile.widgets.pinpad.interfaces;

import android.view.View;

public interface OnHelpButtonsClickListener {

    void onForgotPinCode(View view);

    void onSkip(View view);
}
