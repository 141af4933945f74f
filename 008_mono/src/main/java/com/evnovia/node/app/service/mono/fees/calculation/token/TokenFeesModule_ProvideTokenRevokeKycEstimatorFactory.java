/*
 * Supplies the list of transaction usage estimators for token KYC revocation to Dagger. get
 * resolves a TokenRevokeKycResourceUsage from the stored provider and passes it to the static
 * method, which delegates to TokenFeesModule.provideTokenRevokeKycEstimator and null-checks the
 * result.
 */
package com.evnovia.node.app.service.mono.fees.calculation.token;

import com.evnovia.node.app.service.mono.fees.calculation.TxnResourceUsageEstimator;
import com.evnovia.node.app.service.mono.fees.calculation.token.txns.TokenRevokeKycResourceUsage;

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
public final class TokenFeesModule_ProvideTokenRevokeKycEstimatorFactory implements Factory<List<TxnResourceUsageEstimator>> {
  // Resolved again on every get call, so whether the same estimator comes back each time depends
  // on the provider, not on this class.
  private final Provider<TokenRevokeKycResourceUsage> tokenRevokeKycResourceUsageProvider;

  public TokenFeesModule_ProvideTokenRevokeKycEstimatorFactory(
      Provider<TokenRevokeKycResourceUsage> tokenRevokeKycResourceUsageProvider) {
    this.tokenRevokeKycResourceUsageProvider = tokenRevokeKycResourceUsageProvider;
  }

  @Override
  public List<TxnResourceUsageEstimator> get() {
    return provideTokenRevokeKycEstimator(tokenRevokeKycResourceUsageProvider.get());
  }

  // Same as calling the constructor: it stores the provider and resolves nothing until get.
  public static TokenFeesModule_ProvideTokenRevokeKycEstimatorFactory create(
      Provider<TokenRevokeKycResourceUsage> tokenRevokeKycResourceUsageProvider) {
    return new TokenFeesModule_ProvideTokenRevokeKycEstimatorFactory(tokenRevokeKycResourceUsageProvider);
  }

  public static List<TxnResourceUsageEstimator> provideTokenRevokeKycEstimator(
      TokenRevokeKycResourceUsage tokenRevokeKycResourceUsage) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null list.
    return Preconditions.checkNotNullFromProvides(TokenFeesModule.provideTokenRevokeKycEstimator(tokenRevokeKycResourceUsage));
  }
}
