/*
 * Supplies the PREVRANDAO Operation for the ServicesV066 graph. get() reads a GasCalculator from
 * its provider and passes it to providePrevRandaoOperation, which delegates to V066Module and
 * rejects a null return.
 */
package com.evnovia.node.app.service.contract.impl.exec.v066;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

/**
 * Singleton-scoped and qualified with ServicesV066, so the component can reuse one instance for
 * every injection of this qualified Operation.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV066")
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast"
})
public final class V066Module_ProvidePrevRandaoOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V066Module_ProvidePrevRandaoOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    // Resolves the GasCalculator at call time, so the calculator bound in the graph is the one
    // used.
    return providePrevRandaoOperation(gasCalculatorProvider.get());
  }

  public static V066Module_ProvidePrevRandaoOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V066Module_ProvidePrevRandaoOperationFactory(gasCalculatorProvider);
  }

  public static Operation providePrevRandaoOperation(GasCalculator gasCalculator) {
    // NullPointerException is raised here if the module method produces null.
    return Preconditions.checkNotNullFromProvides(
        V066Module.providePrevRandaoOperation(gasCalculator));
  }
}
