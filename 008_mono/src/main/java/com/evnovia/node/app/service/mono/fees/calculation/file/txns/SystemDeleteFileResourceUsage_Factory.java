/*
 * Dagger factory for SystemDeleteFileResourceUsage, wired to a FileFeeBuilder provider. create
 * stores the provider in a new factory, get draws one builder and hands it to newInstance, and
 * newInstance calls the constructor.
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
public final class SystemDeleteFileResourceUsage_Factory
        implements Factory<SystemDeleteFileResourceUsage> {
    // Held for the factory's lifetime and queried once per get call.
    private final Provider<FileFeeBuilder> usageEstimatorProvider;

    public SystemDeleteFileResourceUsage_Factory(
            final Provider<FileFeeBuilder> usageEstimatorProvider) {
        this.usageEstimatorProvider = usageEstimatorProvider;
    }

    // Returns a freshly constructed estimator on each call, because the factory itself keeps no
    // instance.
    @Override
    public SystemDeleteFileResourceUsage get() {
        return newInstance(usageEstimatorProvider.get());
    }

    public static SystemDeleteFileResourceUsage_Factory create(
            final Provider<FileFeeBuilder> usageEstimatorProvider) {
        return new SystemDeleteFileResourceUsage_Factory(usageEstimatorProvider);
    }

    // Direct construction path for callers that already hold a builder.
    public static SystemDeleteFileResourceUsage newInstance(
            final FileFeeBuilder usageEstimator) {
        return new SystemDeleteFileResourceUsage(usageEstimator);
    }
}
