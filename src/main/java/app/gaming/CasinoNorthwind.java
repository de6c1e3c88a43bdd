/*
 * Singleton product with state "NJ"; equality depends on the class alone, so every CasinoNorthwind
 * object equals every other, returns one constant hash code and prints as "CasinoNorthwind".
 */
package app.gaming;

public final class CasinoNorthwind extends Product {

    public static final CasinoNorthwind INSTANCE = new CasinoNorthwind("CasinoNorthwind", "NJ");


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CasinoNorthwind)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1726082260;
    }

    @Override
    public final String toString() {
        return "CasinoNorthwind";
    }

    public CasinoNorthwind(String name, String state) {
        super(name, state);
    }
}
