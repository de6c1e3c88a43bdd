/*
 * Futures product type whose equality is decided by class only, so every FuturesProduct matches
 * every other and all share one fixed hash code.
 */
package app.environment;

public final class FuturesProduct extends ProductType {
    public static final FuturesProduct FUTURES = new FuturesProduct("FUTURES");

    public FuturesProduct(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof FuturesProduct;
        }
    }

    @Override
    public final int hashCode() {
        return -2004932682;
    }

    @Override
    public final String toString() {
        // Constant label, independent of the name field.
        return "Futures";
    }
}
