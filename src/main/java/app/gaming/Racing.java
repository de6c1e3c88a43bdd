/*
 * Singleton product with a null state; equality is by class alone, so all Racing objects are
 * equal, share one constant hash code and print as "Racing".
 */
package app.gaming;

public final class Racing extends Product {

    public static final Racing INSTANCE = new Racing("Racing", null);


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Racing)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -801366736;
    }

    @Override
    public final String toString() {
        return "Racing";
    }

    public Racing(String name, String state) {
        super(name, state);
    }
}
