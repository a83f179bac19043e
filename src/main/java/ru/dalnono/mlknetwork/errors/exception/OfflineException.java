package ru.dalnono.mlknetwork.errors.exception;

import java.io.IOException;

/**
 * Being an IOException, it travels through I/O error paths. makeErrorText checks it first to show
 * the offline text.
 */
public class OfflineException extends IOException {
    public OfflineException(String message) {
        super(message);
    }
}
