package app.audio;

/** Takes a header command once the user has carried it out, and loads again what it depends on. */
public interface CommandHandler {
    /**
     * The handler gets the type back, so one handler can serve several commands.
     */
    void onCommand(CommandType type);
}
