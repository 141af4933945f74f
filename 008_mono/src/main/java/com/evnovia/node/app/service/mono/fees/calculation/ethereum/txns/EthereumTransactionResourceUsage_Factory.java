/*
 * Builds EthereumTransactionResourceUsage instances for dependency injection. get pulls a
 * SmartContractFeeBuilder from the held provider and passes it to newInstance. The static create
 * and newInstance methods let wiring code start from either a provider or a ready builder.
 */
package com.evnovia.node.app.service.mono.fees.calculation.ethereum.txns;

import com.evnovia.node.app.hapi.utils.fee.SmartContractFeeBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The metadata records Singleton scope to match the class annotation, but get itself does not
 * cache, so each call builds a new instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class EthereumTransactionResourceUsage_Factory implements Factory<EthereumTransactionResourceUsage> {
    private final Provider<SmartContractFeeBuilder> usageEstimatorProvider;

    public EthereumTransactionResourceUsage_Factory(Provider<SmartContractFeeBuilder> usageEstimatorProvider) {
        this.usageEstimatorProvider = usageEstimatorProvider;
    }

    @Override
    public EthereumTransactionResourceUsage get() {
        // The provider is asked again on every call rather than once at construction.
        return newInstance(usageEstimatorProvider.get());
    }

    public static EthereumTransactionResourceUsage_Factory create(
            Provider<SmartContractFeeBuilder> usageEstimatorProvider) {
        return new EthereumTransactionResourceUsage_Factory(usageEstimatorProvider);
    }

    public static EthereumTransactionResourceUsage newInstance(SmartContractFeeBuilder usageEstimator) {
        return new EthereumTransactionResourceUsage(usageEstimator);
    }
}
