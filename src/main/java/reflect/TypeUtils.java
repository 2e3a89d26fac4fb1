/*
 * Reflection helpers: isSimpleType accepts primitives, their wrapper classes, String and Void, and
 * getRawClass reduces a generic type to its class.
 */
package reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeUtils {

        /**
         * void.class counts as primitive, so it passes the first check; arrays and other classes
         * give false, and a null type throws NullPointerException.
         */
        public static boolean isSimpleType(Class<?> type) {
                if (type.isPrimitive()) {
            return true;
        } else if (type.equals(String.class)) {
            return true;
        } else if (type.equals(Integer.class)) {
            return true;
        } else if (type.equals(Long.class)) {
            return true;
        } else if (type.equals(Double.class)) {
            return true;
        } else if (type.equals(Float.class)) {
            return true;
        } else if (type.equals(Boolean.class)) {
            return true;
        } else if (type.equals(Short.class)) {
            return true;
        } else if (type.equals(Character.class)) {
            return true;
        } else if (type.equals(Byte.class)) {
            return true;
        } else if (type.equals(Void.class)) {
            return true;
        }
        return false;
    }

            /**
             * Unwraps parameterized types until a Class remains, so List<String> gives List.class;
             * type variables, wildcards, generic arrays and null throw IllegalArgumentException.
             */
            public static Class<?> getRawClass(Type type) {
        while (true) {
            if (type instanceof Class) {
                return (Class<?>) type;
            } else if (type instanceof ParameterizedType) {
                type = ((ParameterizedType) type).getRawType();
            } else {
                throw new IllegalArgumentException("TODO");
            }
        }
    }
}
