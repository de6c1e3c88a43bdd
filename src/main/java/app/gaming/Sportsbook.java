/*
 * Singleton product with state "NJ"; equals tests only for the Sportsbook class, so all instances
 * are equal, share one fixed hash code and print as "Sportsbook".
 */
package app.gaming;

public final class Sportsbook extends Product {

    public static final Sportsbook INSTANCE = new Sportsbook("Sportsbook", "NJ");


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Sportsbook)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1469091786;
    }

    @Override
    public final String toString() {
        return "Sportsbook";
    }

    public Sportsbook(String name, String state) {
        super(name, state);
    }
}
