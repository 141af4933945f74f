/*
 * Builds the transactional NFT ledger, keyed by NftId with NftProperty values over
 * UniqueTokenAdapter entities. It uses four dependencies: bootstrap properties, usage limits, a
 * UniqueTokensLinkManager and a Supplier of the UniqueTokenMapAdapter. get() resolves the four
 * providers and passes them to the static provideNftsLedger, which forwards to StoresModule and
 * rejects a null result. create mirrors the constructor for wiring that holds only providers.
 */
package com.evnovia.node.app.service.mono.store;

import com.evnovia.node.app.service.mono.context.properties.BootstrapProperties;
import com.evnovia.node.app.service.mono.ledger.TransactionalLedger;
import com.evnovia.node.app.service.mono.ledger.interceptors.UniqueTokensLinkManager;
import com.evnovia.node.app.service.mono.ledger.properties.NftProperty;
import com.evnovia.node.app.service.mono.state.migration.UniqueTokenAdapter;
import com.evnovia.node.app.service.mono.state.migration.UniqueTokenMapAdapter;
import com.evnovia.node.app.service.mono.state.validation.UsageLimits;
import com.evnovia.node.app.service.mono.store.models.NftId;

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
public final class StoresModule_ProvideNftsLedgerFactory
    implements Factory<TransactionalLedger<NftId, NftProperty, UniqueTokenAdapter>> {
  private final Provider<BootstrapProperties> bootstrapPropertiesProvider;

  private final Provider<UsageLimits> usageLimitsProvider;

  private final Provider<UniqueTokensLinkManager> uniqueTokensLinkManagerProvider;

  /**
   * Holds a Provider of a Supplier. Resolving the provider yields only the supplier, and the map
   * adapter itself is fetched when the ledger later invokes that supplier.
   */
  private final Provider<Supplier<UniqueTokenMapAdapter>> uniqueTokensProvider;

  /**
   * Keeps all four providers unresolved; nothing is looked up until get() is called.
   */
  public StoresModule_ProvideNftsLedgerFactory(
      Provider<BootstrapProperties> bootstrapPropertiesProvider,
      Provider<UsageLimits> usageLimitsProvider,
      Provider<UniqueTokensLinkManager> uniqueTokensLinkManagerProvider,
      Provider<Supplier<UniqueTokenMapAdapter>> uniqueTokensProvider) {
    this.bootstrapPropertiesProvider = bootstrapPropertiesProvider;
    this.usageLimitsProvider = usageLimitsProvider;
    this.uniqueTokensLinkManagerProvider = uniqueTokensLinkManagerProvider;
    this.uniqueTokensProvider = uniqueTokensProvider;
  }

  @Override
  public TransactionalLedger<NftId, NftProperty, UniqueTokenAdapter> get() {
    // Argument order is properties, limits, link manager, then unique tokens. It must follow
    // provideNftsLedger's signature, which differs from the order used by the other ledger
    // factories.
    return provideNftsLedger(
        bootstrapPropertiesProvider.get(),
        usageLimitsProvider.get(),
        uniqueTokensLinkManagerProvider.get(),
        uniqueTokensProvider.get());
  }

  public static StoresModule_ProvideNftsLedgerFactory create(
      Provider<BootstrapProperties> bootstrapPropertiesProvider,
      Provider<UsageLimits> usageLimitsProvider,
      Provider<UniqueTokensLinkManager> uniqueTokensLinkManagerProvider,
      Provider<Supplier<UniqueTokenMapAdapter>> uniqueTokensProvider) {
    // Static equivalent of the constructor, taking the same four providers in the same order.
    return new StoresModule_ProvideNftsLedgerFactory(
        bootstrapPropertiesProvider,
        usageLimitsProvider,
        uniqueTokensLinkManagerProvider,
        uniqueTokensProvider);
  }

  public static TransactionalLedger<NftId, NftProperty, UniqueTokenAdapter> provideNftsLedger(
      BootstrapProperties bootstrapProperties,
      UsageLimits usageLimits,
      UniqueTokensLinkManager uniqueTokensLinkManager,
      Supplier<UniqueTokenMapAdapter> uniqueTokens) {
    // A null ledger from StoresModule.provideNftsLedger raises NullPointerException here instead
    // of being handed to consumers.
    return Preconditions.checkNotNullFromProvides(
        StoresModule.provideNftsLedger(
            bootstrapProperties, usageLimits, uniqueTokensLinkManager, uniqueTokens));
  }
}
