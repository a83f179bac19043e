package ru.dalnono.mlknetwork.api.options.entity;

/**
 * Маркерный интерфейс для элементов остатков
 */
public interface IRemainderItem {

}
