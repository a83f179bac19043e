/*
 * Common view over reward and history bonuses: id, description, price, phone, emptiness.
 */
package ru.dalnono.mlknetwork.api.bonus.entity;

public interface IBonus {

    boolean isEmpty();

    String getId();

    String getDescription();

    Double getPrice();

    String getPhoneNumber();
}
