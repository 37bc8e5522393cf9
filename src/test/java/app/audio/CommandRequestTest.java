package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

/** The parse of a typed secret command: its name, then the dot-separated parameters; unknown names give nothing. */
public class CommandRequestTest {
    @Test
    public void nameAndParameters() {
        // The mixed-case name still matches. With no dots the parameter list is empty, not null.
        CommandRequest toggle = CommandRequest.find("Toggle_Press_Home_To_Search", null);
        assertEquals(SecretCommand.TOGGLE_PRESS_HOME_TO_SEARCH, toggle.getCommand());
        assertEquals(Collections.emptyList(), toggle.getParams());
        CommandRequest width = CommandRequest.find("set_widget_width.4.l", null);
        assertEquals(SecretCommand.SET_WIDGET_WIDTH, width.getCommand());
        assertEquals(Arrays.asList("4", "l"), width.getParams());
        assertNull(CommandRequest.find("no_such_command", null));
        // Counts every command, so adding or removing one must change this number.
        assertEquals(97, SecretCommand.values().length);
    }
}
