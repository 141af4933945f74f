/*
 * Supplies a CREATE Operation bound under the ServicesV065 qualifier from a gas calculator and a
 * code factory, by calling V065Module.provideCreateOperation. Each get resolves both providers at
 * call time and passes the values through the static provide method, which rejects a null result.
 */
package com.evnovia.node.app.service.contract.impl.exec.v065;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.code.CodeFactory;
import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

/**
 * Unscoped: nothing here caches the operation, so each get builds a new one.
 */
@ScopeMetadata
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV065")
@DaggerGenerated
public final class V065Module_ProvideCreateOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<CodeFactory> codeFactoryProvider;

  public V065Module_ProvideCreateOperationFactory(Provider<GasCalculator> gasCalculatorProvider,
      Provider<CodeFactory> codeFactoryProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.codeFactoryProvider = codeFactoryProvider;
  }

  @Override
  public Operation get() {
    return provideCreateOperation(gasCalculatorProvider.get(), codeFactoryProvider.get());
  }

  public static V065Module_ProvideCreateOperationFactory create(Provider<GasCalculator> gasCalculatorProvider,
      Provider<CodeFactory> codeFactoryProvider) {
    return new V065Module_ProvideCreateOperationFactory(gasCalculatorProvider, codeFactoryProvider);
  }

  public static Operation provideCreateOperation(GasCalculator gasCalculator, CodeFactory codeFactory) {
    // A null from the module method raises a NullPointerException instead of reaching the EVM
    // wiring.
    return Preconditions.checkNotNullFromProvides(V065Module.provideCreateOperation(gasCalculator, codeFactory));
  }
}
