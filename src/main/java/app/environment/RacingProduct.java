/*
 * Racing product type whose equals and hashCode depend on the class, not the name, so all
 * RacingProduct instances compare equal.
 */
package app.environment;

public final class RacingProduct extends ProductType {
   public static final RacingProduct RACING = new RacingProduct("RACING");

   public RacingProduct(String name) {
      super(name);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof RacingProduct;
      }
   }

   @Override
   public final int hashCode() {
      return 814075368;
   }

   @Override
   public final String toString() {
      return "Racing";
   }
}
