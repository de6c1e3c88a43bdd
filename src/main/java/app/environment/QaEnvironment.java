/*
 * QA environment type in which any two QaEnvironment objects are equal and hash identically, since
 * neither equals nor hashCode reads the name.
 */
package app.environment;

public final class QaEnvironment extends EnvironmentType {

   public static final QaEnvironment QA = new QaEnvironment("QA");

   public QaEnvironment(String name) {
      super(name);
   }


   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof QaEnvironment;
      }
   }

   @Override
   public final int hashCode() {
      return -17700314;
   }

   @Override
   public final String toString() {
      return "QA";
   }
}
