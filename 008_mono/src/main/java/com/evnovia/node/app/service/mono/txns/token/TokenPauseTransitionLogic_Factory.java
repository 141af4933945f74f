/*
 * Builds TokenPauseTransitionLogic for injection from a TransactionContext and a PauseLogic, both
 * drawn from providers when get runs. create wraps the providers, and newInstance takes ready
 * values.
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
public final class TokenPauseTransitionLogic_Factory implements Factory<TokenPauseTransitionLogic> {
  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<PauseLogic> pauseLogicProvider;

  public TokenPauseTransitionLogic_Factory(
      Provider<TransactionContext> txnCtxProvider, Provider<PauseLogic> pauseLogicProvider) {
    this.txnCtxProvider = txnCtxProvider;
    this.pauseLogicProvider = pauseLogicProvider;
  }

  @Override
  public TokenPauseTransitionLogic get() {
    // Resolves the context and then the pause logic, in the constructor's order. No instance is
    // stored here, so every call yields a fresh TokenPauseTransitionLogic.
    return newInstance(txnCtxProvider.get(), pauseLogicProvider.get());
  }

  public static TokenPauseTransitionLogic_Factory create(
      Provider<TransactionContext> txnCtxProvider, Provider<PauseLogic> pauseLogicProvider) {
    return new TokenPauseTransitionLogic_Factory(txnCtxProvider, pauseLogicProvider);
  }

  public static TokenPauseTransitionLogic newInstance(
      TransactionContext txnCtx, PauseLogic pauseLogic) {
    return new TokenPauseTransitionLogic(txnCtx, pauseLogic);
  }
}
