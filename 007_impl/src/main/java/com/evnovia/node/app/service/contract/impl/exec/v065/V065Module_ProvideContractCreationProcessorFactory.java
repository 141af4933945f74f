/*
 * Supplies the ContractCreationProcessor bound under the ServicesV065 qualifier to a Dagger
 * component. The component calls create with two providers. Each get then pulls an EVM and a set
 * of contract validation rules from them and passes both to
 * V065Module.provideContractCreationProcessor. The singleton scope is recorded only as metadata,
 * so get itself builds a new processor on every call, and any caching is left to the component.
 */
package com.evnovia.node.app.service.contract.impl.exec.v065;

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
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV065")
@DaggerGenerated
public final class V065Module_ProvideContractCreationProcessorFactory implements Factory<ContractCreationProcessor> {
  /**
   * Read lazily, once per get call, so the EVM is resolved only when a processor is actually
   * requested.
   */
  private final Provider<EVM> evmProvider;

  private final Provider<Set<ContractValidationRule>> validationRulesProvider;

  public V065Module_ProvideContractCreationProcessorFactory(Provider<EVM> evmProvider,
      Provider<Set<ContractValidationRule>> validationRulesProvider) {
    this.evmProvider = evmProvider;
    this.validationRulesProvider = validationRulesProvider;
  }

  @Override
  public ContractCreationProcessor get() {
    return provideContractCreationProcessor(evmProvider.get(), validationRulesProvider.get());
  }

  public static V065Module_ProvideContractCreationProcessorFactory create(Provider<EVM> evmProvider,
      Provider<Set<ContractValidationRule>> validationRulesProvider) {
    return new V065Module_ProvideContractCreationProcessorFactory(evmProvider, validationRulesProvider);
  }

  /**
   * Lets a caller that already holds an EVM and the rules skip the providers; a null from the
   * module method becomes a NullPointerException rather than a null binding.
   */
  public static ContractCreationProcessor provideContractCreationProcessor(EVM evm,
      Set<ContractValidationRule> validationRules) {
    return Preconditions.checkNotNullFromProvides(V065Module.provideContractCreationProcessor(evm, validationRules));
  }
}
