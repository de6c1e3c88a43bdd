/*
 * Singleton product whose state is null; equals compares only the class, so every Predicts object
 * is equal to the rest, shares one constant hash and prints "Predicts".
 */
package app.gaming;

public final class Predicts extends Product {

    public static final Predicts INSTANCE = new Predicts("Predicts", null);


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Predicts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1750211612;
    }

    @Override
    public final String toString() {
        return "Predicts";
    }

    public Predicts(String name, String state) {
        super(name, state);
    }
}
