/*
 * Builds the CREATE Operation for the ServicesV038 binding from a GasCalculator and a CodeFactory.
 * get() reads both providers and passes the values through provideCreateOperation to V038Module.
 * Unlike the CREATE2 factory, it takes no FeatureFlags.
 */
package com.evnovia.node.app.service.contract.impl.exec.v038;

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
 * The scope metadata is empty, so no scope is recorded, and the factory holds no instance between
 * calls.
 */
@ScopeMetadata
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV038")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class V038Module_ProvideCreateOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<CodeFactory> codeFactoryProvider;

  public V038Module_ProvideCreateOperationFactory(Provider<GasCalculator> gasCalculatorProvider,
      Provider<CodeFactory> codeFactoryProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.codeFactoryProvider = codeFactoryProvider;
  }

  @Override
  public Operation get() {
    // Each call fetches fresh values from both providers, so the operation is built with whatever
    // they return at that moment.
    return provideCreateOperation(gasCalculatorProvider.get(), codeFactoryProvider.get());
  }

  public static V038Module_ProvideCreateOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider, Provider<CodeFactory> codeFactoryProvider) {
    return new V038Module_ProvideCreateOperationFactory(gasCalculatorProvider, codeFactoryProvider);
  }

  public static Operation provideCreateOperation(GasCalculator gasCalculator,
      CodeFactory codeFactory) {
    // A null result from the module is rejected with NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(V038Module.provideCreateOperation(gasCalculator, codeFactory));
  }
}
