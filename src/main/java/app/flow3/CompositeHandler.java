package app.flow3;

/**
 * Joins the indexed-source contract with a second interface and declares nothing of its own.
 */
public interface CompositeHandler extends IndexedSource, Vb.b_2 {
}
