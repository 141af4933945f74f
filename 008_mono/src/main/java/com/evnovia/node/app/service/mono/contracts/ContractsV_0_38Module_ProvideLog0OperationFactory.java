/*
 * Supplies the V_0_38 Operation from ContractsV_0_38Module.provideLog0Operation, whose only
 * dependency is the gas calculator. The provider is stored at construction and resolved on each
 * get. Every get yields a new Operation rather than a cached one.
 */
package com.evnovia.node.app.service.mono.contracts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.contracts.ContractsModule.V_0_38")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContractsV_0_38Module_ProvideLog0OperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  public ContractsV_0_38Module_ProvideLog0OperationFactory(
      Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    return provideLog0Operation(gasCalculatorProvider.get());
  }

  public static ContractsV_0_38Module_ProvideLog0OperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new ContractsV_0_38Module_ProvideLog0OperationFactory(gasCalculatorProvider);
  }

  public static Operation provideLog0Operation(GasCalculator gasCalculator) {
    // This throws NullPointerException when the module method returns null, so null is never
    // passed on as an Operation.
    return Preconditions.checkNotNullFromProvides(ContractsV_0_38Module.provideLog0Operation(gasCalculator));
  }
}
