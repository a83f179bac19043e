package ru.dalnono.mlknetwork.api.settings;

import ru.dalnono.mlknetwork.api.settings.body.UserProfileRequestBody;
import ru.dalnono.mlknetwork.api.settings.entity.UserProfile;
import ru.dalnono.mlknetwork.api.settings.response.UserHistoryResponse;
import ru.dalnono.mlknetwork.common.Result;

import unnamed.ro;
import unnamed.vy;
import unnamed.wl;
import unnamed.wq;
import unnamed.wv;
import unnamed.wz;
import unnamed.xe;

/**
 * Paths here are relative and carry no leading slash.
 */
public interface SettingsNetworkService {

    @wv(a = "Content-Type: image/png;charset=UTF-8")
    @wq(a = "api/profile/avatar")
    vy<ro> getUserAvatar(@xe(a = "size") int size);

    @wq(a = "api/userHistory/list")
    vy<Result<UserHistoryResponse>> getUserHistory();

    @wq(a = "api/profile/autologin")
    vy<ro> setUseAutoLogin(@xe(a = "status") boolean status);

    @wz(a = "api/profile/notifications")
    vy<ro> setUseSmsNotifications(@xe(a = "status") boolean status);

    @wq(a = "api/profile/info")
    vy<Result<UserProfile>> getUserProfile();

    @wz(a = "api/profile/info")
    vy<ro> updateUserProfile(@wl UserProfileRequestBody userProfileBody);

    /**
     * Both passwords are sent together with checkMode in one call.
     */
    @wz(a = "api/profile/password")
    vy<ro> changeUserPassword(
            @xe(a = "checkMode") boolean checkMode,
            @xe(a = "currentPassword") String currentPassword,
            @xe(a = "newPassword") String newPassword);
}
