/*
 * Holds one clock style choice as a value: its serialized form, the resolved style and whether it
 * is the selected one. Equality, hash code and text form all use these three fields, so two
 * options match only when all three match.
 */
package app.audio;

import dralalio.launcher.ataglance.DefaultStyle;

import kotlin.jvm.internal.Intrinsics;

public final class ClockStyleOption {

        public final DefaultStyle.Serialized serializedStyle;

        public final ClockStyle style;

        public final boolean isSelected;

        public ClockStyleOption(DefaultStyle.Serialized serializedStyle, ClockStyle style, boolean isSelected) {
            this.serializedStyle = serializedStyle;
            this.style = style;
            this.isSelected = isSelected;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ClockStyleOption)) return false;
            ClockStyleOption that = ((ClockStyleOption) (o));
            if (!Intrinsics.areEqual(serializedStyle, that.serializedStyle)) return false;
            if (!Intrinsics.areEqual(style, that.style)) return false;

            return isSelected == that.isSelected;
        }

        @Override
        public int hashCode() {
            // Calls hashCode on both references directly, so serializedStyle and style must be
            // non-null here, even though equals tolerates nulls through Intrinsics.areEqual.
            int result = serializedStyle.hashCode();
            result = ((31 * result) + (style.hashCode()));
            // These are the two values Boolean.hashCode returns, so a selected option adds 1231
            // and an unselected one adds 1237 after the multiply.
            result = ((31 * result) + (isSelected ? 1231 : 1237));
            return result;
        }

        @Override
        public String toString() {
            return (((((("ClockStyleOption(" + "serializedStyle=") + (serializedStyle)) + ", style=") + (style)) + ", isSelected=") + (isSelected)) + ')';
        }
    }
