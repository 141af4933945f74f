/*
 * Produces the V_0_34-qualified MessageCallProcessor. It takes the same EVM, precompile registry
 * and String-keyed precompile map as the V_0_30 factory, plus an InfrastructureFactory. create()
 * stores the four providers in a new factory. Each get() resolves all four providers and passes
 * the values to the static method, which calls ContractsModule and throws a NullPointerException
 * if the module returns null. The factory holds only providers and never holds a built processor,
 * so the processor's lifetime depends on whoever keeps the result of get().
 */
package com.evnovia.node.app.service.mono.contracts;

import com.evnovia.node.app.service.mono.store.contracts.precompile.InfrastructureFactory;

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
@QualifierMetadata("com.evnovia.node.app.service.mono.contracts.ContractsModule.V_0_34")
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ContractsModule_ProvideV_0_34MessageCallProcessorFactory implements Factory<MessageCallProcessor> {
  private final Provider<EVM> evmProvider;

  private final Provider<PrecompileContractRegistry> precompilesProvider;

  private final Provider<Map<String, PrecompiledContract>> evnoviaPrecompileListProvider;

  // This is the extra dependency over the V_0_30 processor. It comes from the
  // store.contracts.precompile package and reaches the module untouched.
  private final Provider<InfrastructureFactory> infrastructureFactoryProvider;

  public ContractsModule_ProvideV_0_34MessageCallProcessorFactory(Provider<EVM> evmProvider,
      Provider<PrecompileContractRegistry> precompilesProvider,
      Provider<Map<String, PrecompiledContract>> evnoviaPrecompileListProvider,
      Provider<InfrastructureFactory> infrastructureFactoryProvider) {
    this.evmProvider = evmProvider;
    this.precompilesProvider = precompilesProvider;
    this.evnoviaPrecompileListProvider = evnoviaPrecompileListProvider;
    this.infrastructureFactoryProvider = infrastructureFactoryProvider;
  }

  @Override
  public MessageCallProcessor get() {
    // Resolved fresh on every call, left to right: EVM, registry, evnoviaPrecompileList, then
    // infrastructureFactory, which the V_0_30 processor does not take.
    return provideV_0_34MessageCallProcessor(evmProvider.get(), precompilesProvider.get(), evnoviaPrecompileListProvider.get(), infrastructureFactoryProvider.get());
  }

  // Returns a new factory on every call. Two factories built from the same providers still share
  // the underlying dependency sources.
  public static ContractsModule_ProvideV_0_34MessageCallProcessorFactory create(
      Provider<EVM> evmProvider, Provider<PrecompileContractRegistry> precompilesProvider,
      Provider<Map<String, PrecompiledContract>> evnoviaPrecompileListProvider,
      Provider<InfrastructureFactory> infrastructureFactoryProvider) {
    return new ContractsModule_ProvideV_0_34MessageCallProcessorFactory(evmProvider, precompilesProvider, evnoviaPrecompileListProvider, infrastructureFactoryProvider);
  }

  // Static entry point for resolved values. The argument order must stay EVM, registry, map,
  // infrastructure factory to match the ContractsModule method it calls.
  public static MessageCallProcessor provideV_0_34MessageCallProcessor(EVM evm,
      PrecompileContractRegistry precompiles,
      Map<String, PrecompiledContract> evnoviaPrecompileList,
      InfrastructureFactory infrastructureFactory) {
    return Preconditions.checkNotNullFromProvides(ContractsModule.provideV_0_34MessageCallProcessor(evm, precompiles, evnoviaPrecompileList, infrastructureFactory));
  }
}
