/*
 * Singleton product whose state is "NJ"; equals checks only the class, so any two CasinoLakeside
 * objects are equal, share one fixed hash code and print as "CasinoLakeside".
 */
package app.gaming;

public final class CasinoLakeside extends Product {

    public static final CasinoLakeside INSTANCE = new CasinoLakeside("CasinoLakeside", "NJ");


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CasinoLakeside)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1590449426;
    }

    @Override
    public final String toString() {
        return "CasinoLakeside";
    }

    public CasinoLakeside(String name, String state) {
        super(name, state);
    }
}
