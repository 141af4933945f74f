/*
 * Supplies the Operation returned by V051Module.provideLog2Operation under the ServicesV051
 * qualifier. get() takes a GasCalculator from its provider on each call and passes it through the
 * static provideLog2Operation. @ScopeMetadata records singleton scope, but nothing built is stored
 * in this class.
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
public final class V051Module_ProvideLog2OperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V051Module_ProvideLog2OperationFactory(Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    return provideLog2Operation(gasCalculatorProvider.get());
  }

  public static V051Module_ProvideLog2OperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V051Module_ProvideLog2OperationFactory(gasCalculatorProvider);
  }

  // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
  // instead of returning it.
  public static Operation provideLog2Operation(GasCalculator gasCalculator) {
    return Preconditions.checkNotNullFromProvides(V051Module.provideLog2Operation(gasCalculator));
  }
}
