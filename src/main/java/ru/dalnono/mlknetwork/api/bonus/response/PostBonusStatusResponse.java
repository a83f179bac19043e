package ru.dalnono.mlknetwork.api.bonus.response;

/**
 * The answer to a bonus status change; the callers read nothing from it.
 */
public class PostBonusStatusResponse {
}
