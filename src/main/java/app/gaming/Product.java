/*
 * Base of the product singletons, holding a state that may be null.
 */
package app.gaming;

public abstract class Product {
    public final String state;

    public Product(String name, String state) {
        this.state = state;
    }
}
