/*
 * Exposes a descriptor as an RxJava Observable for callers to subscribe to.
 */
package app.flow3;

import io.reactivex.Observable;


public interface DescriptorProvider {
    Observable getDescriptor();
}
