package app.audio;

import android.text.TextUtils;

import com.topjohnwu.superuser.NoShellException;
import com.topjohnwu.superuser.internal.MainShell;
import com.topjohnwu.superuser.internal.ShellConfig;
import com.topjohnwu.superuser.internal.ShellImpl;

import java.io.IOException;

public final class ShellManager {
    public long lastAccess;

    public final ShellImpl newShell(String... args) {
        try {
            TextUtils.join(" ", args);
            // The args array goes to exec unparsed, so no shell splits or quotes it.
            Process process = Runtime.getRuntime().exec(args);

            ShellImpl shell;
            try {
                shell = new ShellImpl(this, process);
            } catch (IOException e) {
                throw new NoShellException("Unable to create a shell!", e);
            }

            // A shell is cached only when cacheEnabled is set, under both locks.
            synchronized (MainShell.class) {
                if (MainShell.cacheEnabled) {
                    ShellImpl[] lock = MainShell.cachedShell;
                    synchronized (lock) {
                        lock[0] = shell;
                    }
                }
            }
            return shell;
        } catch (IOException e) {
            throw new NoShellException("Unable to create a shell!", e);
        }
    }

    /**
     * Tries su first. A failure or a status below 1 falls back to sh.
     */
    public final ShellImpl getRootShell() {
        ShellImpl shell = null;
        // Try to create a normal root shell
        try {
            shell = newShell("su");
            boolean rootShell = shell.status >= 1;
            if (!rootShell) {
                shell = null;
            }
        } catch (NoShellException e) {
            // Ignore
        }
        // Fall back to a non-root shell
        if (shell == null) {
            // Only acquires and releases the lock
            synchronized (ShellConfig.class) {}
            // If sh also fails, the NoShellException reaches the caller.
            shell = newShell("sh");
        }
        return shell;
    }
}
