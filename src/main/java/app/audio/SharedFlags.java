/*
 * Holds one process-wide atomic flag that starts false, shared through a static field.
 */
package app.audio;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedFlags {

        public static final AtomicBoolean initialized = new AtomicBoolean(false);
    }
