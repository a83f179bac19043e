/*
 * Holds the name of this package's custom push-message permission.
 */
package ru.vk.mobile;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "ru.vk.mobile.permission.C2D_MESSAGE";

    }

}
