/*
 * Empty class with no fields or methods; its type is all it carries.
 */
package ru.vk.mobile.events;

public class OnUpdateCardsEvent {
}
