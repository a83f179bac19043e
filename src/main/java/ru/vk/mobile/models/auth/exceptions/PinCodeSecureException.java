/*
 * Unchecked SecurityException subtype with no members of its own.
 */
package ru.vk.mobile.models.auth.exceptions;

public class PinCodeSecureException extends SecurityException {
}
