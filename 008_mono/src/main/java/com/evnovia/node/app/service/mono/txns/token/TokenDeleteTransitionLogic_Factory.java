/*
 * Builds TokenDeleteTransitionLogic objects for Dagger from a transaction context and a
 * DeleteLogic. create only stores the two providers. Each get() resolves the context, then the
 * DeleteLogic, and hands both to newInstance, which calls the constructor.
 */
package com.evnovia.node.app.service.mono.txns.token;

import com.evnovia.node.app.service.mono.context.TransactionContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is metadata for the component. This class never caches, so each get() builds
 * a separate object.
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
public final class TokenDeleteTransitionLogic_Factory implements Factory<TokenDeleteTransitionLogic> {
  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<DeleteLogic> deleteLogicProvider;

  public TokenDeleteTransitionLogic_Factory(Provider<TransactionContext> txnCtxProvider,
      Provider<DeleteLogic> deleteLogicProvider) {
    this.txnCtxProvider = txnCtxProvider;
    this.deleteLogicProvider = deleteLogicProvider;
  }

  @Override
  public TokenDeleteTransitionLogic get() {
    return newInstance(txnCtxProvider.get(), deleteLogicProvider.get());
  }

  public static TokenDeleteTransitionLogic_Factory create(
      Provider<TransactionContext> txnCtxProvider, Provider<DeleteLogic> deleteLogicProvider) {
    return new TokenDeleteTransitionLogic_Factory(txnCtxProvider, deleteLogicProvider);
  }

  // newInstance lets callers that already have a context and a DeleteLogic build the object
  // without any provider.
  public static TokenDeleteTransitionLogic newInstance(TransactionContext txnCtx,
      DeleteLogic deleteLogic) {
    return new TokenDeleteTransitionLogic(txnCtx, deleteLogic);
  }
}
