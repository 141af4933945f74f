/*
 * Supplies the ServicesV046-qualified SelfDestruct Operation to Dagger. get resolves a
 * GasCalculator and AddressChecks and passes them to V046Module.provideSelfDestructOperation, then
 * checks the result for null. Singleton scope metadata lets the component cache the operation,
 * because this factory keeps only providers and calls the module method on every get.
 */
package com.evnovia.node.app.service.contract.impl.exec.v046;

import com.evnovia.node.app.service.contract.impl.exec.AddressChecks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV046")
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class V046Module_ProvideSelfDestructOperationFactory implements Factory<Operation> {
  // Neither provider is resolved in the constructor; both are resolved on demand in get.
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<AddressChecks> addressChecksProvider;

  public V046Module_ProvideSelfDestructOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<AddressChecks> addressChecksProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressChecksProvider = addressChecksProvider;
  }

  @Override
  public Operation get() {
    // The calculator is resolved before the address checks, following Java's left-to-right
    // argument evaluation. If the first provider throws, the second is never asked.
    return provideSelfDestructOperation(gasCalculatorProvider.get(), addressChecksProvider.get());
  }

  public static V046Module_ProvideSelfDestructOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<AddressChecks> addressChecksProvider) {
    // Static alternative to the constructor with identical argument order.
    return new V046Module_ProvideSelfDestructOperationFactory(gasCalculatorProvider, addressChecksProvider);
  }

  public static Operation provideSelfDestructOperation(GasCalculator gasCalculator,
      AddressChecks addressChecks) {
    // Throws NullPointerException if the module method returns null instead of injecting a null
    // operation.
    return Preconditions.checkNotNullFromProvides(V046Module.provideSelfDestructOperation(gasCalculator, addressChecks));
  }
}
