/*
 * Supplies the ServicesV034 PREVRANDAO Operation by passing a GasCalculator to
 * V034Module.providePrevRandaoOperation. get() pulls the calculator from its provider on each
 * call, builds through the module and rejects a null result. Any singleton sharing named in the
 * metadata happens outside this class.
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
public final class V034Module_ProvidePrevRandaoOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V034Module_ProvidePrevRandaoOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    // No value is kept between calls; a second get() resolves the calculator and calls the module
    // again.
    return providePrevRandaoOperation(gasCalculatorProvider.get());
  }

  public static V034Module_ProvidePrevRandaoOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V034Module_ProvidePrevRandaoOperationFactory(gasCalculatorProvider);
  }

  public static Operation providePrevRandaoOperation(GasCalculator gasCalculator) {
    // Callable directly with a calculator in hand, and it applies the same null check that get()
    // does.
    return Preconditions.checkNotNullFromProvides(V034Module.providePrevRandaoOperation(gasCalculator));
  }
}
