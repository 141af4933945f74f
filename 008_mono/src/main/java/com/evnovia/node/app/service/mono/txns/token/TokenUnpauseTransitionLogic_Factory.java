/*
 * Builds TokenUnpauseTransitionLogic for injection from a TransactionContext and an UnpauseLogic,
 * each resolved from its provider only when get runs. create wraps the providers, and newInstance
 * accepts ready values.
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
public final class TokenUnpauseTransitionLogic_Factory
    implements Factory<TokenUnpauseTransitionLogic> {
  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<UnpauseLogic> unpauseLogicProvider;

  public TokenUnpauseTransitionLogic_Factory(
      Provider<TransactionContext> txnCtxProvider, Provider<UnpauseLogic> unpauseLogicProvider) {
    this.txnCtxProvider = txnCtxProvider;
    this.unpauseLogicProvider = unpauseLogicProvider;
  }

  @Override
  public TokenUnpauseTransitionLogic get() {
    // Resolves the context and then the unpause logic, passing them in constructor order. Every
    // call produces a new object because no instance is kept here.
    return newInstance(txnCtxProvider.get(), unpauseLogicProvider.get());
  }

  public static TokenUnpauseTransitionLogic_Factory create(
      Provider<TransactionContext> txnCtxProvider, Provider<UnpauseLogic> unpauseLogicProvider) {
    return new TokenUnpauseTransitionLogic_Factory(txnCtxProvider, unpauseLogicProvider);
  }

  public static TokenUnpauseTransitionLogic newInstance(
      TransactionContext txnCtx, UnpauseLogic unpauseLogic) {
    return new TokenUnpauseTransitionLogic(txnCtx, unpauseLogic);
  }
}
