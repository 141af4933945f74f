/*
 * Dagger factory for the singleton-scoped TokenCreateResourceUsage: get resolves an
 * EstimatorFactory from the stored provider and passes it to newInstance, which calls the
 * constructor directly.
 */
package com.evnovia.node.app.service.mono.fees.calculation.token.txns;

import com.evnovia.node.app.hapi.fees.usage.EstimatorFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TokenCreateResourceUsage_Factory implements Factory<TokenCreateResourceUsage> {
  // Kept as a provider, so the EstimatorFactory is resolved at each get and not at construction.
  private final Provider<EstimatorFactory> estimatorFactoryProvider;

  public TokenCreateResourceUsage_Factory(Provider<EstimatorFactory> estimatorFactoryProvider) {
    this.estimatorFactoryProvider = estimatorFactoryProvider;
  }

  @Override
  public TokenCreateResourceUsage get() {
    // Each call builds a new object; the Singleton scope recorded in ScopeMetadata is not enforced
    // here.
    return newInstance(estimatorFactoryProvider.get());
  }

  public static TokenCreateResourceUsage_Factory create(
      Provider<EstimatorFactory> estimatorFactoryProvider) {
    return new TokenCreateResourceUsage_Factory(estimatorFactoryProvider);
  }

  // Builds the estimator from a ready EstimatorFactory without a provider.
  public static TokenCreateResourceUsage newInstance(EstimatorFactory estimatorFactory) {
    return new TokenCreateResourceUsage(estimatorFactory);
  }
}
