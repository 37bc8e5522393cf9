package app.audio;

public abstract class EnumSwitchMap {
    // Maps Mode ordinals to the case labels of a switch over Mode
    public static final int[] $SwitchMap$app$audio$Mode;

    static {
        // The array is sized by the number of Mode values, so ordinals not set below stay 0 and
        // match no case.
        int[] is = new int[Mode.values().length];
        try {
            // Ordinal 1 maps to case 1, and ordinal 0 maps to case 2.
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$audio$Mode = is;
    }
}
