/*
 * Supplies a set of query estimators that TokenFeesModule.provideTokenQueryEstimators builds from
 * two dependencies, a GetTokenInfoResourceUsage and a GetTokenNftInfoResourceUsage. The component
 * calls create once with both providers, and get then resolves each one and passes the pair to
 * provideTokenQueryEstimators, which calls the module and rejects a null set. The two final
 * provider references are the only state, and every get builds a new set.
 */
package com.evnovia.node.app.service.mono.fees.calculation.token;

import com.evnovia.node.app.service.mono.fees.calculation.QueryResourceUsageEstimator;
import com.evnovia.node.app.service.mono.fees.calculation.token.queries.GetTokenInfoResourceUsage;
import com.evnovia.node.app.service.mono.fees.calculation.token.queries.GetTokenNftInfoResourceUsage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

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
public final class TokenFeesModule_ProvideTokenQueryEstimatorsFactory implements Factory<Set<QueryResourceUsageEstimator>> {
  // Both providers are resolved on each get call rather than at construction.
  private final Provider<GetTokenInfoResourceUsage> getTokenInfoResourceUsageProvider;

  private final Provider<GetTokenNftInfoResourceUsage> getTokenNftInfoResourceUsageProvider;

  public TokenFeesModule_ProvideTokenQueryEstimatorsFactory(
      Provider<GetTokenInfoResourceUsage> getTokenInfoResourceUsageProvider,
      Provider<GetTokenNftInfoResourceUsage> getTokenNftInfoResourceUsageProvider) {
    this.getTokenInfoResourceUsageProvider = getTokenInfoResourceUsageProvider;
    this.getTokenNftInfoResourceUsageProvider = getTokenNftInfoResourceUsageProvider;
  }

  @Override
  public Set<QueryResourceUsageEstimator> get() {
    // Arguments are resolved in the module method's parameter order, token info first and then NFT
    // info, and that order must match provideTokenQueryEstimators.
    return provideTokenQueryEstimators(getTokenInfoResourceUsageProvider.get(), getTokenNftInfoResourceUsageProvider.get());
  }

  public static TokenFeesModule_ProvideTokenQueryEstimatorsFactory create(
      Provider<GetTokenInfoResourceUsage> getTokenInfoResourceUsageProvider,
      Provider<GetTokenNftInfoResourceUsage> getTokenNftInfoResourceUsageProvider) {
    return new TokenFeesModule_ProvideTokenQueryEstimatorsFactory(getTokenInfoResourceUsageProvider, getTokenNftInfoResourceUsageProvider);
  }

  // A null set returned by the module triggers an exception instead of being passed on.
  public static Set<QueryResourceUsageEstimator> provideTokenQueryEstimators(
      GetTokenInfoResourceUsage getTokenInfoResourceUsage,
      GetTokenNftInfoResourceUsage getTokenNftInfoResourceUsage) {
    return Preconditions.checkNotNullFromProvides(TokenFeesModule.provideTokenQueryEstimators(getTokenInfoResourceUsage, getTokenNftInfoResourceUsage));
  }
}
