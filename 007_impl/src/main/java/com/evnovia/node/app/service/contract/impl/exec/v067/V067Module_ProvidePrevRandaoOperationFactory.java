/*
 * Supplies the Operation that V067Module.providePrevRandaoOperation returns for the ServicesV067
 * binding. Its get() fetches a GasCalculator from its provider and passes it on through the static
 * method. That method rejects a null module result with a NullPointerException.
 */
package com.evnovia.node.app.service.contract.impl.exec.v067;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

/**
 * Singleton scope metadata lets the component keep a single instance. This factory has no cache of
 * its own, so each get() builds a new operation.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV067")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class V067Module_ProvidePrevRandaoOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V067Module_ProvidePrevRandaoOperationFactory(Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    return providePrevRandaoOperation(gasCalculatorProvider.get());
  }

  public static V067Module_ProvidePrevRandaoOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V067Module_ProvidePrevRandaoOperationFactory(gasCalculatorProvider);
  }

  // Takes the GasCalculator directly, for callers that already have one.
  public static Operation providePrevRandaoOperation(GasCalculator gasCalculator) {
    return Preconditions.checkNotNullFromProvides(V067Module.providePrevRandaoOperation(gasCalculator));
  }
}
