/*
 * Provides the Function<byte[], Signature> that StateModule.provideSigner derives from the
 * Platform. This is the same function type that StateModule_BindBalancesExporterFactory requests
 * through its signerProvider.
 */
package com.evnovia.node.app.service.mono.state;

import com.swirlds.common.crypto.Signature;
import com.swirlds.common.system.Platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Function;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StateModule_ProvideSignerFactory
        implements Factory<Function<byte[], Signature>> {
    // Resolved only when get() runs, so the Platform is not needed at construction.
    private final Provider<Platform> platformProvider;

    public StateModule_ProvideSignerFactory(Provider<Platform> platformProvider) {
        this.platformProvider = platformProvider;
    }

    @Override
    public Function<byte[], Signature> get() {
        return provideSigner(platformProvider.get());
    }

    public static StateModule_ProvideSignerFactory create(Provider<Platform> platformProvider) {
        return new StateModule_ProvideSignerFactory(platformProvider);
    }

    public static Function<byte[], Signature> provideSigner(Platform platform) {
        // A null function from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(StateModule.provideSigner(platform));
    }
}
