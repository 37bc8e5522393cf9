package app.audio;

public abstract class LookupUtil {

    /**
     * True only when find returns a non-null result for key.
     */
    public static boolean hasKey(KeyedLookup lookup, String key) {
        return lookup.find(key) != null;
    }

}
