/*
 * Supplies the estimator list that TokenFeesModule.provideTokenAssociate builds from a
 * TokenAssociateResourceUsage. create wraps the provider once, and get resolves the usage object
 * and passes it to the static provideTokenAssociate, which calls the module and checks its result
 * for null. The provider reference is the only state, and the list is built anew on each get.
 */
package com.evnovia.node.app.service.mono.fees.calculation.token;

import com.evnovia.node.app.service.mono.fees.calculation.TxnResourceUsageEstimator;
import com.evnovia.node.app.service.mono.fees.calculation.token.txns.TokenAssociateResourceUsage;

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
public final class TokenFeesModule_ProvideTokenAssociateFactory implements Factory<List<TxnResourceUsageEstimator>> {
  // Resolved on every get call, not at construction.
  private final Provider<TokenAssociateResourceUsage> tokenAssociateResourceUsageProvider;

  public TokenFeesModule_ProvideTokenAssociateFactory(
      Provider<TokenAssociateResourceUsage> tokenAssociateResourceUsageProvider) {
    this.tokenAssociateResourceUsageProvider = tokenAssociateResourceUsageProvider;
  }

  @Override
  public List<TxnResourceUsageEstimator> get() {
    // Each call resolves the dependency and rebuilds the list through the module method.
    return provideTokenAssociate(tokenAssociateResourceUsageProvider.get());
  }

  public static TokenFeesModule_ProvideTokenAssociateFactory create(
      Provider<TokenAssociateResourceUsage> tokenAssociateResourceUsageProvider) {
    return new TokenFeesModule_ProvideTokenAssociateFactory(tokenAssociateResourceUsageProvider);
  }

  // The module's return value is checked, and a null result throws instead of being provided.
  public static List<TxnResourceUsageEstimator> provideTokenAssociate(
      TokenAssociateResourceUsage tokenAssociateResourceUsage) {
    return Preconditions.checkNotNullFromProvides(TokenFeesModule.provideTokenAssociate(tokenAssociateResourceUsage));
  }
}
