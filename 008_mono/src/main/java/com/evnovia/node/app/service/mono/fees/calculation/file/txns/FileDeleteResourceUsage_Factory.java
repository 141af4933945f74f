/*
 * Dagger factory that builds FileDeleteResourceUsage instances from a FileFeeBuilder provider.
 * create wraps the provider, and get draws one FileFeeBuilder from it and passes it to
 * newInstance, which calls the constructor.
 */
package com.evnovia.node.app.service.mono.fees.calculation.file.txns;

import com.evnovia.node.app.hapi.utils.fee.FileFeeBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class FileDeleteResourceUsage_Factory
        implements Factory<FileDeleteResourceUsage> {
    private final Provider<FileFeeBuilder> usageEstimatorProvider;

    public FileDeleteResourceUsage_Factory(final Provider<FileFeeBuilder> usageEstimatorProvider) {
        this.usageEstimatorProvider = usageEstimatorProvider;
    }

    // Constructs a new FileDeleteResourceUsage on every call, using whatever FileFeeBuilder the
    // provider returns at that moment.
    @Override
    public FileDeleteResourceUsage get() {
        return newInstance(usageEstimatorProvider.get());
    }

    public static FileDeleteResourceUsage_Factory create(
            final Provider<FileFeeBuilder> usageEstimatorProvider) {
        return new FileDeleteResourceUsage_Factory(usageEstimatorProvider);
    }

    // Takes the builder directly and bypasses any provider.
    public static FileDeleteResourceUsage newInstance(final FileFeeBuilder usageEstimator) {
        return new FileDeleteResourceUsage(usageEstimator);
    }
}
