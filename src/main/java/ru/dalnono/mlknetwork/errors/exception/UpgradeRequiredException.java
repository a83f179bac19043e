package ru.dalnono.mlknetwork.errors.exception;

/**
 * Thrown for 426 before any body parsing. A catch for ClientException also receives it.
 */
public class UpgradeRequiredException extends ClientException {

  public static final int CODE_UPGRADE_REQUIRED = 426;

  public UpgradeRequiredException() {
    super(CODE_UPGRADE_REQUIRED, "Upgrade Required");
  }
}
