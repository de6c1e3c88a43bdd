package app.flow3;

import Tb.m;

/**
 * Supplies a descriptor on request.
 */
public interface DescriptorProvider {
    m getDescriptor();
}
