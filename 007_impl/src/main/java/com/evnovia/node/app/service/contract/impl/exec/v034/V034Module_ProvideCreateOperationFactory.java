/*
 * Supplies the ServicesV034-qualified CREATE Operation. It takes a GasCalculator and a CodeFactory
 * from providers and hands them to V034Module.provideCreateOperation. Unlike the CREATE2 binding,
 * it needs no FeatureFlags.
 */
package com.evnovia.node.app.service.contract.impl.exec.v034;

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
 * With no scope in the metadata, each get() builds its result through the module method again.
 */
@ScopeMetadata
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV034")
@DaggerGenerated
public final class V034Module_ProvideCreateOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<CodeFactory> codeFactoryProvider;

  public V034Module_ProvideCreateOperationFactory(Provider<GasCalculator> gasCalculatorProvider,
      Provider<CodeFactory> codeFactoryProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.codeFactoryProvider = codeFactoryProvider;
  }

  @Override
  public Operation get() {
    // Both providers are read again on every call, the gas calculator first and then the code
    // factory.
    return provideCreateOperation(gasCalculatorProvider.get(), codeFactoryProvider.get());
  }

  public static V034Module_ProvideCreateOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider, Provider<CodeFactory> codeFactoryProvider) {
    return new V034Module_ProvideCreateOperationFactory(gasCalculatorProvider, codeFactoryProvider);
  }

  /**
   * Callers can use this without a factory instance; a null from V034Module fails with
   * NullPointerException.
   */
  public static Operation provideCreateOperation(GasCalculator gasCalculator,
      CodeFactory codeFactory) {
    return Preconditions.checkNotNullFromProvides(V034Module.provideCreateOperation(gasCalculator, codeFactory));
  }
}
