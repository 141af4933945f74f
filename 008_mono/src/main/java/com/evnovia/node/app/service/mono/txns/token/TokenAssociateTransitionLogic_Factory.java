/*
 * Supplies TokenAssociateTransitionLogic to Dagger by joining a transaction context with an
 * AssociateLogic. create keeps both providers. Each get() resolves the context first and the
 * AssociateLogic second, then passes them to newInstance, which calls the constructor.
 */
package com.evnovia.node.app.service.mono.txns.token;

import com.evnovia.node.app.service.mono.context.TransactionContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Recording the Singleton scope adds no caching in this class. Each get() builds a new transition
 * logic object and asks the AssociateLogic provider again.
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
public final class TokenAssociateTransitionLogic_Factory implements Factory<TokenAssociateTransitionLogic> {
  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<AssociateLogic> associateLogicProvider;

  public TokenAssociateTransitionLogic_Factory(Provider<TransactionContext> txnCtxProvider,
      Provider<AssociateLogic> associateLogicProvider) {
    this.txnCtxProvider = txnCtxProvider;
    this.associateLogicProvider = associateLogicProvider;
  }

  @Override
  public TokenAssociateTransitionLogic get() {
    return newInstance(txnCtxProvider.get(), associateLogicProvider.get());
  }

  public static TokenAssociateTransitionLogic_Factory create(
      Provider<TransactionContext> txnCtxProvider, Provider<AssociateLogic> associateLogicProvider) {
    return new TokenAssociateTransitionLogic_Factory(txnCtxProvider, associateLogicProvider);
  }

  // newInstance also works without Dagger, taking a context and an AssociateLogic the caller
  // already holds.
  public static TokenAssociateTransitionLogic newInstance(TransactionContext txnCtx,
      AssociateLogic associateLogic) {
    return new TokenAssociateTransitionLogic(txnCtx, associateLogic);
  }
}
