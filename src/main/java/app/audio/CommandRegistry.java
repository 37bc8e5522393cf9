package app.audio;

import java.util.EnumMap;

/**
 * The commands the at-a-glance header offers (enter a weather location, grant the calendar
 * permission), each with the source that registered to handle it.
 */
public final class CommandRegistry {
    public final EnumMap<CommandType, CommandHandler> handlers = new EnumMap<>(CommandType.class);

    public void register(CommandType type, CommandHandler handler) {
        // A second register for the same type replaces the first handler.
        handlers.put(type, handler);
    }

    /** Removes the handler only if it is the one registered for the type. */
    public void unregister(CommandType type, CommandHandler handler) {
        // The identity check means a handler that was replaced cannot remove its successor.
        if (handlers.get(type) == handler) {
            handlers.remove(type);
        }
    }

    /** Hands a carried-out command to its handler; false when none is registered. */
    public boolean run(CommandType type) {
        CommandHandler handler = handlers.get(type);
        if (handler == null) {
            return false;
        }
        handler.onCommand(type);
        return true;
    }
}
