/*
 * Supplies the ServicesV046-qualified Log4 Operation to Dagger. get resolves a GasCalculator,
 * hands it to V046Module.provideLog4Operation and checks the result for null. This class stores
 * only the provider, so a single shared operation relies on the component honouring the singleton
 * scope metadata. Two direct get calls on the factory run the module method twice.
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
public final class V046Module_ProvideLog4OperationFactory implements Factory<Operation> {
  // Kept as a provider and resolved only inside get, never in the constructor.
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V046Module_ProvideLog4OperationFactory(Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    return provideLog4Operation(gasCalculatorProvider.get());
  }

  public static V046Module_ProvideLog4OperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V046Module_ProvideLog4OperationFactory(gasCalculatorProvider);
  }

  public static Operation provideLog4Operation(GasCalculator gasCalculator) {
    // A null from the module method becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(V046Module.provideLog4Operation(gasCalculator));
  }
}
