/*
 * Acts as a component factory whose create call is handled by one of two library helpers, picked
 * by kind. Kind 0 passes the name and a Component to ComponentMonitor; any other kind passes the
 * name and a version extractor to LibraryVersionComponent, each along with the container given to
 * create.
 */
package app.components;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class ComponentProvider implements ComponentFactory {

    public final int kind;
    public final String name;
    public final Object source;

    /**
     * source must be a Component when kind is 0 and a VersionExtractor otherwise, or create throws
     * ClassCastException.
     */
    public ComponentProvider(int kind, String name, Object source) {
        this.kind = kind;
        this.name = name;
        this.source = source;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0:
                return ComponentMonitor.a(this.name, (Component) this.source, componentContainer);
            default:
                return LibraryVersionComponent.a(this.name, (LibraryVersionComponent.VersionExtractor) this.source, componentContainer);
        }
    }
}
