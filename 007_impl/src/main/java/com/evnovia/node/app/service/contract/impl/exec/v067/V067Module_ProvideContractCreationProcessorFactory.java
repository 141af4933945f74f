/*
 * Supplies the ContractCreationProcessor for the ServicesV067 qualifier by pulling an EVM and a
 * set of contract validation rules from their providers and handing both to the static
 * V067Module.provideContractCreationProcessor. The scope metadata marks the binding as Singleton.
 * Even so, get() keeps no instance and calls the module method again each time it runs, so any
 * reuse of a single processor depends on whatever wraps this factory.
 */
package com.evnovia.node.app.service.contract.impl.exec.v067;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import org.hyperledger.besu.evm.EVM;
import org.hyperledger.besu.evm.contractvalidation.ContractValidationRule;
import org.hyperledger.besu.evm.processor.ContractCreationProcessor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV067")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class V067Module_ProvideContractCreationProcessorFactory implements Factory<ContractCreationProcessor> {
  private final Provider<EVM> evmProvider;

  private final Provider<Set<ContractValidationRule>> validationRulesProvider;

  public V067Module_ProvideContractCreationProcessorFactory(Provider<EVM> evmProvider,
      Provider<Set<ContractValidationRule>> validationRulesProvider) {
    this.evmProvider = evmProvider;
    this.validationRulesProvider = validationRulesProvider;
  }

  @Override
  public ContractCreationProcessor get() {
    // Java evaluates arguments left to right, so the EVM is fetched before the rule set, and each
    // get() asks both providers again.
    return provideContractCreationProcessor(evmProvider.get(), validationRulesProvider.get());
  }

  public static V067Module_ProvideContractCreationProcessorFactory create(
      Provider<EVM> evmProvider, Provider<Set<ContractValidationRule>> validationRulesProvider) {
    return new V067Module_ProvideContractCreationProcessorFactory(evmProvider, validationRulesProvider);
  }

  public static ContractCreationProcessor provideContractCreationProcessor(EVM evm,
      Set<ContractValidationRule> validationRules) {
    // If the module method returns null, checkNotNullFromProvides throws instead of passing the
    // null on to the caller.
    return Preconditions.checkNotNullFromProvides(V067Module.provideContractCreationProcessor(evm, validationRules));
  }
}
