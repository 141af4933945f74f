/*
 * Supplies the ContractCreationProcessor bound under the ServicesV051 qualifier. Each get() call
 * asks the EVM provider and the validation-rule provider for their current values, then passes
 * both to V051Module.provideContractCreationProcessor. The static create method only stores the
 * two providers, so nothing is built until get() runs. @ScopeMetadata records singleton scope, but
 * this class keeps no instance of its own, so each get() invokes the module method again.
 */
package com.evnovia.node.app.service.contract.impl.exec.v051;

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
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV051")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class V051Module_ProvideContractCreationProcessorFactory implements Factory<ContractCreationProcessor> {
  private final Provider<EVM> evmProvider;

  private final Provider<Set<ContractValidationRule>> validationRulesProvider;

  public V051Module_ProvideContractCreationProcessorFactory(Provider<EVM> evmProvider,
      Provider<Set<ContractValidationRule>> validationRulesProvider) {
    this.evmProvider = evmProvider;
    this.validationRulesProvider = validationRulesProvider;
  }

  @Override
  public ContractCreationProcessor get() {
    // Java evaluates arguments left to right, so the EVM is requested before the validation rules.
    // If the EVM provider throws, the rules provider is never asked.
    return provideContractCreationProcessor(evmProvider.get(), validationRulesProvider.get());
  }

  public static V051Module_ProvideContractCreationProcessorFactory create(
      Provider<EVM> evmProvider, Provider<Set<ContractValidationRule>> validationRulesProvider) {
    return new V051Module_ProvideContractCreationProcessorFactory(evmProvider, validationRulesProvider);
  }

  public static ContractCreationProcessor provideContractCreationProcessor(EVM evm,
      Set<ContractValidationRule> validationRules) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    // A missing processor therefore fails at wiring time rather than during contract creation.
    return Preconditions.checkNotNullFromProvides(V051Module.provideContractCreationProcessor(evm, validationRules));
  }
}
