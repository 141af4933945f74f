/*
 * Dagger factory for SystemUndeleteFileResourceUsage that depends on a FileFeeBuilder provider.
 * create stores that provider in a new factory, and get draws one builder and passes it through
 * newInstance to the constructor.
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
public final class SystemUndeleteFileResourceUsage_Factory
        implements Factory<SystemUndeleteFileResourceUsage> {
    // Kept for the factory's whole life and asked for a builder on every get.
    private final Provider<FileFeeBuilder> usageEstimatorProvider;

    public SystemUndeleteFileResourceUsage_Factory(
            final Provider<FileFeeBuilder> usageEstimatorProvider) {
        this.usageEstimatorProvider = usageEstimatorProvider;
    }

    // Builds a new estimator per call, so repeated calls yield distinct objects.
    @Override
    public SystemUndeleteFileResourceUsage get() {
        return newInstance(usageEstimatorProvider.get());
    }

    public static SystemUndeleteFileResourceUsage_Factory create(
            final Provider<FileFeeBuilder> usageEstimatorProvider) {
        return new SystemUndeleteFileResourceUsage_Factory(usageEstimatorProvider);
    }

    // Skips the provider and constructs from a builder given directly.
    public static SystemUndeleteFileResourceUsage newInstance(
            final FileFeeBuilder usageEstimator) {
        return new SystemUndeleteFileResourceUsage(usageEstimator);
    }
}
