/*
 * Supplies the contract creation processor for the V066 services. It takes an EVM and a set of
 * contract validation rules, each from its own provider, and hands them to
 * V066Module.provideContractCreationProcessor. The binding carries singleton scope metadata, but
 * this factory keeps no result of its own, so each get() calls the module method again.
 */
package com.evnovia.node.app.service.contract.impl.exec.v066;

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
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV066")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class V066Module_ProvideContractCreationProcessorFactory implements Factory<ContractCreationProcessor> {
  private final Provider<EVM> evmProvider;

  private final Provider<Set<ContractValidationRule>> validationRulesProvider;

  public V066Module_ProvideContractCreationProcessorFactory(Provider<EVM> evmProvider,
      Provider<Set<ContractValidationRule>> validationRulesProvider) {
    this.evmProvider = evmProvider;
    this.validationRulesProvider = validationRulesProvider;
  }

  @Override
  public ContractCreationProcessor get() {
    // Java evaluates arguments left to right, so the EVM provider is asked before the
    // validation-rule provider on every call; neither value is stored between calls.
    return provideContractCreationProcessor(evmProvider.get(), validationRulesProvider.get());
  }

  public static V066Module_ProvideContractCreationProcessorFactory create(Provider<EVM> evmProvider,
      Provider<Set<ContractValidationRule>> validationRulesProvider) {
    return new V066Module_ProvideContractCreationProcessorFactory(evmProvider, validationRulesProvider);
  }

  public static ContractCreationProcessor provideContractCreationProcessor(EVM evm,
      Set<ContractValidationRule> validationRules) {
    // Throws NullPointerException if the module method returns null, so no caller ever receives a
    // null processor from this path.
    return Preconditions.checkNotNullFromProvides(V066Module.provideContractCreationProcessor(evm, validationRules));
  }
}
