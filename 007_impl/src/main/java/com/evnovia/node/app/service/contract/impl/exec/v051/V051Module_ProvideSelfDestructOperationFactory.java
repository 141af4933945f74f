/*
 * Provides the ServicesV051 SelfDestruct Operation built from a GasCalculator and AddressChecks.
 * get() resolves both providers in that order, calls V051Module.provideSelfDestructOperation and
 * null-checks the returned operation.
 */
package com.evnovia.node.app.service.contract.impl.exec.v051;

import com.evnovia.node.app.service.contract.impl.exec.AddressChecks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

/**
 * Singleton scope is carried as metadata for the component. This factory still builds a new
 * operation on every get() call, so reuse depends on the component's wrapping.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV051")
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
public final class V051Module_ProvideSelfDestructOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  // AddressChecks reaches the operation only through the module method; this class never calls it.
  private final Provider<AddressChecks> addressChecksProvider;

  public V051Module_ProvideSelfDestructOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<AddressChecks> addressChecksProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressChecksProvider = addressChecksProvider;
  }

  @Override
  public Operation get() {
    // If the GasCalculator provider throws, AddressChecks is never resolved, because Java
    // evaluates arguments left to right.
    return provideSelfDestructOperation(gasCalculatorProvider.get(), addressChecksProvider.get());
  }

  public static V051Module_ProvideSelfDestructOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<AddressChecks> addressChecksProvider) {
    return new V051Module_ProvideSelfDestructOperationFactory(
        gasCalculatorProvider, addressChecksProvider);
  }

  public static Operation provideSelfDestructOperation(
      GasCalculator gasCalculator, AddressChecks addressChecks) {
    // Turns a null result from the module into a NullPointerException, so no null operation enters
    // the graph.
    return Preconditions.checkNotNullFromProvides(
        V051Module.provideSelfDestructOperation(gasCalculator, addressChecks));
  }
}
