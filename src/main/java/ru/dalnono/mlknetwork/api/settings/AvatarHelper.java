/*
 * Builds avatar image addresses on an https host, accepting only the pixel sizes 50, 75 and 140
 * and defaulting to 140.
 */
package ru.dalnono.mlknetwork.api.settings;

import java.util.Arrays;

public class AvatarHelper {

    /**
     * Must stay sorted ascending because isSupportedSize uses a binary search. For example, 75 is
     * found at index 1, while 100 gives a negative result.
     */
    private static final int[] SUPPORTED_SIZES = new int[]{50, 75, 140};

    public static boolean isSupportedSize(int size) {
        return Arrays.binarySearch(SUPPORTED_SIZES, size) >= 0;
    }

    public static void checkSize(int size) {
        if (!isSupportedSize(size)) {
            throw new IllegalArgumentException("Unsupported size: " + size);
        }
    }

    public static String getAvatarUrl(String baseUrl, String userId, int size) {
        checkSize(size);
        return String.format("https://%s/api/profile/avatar/%s/%s", baseUrl, userId, size);
    }

    public static String getAvatarUrl(String baseUrl, String userId) {
        return getAvatarUrl(baseUrl, userId, 140);
    }

    /**
     * Leaves out the user id and passes the size as a query parameter.
     */
    public static String getUserAvatarUrl(String baseUrl, int size) {
        checkSize(size);
        return String.format("https://%s/api/profile/avatar/?size=%s", baseUrl, size);
    }

    public static String getUserAvatarUrl(String baseUrl) {
        return getUserAvatarUrl(baseUrl, 140);
    }
}
