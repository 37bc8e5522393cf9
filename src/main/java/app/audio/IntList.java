package app.audio;

/** A growing list of ints. */
public class IntList extends java.util.ArrayList<Integer> {
}
