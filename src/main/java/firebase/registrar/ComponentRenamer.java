/*
 * Rebuilds a registrar's component list in its original order. Each component with a non-null name
 * is copied with all its fields kept, except its factory, which becomes a VersionComponentFactory
 * built from 1, the original component and the name. Unnamed components pass through unchanged.
 */
package firebase.registrar;

import com.google.firebase.components.ComponentRegistrar;

import components.RegistrarComponent;
import components.RegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

import libversion.VersionComponentFactory;

public final class ComponentRenamer implements RegistrarProcessor {
    @Override
    public final List<RegistrarComponent<?>> processComponents(ComponentRegistrar registrar) {
        List<RegistrarComponent<?>> result = new ArrayList<>();
        for (RegistrarComponent<?> component : registrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                VersionComponentFactory creator = new VersionComponentFactory(1, component, name);
                component = new RegistrarComponent<>(name, component.providedInterfaces, component.dependencies, component.instantiation, component.type, creator, component.publishedEvents);
            }
            result.add(component);
        }
        return result;
    }
}
