/*
 * Dagger factory for ContractCreateResourceUsage. get pulls a smart-contract fee builder from its
 * provider and constructs the estimator through newInstance. The static create and newInstance
 * methods serve wiring code that holds either a provider or a builder.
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
public final class ContractCreateResourceUsage_Factory implements Factory<ContractCreateResourceUsage> {
  // Held for the factory's lifetime and asked for a builder each time get runs.
  private final Provider<SmartContractFeeBuilder> usageEstimatorProvider;

  public ContractCreateResourceUsage_Factory(Provider<SmartContractFeeBuilder> usageEstimatorProvider) {
    this.usageEstimatorProvider = usageEstimatorProvider;
  }

  @Override
  public ContractCreateResourceUsage get() {
    // Each call constructs a fresh estimator; no caching happens here despite the Singleton scope
    // named in the metadata.
    return newInstance(usageEstimatorProvider.get());
  }

  public static ContractCreateResourceUsage_Factory create(
      Provider<SmartContractFeeBuilder> usageEstimatorProvider) {
    return new ContractCreateResourceUsage_Factory(usageEstimatorProvider);
  }

  public static ContractCreateResourceUsage newInstance(SmartContractFeeBuilder usageEstimator) {
    return new ContractCreateResourceUsage(usageEstimator);
  }
}
