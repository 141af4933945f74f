/*
 * Assembles WorldLedgers for Dagger. get resolves the EvnoviaLedger, the AliasManager and the
 * token ledger from their providers and passes them, in that order, through the static
 * provideWorldLedgers to StoresModule.provideWorldLedgers. create wires the three providers
 * without calling any of them. Its token-ledger dependency has exactly the type that
 * StoresModule_ProvideTokensLedgerFactory produces, so that factory can feed this one.
 */
package com.evnovia.node.app.service.mono.store;

import com.evnovia.node.app.service.mono.ledger.EvnoviaLedger;
import com.evnovia.node.app.service.mono.ledger.TransactionalLedger;
import com.evnovia.node.app.service.mono.ledger.accounts.AliasManager;
import com.evnovia.node.app.service.mono.ledger.properties.TokenProperty;
import com.evnovia.node.app.service.mono.state.merkle.MerkleToken;
import com.evnovia.node.app.service.mono.store.contracts.WorldLedgers;
import com.evretor.api.proto.java.TokenID;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Provides WorldLedgers built from the EvnoviaLedger, the alias manager and the tokens ledger. It
 * is scoped as a singleton.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("cast")
public final class StoresModule_ProvideWorldLedgersFactory implements Factory<WorldLedgers> {
  private final Provider<EvnoviaLedger> ledgerProvider;

  private final Provider<AliasManager> aliasManagerProvider;

  /**
   * Dagger matches dependencies by their full generic type, so this must stay
   * TransactionalLedger<TokenID, TokenProperty, MerkleToken> to bind to the token ledger provider.
   */
  private final Provider<TransactionalLedger<TokenID, TokenProperty, MerkleToken>> tokensLedgerProvider;

  public StoresModule_ProvideWorldLedgersFactory(Provider<EvnoviaLedger> ledgerProvider,
      Provider<AliasManager> aliasManagerProvider,
      Provider<TransactionalLedger<TokenID, TokenProperty, MerkleToken>> tokensLedgerProvider) {
    this.ledgerProvider = ledgerProvider;
    this.aliasManagerProvider = aliasManagerProvider;
    this.tokensLedgerProvider = tokensLedgerProvider;
  }

  @Override
  public WorldLedgers get() {
    // All three providers are queried on every call. The singleton annotation takes effect only if
    // the component caches this factory, not inside get.
    return provideWorldLedgers(ledgerProvider.get(), aliasManagerProvider.get(), tokensLedgerProvider.get());
  }

  public static StoresModule_ProvideWorldLedgersFactory create(Provider<EvnoviaLedger> ledgerProvider,
      Provider<AliasManager> aliasManagerProvider,
      Provider<TransactionalLedger<TokenID, TokenProperty, MerkleToken>> tokensLedgerProvider) {
    return new StoresModule_ProvideWorldLedgersFactory(ledgerProvider, aliasManagerProvider, tokensLedgerProvider);
  }

  public static WorldLedgers provideWorldLedgers(EvnoviaLedger ledger, AliasManager aliasManager,
      TransactionalLedger<TokenID, TokenProperty, MerkleToken> tokensLedger) {
    // A null from the module method becomes a NullPointerException here instead of reaching code
    // that depends on WorldLedgers.
    return Preconditions.checkNotNullFromProvides(StoresModule.provideWorldLedgers(ledger, aliasManager, tokensLedger));
  }
}
