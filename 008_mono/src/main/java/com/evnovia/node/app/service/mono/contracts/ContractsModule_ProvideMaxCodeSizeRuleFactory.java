/*
 * Provides a Besu ContractValidationRule obtained from ContractsModule.provideMaxCodeSizeRule.
 * With no inputs, the factory is a shared stateless instance. Each get() asks the module for the
 * rule and throws if it is null.
 */
package com.evnovia.node.app.service.mono.contracts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.contractvalidation.ContractValidationRule;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ContractsModule_ProvideMaxCodeSizeRuleFactory implements Factory<ContractValidationRule> {
  @Override
  public ContractValidationRule get() {
    return provideMaxCodeSizeRule();
  }

  public static ContractsModule_ProvideMaxCodeSizeRuleFactory create() {
    // Lazily created through InstanceHolder and shared by every caller of create().
    return InstanceHolder.INSTANCE;
  }

  public static ContractValidationRule provideMaxCodeSizeRule() {
    return Preconditions.checkNotNullFromProvides(ContractsModule.provideMaxCodeSizeRule());
  }

  private static final class InstanceHolder {
    private static final ContractsModule_ProvideMaxCodeSizeRuleFactory INSTANCE = new ContractsModule_ProvideMaxCodeSizeRuleFactory();
  }
}
