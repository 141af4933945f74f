/*
 * Supplies the CREATE operation for the V066 services. It passes a gas calculator and a code
 * factory, fetched from their providers on each get(), to V066Module.provideCreateOperation.
 */
package com.evnovia.node.app.service.contract.impl.exec.v066;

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
 * Empty scope metadata means the binding is unscoped, so no single shared instance is implied for
 * this operation.
 */
@ScopeMetadata
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV066")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class V066Module_ProvideCreateOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<CodeFactory> codeFactoryProvider;

  public V066Module_ProvideCreateOperationFactory(Provider<GasCalculator> gasCalculatorProvider,
      Provider<CodeFactory> codeFactoryProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.codeFactoryProvider = codeFactoryProvider;
  }

  @Override
  public Operation get() {
    // Both providers are consulted on every call, gas calculator first, and the factory stores no
    // result.
    return provideCreateOperation(gasCalculatorProvider.get(), codeFactoryProvider.get());
  }

  public static V066Module_ProvideCreateOperationFactory create(Provider<GasCalculator> gasCalculatorProvider,
      Provider<CodeFactory> codeFactoryProvider) {
    return new V066Module_ProvideCreateOperationFactory(gasCalculatorProvider, codeFactoryProvider);
  }

  public static Operation provideCreateOperation(GasCalculator gasCalculator, CodeFactory codeFactory) {
    // This static form lets a caller that already has both arguments skip the providers. It still
    // rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(V066Module.provideCreateOperation(gasCalculator, codeFactory));
  }
}
