/*
 * Produces the V_0_38-qualified MessageCallProcessor, the largest of the three versions. It takes
 * the EVM, precompile registry, String-keyed precompile map and InfrastructureFactory used by
 * V_0_34, and adds a Predicate over Address values. create() stores the five providers in a new
 * factory. get() resolves each provider and hands the values to the static method, which calls
 * ContractsModule and throws a NullPointerException if the module returns null. The strict
 * system-account detector factory supplies a Predicate<Address> under a Named qualifier, which
 * makes it a likely source for the predicate input here. Since the predicate is held only as a
 * provider, its value is fetched again on each get().
 */
package com.evnovia.node.app.service.mono.contracts;

import com.evnovia.node.app.service.mono.store.contracts.precompile.InfrastructureFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;
import java.util.function.Predicate;

import javax.inject.Provider;

import org.hyperledger.besu.datatypes.Address;
import org.hyperledger.besu.evm.EVM;
import org.hyperledger.besu.evm.precompile.PrecompileContractRegistry;
import org.hyperledger.besu.evm.precompile.PrecompiledContract;
import org.hyperledger.besu.evm.processor.MessageCallProcessor;

/**
 * Two qualifier types are listed: V_0_38 for this binding and javax.inject.Named, which the
 * annotation processor recorded for this binding or its parameters. The Named value itself does
 * not appear in this metadata.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
  "com.evnovia.node.app.service.mono.contracts.ContractsModule.V_0_38",
  "javax.inject.Named"
})
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ContractsModule_ProvideV_0_38MessageCallProcessorFactory implements Factory<MessageCallProcessor> {
  private final Provider<EVM> evmProvider;

  private final Provider<PrecompileContractRegistry> precompilesProvider;

  private final Provider<Map<String, PrecompiledContract>> evnoviaPrecompileListProvider;

  private final Provider<InfrastructureFactory> infrastructureFactoryProvider;

  // The predicate over Besu Address values is new in V_0_38. It is passed to the module as is, and
  // nothing here calls test on it.
  private final Provider<Predicate<Address>> evnoviaSystemAccountDetectorProvider;

  public ContractsModule_ProvideV_0_38MessageCallProcessorFactory(Provider<EVM> evmProvider,
      Provider<PrecompileContractRegistry> precompilesProvider,
      Provider<Map<String, PrecompiledContract>> evnoviaPrecompileListProvider,
      Provider<InfrastructureFactory> infrastructureFactoryProvider,
      Provider<Predicate<Address>> evnoviaSystemAccountDetectorProvider) {
    this.evmProvider = evmProvider;
    this.precompilesProvider = precompilesProvider;
    this.evnoviaPrecompileListProvider = evnoviaPrecompileListProvider;
    this.infrastructureFactoryProvider = infrastructureFactoryProvider;
    this.evnoviaSystemAccountDetectorProvider = evnoviaSystemAccountDetectorProvider;
  }

  @Override
  public MessageCallProcessor get() {
    // Resolved fresh on every call, left to right: EVM, registry, evnoviaPrecompileList,
    // infrastructureFactory, then evnoviaSystemAccountDetector, which the V_0_34 processor does not
    // take.
    return provideV_0_38MessageCallProcessor(evmProvider.get(), precompilesProvider.get(), evnoviaPrecompileListProvider.get(), infrastructureFactoryProvider.get(), evnoviaSystemAccountDetectorProvider.get());
  }

  // Like the other message-call factories, create() returns a fresh instance rather than a shared
  // one, because each instance holds its own five providers.
  public static ContractsModule_ProvideV_0_38MessageCallProcessorFactory create(
      Provider<EVM> evmProvider, Provider<PrecompileContractRegistry> precompilesProvider,
      Provider<Map<String, PrecompiledContract>> evnoviaPrecompileListProvider,
      Provider<InfrastructureFactory> infrastructureFactoryProvider,
      Provider<Predicate<Address>> evnoviaSystemAccountDetectorProvider) {
    return new ContractsModule_ProvideV_0_38MessageCallProcessorFactory(evmProvider, precompilesProvider, evnoviaPrecompileListProvider, infrastructureFactoryProvider, evnoviaSystemAccountDetectorProvider);
  }

  // Static form for resolved values. The argument order EVM, registry, map, infrastructure
  // factory, predicate must match the ContractsModule method, since the types alone would not
  // catch a swap between two providers of the same kind.
  public static MessageCallProcessor provideV_0_38MessageCallProcessor(EVM evm,
      PrecompileContractRegistry precompiles,
      Map<String, PrecompiledContract> evnoviaPrecompileList,
      InfrastructureFactory infrastructureFactory,
      Predicate<Address> evnoviaSystemAccountDetector) {
    return Preconditions.checkNotNullFromProvides(ContractsModule.provideV_0_38MessageCallProcessor(evm, precompiles, evnoviaPrecompileList, infrastructureFactory, evnoviaSystemAccountDetector));
  }
}
