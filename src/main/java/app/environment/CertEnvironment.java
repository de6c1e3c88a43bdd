/*
 * Cert environment type where equals is true for any CertEnvironment and the hash is fixed, so
 * instances behave as one value regardless of name.
 */
package app.environment;

public final class CertEnvironment extends EnvironmentType {
   
   public static final CertEnvironment CERT = new CertEnvironment("Cert");

   public CertEnvironment(String name) {
      super(name);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof CertEnvironment;
      }
   }

   @Override
   public final int hashCode() {
      return 169488602;
   }

   @Override
   public final String toString() {
      return "Cert";
   }
}
