/*
 * Supplies the estimator list that TokenFeesModule.provideTokenDissociate builds from a
 * TokenDissociateResourceUsage. The component calls create once to wrap the provider, then get
 * resolves the usage object and routes it through provideTokenDissociate, which calls the module
 * and rejects a null result. Apart from that provider reference the factory keeps no state, and
 * every get call rebuilds the list.
 */
package com.evnovia.node.app.service.mono.fees.calculation.token;

import com.evnovia.node.app.service.mono.fees.calculation.TxnResourceUsageEstimator;
import com.evnovia.node.app.service.mono.fees.calculation.token.txns.TokenDissociateResourceUsage;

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
public final class TokenFeesModule_ProvideTokenDissociateFactory implements Factory<List<TxnResourceUsageEstimator>> {
  // The provider is read on each get call.
  private final Provider<TokenDissociateResourceUsage> tokenDissociateResourceUsageProvider;

  public TokenFeesModule_ProvideTokenDissociateFactory(
      Provider<TokenDissociateResourceUsage> tokenDissociateResourceUsageProvider) {
    this.tokenDissociateResourceUsageProvider = tokenDissociateResourceUsageProvider;
  }

  @Override
  public List<TxnResourceUsageEstimator> get() {
    // Resolves the dependency and rebuilds the list every time; nothing is memoized.
    return provideTokenDissociate(tokenDissociateResourceUsageProvider.get());
  }

  public static TokenFeesModule_ProvideTokenDissociateFactory create(
      Provider<TokenDissociateResourceUsage> tokenDissociateResourceUsageProvider) {
    return new TokenFeesModule_ProvideTokenDissociateFactory(tokenDissociateResourceUsageProvider);
  }

  // Wraps the module call in a null check that throws if the list is null.
  public static List<TxnResourceUsageEstimator> provideTokenDissociate(
      TokenDissociateResourceUsage tokenDissociateResourceUsage) {
    return Preconditions.checkNotNullFromProvides(TokenFeesModule.provideTokenDissociate(tokenDissociateResourceUsage));
  }
}
