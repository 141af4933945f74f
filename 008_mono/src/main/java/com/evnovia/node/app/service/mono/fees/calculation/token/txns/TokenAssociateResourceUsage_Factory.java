/*
 * Dagger factory for the singleton-scoped TokenAssociateResourceUsage: get resolves an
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
public final class TokenAssociateResourceUsage_Factory implements Factory<TokenAssociateResourceUsage> {
  // Kept as a provider, so the EstimatorFactory is resolved at each get and not at construction.
  private final Provider<EstimatorFactory> estimatorFactoryProvider;

  public TokenAssociateResourceUsage_Factory(Provider<EstimatorFactory> estimatorFactoryProvider) {
    this.estimatorFactoryProvider = estimatorFactoryProvider;
  }

  @Override
  public TokenAssociateResourceUsage get() {
    // No caching happens here; each call builds a new object, and the Singleton scope in
    // ScopeMetadata is not enforced by this method.
    return newInstance(estimatorFactoryProvider.get());
  }

  public static TokenAssociateResourceUsage_Factory create(
      Provider<EstimatorFactory> estimatorFactoryProvider) {
    return new TokenAssociateResourceUsage_Factory(estimatorFactoryProvider);
  }

  // Builds the estimator from a ready EstimatorFactory without going through a provider.
  public static TokenAssociateResourceUsage newInstance(EstimatorFactory estimatorFactory) {
    return new TokenAssociateResourceUsage(estimatorFactory);
  }
}
