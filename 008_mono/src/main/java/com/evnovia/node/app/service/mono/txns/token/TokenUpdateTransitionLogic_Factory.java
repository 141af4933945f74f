/*
 * Builds TokenUpdateTransitionLogic for injection from seven dependencies: a Boolean flag, an
 * OptionValidator, a TokenStore, an EvnoviaLedger, a TransactionContext, a SigImpactHistorian and
 * a predicate over TokenUpdateTransactionBody. The constructor and create store one provider per
 * dependency, and get resolves all seven at call time. newInstance passes the resolved values to
 * the TokenUpdateTransitionLogic constructor in a fixed order.
 */
package com.evnovia.node.app.service.mono.txns.token;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.ledger.EvnoviaLedger;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;
import com.evnovia.node.app.service.mono.store.tokens.TokenStore;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;
import com.evretor.api.proto.java.TokenUpdateTransactionBody;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Predicate;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.store.tokens.annotations.AreTreasuryWildcardsEnabled")
@DaggerGenerated
public final class TokenUpdateTransitionLogic_Factory implements Factory<TokenUpdateTransitionLogic> {
  /**
   * Supplies the value the constructor receives as allowChangedTreasuryToOwnNfts. The boxed
   * Boolean is unboxed when passed to newInstance's primitive parameter, so a null from this
   * provider throws NullPointerException.
   */
  private final Provider<Boolean> allowChangedTreasuryToOwnNftsProvider;

  private final Provider<OptionValidator> validatorProvider;

  private final Provider<TokenStore> storeProvider;

  private final Provider<EvnoviaLedger> ledgerProvider;

  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<SigImpactHistorian> sigImpactHistorianProvider;

  /**
   * Supplies the test that the constructor receives as affectsExpiryOnly. The predicate object is
   * handed over as is, not wrapped.
   */
  private final Provider<Predicate<TokenUpdateTransactionBody>> affectsExpiryOnlyProvider;

  public TokenUpdateTransitionLogic_Factory(
      Provider<Boolean> allowChangedTreasuryToOwnNftsProvider,
      Provider<OptionValidator> validatorProvider,
      Provider<TokenStore> storeProvider,
      Provider<EvnoviaLedger> ledgerProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<Predicate<TokenUpdateTransactionBody>> affectsExpiryOnlyProvider) {
    this.allowChangedTreasuryToOwnNftsProvider = allowChangedTreasuryToOwnNftsProvider;
    this.validatorProvider = validatorProvider;
    this.storeProvider = storeProvider;
    this.ledgerProvider = ledgerProvider;
    this.txnCtxProvider = txnCtxProvider;
    this.sigImpactHistorianProvider = sigImpactHistorianProvider;
    this.affectsExpiryOnlyProvider = affectsExpiryOnlyProvider;
  }

  @Override
  public TokenUpdateTransitionLogic get() {
    // Resolves all seven providers left to right on every call and builds a new object; no
    // instance is held here. The argument order must match the TokenUpdateTransitionLogic
    // constructor.
    return newInstance(allowChangedTreasuryToOwnNftsProvider.get(), validatorProvider.get(), storeProvider.get(), ledgerProvider.get(), txnCtxProvider.get(), sigImpactHistorianProvider.get(), affectsExpiryOnlyProvider.get());
  }

  /**
   * Mirrors the constructor, so the seven providers must be passed in the same order as the fields
   * they fill.
   */
  public static TokenUpdateTransitionLogic_Factory create(
      Provider<Boolean> allowChangedTreasuryToOwnNftsProvider,
      Provider<OptionValidator> validatorProvider,
      Provider<TokenStore> storeProvider,
      Provider<EvnoviaLedger> ledgerProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<Predicate<TokenUpdateTransactionBody>> affectsExpiryOnlyProvider) {
    return new TokenUpdateTransitionLogic_Factory(allowChangedTreasuryToOwnNftsProvider, validatorProvider, storeProvider, ledgerProvider, txnCtxProvider, sigImpactHistorianProvider, affectsExpiryOnlyProvider);
  }

  /**
   * Takes values already resolved, for callers that build the logic without providers. Its first
   * parameter is a primitive boolean, unlike the Boolean provider field.
   */
  public static TokenUpdateTransitionLogic newInstance(
      boolean allowChangedTreasuryToOwnNfts, OptionValidator validator, TokenStore store,
      EvnoviaLedger ledger, TransactionContext txnCtx, SigImpactHistorian sigImpactHistorian,
      Predicate<TokenUpdateTransactionBody> affectsExpiryOnly) {
    return new TokenUpdateTransitionLogic(allowChangedTreasuryToOwnNfts, validator, store, ledger, txnCtx, sigImpactHistorian, affectsExpiryOnly);
  }
}
