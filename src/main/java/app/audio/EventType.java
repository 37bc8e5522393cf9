/*
 * Event types, each carrying a fixed integer code that getCode returns for CodeHolder.
 */
package app.audio;

public enum EventType implements CodeHolder {
   EVENT_TYPE_UNKNOWN(0),
   SESSION_START(1);

   public final int code;

   EventType(int code) {
      this.code = code;
   }

   @Override
   public final int getCode() {
      return this.code;
   }

}
