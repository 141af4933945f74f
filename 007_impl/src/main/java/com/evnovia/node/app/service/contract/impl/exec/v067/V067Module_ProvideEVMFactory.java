/*
 * Produces the EVM for the ServicesV067 qualifier by feeding two operation sets, an
 * EvmConfiguration and a gas calculator into the static V067Module.provideEVM. The qualifier
 * metadata lists both ServicesV067 and CustomOps, and the scope metadata is Singleton. Even so,
 * get() keeps no instance and runs the module method on every call, so reuse of one EVM depends on
 * whatever wraps this factory.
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
import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.internal.EvmConfiguration;
import org.hyperledger.besu.evm.operation.Operation;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.evnovia.node.app.service.contract.impl.annotations.ServicesV067",
    "com.evnovia.node.app.service.contract.impl.annotations.CustomOps"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class V067Module_ProvideEVMFactory implements Factory<EVM> {
  // This field and customOpsProvider both hold a Provider of Set of Operation. They are kept apart
  // because the module method takes two distinct set parameters.
  private final Provider<Set<Operation>> customOperationsProvider;

  private final Provider<EvmConfiguration> evmConfigurationProvider;

  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<Set<Operation>> customOpsProvider;

  public V067Module_ProvideEVMFactory(Provider<Set<Operation>> customOperationsProvider,
      Provider<EvmConfiguration> evmConfigurationProvider,
      Provider<GasCalculator> gasCalculatorProvider, Provider<Set<Operation>> customOpsProvider) {
    this.customOperationsProvider = customOperationsProvider;
    this.evmConfigurationProvider = evmConfigurationProvider;
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.customOpsProvider = customOpsProvider;
  }

  @Override
  public EVM get() {
    // The two sets of the same type go in first and fourth position. Swapping them would still
    // compile, so the order here must mirror provideEVM's parameter list exactly.
    return provideEVM(customOperationsProvider.get(), evmConfigurationProvider.get(), gasCalculatorProvider.get(), customOpsProvider.get());
  }

  public static V067Module_ProvideEVMFactory create(
      Provider<Set<Operation>> customOperationsProvider,
      Provider<EvmConfiguration> evmConfigurationProvider,
      Provider<GasCalculator> gasCalculatorProvider, Provider<Set<Operation>> customOpsProvider) {
    return new V067Module_ProvideEVMFactory(customOperationsProvider, evmConfigurationProvider, gasCalculatorProvider, customOpsProvider);
  }

  public static EVM provideEVM(Set<Operation> customOperations, EvmConfiguration evmConfiguration,
      GasCalculator gasCalculator, Set<Operation> customOps) {
    // checkNotNullFromProvides rejects a null EVM from the module method by throwing rather than
    // returning it.
    return Preconditions.checkNotNullFromProvides(V067Module.provideEVM(customOperations, evmConfiguration, gasCalculator, customOps));
  }
}
