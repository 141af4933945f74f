/*
 * Dagger factory for the singleton-scoped TokenDeleteResourceUsage: get resolves an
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
public final class TokenDeleteResourceUsage_Factory implements Factory<TokenDeleteResourceUsage> {
  // Kept as a provider, so the EstimatorFactory is resolved at each get and not at construction.
  private final Provider<EstimatorFactory> estimatorFactoryProvider;

  public TokenDeleteResourceUsage_Factory(Provider<EstimatorFactory> estimatorFactoryProvider) {
    this.estimatorFactoryProvider = estimatorFactoryProvider;
  }

  @Override
  public TokenDeleteResourceUsage get() {
    // Each call builds a new object; the Singleton scope recorded in ScopeMetadata is not enforced
    // here.
    return newInstance(estimatorFactoryProvider.get());
  }

  public static TokenDeleteResourceUsage_Factory create(
      Provider<EstimatorFactory> estimatorFactoryProvider) {
    return new TokenDeleteResourceUsage_Factory(estimatorFactoryProvider);
  }

  // Builds the estimator from a ready EstimatorFactory without a provider.
  public static TokenDeleteResourceUsage newInstance(EstimatorFactory estimatorFactory) {
    return new TokenDeleteResourceUsage(estimatorFactory);
  }
}
