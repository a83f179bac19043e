/*
 * Unchecked exception that AuthorizationModel.check throws when the probe returned no phone.
 */
package ru.vk.mobile.models.auth.exceptions;

public class IllegalMsisdnException extends IllegalStateException {
}
