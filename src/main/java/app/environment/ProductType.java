/*
 * Abstract base storing the immutable name given by each product subtype.
 */
package app.environment;

public abstract class ProductType {
    public final String name;

    public ProductType(String name) {
        this.name = name;
    }
}
