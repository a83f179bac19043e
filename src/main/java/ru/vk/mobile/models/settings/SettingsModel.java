/*
 * Sends profile updates to the settings network service and caches the last loaded profile. The
 * cache is a static field shared by every instance, and it lasts until clearProfile or the next
 * load. The service is created lazily, and resetService drops it so the next call builds a new
 * one.
 */
package ru.vk.mobile.models.settings;

import io.objectbox.BoxStore;

import ru.vk.mobile.VKMApp;
import ru.vk.mobile.common.model.AbstractModel;
import ru.vk.mobile.models.vk.entity.VKUser;
import ru.dalnono.mlknetwork.api.settings.SettingsNetworkService;
import ru.dalnono.mlknetwork.api.settings.body.UserProfileRequestBody;
import ru.dalnono.mlknetwork.api.settings.entity.UserProfile;

import okhttp3.ResponseBody;

public class SettingsModel extends AbstractModel {
    /**
     * Static, so one cached profile is shared across all SettingsModel instances.
     */
    private static UserProfile mUserProfile;

    public SettingsModel(BoxStore boxStore, VKMApp app) {
        super(boxStore, app);
    }

    private SettingsNetworkService mService;

    private SettingsNetworkService getService() {
        if (mService == null) {
            mService = create(SettingsNetworkService.class);
        }
        return mService;
    }

    public void resetService() {
        mService = null;
    }

    public void updateUserFromVKUser(VKUser user) throws Throwable {
        // The name joins first and last name with one space, so "A" and "B" become "A B". A null
        // part is written as the text null.
        updateUser(UserProfileRequestBody.create()
                .birthDate(user.getBirthDate())
                .email(user.getEmail())
                .name(String.format("%s %s", user.getName(), user.getLastName()))
                .withVkId(user.getId()));
    }

    public void updateUser(UserProfileRequestBody requestBody) throws Throwable {
        ResponseBody response = executeSimple(getService().updateUserProfile(requestBody));
        // The body is closed to release its connection. It is skipped when executeSimple returns
        // null.
        if (response != null) {
            response.close();
        }
    }

    public UserProfile getUserProfile() {
        return mUserProfile;
    }

    public void loadUserProfile() throws Throwable {
        mUserProfile = execute(getService().getUserProfile());
    }

    public void clearProfile() {
        mUserProfile = null;
    }
}
