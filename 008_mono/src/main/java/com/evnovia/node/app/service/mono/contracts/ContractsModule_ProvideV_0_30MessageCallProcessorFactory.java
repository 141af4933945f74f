/*
 * Produces the V_0_30-qualified Besu MessageCallProcessor by combining an EVM with two sources of
 * precompiles: Besu's PrecompileContractRegistry and a map from String keys to PrecompiledContract
 * instances. create() binds the three providers into a fresh factory. get() resolves the providers
 * and forwards their values to the static method, which delegates to ContractsModule and fails
 * with a NullPointerException if the module returns null. The V_0_34 and V_0_38 message-call
 * factories take these same three inputs and then add further ones.
 */
package com.evnovia.node.app.service.mono.contracts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

import org.hyperledger.besu.evm.EVM;
import org.hyperledger.besu.evm.precompile.PrecompileContractRegistry;
import org.hyperledger.besu.evm.precompile.PrecompiledContract;
import org.hyperledger.besu.evm.processor.MessageCallProcessor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.contracts.ContractsModule.V_0_30")
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ContractsModule_ProvideV_0_30MessageCallProcessorFactory implements Factory<MessageCallProcessor> {
  private final Provider<EVM> evmProvider;

  private final Provider<PrecompileContractRegistry> precompilesProvider;

  // This map is a second precompile source alongside the registry. It is keyed by String, not
  // Address, and reaches the module unchanged.
  private final Provider<Map<String, PrecompiledContract>> evnoviaPrecompileListProvider;

  public ContractsModule_ProvideV_0_30MessageCallProcessorFactory(
      Provider<EVM> evmProvider, Provider<PrecompileContractRegistry> precompilesProvider,
      Provider<Map<String, PrecompiledContract>> evnoviaPrecompileListProvider) {
    this.evmProvider = evmProvider;
    this.precompilesProvider = precompilesProvider;
    this.evnoviaPrecompileListProvider = evnoviaPrecompileListProvider;
  }

  @Override
  public MessageCallProcessor get() {
    // Resolved fresh on every call, left to right: EVM, precompile registry, then
    // evnoviaPrecompileList.
    return provideV_0_30MessageCallProcessor(evmProvider.get(), precompilesProvider.get(), evnoviaPrecompileListProvider.get());
  }

  public static ContractsModule_ProvideV_0_30MessageCallProcessorFactory create(
      Provider<EVM> evmProvider, Provider<PrecompileContractRegistry> precompilesProvider,
      Provider<Map<String, PrecompiledContract>> evnoviaPrecompileListProvider) {
    return new ContractsModule_ProvideV_0_30MessageCallProcessorFactory(evmProvider, precompilesProvider, evnoviaPrecompileListProvider);
  }

  // Static variant for callers that already hold resolved values. The arguments go to the module
  // in the same order in which get() resolves them.
  public static MessageCallProcessor provideV_0_30MessageCallProcessor(
      EVM evm, PrecompileContractRegistry precompiles,
      Map<String, PrecompiledContract> evnoviaPrecompileList) {
    return Preconditions.checkNotNullFromProvides(ContractsModule.provideV_0_30MessageCallProcessor(evm, precompiles, evnoviaPrecompileList));
  }
}
