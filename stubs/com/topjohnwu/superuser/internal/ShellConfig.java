package com.topjohnwu.superuser.internal;

/** Stand-in for libsu's shell configuration (libsu is not served by any registry): its class is the configuration lock. */
public final class ShellConfig {
    private ShellConfig() {
    }
}
