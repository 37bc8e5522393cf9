/*
 * Four enqueue policies, with no behaviour beyond the constants themselves.
 */
package app.audio;

public enum EnqueuePolicy {
   REPLACE,
   KEEP,
   UPDATE,
   CANCEL_AND_REENQUEUE;
}
