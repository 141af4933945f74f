/*
 * Dagger factory for ContractCallResourceUsage. get takes a fee builder from the provider and
 * passes it to newInstance. The static create and newInstance methods let wiring code start from
 * either a provider or a builder that already exists.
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
public final class ContractCallResourceUsage_Factory implements Factory<ContractCallResourceUsage> {
  // Read once per get call, so whether each estimator shares one builder depends on what this
  // provider returns.
  private final Provider<SmartContractFeeBuilder> usageEstimatorProvider;

  public ContractCallResourceUsage_Factory(Provider<SmartContractFeeBuilder> usageEstimatorProvider) {
    this.usageEstimatorProvider = usageEstimatorProvider;
  }

  @Override
  public ContractCallResourceUsage get() {
    // A new estimator is built on every call; the Singleton scope recorded in the metadata is not
    // enforced by this factory.
    return newInstance(usageEstimatorProvider.get());
  }

  public static ContractCallResourceUsage_Factory create(
      Provider<SmartContractFeeBuilder> usageEstimatorProvider) {
    return new ContractCallResourceUsage_Factory(usageEstimatorProvider);
  }

  public static ContractCallResourceUsage newInstance(SmartContractFeeBuilder usageEstimator) {
    return new ContractCallResourceUsage(usageEstimator);
  }
}
