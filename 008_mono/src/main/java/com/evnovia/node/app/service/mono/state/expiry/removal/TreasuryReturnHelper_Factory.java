/*
 * Builds a TreasuryReturnHelper from an EntityLookup and a Supplier of the token-relationship
 * storage adapter. get() reads both providers and calls the constructor. The Supplier itself is
 * passed on without being called, so the adapter is fetched when the helper asks for it.
 */
package com.evnovia.node.app.service.mono.state.expiry.removal;

import com.evnovia.node.app.service.mono.state.expiry.classification.EntityLookup;
import com.evnovia.node.app.service.mono.state.migration.TokenRelStorageAdapter;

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
public final class TreasuryReturnHelper_Factory implements Factory<TreasuryReturnHelper> {
  private final Provider<EntityLookup> entityLookupProvider;

  private final Provider<Supplier<TokenRelStorageAdapter>> tokenRelsProvider;

  public TreasuryReturnHelper_Factory(Provider<EntityLookup> entityLookupProvider,
      Provider<Supplier<TokenRelStorageAdapter>> tokenRelsProvider) {
    this.entityLookupProvider = entityLookupProvider;
    this.tokenRelsProvider = tokenRelsProvider;
  }

  @Override
  public TreasuryReturnHelper get() {
    // A new helper is made on each call. TreasuryReturns_Factory takes a provider of this same
    // type as one of its own dependencies.
    return newInstance(entityLookupProvider.get(), tokenRelsProvider.get());
  }

  public static TreasuryReturnHelper_Factory create(Provider<EntityLookup> entityLookupProvider,
      Provider<Supplier<TokenRelStorageAdapter>> tokenRelsProvider) {
    return new TreasuryReturnHelper_Factory(entityLookupProvider, tokenRelsProvider);
  }

  // The EntityLookup comes first and the token-relationship Supplier second, matching the
  // constructor.
  public static TreasuryReturnHelper newInstance(EntityLookup entityLookup,
      Supplier<TokenRelStorageAdapter> tokenRels) {
    return new TreasuryReturnHelper(entityLookup, tokenRels);
  }
}
