/*
 * Builds TokenBurnTransitionLogic objects for Dagger from a transaction context and a BurnLogic.
 * create stores the two providers unresolved. Each get() resolves the context, then the BurnLogic,
 * and newInstance passes both to the constructor in that order.
 */
package com.evnovia.node.app.service.mono.txns.token;

import com.evnovia.node.app.service.mono.context.TransactionContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded as metadata only. This factory holds no instance and builds a
 * new object on every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TokenBurnTransitionLogic_Factory implements Factory<TokenBurnTransitionLogic> {
  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<BurnLogic> burnLogicProvider;

  public TokenBurnTransitionLogic_Factory(Provider<TransactionContext> txnCtxProvider,
      Provider<BurnLogic> burnLogicProvider) {
    this.txnCtxProvider = txnCtxProvider;
    this.burnLogicProvider = burnLogicProvider;
  }

  @Override
  public TokenBurnTransitionLogic get() {
    return newInstance(txnCtxProvider.get(), burnLogicProvider.get());
  }

  public static TokenBurnTransitionLogic_Factory create(
      Provider<TransactionContext> txnCtxProvider, Provider<BurnLogic> burnLogicProvider) {
    return new TokenBurnTransitionLogic_Factory(txnCtxProvider, burnLogicProvider);
  }

  // Callers that already hold both values can call newInstance directly and bypass the providers.
  public static TokenBurnTransitionLogic newInstance(TransactionContext txnCtx, BurnLogic burnLogic) {
    return new TokenBurnTransitionLogic(txnCtx, burnLogic);
  }
}
