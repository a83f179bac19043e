/*
 * App-wide constants: support web addresses, intent extra keys, the HTTP status and server code
 * for an unauthorized session, broadcast action names and the log tag. BaseActivity listens for
 * the open-main and token-expired actions and uses them to close screens.
 */
package ru.vk.mobile;

public class Config {

    public static final String SUPPORT_GROUP_URL = "https://support.example/group";
    public static final String GET_SIM_CARD_URL = "https://support.example/sim-card";

    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_SUB_TITLE = "extra_sub_title";
    public static final String EXTRA_ACTION = "extra_action";

    public static final int HTTP_UNAUTHORIZED = 401;
    public static final String CODE_UNAUTHORIZED = "a100";

    public static final String ACTION_OPEN_MAIN = "ru.vk.mobile.action.OPEN_MAIN";
    public static final String ACTION_TOKEN_EXPIRED = "ru.vk.mobile.action.TOKEN_EXPIRED";
    public static final String ACTION_FAQ_UPDATED = "ru.vk.mobile.action.ACTION_FAQ_UPDATED";

    public static final String LOG_TAG = "DalnoNoTAG";

}
