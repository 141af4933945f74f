/*
 * Supplies the token ledger to Dagger. get pulls UsageLimits and the token-map Supplier from their
 * providers and passes them through the static provideTokensLedger to
 * StoresModule.provideTokensLedger. The static create and provideTokensLedger methods let a
 * component wire the factory or run the recipe without an instance. The singleton scope is only
 * recorded as metadata, and nothing here caches, so each get calls the module method again unless
 * a caching provider wraps this factory.
 */
package com.evnovia.node.app.service.mono.store;

import com.evnovia.node.app.service.mono.ledger.TransactionalLedger;
import com.evnovia.node.app.service.mono.ledger.properties.TokenProperty;
import com.evnovia.node.app.service.mono.state.adapters.MerkleMapLike;
import com.evnovia.node.app.service.mono.state.merkle.MerkleToken;
import com.evnovia.node.app.service.mono.state.validation.UsageLimits;
import com.evnovia.node.app.service.mono.utils.EntityNum;
import com.evretor.api.proto.java.TokenID;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoresModule_ProvideTokensLedgerFactory implements Factory<TransactionalLedger<TokenID, TokenProperty, MerkleToken>> {
  private final Provider<UsageLimits> usageLimitsProvider;

  // The provider yields a Supplier of the token map, not the map itself, and that Supplier is
  // handed on to the module unchanged.
  private final Provider<Supplier<MerkleMapLike<EntityNum, MerkleToken>>> tokensProvider;

  public StoresModule_ProvideTokensLedgerFactory(Provider<UsageLimits> usageLimitsProvider,
      Provider<Supplier<MerkleMapLike<EntityNum, MerkleToken>>> tokensProvider) {
    this.usageLimitsProvider = usageLimitsProvider;
    this.tokensProvider = tokensProvider;
  }

  @Override
  public TransactionalLedger<TokenID, TokenProperty, MerkleToken> get() {
    return provideTokensLedger(usageLimitsProvider.get(), tokensProvider.get());
  }

  public static StoresModule_ProvideTokensLedgerFactory create(
      Provider<UsageLimits> usageLimitsProvider,
      Provider<Supplier<MerkleMapLike<EntityNum, MerkleToken>>> tokensProvider) {
    return new StoresModule_ProvideTokensLedgerFactory(usageLimitsProvider, tokensProvider);
  }

  public static TransactionalLedger<TokenID, TokenProperty, MerkleToken> provideTokensLedger(
      UsageLimits usageLimits, Supplier<MerkleMapLike<EntityNum, MerkleToken>> tokens) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // dependents never receive a null ledger.
    return Preconditions.checkNotNullFromProvides(StoresModule.provideTokensLedger(usageLimits, tokens));
  }
}
