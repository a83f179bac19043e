/*
 * Lets the settings presenter drive loading states, the PIN and fingerprint switches, the refresh
 * indicator and the user profile.
 */
package ru.vk.mobile.screens.settings;

import ru.vk.mobile.common.views.ILoadingView;

public interface ISettingsView extends ILoadingView {
    void setPinEnabled(boolean enabled);

    void setFingerprintEnabled(boolean enabled, boolean enableFingerprint);

    void onRefreshStart();

    void onRefreshComplete();

    void setUserInfo(String name, String phone);

    void setUserAvatar(String imageUrl);

    void initFingerprintSection(boolean isVisible);
}
