package com.evnovia.node.app.service.mono.files;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Wraps the injected TieredEvnoviaFs in a HybridResouceLoader. The type is referenced by that exact
 * spelling throughout.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class HybridResouceLoader_Factory implements Factory<HybridResouceLoader> {
    private final Provider<TieredEvnoviaFs> hfsProvider;

    public HybridResouceLoader_Factory(Provider<TieredEvnoviaFs> hfsProvider) {
        this.hfsProvider = hfsProvider;
    }

    // Each call builds a new loader around whatever TieredEvnoviaFs the provider returns.
    @Override
    public HybridResouceLoader get() {
        return newInstance(hfsProvider.get());
    }

    public static HybridResouceLoader_Factory create(final Provider<TieredEvnoviaFs> hfsProvider) {
        return new HybridResouceLoader_Factory(hfsProvider);
    }

    public static HybridResouceLoader newInstance(final TieredEvnoviaFs hfs) {
        return new HybridResouceLoader(hfs);
    }
}
