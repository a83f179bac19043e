/*
 * Empty class with no fields or methods; only its type tells instances apart.
 */
package ru.vk.mobile.events;

public class OnReportsStateChangeEvent {}
