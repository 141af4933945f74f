/*
 * Builds the create Operation for the ServicesV030 qualifier from two provided dependencies, a
 * GasCalculator and a CodeFactory. Unlike the create-two factory, it takes no FeatureFlags.
 */
package com.evnovia.node.app.service.contract.impl.exec.v030;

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
 * Unscoped binding, so each get() runs the module method again.
 */
@ScopeMetadata
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV030")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class V030Module_ProvideCreateOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<CodeFactory> codeFactoryProvider;

  // Keeps the providers themselves so that nothing is resolved until get().
  public V030Module_ProvideCreateOperationFactory(Provider<GasCalculator> gasCalculatorProvider,
      Provider<CodeFactory> codeFactoryProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.codeFactoryProvider = codeFactoryProvider;
  }

  @Override
  public Operation get() {
    // Each call fetches the gas calculator first and then the code factory, and builds a new
    // result through V030Module.
    return provideCreateOperation(gasCalculatorProvider.get(), codeFactoryProvider.get());
  }

  public static V030Module_ProvideCreateOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider, Provider<CodeFactory> codeFactoryProvider) {
    return new V030Module_ProvideCreateOperationFactory(gasCalculatorProvider, codeFactoryProvider);
  }

  // Fails fast with a NullPointerException if V030Module.provideCreateOperation returns null.
  public static Operation provideCreateOperation(GasCalculator gasCalculator,
      CodeFactory codeFactory) {
    return Preconditions.checkNotNullFromProvides(V030Module.provideCreateOperation(gasCalculator, codeFactory));
  }
}
