/*
 * Builds the V_0_38-qualified ContractCreationProcessor from a GasCalculator, an EVM and a set of
 * ContractValidationRule values. The wiring is the same as in the V_0_30 and V_0_34 create
 * factories, and only the qualifier and the ContractsModule method it calls differ. create() wraps
 * the three providers in a new factory. get() resolves them on every call and forwards them to the
 * static method, which delegates to the module and rejects a null result with a
 * NullPointerException.
 */
package com.evnovia.node.app.service.mono.contracts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import javax.inject.Provider;

import org.hyperledger.besu.evm.EVM;
import org.hyperledger.besu.evm.contractvalidation.ContractValidationRule;
import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.processor.ContractCreationProcessor;

/**
 * The V_0_38 qualifier is what lets a component hold this processor next to the other two versions
 * of ContractCreationProcessor.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.contracts.ContractsModule.V_0_38")
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ContractsModule_ProvideV_0_38ContractCreateProcessorFactory implements Factory<ContractCreationProcessor> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<EVM> evmProvider;

  private final Provider<Set<ContractValidationRule>> validationRulesProvider;

  public ContractsModule_ProvideV_0_38ContractCreateProcessorFactory(
      Provider<GasCalculator> gasCalculatorProvider, Provider<EVM> evmProvider,
      Provider<Set<ContractValidationRule>> validationRulesProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.evmProvider = evmProvider;
    this.validationRulesProvider = validationRulesProvider;
  }

  @Override
  public ContractCreationProcessor get() {
    // Each call resolves all three providers and asks the module for a processor, without reusing
    // any earlier result.
    return provideV_0_38ContractCreateProcessor(gasCalculatorProvider.get(), evmProvider.get(), validationRulesProvider.get());
  }

  public static ContractsModule_ProvideV_0_38ContractCreateProcessorFactory create(
      Provider<GasCalculator> gasCalculatorProvider, Provider<EVM> evmProvider,
      Provider<Set<ContractValidationRule>> validationRulesProvider) {
    return new ContractsModule_ProvideV_0_38ContractCreateProcessorFactory(gasCalculatorProvider, evmProvider, validationRulesProvider);
  }

  // Callable without a factory. The rule set is passed through as given, with no filtering or
  // copying here.
  public static ContractCreationProcessor provideV_0_38ContractCreateProcessor(
      GasCalculator gasCalculator, EVM evm, Set<ContractValidationRule> validationRules) {
    return Preconditions.checkNotNullFromProvides(ContractsModule.provideV_0_38ContractCreateProcessor(gasCalculator, evm, validationRules));
  }
}
