/*
 * Supplies the estimator list that TokenFeesModule.provideTokenDelete builds from a
 * TokenDeleteResourceUsage. create wraps the provider, and get resolves the usage object and sends
 * it through provideTokenDelete, which calls the module and null-checks what it returns. The
 * single provider reference is all the state held, and each get builds the list again.
 */
package com.evnovia.node.app.service.mono.fees.calculation.token;

import com.evnovia.node.app.service.mono.fees.calculation.TxnResourceUsageEstimator;
import com.evnovia.node.app.service.mono.fees.calculation.token.txns.TokenDeleteResourceUsage;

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
public final class TokenFeesModule_ProvideTokenDeleteFactory implements Factory<List<TxnResourceUsageEstimator>> {
  // Resolved at get time rather than when the factory is created.
  private final Provider<TokenDeleteResourceUsage> tokenDeleteResourceUsageProvider;

  public TokenFeesModule_ProvideTokenDeleteFactory(
      Provider<TokenDeleteResourceUsage> tokenDeleteResourceUsageProvider) {
    this.tokenDeleteResourceUsageProvider = tokenDeleteResourceUsageProvider;
  }

  @Override
  public List<TxnResourceUsageEstimator> get() {
    // No caching happens here, so each call yields a list from a fresh module call.
    return provideTokenDelete(tokenDeleteResourceUsageProvider.get());
  }

  public static TokenFeesModule_ProvideTokenDeleteFactory create(
      Provider<TokenDeleteResourceUsage> tokenDeleteResourceUsageProvider) {
    return new TokenFeesModule_ProvideTokenDeleteFactory(tokenDeleteResourceUsageProvider);
  }

  // A null result from the module throws here and never reaches a caller.
  public static List<TxnResourceUsageEstimator> provideTokenDelete(
      TokenDeleteResourceUsage tokenDeleteResourceUsage) {
    return Preconditions.checkNotNullFromProvides(TokenFeesModule.provideTokenDelete(tokenDeleteResourceUsage));
  }
}
