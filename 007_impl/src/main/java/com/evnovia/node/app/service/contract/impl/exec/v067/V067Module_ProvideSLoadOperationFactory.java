/*
 * Builds the Operation that V067Module.provideSLoadOperation returns for the ServicesV067 binding,
 * from a GasCalculator and FeatureFlags. get() calls the GasCalculator provider first and the
 * FeatureFlags provider second, then passes both to the static method. That method turns a null
 * module result into a NullPointerException.
 */
package com.evnovia.node.app.service.contract.impl.exec.v067;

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
 * The scope metadata names no scope, unlike the Singleton factories beside it. Each request for
 * this binding therefore runs get() and receives a newly built operation.
 */
@ScopeMetadata
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV067")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class V067Module_ProvideSLoadOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public V067Module_ProvideSLoadOperationFactory(Provider<GasCalculator> gasCalculatorProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public Operation get() {
    return provideSLoadOperation(gasCalculatorProvider.get(), featureFlagsProvider.get());
  }

  public static V067Module_ProvideSLoadOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider, Provider<FeatureFlags> featureFlagsProvider) {
    return new V067Module_ProvideSLoadOperationFactory(gasCalculatorProvider, featureFlagsProvider);
  }

  // Takes both values directly, for callers that already hold them.
  public static Operation provideSLoadOperation(GasCalculator gasCalculator,
      FeatureFlags featureFlags) {
    return Preconditions.checkNotNullFromProvides(V067Module.provideSLoadOperation(gasCalculator, featureFlags));
  }
}
