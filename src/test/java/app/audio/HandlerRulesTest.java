package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import dralalio.launcher.util.exception.EntityException;
import org.junit.Test;

/** Rules of the merged handlers: stored intent strings and the time-format character tests. */
public class HandlerRulesTest {
    @Test
    public void storedStringsRejectTheSeparator() {
        // A string without a newline comes back unchanged. One with a newline throws
        // EntityException with exactly this message.
        assertEquals("com.example/.Main", new TaskProcessor(0).invoke("com.example/.Main"));
        EntityException e = assertThrows(EntityException.class, () -> new TaskProcessor(0).invoke("a\nb"));
        assertEquals("intent contains separator", e.getMessage());
    }

    @Test
    public void characterTests() {
        // ModuleBinder(3) accepts 't' but not 'x'; ModuleBinder(6) accepts '9' but not ':'.
        assertEquals(true, new ModuleBinder(3).invoke('t'));
        assertEquals(false, new ModuleBinder(3).invoke('x'));
        assertEquals(true, new ModuleBinder(6).invoke('9'));
        assertEquals(false, new ModuleBinder(6).invoke(':'));
    }
}
