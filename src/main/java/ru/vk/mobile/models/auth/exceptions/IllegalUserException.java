/*
 * Unchecked exception that AuthorizationModel.check throws when the direct probe is
 * unauthenticated.
 */
package ru.vk.mobile.models.auth.exceptions;

public class IllegalUserException extends IllegalStateException {
}
