/*
 * Abstract base holding the name each environment subtype passes up.
 */
package app.environment;

public abstract class EnvironmentType {
   public final String name;

   public EnvironmentType(String name) {
      this.name = name;
   }
}
