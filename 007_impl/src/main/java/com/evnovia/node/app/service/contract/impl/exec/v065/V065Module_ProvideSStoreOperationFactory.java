/*
 * Supplies the SStore operation for the ServicesV065 binding from a GasCalculator and
 * FeatureFlags. The constructor and create() only keep the two providers. get() resolves them and
 * passes the values through provideSStoreOperation to V065Module, whose result must not be null.
 */
package com.evnovia.node.app.service.contract.impl.exec.v065;

import com.evnovia.node.app.service.contract.impl.exec.FeatureFlags;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

/**
 * No scope value is recorded, so this binding is unscoped and the factory builds nothing ahead of
 * time: each get() calls V065Module again.
 */
@ScopeMetadata
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV065")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class V065Module_ProvideSStoreOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public V065Module_ProvideSStoreOperationFactory(Provider<GasCalculator> gasCalculatorProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public Operation get() {
    // Both providers are resolved on every call, the calculator before the flags.
    return provideSStoreOperation(gasCalculatorProvider.get(), featureFlagsProvider.get());
  }

  public static V065Module_ProvideSStoreOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider, Provider<FeatureFlags> featureFlagsProvider) {
    return new V065Module_ProvideSStoreOperationFactory(gasCalculatorProvider, featureFlagsProvider);
  }

  public static Operation provideSStoreOperation(GasCalculator gasCalculator,
      FeatureFlags featureFlags) {
    // A null return from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(V065Module.provideSStoreOperation(gasCalculator, featureFlags));
  }
}
