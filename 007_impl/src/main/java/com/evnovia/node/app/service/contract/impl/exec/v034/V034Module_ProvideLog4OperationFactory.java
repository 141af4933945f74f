/*
 * Supplies the ServicesV034-qualified LOG4 Operation by passing a GasCalculator from its provider
 * to V034Module.provideLog4Operation and rejecting a null result. The factory keeps no instance of
 * its own, so each get() asks the provider again and runs the module method anew. The singleton
 * scope in the metadata is not applied inside this class.
 */
package com.evnovia.node.app.service.contract.impl.exec.v034;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV034")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class V034Module_ProvideLog4OperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V034Module_ProvideLog4OperationFactory(Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    // The calculator is fetched on each call rather than in the constructor, so the provider can
    // be wired before its value exists.
    return provideLog4Operation(gasCalculatorProvider.get());
  }

  public static V034Module_ProvideLog4OperationFactory create(Provider<GasCalculator> gasCalculatorProvider) {
    return new V034Module_ProvideLog4OperationFactory(gasCalculatorProvider);
  }

  public static Operation provideLog4Operation(GasCalculator gasCalculator) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null Operation.
    return Preconditions.checkNotNullFromProvides(V034Module.provideLog4Operation(gasCalculator));
  }
}
