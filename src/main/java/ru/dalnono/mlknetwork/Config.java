/*
 * Holds a compile-time DEBUG constant, fixed at false here.
 */
package ru.dalnono.mlknetwork;

public class Config {

    public static final boolean DEBUG = false;

}
