/*
 * Singleton product whose state is null; since equals checks only the class, every SkilledGames
 * object equals every other, hashes to one constant and prints "SkilledGames".
 */
package app.gaming;

public final class SkilledGames extends Product {

    public static final SkilledGames INSTANCE = new SkilledGames("SkilledGames", null);


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkilledGames)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2003836499;
    }

    @Override
    public final String toString() {
        return "SkilledGames";
    }

    public SkilledGames(String name, String state) {
        super(name, state);
    }
}
