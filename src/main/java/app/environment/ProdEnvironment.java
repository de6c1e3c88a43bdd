/*
 * Prod environment type whose equals accepts any ProdEnvironment, which keeps the fixed hash
 * consistent with equality even when names differ.
 */
package app.environment;

public final class ProdEnvironment extends EnvironmentType {
   
   public static final ProdEnvironment PROD = new ProdEnvironment("Prod");

   public ProdEnvironment(String name) {
      super(name);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof ProdEnvironment;
      }
   }

   @Override
   public final int hashCode() {
      return 169888269;
   }

   @Override
   public final String toString() {
      // Returned text is constant; the stored name is not consulted.
      return "Prod";
   }
}
