/*
 * Dagger factory for ContractUpdateResourceUsage. get obtains a smart-contract fee builder from
 * the provider and builds the estimator via newInstance. The static create and newInstance methods
 * are the entry points when wiring from a provider or from a builder directly.
 */
package com.evnovia.node.app.service.mono.fees.calculation.contract.txns;

import com.evnovia.node.app.hapi.utils.fee.SmartContractFeeBuilder;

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
    "rawtypes"
})
public final class ContractUpdateResourceUsage_Factory implements Factory<ContractUpdateResourceUsage> {
  // Fixed at construction and read afresh on every get call.
  private final Provider<SmartContractFeeBuilder> usageEstimatorProvider;

  public ContractUpdateResourceUsage_Factory(Provider<SmartContractFeeBuilder> usageEstimatorProvider) {
    this.usageEstimatorProvider = usageEstimatorProvider;
  }

  @Override
  public ContractUpdateResourceUsage get() {
    // No instance is cached here, so every call yields a distinct estimator even though the
    // metadata records Singleton scope.
    return newInstance(usageEstimatorProvider.get());
  }

  public static ContractUpdateResourceUsage_Factory create(
      Provider<SmartContractFeeBuilder> usageEstimatorProvider) {
    return new ContractUpdateResourceUsage_Factory(usageEstimatorProvider);
  }

  public static ContractUpdateResourceUsage newInstance(SmartContractFeeBuilder usageEstimator) {
    return new ContractUpdateResourceUsage(usageEstimator);
  }
}
