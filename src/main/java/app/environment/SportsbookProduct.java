/*
 * Sportsbook product type with equality by class alone and a constant hash, so instances created
 * with different names still match.
 */
package app.environment;

public final class SportsbookProduct extends ProductType {
   public static final SportsbookProduct SPORTSBOOK = new SportsbookProduct("SPORTSBOOK");

   public SportsbookProduct(String name) {
      super(name);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof SportsbookProduct;
      }
   }

   @Override
   public final int hashCode() {
      return 631448706;
   }

   @Override
   public final String toString() {
      // Label is fixed rather than taken from name.
      return "Sportsbook";
   }
}
