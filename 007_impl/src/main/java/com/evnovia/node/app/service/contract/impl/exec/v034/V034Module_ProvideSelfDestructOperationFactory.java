/*
 * Supplies the ServicesV034 SELFDESTRUCT Operation by passing a GasCalculator and the
 * AddressChecks to V034Module.provideSelfDestructOperation. Each get() resolves both providers,
 * builds through the module and rejects a null result. The singleton scope in the metadata is not
 * applied by this class. The AddressChecks type it takes is also taken by the message call
 * processor and static call factories in this package.
 */
package com.evnovia.node.app.service.contract.impl.exec.v034;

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
public final class V034Module_ProvideSelfDestructOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  // Resolved on each get(), like the calculator; this class keeps no reference to the resolved
  // AddressChecks.
  private final Provider<AddressChecks> addressChecksProvider;

  public V034Module_ProvideSelfDestructOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<AddressChecks> addressChecksProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.addressChecksProvider = addressChecksProvider;
  }

  @Override
  public Operation get() {
    // The argument order is calculator, then address checks; it must match the module method's
    // parameters.
    return provideSelfDestructOperation(gasCalculatorProvider.get(), addressChecksProvider.get());
  }

  public static V034Module_ProvideSelfDestructOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<AddressChecks> addressChecksProvider) {
    return new V034Module_ProvideSelfDestructOperationFactory(gasCalculatorProvider, addressChecksProvider);
  }

  public static Operation provideSelfDestructOperation(GasCalculator gasCalculator,
      AddressChecks addressChecks) {
    // A null Operation from the module is turned into a NullPointerException before it can reach
    // the EVM wiring.
    return Preconditions.checkNotNullFromProvides(V034Module.provideSelfDestructOperation(gasCalculator, addressChecks));
  }
}
