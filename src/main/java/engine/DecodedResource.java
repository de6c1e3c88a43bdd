package engine;

/**
 * A decoded image resource handed along the image pipeline: decoders produce it, transformations
 * take one and give another, encoders write its value out. A holder that is done with an
 * intermediate resource releases it.
 */
public interface DecodedResource<Z> {
    /**
     * The decoded value.
     */
    Z get();

    /**
     * Gives the resource's memory back; the resource is not used afterwards.
     */
    void release();
}
