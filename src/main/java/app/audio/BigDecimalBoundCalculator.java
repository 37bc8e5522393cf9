package app.audio;

import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;

@FunctionParameter(isVarArg = true, name = "value")
public abstract class BigDecimalBoundCalculator extends AbstractFunction {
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

    public BigDecimal pickBoundTree(BigDecimal bigDecimal, EvaluationValue configValue, boolean z) {
        // Only leaves are compared; branches just fold their children in order.
        if (configValue.isArrayValue()) {
            for (EvaluationValue child : configValue.getArrayValue()) {
                bigDecimal = pickBoundTree(bigDecimal, child, z);
            }
            return bigDecimal;
        }
        return pickBound(bigDecimal, configValue.getNumberValue(), z);
    }
}
