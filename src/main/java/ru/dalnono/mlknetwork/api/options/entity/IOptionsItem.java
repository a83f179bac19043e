package ru.dalnono.mlknetwork.api.options.entity;

/**
 * Маркерный интерфейс для элементов опций
 */
public interface IOptionsItem {

}
