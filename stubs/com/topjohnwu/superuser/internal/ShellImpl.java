package com.topjohnwu.superuser.internal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for libsu's internal ShellImpl (libsu is not served by any registry): a shell process
 * that answered a test echo. status is 1 when the shell runs as root (uid 0), 0 otherwise.
 */
public final class ShellImpl {
    public static final int NON_ROOT_SHELL = 0;
    public static final int ROOT_SHELL = 1;

    public final Process process;
    public final int status;

    public ShellImpl(Object owner, Process process) throws IOException {
        this.process = process;
        try {
            OutputStream in = process.getOutputStream();
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            in.write("echo SHELL_TEST\n".getBytes(StandardCharsets.UTF_8));
            in.flush();
            if (!"SHELL_TEST".equals(out.readLine())) {
                throw new IOException("Created process is not a shell");
            }
            in.write("id\n".getBytes(StandardCharsets.UTF_8));
            in.flush();
            String id = out.readLine();
            this.status = id != null && id.contains("uid=0") ? ROOT_SHELL : NON_ROOT_SHELL;
        } catch (IOException e) {
            process.destroy();
            throw e;
        }
    }
}
