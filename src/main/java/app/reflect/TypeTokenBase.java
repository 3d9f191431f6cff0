/*
 * Reads, once per instance at construction, the first type argument a direct subclass gives this
 * class, and returns it for Gson to deserialize into.
 */
package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Carries the type argument of its direct subclass (e.g. List<Banner>) for Gson. It reads the
 * argument itself: Gson's TypeToken refuses subclasses of subclasses.
 */
public abstract class TypeTokenBase<T> {
    public final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0], b = type;

    public Type getType() {
        return type;
    }
}
