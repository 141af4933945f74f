/*
 * Builds GetFileContentsResourceUsage instances for dependency injection. get pulls a
 * FileFeeBuilder from the held provider and passes it to newInstance. create and newInstance serve
 * wiring code that already holds a provider or a builder.
 */
package com.evnovia.node.app.service.mono.fees.calculation.file.queries;

import com.evnovia.node.app.hapi.utils.fee.FileFeeBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded as metadata only; get itself does not cache, so each call constructs
 * a new instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class GetFileContentsResourceUsage_Factory implements Factory<GetFileContentsResourceUsage> {
    private final Provider<FileFeeBuilder> usageEstimatorProvider;

    public GetFileContentsResourceUsage_Factory(Provider<FileFeeBuilder> usageEstimatorProvider) {
        this.usageEstimatorProvider = usageEstimatorProvider;
    }

    @Override
    public GetFileContentsResourceUsage get() {
        // The provider is asked for a FileFeeBuilder on every call, not once when the factory is
        // made.
        return newInstance(usageEstimatorProvider.get());
    }

    public static GetFileContentsResourceUsage_Factory create(Provider<FileFeeBuilder> usageEstimatorProvider) {
        return new GetFileContentsResourceUsage_Factory(usageEstimatorProvider);
    }

    public static GetFileContentsResourceUsage newInstance(FileFeeBuilder usageEstimator) {
        return new GetFileContentsResourceUsage(usageEstimator);
    }
}
