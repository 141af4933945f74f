/*
 * Supplies the list of token-update usage estimators to Dagger. get resolves a
 * TokenUpdateResourceUsage from the stored provider and passes it to the static method, which
 * delegates to TokenFeesModule.provideTokenUpdateEstimator and null-checks the result.
 */
package com.evnovia.node.app.service.mono.fees.calculation.token;

import com.evnovia.node.app.service.mono.fees.calculation.TxnResourceUsageEstimator;
import com.evnovia.node.app.service.mono.fees.calculation.token.txns.TokenUpdateResourceUsage;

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
    "rawtypes"
})
public final class TokenFeesModule_ProvideTokenUpdateEstimatorFactory implements Factory<List<TxnResourceUsageEstimator>> {
  // Resolved again on each get call, so instance reuse is decided by the provider.
  private final Provider<TokenUpdateResourceUsage> tokenUpdateResourceUsageProvider;

  public TokenFeesModule_ProvideTokenUpdateEstimatorFactory(
      Provider<TokenUpdateResourceUsage> tokenUpdateResourceUsageProvider) {
    this.tokenUpdateResourceUsageProvider = tokenUpdateResourceUsageProvider;
  }

  @Override
  public List<TxnResourceUsageEstimator> get() {
    return provideTokenUpdateEstimator(tokenUpdateResourceUsageProvider.get());
  }

  // Same as calling the constructor: it stores the provider and resolves nothing until get.
  public static TokenFeesModule_ProvideTokenUpdateEstimatorFactory create(
      Provider<TokenUpdateResourceUsage> tokenUpdateResourceUsageProvider) {
    return new TokenFeesModule_ProvideTokenUpdateEstimatorFactory(tokenUpdateResourceUsageProvider);
  }

  public static List<TxnResourceUsageEstimator> provideTokenUpdateEstimator(
      TokenUpdateResourceUsage tokenUpdateResourceUsage) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(TokenFeesModule.provideTokenUpdateEstimator(tokenUpdateResourceUsage));
  }
}
