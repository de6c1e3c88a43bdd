/*
 * Casino product type whose equality depends on class alone: all instances are equal and hash to
 * one constant, whatever name they carry.
 */
package app.environment;

public final class CasinoProduct extends ProductType {
    public static final CasinoProduct CASINO = new CasinoProduct("CASINO");

    public CasinoProduct(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof CasinoProduct;
        }
    }

    @Override
    public final int hashCode() {
        return 385114767;
    }

    @Override
    public final String toString() {
        // Fixed text; the stored name field is not used.
        return "Casino";
    }
}
