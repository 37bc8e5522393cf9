package app.audio;

/** Holds the result of a finished step. */
public class ResultHolder {
    public Object result;
}
