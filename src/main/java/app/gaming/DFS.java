/*
 * Singleton product with a null state; any two DFS objects are equal because equals checks only
 * the class, and all share one constant hash code and the text "DFS".
 */
package app.gaming;

public final class DFS extends Product {

    public static final DFS INSTANCE = new DFS("DFS", null);


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DFS)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1034810767;
    }

    @Override
    public final String toString() {
        return "DFS";
    }

    public DFS(String name, String state) {
        super(name, state);
    }
}
