/*
 * Compile-time switch for offering entry without a SIM card; it is off.
 */
package ru.vk.mobile;

public class SupportConfig {

    public static final boolean SUPPORT_NO_SIM_ENTRANCE = false;

}
