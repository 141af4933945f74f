/*
 * Supplies the estimator list that TokenFeesModule.provideTokenGrantKycEstimator builds from a
 * TokenGrantKycResourceUsage. create wraps the provider once, and get resolves the usage object
 * and passes it to provideTokenGrantKycEstimator, which calls the module and null-checks the
 * returned list. The only state is the final provider reference, and each get yields a newly built
 * list.
 */
package com.evnovia.node.app.service.mono.fees.calculation.token;

import com.evnovia.node.app.service.mono.fees.calculation.TxnResourceUsageEstimator;
import com.evnovia.node.app.service.mono.fees.calculation.token.txns.TokenGrantKycResourceUsage;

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
public final class TokenFeesModule_ProvideTokenGrantKycEstimatorFactory implements Factory<List<TxnResourceUsageEstimator>> {
  // Looked up lazily on every get call.
  private final Provider<TokenGrantKycResourceUsage> tokenGrantKycResourceUsageProvider;

  public TokenFeesModule_ProvideTokenGrantKycEstimatorFactory(
      Provider<TokenGrantKycResourceUsage> tokenGrantKycResourceUsageProvider) {
    this.tokenGrantKycResourceUsageProvider = tokenGrantKycResourceUsageProvider;
  }

  @Override
  public List<TxnResourceUsageEstimator> get() {
    // Each call goes through the module method again, so the result is not cached here.
    return provideTokenGrantKycEstimator(tokenGrantKycResourceUsageProvider.get());
  }

  public static TokenFeesModule_ProvideTokenGrantKycEstimatorFactory create(
      Provider<TokenGrantKycResourceUsage> tokenGrantKycResourceUsageProvider) {
    return new TokenFeesModule_ProvideTokenGrantKycEstimatorFactory(tokenGrantKycResourceUsageProvider);
  }

  // checkNotNullFromProvides throws if the module returns null, so the graph only ever receives a
  // non-null list.
  public static List<TxnResourceUsageEstimator> provideTokenGrantKycEstimator(
      TokenGrantKycResourceUsage tokenGrantKycResourceUsage) {
    return Preconditions.checkNotNullFromProvides(TokenFeesModule.provideTokenGrantKycEstimator(tokenGrantKycResourceUsage));
  }
}
