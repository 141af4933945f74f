/*
 * Supplies TokenFreezeTransitionLogic to Dagger from a transaction context and a FreezeLogic.
 * create stores the two providers. Each get() resolves the context, then the FreezeLogic, and
 * newInstance passes both to the constructor.
 */
package com.evnovia.node.app.service.mono.txns.token;

import com.evnovia.node.app.service.mono.context.TransactionContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton is recorded here as scope metadata, while FreezeLogic_Factory records no scope.
 * Whether the FreezeLogic passed in is shared therefore depends on how the component wraps that
 * factory, not on this class.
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
public final class TokenFreezeTransitionLogic_Factory implements Factory<TokenFreezeTransitionLogic> {
  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<FreezeLogic> freezeLogicProvider;

  public TokenFreezeTransitionLogic_Factory(Provider<TransactionContext> txnCtxProvider,
      Provider<FreezeLogic> freezeLogicProvider) {
    this.txnCtxProvider = txnCtxProvider;
    this.freezeLogicProvider = freezeLogicProvider;
  }

  @Override
  public TokenFreezeTransitionLogic get() {
    return newInstance(txnCtxProvider.get(), freezeLogicProvider.get());
  }

  public static TokenFreezeTransitionLogic_Factory create(
      Provider<TransactionContext> txnCtxProvider, Provider<FreezeLogic> freezeLogicProvider) {
    return new TokenFreezeTransitionLogic_Factory(txnCtxProvider, freezeLogicProvider);
  }

  // newInstance serves callers that already hold both values and need no providers.
  public static TokenFreezeTransitionLogic newInstance(TransactionContext txnCtx,
      FreezeLogic freezeLogic) {
    return new TokenFreezeTransitionLogic(txnCtx, freezeLogic);
  }
}
