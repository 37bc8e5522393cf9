package com.topjohnwu.superuser;

/** Stand-in for libsu's NoShellException (libsu is not served by any registry): no shell could be started. */
public class NoShellException extends RuntimeException {
    public NoShellException(String message, Throwable cause) {
        super(message, cause);
    }
}
