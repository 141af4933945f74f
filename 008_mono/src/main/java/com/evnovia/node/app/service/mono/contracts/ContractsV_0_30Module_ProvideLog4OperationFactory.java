/*
 * Provides the LOG4 Operation for the V_0_30 qualifier, built from one GasCalculator. get resolves
 * that calculator and calls the static provideLog4Operation. That method forwards to
 * ContractsV_0_30Module.provideLog4Operation and rejects null. create is the entry Dagger uses to
 * build this factory from the calculator provider.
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
@QualifierMetadata("com.evnovia.node.app.service.mono.contracts.ContractsModule.V_0_30")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
})
public final class ContractsV_0_30Module_ProvideLog4OperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  public ContractsV_0_30Module_ProvideLog4OperationFactory(
      Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    // Each call re-resolves the calculator and rebuilds through the module; any sharing comes from
    // outside this class.
    return provideLog4Operation(gasCalculatorProvider.get());
  }

  public static ContractsV_0_30Module_ProvideLog4OperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new ContractsV_0_30Module_ProvideLog4OperationFactory(gasCalculatorProvider);
  }

  public static Operation provideLog4Operation(GasCalculator gasCalculator) {
    // Fails with NullPointerException rather than returning a null Operation.
    return Preconditions.checkNotNullFromProvides(ContractsV_0_30Module.provideLog4Operation(gasCalculator));
  }
}
