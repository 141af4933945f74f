/*
 * Builds an Operation for the ServicesV038 binding by taking a GasCalculator from its provider and
 * passing it to V038Module.provideLog4Operation. get() and the static provideLog4Operation follow
 * one path, so a caller that already holds a GasCalculator gets the same null check without a
 * factory instance.
 */
package com.evnovia.node.app.service.contract.impl.exec.v038;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

/**
 * The scope metadata says singleton, but get() keeps nothing, so each call runs the module method
 * again and returns whatever new object it builds.
 */
@DaggerGenerated
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV038")
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class V038Module_ProvideLog4OperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  // The provider is stored without a null check, so a null provider fails only when get() first
  // calls it.
  public V038Module_ProvideLog4OperationFactory(Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    return provideLog4Operation(gasCalculatorProvider.get());
  }

  public static V038Module_ProvideLog4OperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V038Module_ProvideLog4OperationFactory(gasCalculatorProvider);
  }

  public static Operation provideLog4Operation(GasCalculator gasCalculator) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null operation never reaches the code that asked for it.
    return Preconditions.checkNotNullFromProvides(V038Module.provideLog4Operation(gasCalculator));
  }
}
