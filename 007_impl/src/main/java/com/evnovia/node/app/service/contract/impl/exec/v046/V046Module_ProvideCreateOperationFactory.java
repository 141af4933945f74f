/*
 * Builds the CREATE operation for the ServicesV046 binding from a gas calculator and a code
 * factory, following the same pattern as the CREATE2 factory but without feature flags. get()
 * resolves both inputs and calls the static provide method, which forwards to V046Module and
 * rejects a null result. The binding carries no scope, so each get() calls the module afresh.
 */
package com.evnovia.node.app.service.contract.impl.exec.v046;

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
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV046")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class V046Module_ProvideCreateOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  // The code factory is handed straight to the module; this class only stores the provider and
  // queries it on each get().
  private final Provider<CodeFactory> codeFactoryProvider;

  public V046Module_ProvideCreateOperationFactory(Provider<GasCalculator> gasCalculatorProvider,
      Provider<CodeFactory> codeFactoryProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.codeFactoryProvider = codeFactoryProvider;
  }

  @Override
  public Operation get() {
    // The gas calculator provider is queried before the code factory provider, following
    // left-to-right argument evaluation.
    return provideCreateOperation(gasCalculatorProvider.get(), codeFactoryProvider.get());
  }

  public static V046Module_ProvideCreateOperationFactory create(Provider<GasCalculator> gasCalculatorProvider,
      Provider<CodeFactory> codeFactoryProvider) {
    return new V046Module_ProvideCreateOperationFactory(gasCalculatorProvider, codeFactoryProvider);
  }

  public static Operation provideCreateOperation(GasCalculator gasCalculator, CodeFactory codeFactory) {
    // Null-checking here means a faulty module method fails as soon as the operation is requested,
    // not later during execution.
    return Preconditions.checkNotNullFromProvides(V046Module.provideCreateOperation(gasCalculator, codeFactory));
  }
}
