/*
 * Singleton product with a null state; any Picks object equals any other since only the class is
 * compared, and all give one fixed hash code and "Picks".
 */
package app.gaming;

public final class Picks extends Product {

    public static final Picks INSTANCE = new Picks("Picks", null);


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Picks)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1967121840;
    }

    @Override
    public final String toString() {
        return "Picks";
    }

    public Picks(String name, String state) {
        super(name, state);
    }
}
