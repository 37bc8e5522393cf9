package app.audio;

// Maps StateKind ordinals to the case labels of a switch over StateKind.
public abstract class EnumSwitchMap2 {
    public static final int[] $SwitchMap$app$audio$StateKind;

    static {
        // This is indexed by ordinal: 2 maps to case 1, 1 to 2, and 0 to 3. Any ordinal left at 0
        // falls to the switch default.
        int[] map = new int[StateKind.values().length];
        try {
            map[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[0] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$audio$StateKind = map;
    }
}
