/*
 * Supplies the list of transaction usage estimators that FeesModule builds from an
 * UncheckedSubmitResourceUsage. Each get() call pulls the usage object from its provider and hands
 * it to the static provideUncheckedSubmitEstimator, which delegates to the module and rejects a
 * null list.
 */
package com.evnovia.node.app.service.mono.fees;

import com.evnovia.node.app.service.mono.fees.calculation.TxnResourceUsageEstimator;
import com.evnovia.node.app.service.mono.fees.calculation.system.txns.UncheckedSubmitResourceUsage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FeesModule_ProvideUncheckedSubmitEstimatorFactory implements Factory<List<TxnResourceUsageEstimator>> {
  // Queried afresh on every get(), because this factory keeps no result of its own.
  private final Provider<UncheckedSubmitResourceUsage> uncheckedResourceUsageProvider;

  public FeesModule_ProvideUncheckedSubmitEstimatorFactory(
      Provider<UncheckedSubmitResourceUsage> uncheckedResourceUsageProvider) {
    this.uncheckedResourceUsageProvider = uncheckedResourceUsageProvider;
  }

  @Override
  public List<TxnResourceUsageEstimator> get() {
    return provideUncheckedSubmitEstimator(uncheckedResourceUsageProvider.get());
  }

  public static FeesModule_ProvideUncheckedSubmitEstimatorFactory create(
      Provider<UncheckedSubmitResourceUsage> uncheckedResourceUsageProvider) {
    return new FeesModule_ProvideUncheckedSubmitEstimatorFactory(uncheckedResourceUsageProvider);
  }

  // Static, so a caller holding an already resolved usage object can build the list without
  // creating a factory.
  public static List<TxnResourceUsageEstimator> provideUncheckedSubmitEstimator(
      UncheckedSubmitResourceUsage uncheckedResourceUsage) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null list from here.
    return Preconditions.checkNotNullFromProvides(FeesModule.provideUncheckedSubmitEstimator(uncheckedResourceUsage));
  }
}
