package app.audio;

public abstract class LookupUtil {

    /**
     * True only when find returns a non-null result for str.
     */
    public static boolean hasKey(KeyedLookup obj, String str) {
        return obj.find(str) != null;
    }

}
