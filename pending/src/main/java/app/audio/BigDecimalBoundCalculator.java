package app.audio;

import java.math.BigDecimal;

@ArgSpec(isVarArg = true, name = "value")
public abstract class BigDecimalBoundCalculator extends BoundCalculatorBase {
    /**
     * With z the minimum is kept, otherwise the maximum; ties keep the current bound, and a null
     * current takes bigDecimal2.
     */
    public BigDecimal pickBound(BigDecimal bigDecimal, BigDecimal bigDecimal2, boolean z) {
        if (bigDecimal != null && (z ? bigDecimal2.compareTo(bigDecimal) >= 0 : bigDecimal2.compareTo(bigDecimal) <= 0)) {
            return bigDecimal;
        }
        return bigDecimal2;
    }

    public BigDecimal pickBoundTree(BigDecimal bigDecimal, ConfigValue configValue, boolean z) {
        // Only leaves are compared; branches just fold their children in order.
        if (configValue.hasChildren()) {
            for (ConfigValue child : configValue.children()) {
                bigDecimal = pickBoundTree(bigDecimal, child, z);
            }
            return bigDecimal;
        }
        return pickBound(bigDecimal, configValue.value(), z);
    }
}
