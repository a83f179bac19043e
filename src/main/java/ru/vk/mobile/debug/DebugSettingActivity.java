/*
 * Debug settings screen; onCreate runs the BaseActivity setup and then throws a RuntimeException,
 * so the screen cannot finish opening.
 */
package ru.vk.mobile.debug;

import android.os.Bundle;

import ru.vk.mobile.common.BaseActivity;

/**
 * Экран настроек Debug
 */
public class DebugSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        throw new RuntimeException("Stub!");
    }
}
