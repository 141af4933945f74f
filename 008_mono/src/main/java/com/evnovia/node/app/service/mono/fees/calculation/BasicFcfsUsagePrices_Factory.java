/*
 * Builds BasicFcfsUsagePrices from the node file system accessor and the configured file numbers.
 * get() resolves both providers and passes the values to newInstance in constructor order, while
 * create() only stores the providers. Each get() call builds a new object, since this factory
 * holds no instance.
 */
package com.evnovia.node.app.service.mono.fees.calculation;

import com.evnovia.node.app.service.mono.config.FileNumbers;
import com.evnovia.node.app.service.mono.files.EvnoviaFs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class BasicFcfsUsagePrices_Factory implements Factory<BasicFcfsUsagePrices> {
    // Resolved on every get(), so each object built gets whatever file system accessor the
    // provider returns at that moment.
    private final Provider<EvnoviaFs> hfsProvider;

    private final Provider<FileNumbers> fileNumbersProvider;

    public BasicFcfsUsagePrices_Factory(
            Provider<EvnoviaFs> hfsProvider, Provider<FileNumbers> fileNumbersProvider) {
        this.hfsProvider = hfsProvider;
        this.fileNumbersProvider = fileNumbersProvider;
    }

    @Override
    public BasicFcfsUsagePrices get() {
        return newInstance(hfsProvider.get(), fileNumbersProvider.get());
    }

    public static BasicFcfsUsagePrices_Factory create(
            Provider<EvnoviaFs> hfsProvider, Provider<FileNumbers> fileNumbersProvider) {
        return new BasicFcfsUsagePrices_Factory(hfsProvider, fileNumbersProvider);
    }

    // Direct construction path that skips the providers.
    public static BasicFcfsUsagePrices newInstance(EvnoviaFs hfs, FileNumbers fileNumbers) {
        return new BasicFcfsUsagePrices(hfs, fileNumbers);
    }
}
