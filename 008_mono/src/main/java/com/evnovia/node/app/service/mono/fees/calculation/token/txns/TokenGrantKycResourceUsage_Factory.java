/*
 * Dagger factory for the singleton-scoped TokenGrantKycResourceUsage: get resolves an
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
public final class TokenGrantKycResourceUsage_Factory implements Factory<TokenGrantKycResourceUsage> {
  // Kept as a provider, so the EstimatorFactory is resolved at each get and not at construction.
  private final Provider<EstimatorFactory> estimatorFactoryProvider;

  public TokenGrantKycResourceUsage_Factory(Provider<EstimatorFactory> estimatorFactoryProvider) {
    this.estimatorFactoryProvider = estimatorFactoryProvider;
  }

  @Override
  public TokenGrantKycResourceUsage get() {
    // Each call builds a new object; the Singleton scope recorded in ScopeMetadata is not enforced
    // here.
    return newInstance(estimatorFactoryProvider.get());
  }

  public static TokenGrantKycResourceUsage_Factory create(
      Provider<EstimatorFactory> estimatorFactoryProvider) {
    return new TokenGrantKycResourceUsage_Factory(estimatorFactoryProvider);
  }

  // Builds the estimator from a ready EstimatorFactory without a provider.
  public static TokenGrantKycResourceUsage newInstance(EstimatorFactory estimatorFactory) {
    return new TokenGrantKycResourceUsage(estimatorFactory);
  }
}
