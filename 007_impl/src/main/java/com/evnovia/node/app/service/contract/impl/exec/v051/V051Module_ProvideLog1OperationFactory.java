/*
 * Supplies the Operation returned by V051Module.provideLog1Operation under the ServicesV051
 * qualifier. Its only input is a GasCalculator, requested from the provider each time get() runs.
 * @ScopeMetadata records singleton scope, while the class holds just that provider.
 */
package com.evnovia.node.app.service.contract.impl.exec.v051;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV051")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class V051Module_ProvideLog1OperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V051Module_ProvideLog1OperationFactory(Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    return provideLog1Operation(gasCalculatorProvider.get());
  }

  public static V051Module_ProvideLog1OperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V051Module_ProvideLog1OperationFactory(gasCalculatorProvider);
  }

  // A null result from the module method is rejected here with a NullPointerException rather than
  // returned.
  public static Operation provideLog1Operation(GasCalculator gasCalculator) {
    return Preconditions.checkNotNullFromProvides(V051Module.provideLog1Operation(gasCalculator));
  }
}
