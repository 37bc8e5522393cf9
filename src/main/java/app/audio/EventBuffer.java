/*
 * Mutable holder for an event list, a batch size starting at 5, and start and end times starting
 * at zero.
 */
package app.audio;

import java.util.ArrayList;

public final class EventBuffer {
   public final ArrayList events = new ArrayList();
   public int batchSize;
   public long startTime;
   public long endTime;

   public EventBuffer() {
      this.batchSize = 5;
      this.startTime = 0L;
      this.endTime = 0L;
   }
}
