/*
 * Supplies the min/max folding used by variable-argument evaluator functions. pickBoundTree walks
 * a parameter, descending depth-first into nested arrays, and folds each number into a running
 * bound through pickBound. Starting from a null bound, the first number met becomes the bound.
 */
package app.audio;

import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;

@FunctionParameter(isVarArg = true, name = "value")
public abstract class BigDecimalBoundCalculator extends AbstractFunction {
    /**
     * With findMin the minimum is kept, otherwise the maximum; ties keep the current bound, and a
     * null current takes value.
     */
    public BigDecimal pickBound(BigDecimal current, BigDecimal value, boolean findMin) {
        if (current != null && (findMin ? value.compareTo(current) >= 0 : value.compareTo(current) <= 0)) {
            return current;
        }
        return value;
    }

    /**
     * Example: the values [3, [1, 5]] with findMin go null to 3, then 1, then stay 1, so the
     * result is 1.
     */
    public BigDecimal pickBoundTree(BigDecimal current, EvaluationValue parameter, boolean findMin) {
        if (parameter.isArrayValue()) {
            for (EvaluationValue child : parameter.getArrayValue()) {
                current = pickBoundTree(current, child, findMin);
            }
            return current;
        }
        return pickBound(current, parameter.getNumberValue(), findMin);
    }
}
