/*
 * Outcomes of adding a card: still on registration, done, or later.
 */
package ru.vk.mobile.models.unipay.entity;

public enum  CardAddingResultStatus {
    ON_REGISTRATION, DONE, LATER
}
