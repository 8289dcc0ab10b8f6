/*
 * Acts as a Kotlin Function0 that, when invoked, passes the stored list to SerializersCacheKt.c
 * for selector 0 or to f for any other selector, and returns that result unchanged.
 */
package app.serialization.cache;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.SerializersCacheKt;

public final class SerializersCacheSupplier implements Function0 {

    public final int selector;

    public final List classes;

    public SerializersCacheSupplier(List classes, int selector) {
        this.selector = selector;
        this.classes = classes;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return SerializersCacheKt.c(classes);

            default:
                return SerializersCacheKt.f(classes);
        }
    }
}
