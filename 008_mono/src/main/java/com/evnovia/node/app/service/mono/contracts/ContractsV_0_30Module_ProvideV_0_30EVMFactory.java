/*
 * Builds the EVM bound under the V_0_30 qualifier by pulling a set of Operations and a
 * GasCalculator from providers and handing both to ContractsV_0_30Module.provideV_0_30EVM. get()
 * resolves the inputs, and the static method delegates and rejects a null result.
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
import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.contracts.ContractsModule.V_0_30")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ContractsV_0_30Module_ProvideV_0_30EVMFactory implements Factory<EVM> {
  // The operation set comes from whatever set binding the component wires in, and this factory
  // passes it straight through.
  private final Provider<Set<Operation>> evnoviaOperationsProvider;

  private final Provider<GasCalculator> gasCalculatorProvider;

  public ContractsV_0_30Module_ProvideV_0_30EVMFactory(
      Provider<Set<Operation>> evnoviaOperationsProvider,
      Provider<GasCalculator> gasCalculatorProvider) {
    this.evnoviaOperationsProvider = evnoviaOperationsProvider;
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public EVM get() {
    // Each call resolves both providers again; any caching across calls comes from the component,
    // which reads the singleton scope metadata.
    return provideV_0_30EVM(evnoviaOperationsProvider.get(), gasCalculatorProvider.get());
  }

  public static ContractsV_0_30Module_ProvideV_0_30EVMFactory create(
      Provider<Set<Operation>> evnoviaOperationsProvider,
      Provider<GasCalculator> gasCalculatorProvider) {
    return new ContractsV_0_30Module_ProvideV_0_30EVMFactory(evnoviaOperationsProvider, gasCalculatorProvider);
  }

  public static EVM provideV_0_30EVM(Set<Operation> evnoviaOperations, GasCalculator gasCalculator) {
    // A null EVM from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ContractsV_0_30Module.provideV_0_30EVM(evnoviaOperations, gasCalculator));
  }
}
