/*
 * Exposes two SerializersCacheKt functions that take a KClass and a List as one Kotlin Function2.
 * The selector chooses d for 0 and e otherwise, and invoke casts both untyped parameters before
 * the call.
 */
package app.serialization.cache;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import kotlinx.serialization.SerializersCacheKt;

public final class SerializersCacheFunction implements Function2 {

    public final int selector;

    public SerializersCacheFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (selector) {
            case 0:
                return SerializersCacheKt.d((KClass) p0, (List) p1);
            default:
                return SerializersCacheKt.e((KClass) p0, (List) p1);
        }
    }
}
