/*
 * Converts a Map into an EvaluationValue structure by turning each key into a string and wrapping
 * each value in its own EvaluationValue under the same configuration.
 */
package app.audio;

import com.ezylang.evalex.config.ExpressionConfiguration;
import com.ezylang.evalex.data.EvaluationValue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MapConverter implements ValueConverter {

   @Override
   public EvaluationValue convert(Object value, ExpressionConfiguration ctx) {
      HashMap map = new HashMap();
      // The cast assumes accepts returned true; a non-Map value throws ClassCastException.
      Iterator entryIterator = ((Map) value).entrySet().iterator();

      while (entryIterator.hasNext()) {
         Map.Entry entry = (Map.Entry) entryIterator.next();
         // A null key throws NullPointerException here; keys with the same string form collapse to
         // one, the later one in iteration order winning.
         String key = entry.getKey().toString();
         map.put(key, new EvaluationValue(entry.getValue(), ctx));
      }

      return EvaluationValue.structureValue(map);
   }

   @Override
   public boolean accepts(Object value) {
      return value instanceof Map;
   }

   @Override
   public final IllegalArgumentException createError(Object value) {
      return ConversionErrors.createError(this, value);
   }
}
