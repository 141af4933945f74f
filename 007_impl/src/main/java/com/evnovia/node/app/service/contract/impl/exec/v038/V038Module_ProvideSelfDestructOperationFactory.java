/*
 * Builds an Operation for the ServicesV038 binding from a GasCalculator and AddressChecks by
 * calling V038Module.provideSelfDestructOperation and rejecting a null result. Each get() reads
 * both providers anew, and the static provideSelfDestructOperation offers the same checked call to
 * a caller that already has both values.
 */
package com.evnovia.node.app.service.contract.impl.exec.v038;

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
 * Singleton scope appears only as metadata; this class stores no operation, so every get() calls
 * the module method again.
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
public final class V038Module_ProvideSelfDestructOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<AddressChecks> addressChecksProvider;

  // Neither provider is checked for null here; a null one fails when get() first uses it.
  public V038Module_ProvideSelfDestructOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<AddressChecks> addressChecksProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressChecksProvider = addressChecksProvider;
  }

  @Override
  public Operation get() {
    // The gas calculator is resolved before the address checks, the order the module method takes
    // them in.
    return provideSelfDestructOperation(gasCalculatorProvider.get(), addressChecksProvider.get());
  }

  public static V038Module_ProvideSelfDestructOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<AddressChecks> addressChecksProvider) {
    return new V038Module_ProvideSelfDestructOperationFactory(gasCalculatorProvider, addressChecksProvider);
  }

  public static Operation provideSelfDestructOperation(GasCalculator gasCalculator,
      AddressChecks addressChecks) {
    // If the module returns null, NullPointerException is raised here.
    return Preconditions.checkNotNullFromProvides(V038Module.provideSelfDestructOperation(gasCalculator, addressChecks));
  }
}
