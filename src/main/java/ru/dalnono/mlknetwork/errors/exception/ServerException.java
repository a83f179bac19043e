package ru.dalnono.mlknetwork.errors.exception;

/**
 * Carries the raw body as its message. makeErrorText always shows the generic server text for it.
 */
public class ServerException extends MegafonException {

  public ServerException(int responseCode, String message) {
    super(responseCode, message);
  }
}
