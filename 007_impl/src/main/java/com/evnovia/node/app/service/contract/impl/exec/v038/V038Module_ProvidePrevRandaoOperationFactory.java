/*
 * Produces an Operation for the ServicesV038 binding by handing the GasCalculator from its
 * provider to V038Module.providePrevRandaoOperation and rejecting a null result. get() resolves
 * the provider each time it runs, and the static providePrevRandaoOperation gives the same
 * null-checked call to a caller that already has a GasCalculator.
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
 * Marked singleton in metadata only; get() itself caches nothing and calls the module method on
 * every invocation.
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
public final class V038Module_ProvidePrevRandaoOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V038Module_ProvidePrevRandaoOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    return providePrevRandaoOperation(gasCalculatorProvider.get());
  }

  public static V038Module_ProvidePrevRandaoOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V038Module_ProvidePrevRandaoOperationFactory(gasCalculatorProvider);
  }

  public static Operation providePrevRandaoOperation(GasCalculator gasCalculator) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(V038Module.providePrevRandaoOperation(gasCalculator));
  }
}
