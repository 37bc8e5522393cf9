package com.topjohnwu.superuser.internal;

/** Stand-in for libsu's internal MainShell (libsu is not served by any registry): the cached main shell, when caching is on. */
public final class MainShell {
    public static boolean cacheEnabled;
    public static final ShellImpl[] cachedShell = new ShellImpl[1];

    private MainShell() {
    }
}
