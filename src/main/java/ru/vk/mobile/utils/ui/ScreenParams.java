package ru.vk.mobile.utils.ui;

import android.content.Context;

/**
 * Sizes of the device screen.
 */
public class ScreenParams {

    private ScreenParams() {
    }

    /**
     * The screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
