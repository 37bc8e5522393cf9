/*
 * Serializable class with no fields, reached through one shared static instance.
 */
package app.audio;

import java.io.Serializable;

public final class EmptySingleton implements Serializable {
    public static final EmptySingleton instance = new EmptySingleton();
}
