/*
 * Supplies a Supplier<Charset> from StateModule.provideNativeCharset. The binding has no
 * dependencies, so create() returns one shared factory instance.
 */
package com.evnovia.node.app.service.mono.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.nio.charset.Charset;
import java.util.function.Supplier;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StateModule_ProvideNativeCharsetFactory
        implements Factory<Supplier<Charset>> {
    @Override
    public Supplier<Charset> get() {
        // Hands back the supplier object; the Charset itself is obtained only when a consumer
        // invokes it.
        return provideNativeCharset();
    }

    public static StateModule_ProvideNativeCharsetFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Supplier<Charset> provideNativeCharset() {
        // Throws a NullPointerException if the module returns a null supplier.
        return Preconditions.checkNotNullFromProvides(StateModule.provideNativeCharset());
    }

    private static final class InstanceHolder {
        private static final StateModule_ProvideNativeCharsetFactory INSTANCE =
                new StateModule_ProvideNativeCharsetFactory();
    }
}
