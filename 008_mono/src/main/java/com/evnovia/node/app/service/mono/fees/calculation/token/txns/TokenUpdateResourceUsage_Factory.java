/*
 * Dagger factory for the singleton-scoped TokenUpdateResourceUsage: get resolves an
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
public final class TokenUpdateResourceUsage_Factory implements Factory<TokenUpdateResourceUsage> {
  // Kept as a provider, so the EstimatorFactory is resolved at each get and not at construction.
  private final Provider<EstimatorFactory> estimatorFactoryProvider;

  public TokenUpdateResourceUsage_Factory(Provider<EstimatorFactory> estimatorFactoryProvider) {
    this.estimatorFactoryProvider = estimatorFactoryProvider;
  }

  @Override
  public TokenUpdateResourceUsage get() {
    // Each call builds a new object; the Singleton scope recorded in ScopeMetadata is not enforced
    // here.
    return newInstance(estimatorFactoryProvider.get());
  }

  public static TokenUpdateResourceUsage_Factory create(
      Provider<EstimatorFactory> estimatorFactoryProvider) {
    return new TokenUpdateResourceUsage_Factory(estimatorFactoryProvider);
  }

  // Builds the estimator from a ready EstimatorFactory without a provider.
  public static TokenUpdateResourceUsage newInstance(EstimatorFactory estimatorFactory) {
    return new TokenUpdateResourceUsage(estimatorFactory);
  }
}
