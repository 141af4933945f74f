/*
 * Supplies the ServicesV046 ContractCreationProcessor by passing an EVM and a set of contract
 * validation rules to V046Module. Each get() pulls both inputs from their providers and hands them
 * to the static provide method, which turns a null module result into an immediate failure. The
 * binding is marked Singleton, but this class holds no instance of its own, so any reuse of the
 * processor depends on how the enclosing component wraps this factory.
 */
package com.evnovia.node.app.service.contract.impl.exec.v046;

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
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV046")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class V046Module_ProvideContractCreationProcessorFactory implements Factory<ContractCreationProcessor> {
  // Yields the EVM the processor will run creation code on; it is read on every get() call, not at
  // construction.
  private final Provider<EVM> evmProvider;

  private final Provider<Set<ContractValidationRule>> validationRulesProvider;

  public V046Module_ProvideContractCreationProcessorFactory(Provider<EVM> evmProvider,
      Provider<Set<ContractValidationRule>> validationRulesProvider) {
    this.evmProvider = evmProvider;
    this.validationRulesProvider = validationRulesProvider;
  }

  @Override
  public ContractCreationProcessor get() {
    // Java evaluates arguments left to right, so the EVM provider is always queried before the
    // validation-rule provider.
    return provideContractCreationProcessor(evmProvider.get(), validationRulesProvider.get());
  }

  public static V046Module_ProvideContractCreationProcessorFactory create(Provider<EVM> evmProvider,
      Provider<Set<ContractValidationRule>> validationRulesProvider) {
    return new V046Module_ProvideContractCreationProcessorFactory(evmProvider, validationRulesProvider);
  }

  // Static entry point that needs no factory instance; it runs the same module call and null check
  // as get().
  public static ContractCreationProcessor provideContractCreationProcessor(EVM evm,
      Set<ContractValidationRule> validationRules) {
    // If V046Module returns null, checkNotNullFromProvides throws NullPointerException here rather
    // than letting a null processor reach the caller.
    return Preconditions.checkNotNullFromProvides(V046Module.provideContractCreationProcessor(evm, validationRules));
  }
}
