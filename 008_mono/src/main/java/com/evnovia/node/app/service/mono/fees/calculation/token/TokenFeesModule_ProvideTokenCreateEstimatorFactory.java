/*
 * Supplies the estimator list that TokenFeesModule.provideTokenCreateEstimator builds from a
 * TokenCreateResourceUsage. The component calls create once with the provider, then get resolves
 * the usage object and passes it to provideTokenCreateEstimator, which calls the module and
 * rejects a null result. The provider is the only state kept, and each get produces a fresh list.
 */
package com.evnovia.node.app.service.mono.fees.calculation.token;

import com.evnovia.node.app.service.mono.fees.calculation.TxnResourceUsageEstimator;
import com.evnovia.node.app.service.mono.fees.calculation.token.txns.TokenCreateResourceUsage;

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
    "KotlinInternalInJava"
})
public final class TokenFeesModule_ProvideTokenCreateEstimatorFactory implements Factory<List<TxnResourceUsageEstimator>> {
  // Read lazily on each get call.
  private final Provider<TokenCreateResourceUsage> tokenCreateResourceUsageProvider;

  public TokenFeesModule_ProvideTokenCreateEstimatorFactory(
      Provider<TokenCreateResourceUsage> tokenCreateResourceUsageProvider) {
    this.tokenCreateResourceUsageProvider = tokenCreateResourceUsageProvider;
  }

  @Override
  public List<TxnResourceUsageEstimator> get() {
    // The module method runs on every call, so nothing is cached between requests.
    return provideTokenCreateEstimator(tokenCreateResourceUsageProvider.get());
  }

  public static TokenFeesModule_ProvideTokenCreateEstimatorFactory create(
      Provider<TokenCreateResourceUsage> tokenCreateResourceUsageProvider) {
    return new TokenFeesModule_ProvideTokenCreateEstimatorFactory(tokenCreateResourceUsageProvider);
  }

  // checkNotNullFromProvides turns a null list from the module into an exception.
  public static List<TxnResourceUsageEstimator> provideTokenCreateEstimator(
      TokenCreateResourceUsage tokenCreateResourceUsage) {
    return Preconditions.checkNotNullFromProvides(TokenFeesModule.provideTokenCreateEstimator(tokenCreateResourceUsage));
  }
}
