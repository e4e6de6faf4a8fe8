/*
 * Generic factory contract that builds a Product subtype from a ProductSpec.
 */
package unnamed;

public interface ObjectFactory<T extends Product> {
    T create(ProductSpec spec);
}
