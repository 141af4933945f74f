/*
 * Builds TypedTokenStore from five dependencies: the account store, backing stores for tokens, for
 * unique tokens keyed by NftId and for token relationships keyed by an account-token Pair, and the
 * side-effects tracker. create wires the providers, get resolves them in declaration order, and
 * newInstance calls the TypedTokenStore constructor. All three keep the same parameter order. The
 * singleton scope is metadata only, and any caching is left to the component.
 */
package com.evnovia.node.app.service.mono.store;

import com.evnovia.node.app.service.mono.context.SideEffectsTracker;
import com.evnovia.node.app.service.mono.ledger.backing.BackingStore;
import com.evnovia.node.app.service.mono.state.merkle.MerkleToken;
import com.evnovia.node.app.service.mono.state.migration.EvnoviaTokenRel;
import com.evnovia.node.app.service.mono.state.migration.UniqueTokenAdapter;
import com.evnovia.node.app.service.mono.store.models.NftId;
import com.evretor.api.proto.java.AccountID;
import com.evretor.api.proto.java.TokenID;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.apache.commons.lang3.tuple.Pair;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TypedTokenStore_Factory implements Factory<TypedTokenStore> {
  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<BackingStore<TokenID, MerkleToken>> tokensProvider;

  private final Provider<BackingStore<NftId, UniqueTokenAdapter>> uniqueTokensProvider;

  // The key is an Apache Commons Pair of AccountID then TokenID. Dagger keys on the full type, so
  // a Pair<TokenID, AccountID> binding would not satisfy this dependency and wiring would fail.
  private final Provider<BackingStore<Pair<AccountID, TokenID>, EvnoviaTokenRel>> tokenRelsProvider;

  private final Provider<SideEffectsTracker> sideEffectsTrackerProvider;

  public TypedTokenStore_Factory(Provider<AccountStore> accountStoreProvider,
      Provider<BackingStore<TokenID, MerkleToken>> tokensProvider,
      Provider<BackingStore<NftId, UniqueTokenAdapter>> uniqueTokensProvider,
      Provider<BackingStore<Pair<AccountID, TokenID>, EvnoviaTokenRel>> tokenRelsProvider,
      Provider<SideEffectsTracker> sideEffectsTrackerProvider) {
    this.accountStoreProvider = accountStoreProvider;
    this.tokensProvider = tokensProvider;
    this.uniqueTokensProvider = uniqueTokensProvider;
    this.tokenRelsProvider = tokenRelsProvider;
    this.sideEffectsTrackerProvider = sideEffectsTrackerProvider;
  }

  @Override
  public TypedTokenStore get() {
    // All five argument types differ, so reordering these calls fails to compile instead of
    // silently crossing one store with another.
    return newInstance(accountStoreProvider.get(), tokensProvider.get(), uniqueTokensProvider.get(), tokenRelsProvider.get(), sideEffectsTrackerProvider.get());
  }

  public static TypedTokenStore_Factory create(Provider<AccountStore> accountStoreProvider,
      Provider<BackingStore<TokenID, MerkleToken>> tokensProvider,
      Provider<BackingStore<NftId, UniqueTokenAdapter>> uniqueTokensProvider,
      Provider<BackingStore<Pair<AccountID, TokenID>, EvnoviaTokenRel>> tokenRelsProvider,
      Provider<SideEffectsTracker> sideEffectsTrackerProvider) {
    return new TypedTokenStore_Factory(accountStoreProvider, tokensProvider, uniqueTokensProvider, tokenRelsProvider, sideEffectsTrackerProvider);
  }

  public static TypedTokenStore newInstance(AccountStore accountStore,
      BackingStore<TokenID, MerkleToken> tokens,
      BackingStore<NftId, UniqueTokenAdapter> uniqueTokens,
      BackingStore<Pair<AccountID, TokenID>, EvnoviaTokenRel> tokenRels,
      SideEffectsTracker sideEffectsTracker) {
    // Nothing is checked for null here; whatever the providers return goes straight to
    // TypedTokenStore.
    return new TypedTokenStore(accountStore, tokens, uniqueTokens, tokenRels, sideEffectsTracker);
  }
}
