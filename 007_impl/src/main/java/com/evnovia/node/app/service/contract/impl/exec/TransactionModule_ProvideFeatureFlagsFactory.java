/*
 * Derives the FeatureFlags from a TransactionProcessor by calling
 * TransactionModule.provideFeatureFlags. Each get() resolves the processor from processorProvider
 * and passes it through the static provideFeatureFlags, which refuses a null result. The flags
 * therefore come from whichever processor that provider yields at call time.
 */
package com.evnovia.node.app.service.contract.impl.exec;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.evnovia.node.app.service.contract.impl.annotations.TransactionScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionModule_ProvideFeatureFlagsFactory implements Factory<FeatureFlags> {
  private final Provider<TransactionProcessor> processorProvider;

  public TransactionModule_ProvideFeatureFlagsFactory(Provider<TransactionProcessor> processorProvider) {
    this.processorProvider = processorProvider;
  }

  @Override
  public FeatureFlags get() {
    return provideFeatureFlags(processorProvider.get());
  }

  public static TransactionModule_ProvideFeatureFlagsFactory create(
      Provider<TransactionProcessor> processorProvider) {
    return new TransactionModule_ProvideFeatureFlagsFactory(processorProvider);
  }

  // Usable directly when a processor is already resolved; the same null check applies.
  public static FeatureFlags provideFeatureFlags(TransactionProcessor processor) {
    return Preconditions.checkNotNullFromProvides(TransactionModule.provideFeatureFlags(processor));
  }
}
