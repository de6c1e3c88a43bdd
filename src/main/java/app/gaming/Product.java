package app.gaming;

public abstract class Product {
    public final String state;

    /**
     * The first argument is discarded; only the second is kept, as state, and it may be null.
     */
    public Product(String str, String str2) {
        this.state = str2;
    }
}
