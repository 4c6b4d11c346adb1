package unnamed;

import java.lang.reflect.Method;

/**
 * Looks up a public method of a class, or its superclasses', by name and parameter types.
 */
public final class ReflectUtils {

    private ReflectUtils() {
    }

    public static Method getMethod(Class<?> cls, String name, Class<?>[] parameterTypes) throws NoSuchMethodException {
        return cls.getMethod(name, parameterTypes);
    }
}
