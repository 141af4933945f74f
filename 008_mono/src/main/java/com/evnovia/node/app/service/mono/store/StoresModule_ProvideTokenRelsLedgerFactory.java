/*
 * Builds the transactional token-relationship ledger, keyed by a Pair of AccountID and TokenID
 * with TokenRelProperty values over EvnoviaTokenRel entities. Six providers are kept in final
 * fields. get() resolves them in order and passes the values to the static provideTokenRelsLedger,
 * which forwards to StoresModule and null-checks the result. Two of the dependencies are
 * Suppliers, one of EvnoviaTokenRel and one of TokenRelStorageAdapter, so their contents are read
 * when the ledger calls them rather than when the factory runs.
 */
package com.evnovia.node.app.service.mono.store;

import com.evnovia.node.app.service.mono.context.SideEffectsTracker;
import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.ledger.TransactionalLedger;
import com.evnovia.node.app.service.mono.ledger.interceptors.TokenRelsLinkManager;
import com.evnovia.node.app.service.mono.ledger.properties.TokenRelProperty;
import com.evnovia.node.app.service.mono.state.migration.EvnoviaTokenRel;
import com.evnovia.node.app.service.mono.state.migration.TokenRelStorageAdapter;
import com.evnovia.node.app.service.mono.state.validation.UsageLimits;
import com.evretor.api.proto.java.AccountID;
import com.evretor.api.proto.java.TokenID;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

import org.apache.commons.lang3.tuple.Pair;

/**
 * The key is a commons-lang3 Pair, whose equals and hashCode compare both elements. Two keys
 * therefore match only when the account and the token are both equal.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StoresModule_ProvideTokenRelsLedgerFactory
    implements Factory<TransactionalLedger<Pair<AccountID, TokenID>, TokenRelProperty, EvnoviaTokenRel>> {
  private final Provider<UsageLimits> usageLimitsProvider;

  /**
   * Transaction context and side-effects tracker have the same types that the accounts ledger
   * factory injects.
   */
  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<SideEffectsTracker> sideEffectsTrackerProvider;

  private final Provider<TokenRelsLinkManager> relsLinkManagerProvider;

  /**
   * Same Supplier<EvnoviaTokenRel> type that StoresModule_ProvideTokenRelSupplierFactory produces.
   */
  private final Provider<Supplier<EvnoviaTokenRel>> tokenRelSupplierProvider;

  /**
   * Provider of a Supplier: resolving the provider yields the supplier, and the storage adapter is
   * fetched only when that supplier is invoked.
   */
  private final Provider<Supplier<TokenRelStorageAdapter>> tokenAssociationsProvider;

  /**
   * Keeps the providers unresolved, so no dependency is looked up until get().
   */
  public StoresModule_ProvideTokenRelsLedgerFactory(
      Provider<UsageLimits> usageLimitsProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<SideEffectsTracker> sideEffectsTrackerProvider,
      Provider<TokenRelsLinkManager> relsLinkManagerProvider,
      Provider<Supplier<EvnoviaTokenRel>> tokenRelSupplierProvider,
      Provider<Supplier<TokenRelStorageAdapter>> tokenAssociationsProvider) {
    this.usageLimitsProvider = usageLimitsProvider;
    this.txnCtxProvider = txnCtxProvider;
    this.sideEffectsTrackerProvider = sideEffectsTrackerProvider;
    this.relsLinkManagerProvider = relsLinkManagerProvider;
    this.tokenRelSupplierProvider = tokenRelSupplierProvider;
    this.tokenAssociationsProvider = tokenAssociationsProvider;
  }

  @Override
  public TransactionalLedger<Pair<AccountID, TokenID>, TokenRelProperty, EvnoviaTokenRel>get() {
    // Resolution order starts with usage limits and the transaction context. It must match
    // provideTokenRelsLedger's parameter list, which differs from the accounts ledger's order.
    return provideTokenRelsLedger(
        usageLimitsProvider.get(),
        txnCtxProvider.get(),
        sideEffectsTrackerProvider.get(),
        relsLinkManagerProvider.get(),
        tokenRelSupplierProvider.get(),
        tokenAssociationsProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the six providers in the same order.
   */
  public static StoresModule_ProvideTokenRelsLedgerFactory create(
      Provider<UsageLimits> usageLimitsProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<SideEffectsTracker> sideEffectsTrackerProvider,
      Provider<TokenRelsLinkManager> relsLinkManagerProvider,
      Provider<Supplier<EvnoviaTokenRel>> tokenRelSupplierProvider,
      Provider<Supplier<TokenRelStorageAdapter>> tokenAssociationsProvider) {
    return new StoresModule_ProvideTokenRelsLedgerFactory(
        usageLimitsProvider,
        txnCtxProvider,
        sideEffectsTrackerProvider,
        relsLinkManagerProvider,
        tokenRelSupplierProvider,
        tokenAssociationsProvider);
  }

  public static TransactionalLedger<Pair<AccountID, TokenID>, TokenRelProperty, EvnoviaTokenRel> provideTokenRelsLedger(
      UsageLimits usageLimits,
      TransactionContext txnCtx,
      SideEffectsTracker sideEffectsTracker,
      TokenRelsLinkManager relsLinkManager,
      Supplier<EvnoviaTokenRel> tokenRelSupplier,
      Supplier<TokenRelStorageAdapter> tokenAssociations) {
    // Throws NullPointerException if StoresModule.provideTokenRelsLedger returns null, so a null
    // ledger never reaches consumers.
    return Preconditions.checkNotNullFromProvides(
        StoresModule.provideTokenRelsLedger(
            usageLimits,
            txnCtx,
            sideEffectsTracker,
            relsLinkManager,
            tokenRelSupplier,
            tokenAssociations));
  }
}
