/*
 * Builds the Create Operation under the ServicesV067 qualifier from a gas calculator and a code
 * factory by calling the static V067Module.provideCreateOperation. The scope metadata is empty, so
 * nothing is cached and each get() yields an Operation built from freshly fetched dependencies.
 */
package com.evnovia.node.app.service.contract.impl.exec.v067;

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
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV067")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class V067Module_ProvideCreateOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<CodeFactory> codeFactoryProvider;

  public V067Module_ProvideCreateOperationFactory(Provider<GasCalculator> gasCalculatorProvider,
      Provider<CodeFactory> codeFactoryProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.codeFactoryProvider = codeFactoryProvider;
  }

  @Override
  public Operation get() {
    // The gas calculator provider is consulted before the code factory provider.
    return provideCreateOperation(gasCalculatorProvider.get(), codeFactoryProvider.get());
  }

  public static V067Module_ProvideCreateOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider, Provider<CodeFactory> codeFactoryProvider) {
    return new V067Module_ProvideCreateOperationFactory(gasCalculatorProvider, codeFactoryProvider);
  }

  // This can be called without a factory instance, so wiring that already holds both dependencies
  // can build the operation directly. A null result from the module throws rather than escaping.
  public static Operation provideCreateOperation(GasCalculator gasCalculator,
      CodeFactory codeFactory) {
    return Preconditions.checkNotNullFromProvides(V067Module.provideCreateOperation(gasCalculator, codeFactory));
  }
}
