/*
 * DFS product type in which equality and hashing ignore the name: any two DfsProduct objects are
 * equal and share a constant hash.
 */
package app.environment;

public final class DfsProduct extends ProductType {
   public static final DfsProduct DFS = new DfsProduct("DFS");

   public DfsProduct(String name) {
      super(name);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof DfsProduct;
      }
   }

   @Override
   public final int hashCode() {
      return -1994866729;
   }

   @Override
   public final String toString() {
      return "DFS";
   }
}
