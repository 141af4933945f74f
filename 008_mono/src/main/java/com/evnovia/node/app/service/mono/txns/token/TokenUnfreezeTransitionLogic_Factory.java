/*
 * Builds TokenUnfreezeTransitionLogic for injection from a TransactionContext and an
 * UnfreezeLogic, fetched from their providers when get runs. create stores the providers, and
 * newInstance builds from values already resolved.
 */
package com.evnovia.node.app.service.mono.txns.token;

import com.evnovia.node.app.service.mono.context.TransactionContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TokenUnfreezeTransitionLogic_Factory
    implements Factory<TokenUnfreezeTransitionLogic> {
  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<UnfreezeLogic> unFreezeLogicProvider;

  public TokenUnfreezeTransitionLogic_Factory(
      Provider<TransactionContext> txnCtxProvider, Provider<UnfreezeLogic> unFreezeLogicProvider) {
    this.txnCtxProvider = txnCtxProvider;
    this.unFreezeLogicProvider = unFreezeLogicProvider;
  }

  @Override
  public TokenUnfreezeTransitionLogic get() {
    // unFreezeLogicProvider is resolved after the context, matching the constructor's parameter
    // order. The factory holds no instance, so each call returns a newly constructed
    // TokenUnfreezeTransitionLogic.
    return newInstance(txnCtxProvider.get(), unFreezeLogicProvider.get());
  }

  public static TokenUnfreezeTransitionLogic_Factory create(
      Provider<TransactionContext> txnCtxProvider, Provider<UnfreezeLogic> unFreezeLogicProvider) {
    return new TokenUnfreezeTransitionLogic_Factory(txnCtxProvider, unFreezeLogicProvider);
  }

  public static TokenUnfreezeTransitionLogic newInstance(
      TransactionContext txnCtx, UnfreezeLogic unFreezeLogic) {
    return new TokenUnfreezeTransitionLogic(txnCtx, unFreezeLogic);
  }
}
