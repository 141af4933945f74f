/*
 * Dagger factory for ContractDeleteResourceUsage. get asks the provider for a smart-contract fee
 * builder and passes it to newInstance. The static create and newInstance methods cover wiring
 * code that has either a provider or a finished builder.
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
public final class ContractDeleteResourceUsage_Factory implements Factory<ContractDeleteResourceUsage> {
  // This provider is consulted on every get, so the builder used can differ between calls if the
  // provider does not reuse one.
  private final Provider<SmartContractFeeBuilder> usageEstimatorProvider;

  public ContractDeleteResourceUsage_Factory(Provider<SmartContractFeeBuilder> usageEstimatorProvider) {
    this.usageEstimatorProvider = usageEstimatorProvider;
  }

  @Override
  public ContractDeleteResourceUsage get() {
    // Returns a new object each time; any single-instance behaviour must come from whatever holds
    // this factory.
    return newInstance(usageEstimatorProvider.get());
  }

  public static ContractDeleteResourceUsage_Factory create(
      Provider<SmartContractFeeBuilder> usageEstimatorProvider) {
    return new ContractDeleteResourceUsage_Factory(usageEstimatorProvider);
  }

  public static ContractDeleteResourceUsage newInstance(SmartContractFeeBuilder usageEstimator) {
    return new ContractDeleteResourceUsage(usageEstimator);
  }
}
