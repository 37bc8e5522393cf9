/*
 * Orders items by an integer, comparing only against other OrderedInt instances.
 */
package app.audio;

public class OrderedInt implements OrderedItem {
   public final int order;

   public OrderedInt(int order) {
      this.order = order;
   }

   @Override
   public int compareTo(Object other) {
      return compareOrder((OrderedItem) other);
   }

   /**
    * Any other OrderedItem throws IllegalArgumentException, and compareTo's cast gives
    * ClassCastException for non-OrderedItem arguments.
    */
   public int compareOrder(OrderedItem other) {
      if (!(other instanceof OrderedInt)) {
         throw new IllegalArgumentException("Failed requirement.");
      } else {
         return ValueChecks.compare(CoroutineHelpers.decrement(this.order), CoroutineHelpers.decrement(((OrderedInt) other).order));
      }
   }
}
