/*
 * Builds NonHapiFeeCharging objects, each wrapping a FeeDistribution that get() resolves from its
 * provider and newInstance() passes to the constructor.
 */
package com.evnovia.node.app.service.mono.fees.charging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * This scope annotation has no value, unlike the javax.inject.Singleton scope recorded by the
 * other factories here, so this binding is recorded as unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NonHapiFeeCharging_Factory implements Factory<NonHapiFeeCharging> {
  private final Provider<FeeDistribution> feeDistributionProvider;

  public NonHapiFeeCharging_Factory(Provider<FeeDistribution> feeDistributionProvider) {
    this.feeDistributionProvider = feeDistributionProvider;
  }

  @Override
  public NonHapiFeeCharging get() {
    return newInstance(feeDistributionProvider.get());
  }

  public static NonHapiFeeCharging_Factory create(
      Provider<FeeDistribution> feeDistributionProvider) {
    return new NonHapiFeeCharging_Factory(feeDistributionProvider);
  }

  public static NonHapiFeeCharging newInstance(FeeDistribution feeDistribution) {
    return new NonHapiFeeCharging(feeDistribution);
  }
}
