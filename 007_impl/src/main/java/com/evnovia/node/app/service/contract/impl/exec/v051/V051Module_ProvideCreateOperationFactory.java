/*
 * Supplies the Operation returned by V051Module.provideCreateOperation under the ServicesV051
 * qualifier. It needs only a GasCalculator and a CodeFactory, read from their providers on each
 * get(). @ScopeMetadata names no scope and no field holds a built Operation, so every call reaches
 * the module method.
 */
package com.evnovia.node.app.service.contract.impl.exec.v051;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.code.CodeFactory;
import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

@ScopeMetadata
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV051")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class V051Module_ProvideCreateOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<CodeFactory> codeFactoryProvider;

  public V051Module_ProvideCreateOperationFactory(Provider<GasCalculator> gasCalculatorProvider,
      Provider<CodeFactory> codeFactoryProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.codeFactoryProvider = codeFactoryProvider;
  }

  @Override
  public Operation get() {
    // The gas calculator is fetched before the code factory, because Java evaluates arguments left
    // to right.
    return provideCreateOperation(gasCalculatorProvider.get(), codeFactoryProvider.get());
  }

  public static V051Module_ProvideCreateOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider, Provider<CodeFactory> codeFactoryProvider) {
    return new V051Module_ProvideCreateOperationFactory(gasCalculatorProvider, codeFactoryProvider);
  }

  public static Operation provideCreateOperation(GasCalculator gasCalculator,
      CodeFactory codeFactory) {
    // A null from the module method raises a NullPointerException through
    // checkNotNullFromProvides, so callers never receive a null Operation.
    return Preconditions.checkNotNullFromProvides(V051Module.provideCreateOperation(gasCalculator, codeFactory));
  }
}
