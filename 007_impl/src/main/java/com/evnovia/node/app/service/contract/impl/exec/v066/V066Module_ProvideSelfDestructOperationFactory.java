/*
 * Supplies the SELFDESTRUCT Operation for the ServicesV066 graph. get() resolves a GasCalculator
 * and an AddressChecks instance and passes them to provideSelfDestructOperation. That method
 * forwards them to V066Module and fails on a null result.
 */
package com.evnovia.node.app.service.contract.impl.exec.v066;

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
 * Singleton scope means the component can reuse one instance. Its GasCalculator and AddressChecks
 * are then the ones resolved on the first get().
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
public final class V066Module_ProvideSelfDestructOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  // Gives the operation access to the graph's AddressChecks binding, which the message-call
  // processor factory also consumes.
  private final Provider<AddressChecks> addressChecksProvider;

  public V066Module_ProvideSelfDestructOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<AddressChecks> addressChecksProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressChecksProvider = addressChecksProvider;
  }

  @Override
  public Operation get() {
    // The GasCalculator is fetched first, then AddressChecks. A failure in the first skips the
    // second.
    return provideSelfDestructOperation(gasCalculatorProvider.get(), addressChecksProvider.get());
  }

  public static V066Module_ProvideSelfDestructOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<AddressChecks> addressChecksProvider) {
    return new V066Module_ProvideSelfDestructOperationFactory(gasCalculatorProvider, addressChecksProvider);
  }

  public static Operation provideSelfDestructOperation(GasCalculator gasCalculator,
      AddressChecks addressChecks) {
    // The parameter order must match V066Module.provideSelfDestructOperation. A null return
    // becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        V066Module.provideSelfDestructOperation(gasCalculator, addressChecks));
  }
}
