/*
 * Singleton product whose state is null; equals tests only for the Omicron class, so all instances
 * are equal, hash to one constant and print as "Omicron".
 */
package app.gaming;

public final class Omicron extends Product {

    public static final Omicron INSTANCE = new Omicron("Omicron", null);


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Omicron)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1386159689;
    }

    @Override
    public final String toString() {
        return "Omicron";
    }

    public Omicron(String name, String state) {
        super(name, state);
    }
}
