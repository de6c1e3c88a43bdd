/*
 * Creates each Service from an int wrapped in ServiceOptions and a delegate, and every Service
 * gets the single static ObjectPool built with 13.
 */
package app.factory;

import app.options.ServiceOptions;
import app.pool.ObjectPool;
import app.service.Service;

public abstract class ServiceFactory {
    public static final ObjectPool defaultPool = new ObjectPool(13);

    public static Service create(int value, ServiceDelegate delegate) {
        return new Service(new ServiceOptions(value), delegate, defaultPool);
    }
}
