/*
 * Provides a Besu ContractValidationRule from ContractsModule.providePrefixCodeRule. It mirrors
 * the max code size factory: no dependencies, a shared instance from create(), and a null check on
 * each get().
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
public final class ContractsModule_ProvidePrefixCodeRuleFactory implements Factory<ContractValidationRule> {
  @Override
  public ContractValidationRule get() {
    return providePrefixCodeRule();
  }

  public static ContractsModule_ProvidePrefixCodeRuleFactory create() {
    // Returns the single holder-initialised instance, created the first time this method runs.
    return InstanceHolder.INSTANCE;
  }

  public static ContractValidationRule providePrefixCodeRule() {
    return Preconditions.checkNotNullFromProvides(ContractsModule.providePrefixCodeRule());
  }

  private static final class InstanceHolder {
    private static final ContractsModule_ProvidePrefixCodeRuleFactory INSTANCE = new ContractsModule_ProvidePrefixCodeRuleFactory();
  }
}
