/*
 * Creates TreasuryReturns for Dagger from six dependencies: an EntityLookup, Suppliers of the
 * token map, the NFT adapter and the token-relationship adapter, the expiry throttle, and a
 * TreasuryReturnHelper. The three state sources arrive as Suppliers rather than their values, and
 * none of them is called here. Both this factory and TreasuryReturnHelper_Factory ask for an
 * EntityLookup and a token-relationship Supplier, so those bindings reach TreasuryReturns both
 * directly and through its helper. get() reads all six providers once and passes them on in
 * constructor order.
 */
package com.evnovia.node.app.service.mono.state.expiry.removal;

import com.evnovia.node.app.service.mono.state.adapters.MerkleMapLike;
import com.evnovia.node.app.service.mono.state.expiry.classification.EntityLookup;
import com.evnovia.node.app.service.mono.state.merkle.MerkleToken;
import com.evnovia.node.app.service.mono.state.migration.TokenRelStorageAdapter;
import com.evnovia.node.app.service.mono.state.migration.UniqueTokenMapAdapter;
import com.evnovia.node.app.service.mono.throttling.ExpiryThrottle;
import com.evnovia.node.app.service.mono.utils.EntityNum;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class TreasuryReturns_Factory implements Factory<TreasuryReturns> {
  private final Provider<EntityLookup> entityLookupProvider;

  // The token map is a MerkleMapLike keyed by EntityNum with MerkleToken values, and this exact
  // generic type selects the binding.
  private final Provider<Supplier<MerkleMapLike<EntityNum, MerkleToken>>> tokensProvider;

  // The NFT adapter is supplied lazily like the other two state sources, wrapped in a Supplier.
  private final Provider<Supplier<UniqueTokenMapAdapter>> nftsProvider;

  private final Provider<Supplier<TokenRelStorageAdapter>> tokenRelsProvider;

  private final Provider<ExpiryThrottle> expiryThrottleProvider;

  // TreasuryReturnHelper is the type that TreasuryReturnHelper_Factory returns, so resolving it
  // brings in its own EntityLookup and token-relationship Supplier.
  private final Provider<TreasuryReturnHelper> returnHelperProvider;

  public TreasuryReturns_Factory(Provider<EntityLookup> entityLookupProvider,
      Provider<Supplier<MerkleMapLike<EntityNum, MerkleToken>>> tokensProvider,
      Provider<Supplier<UniqueTokenMapAdapter>> nftsProvider,
      Provider<Supplier<TokenRelStorageAdapter>> tokenRelsProvider,
      Provider<ExpiryThrottle> expiryThrottleProvider,
      Provider<TreasuryReturnHelper> returnHelperProvider) {
    this.entityLookupProvider = entityLookupProvider;
    this.tokensProvider = tokensProvider;
    this.nftsProvider = nftsProvider;
    this.tokenRelsProvider = tokenRelsProvider;
    this.expiryThrottleProvider = expiryThrottleProvider;
    this.returnHelperProvider = returnHelperProvider;
  }

  @Override
  public TreasuryReturns get() {
    // Makes six provider reads in parameter order, and each call produces a new TreasuryReturns.
    return newInstance(entityLookupProvider.get(), tokensProvider.get(), nftsProvider.get(), tokenRelsProvider.get(), expiryThrottleProvider.get(), returnHelperProvider.get());
  }

  public static TreasuryReturns_Factory create(Provider<EntityLookup> entityLookupProvider,
      Provider<Supplier<MerkleMapLike<EntityNum, MerkleToken>>> tokensProvider,
      Provider<Supplier<UniqueTokenMapAdapter>> nftsProvider,
      Provider<Supplier<TokenRelStorageAdapter>> tokenRelsProvider,
      Provider<ExpiryThrottle> expiryThrottleProvider,
      Provider<TreasuryReturnHelper> returnHelperProvider) {
    return new TreasuryReturns_Factory(entityLookupProvider, tokensProvider, nftsProvider, tokenRelsProvider, expiryThrottleProvider, returnHelperProvider);
  }

  public static TreasuryReturns newInstance(EntityLookup entityLookup,
      Supplier<MerkleMapLike<EntityNum, MerkleToken>> tokens,
      Supplier<UniqueTokenMapAdapter> nfts, Supplier<TokenRelStorageAdapter> tokenRels,
      ExpiryThrottle expiryThrottle, TreasuryReturnHelper returnHelper) {
    // The three Suppliers go to the constructor unread, so map access waits until TreasuryReturns
    // calls them.
    return new TreasuryReturns(entityLookup, tokens, nfts, tokenRels, expiryThrottle, returnHelper);
  }
}
