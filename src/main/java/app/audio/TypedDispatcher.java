/*
 * Implements four listener and mapping interfaces in a single class, with the kind field choosing
 * what apply and consume do. apply reads a media item for kind 0, a duration for kind 1 and a code
 * lookup for kind 2. Any other kind makes apply serialize a record to UTF-8 JSON bytes.
 */
package app.audio;

import androidx.media3.common.C;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;

import java.nio.charset.Charset;

public final class TypedDispatcher implements ListenerAction, ListenerFlagsAction, ValueMapper, ValueTransform {
    /**
     * Kinds 0 to 2 select a specific apply branch; any other value, negative ones included, falls
     * through to serialization.
     */
    public final int kind;

    public TypedDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object casted, FlagSet sink) {
        Player.Listener target = (Player.Listener) casted;
    }

    @Override
    public Object apply(Object casted) {
        switch (this.kind) {
            case 0: { MediaItemHolder cb = (MediaItemHolder) casted; return cb.item; }
            // an unset time reads as zero
            case 1: { TimedEntry cb = (TimedEntry) casted; long v = cb.durationUs; return (v == C.TIME_UNSET) ? 0L : v; }
            // The entry's code is resolved through CodeLookup.forCode.
            case 2: { CodedEntry cb = (CodedEntry) casted; return CodeLookup.forCode(cb.code); }
            // The record is turned into JSON by RecordJson and then encoded as UTF-8 bytes; an
            // argument that is not a SerializableRecord throws ClassCastException.
            default: { SerializableRecord cb = (SerializableRecord) casted; RecordSerializers.DEFAULT.getClass(); String v = RecordJson.INSTANCE.toJson(cb); Charset cs = Charset.forName("UTF-8"); return v.getBytes(cs); }
        }
    }

    @Override
    public void consume(Object casted) {
        // The cast runs before the switch, so a non-listener argument throws ClassCastException
        // whatever the kind.
        Player.Listener target = (Player.Listener) casted;
        switch (this.kind) {
            case 9: { target.getClass(); return; }
            case 10: { target.getClass(); return; }
            case 11: { target.getClass(); return; }
            case 12: { target.getClass(); return; }
            case 13: { target.getClass(); return; }
            case 14: { target.getClass(); return; }
            case 15: { target.getClass(); return; }
            case 16: { target.getClass(); return; }
            case 17: { target.getClass(); return; }
            case 18: { target.getClass(); return; }
            case 19: { target.getClass(); return; }
            case 20: { target.getClass(); return; }
            case 21: { target.getClass(); return; }
            case 22: { target.getClass(); return; }
            case 23: { target.getClass(); return; }
            case 24: { target.getClass(); return; }
            case 25: { target.getClass(); return; }
            case 26: { target.getClass(); return; }
            case 27: { target.getClass(); return; }
            default: { target.getClass(); return; }
        }
    }
}
