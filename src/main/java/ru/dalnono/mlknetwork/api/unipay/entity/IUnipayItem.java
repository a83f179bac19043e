package ru.dalnono.mlknetwork.api.unipay.entity;

/**
 * Marker interface.
 */
public interface IUnipayItem {
}
