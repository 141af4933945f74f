/*
 * Supplies the CREATE2 Operation for the ServicesV038 binding. It resolves a GasCalculator,
 * FeatureFlags and a CodeFactory and hands them to V038Module.provideCreate2Operation. Callers
 * either build the factory through create() and call get(), or call the static
 * provideCreate2Operation directly with ready values. Both paths end in the same module call and
 * null check.
 */
package com.evnovia.node.app.service.contract.impl.exec.v038;

import com.evnovia.node.app.service.contract.impl.exec.FeatureFlags;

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
 * No scope is recorded for this binding, and the factory keeps no instance, so each get() asks the
 * module for an operation again.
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
public final class V038Module_ProvideCreate2OperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<CodeFactory> codeFactoryProvider;

  // Only stores the three providers; none is called or null-checked here, so a null provider fails
  // later, on the first get().
  public V038Module_ProvideCreate2OperationFactory(Provider<GasCalculator> gasCalculatorProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<CodeFactory> codeFactoryProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.codeFactoryProvider = codeFactoryProvider;
  }

  @Override
  public Operation get() {
    // Arguments are evaluated left to right, so the gas calculator provider is asked first; if it
    // throws, the other two are never called.
    return provideCreate2Operation(gasCalculatorProvider.get(), featureFlagsProvider.get(), codeFactoryProvider.get());
  }

  public static V038Module_ProvideCreate2OperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<CodeFactory> codeFactoryProvider) {
    return new V038Module_ProvideCreate2OperationFactory(gasCalculatorProvider, featureFlagsProvider, codeFactoryProvider);
  }

  public static Operation provideCreate2Operation(GasCalculator gasCalculator,
      FeatureFlags featureFlags, CodeFactory codeFactory) {
    // Throws NullPointerException when the module method returns null, so get() never hands out a
    // null operation.
    return Preconditions.checkNotNullFromProvides(V038Module.provideCreate2Operation(gasCalculator, featureFlags, codeFactory));
  }
}
