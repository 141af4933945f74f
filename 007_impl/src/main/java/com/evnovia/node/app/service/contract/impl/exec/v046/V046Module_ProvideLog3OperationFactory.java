/*
 * Supplies the ServicesV046-qualified Log3 Operation to Dagger. get resolves a GasCalculator from
 * the stored provider, passes it to V046Module.provideLog3Operation and rejects a null result. The
 * singleton scope metadata tells the component to cache the outcome, because this factory keeps no
 * instance of its own and runs the module method on every get.
 */
package com.evnovia.node.app.service.contract.impl.exec.v046;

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
public final class V046Module_ProvideLog3OperationFactory implements Factory<Operation> {
  // Held unresolved, so the calculator is requested only when get runs and not when the factory is
  // constructed.
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V046Module_ProvideLog3OperationFactory(Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    return provideLog3Operation(gasCalculatorProvider.get());
  }

  public static V046Module_ProvideLog3OperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V046Module_ProvideLog3OperationFactory(gasCalculatorProvider);
  }

  public static Operation provideLog3Operation(GasCalculator gasCalculator) {
    // Throws NullPointerException if the module method returns null, because this binding is not
    // marked nullable.
    return Preconditions.checkNotNullFromProvides(V046Module.provideLog3Operation(gasCalculator));
  }
}
