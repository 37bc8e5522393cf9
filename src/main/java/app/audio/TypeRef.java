package app.audio;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** The Kotlin class of a Java class, the key under which the registry keeps a component. */
public final class TypeRef {
    public static final TypeRef INSTANCE = new TypeRef();

    private TypeRef() {
    }

    /**
     * Equal Java classes give equal KClass values, so lookups by this key match.
     */
    public static <T> KClass<T> of(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }
}
