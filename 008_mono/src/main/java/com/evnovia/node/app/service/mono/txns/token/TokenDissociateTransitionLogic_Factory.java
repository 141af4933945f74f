/*
 * Supplies TokenDissociateTransitionLogic to Dagger from a transaction context and a
 * DissociateLogic. create keeps the two providers unresolved. Every get() resolves the context
 * first, then the DissociateLogic, and newInstance passes both to the constructor.
 */
package com.evnovia.node.app.service.mono.txns.token;

import com.evnovia.node.app.service.mono.context.TransactionContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Only scope metadata is recorded here and no instance is kept. Repeated get() calls each build a
 * new object and query both providers again.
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
public final class TokenDissociateTransitionLogic_Factory implements Factory<TokenDissociateTransitionLogic> {
  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<DissociateLogic> dissociateLogicProvider;

  public TokenDissociateTransitionLogic_Factory(Provider<TransactionContext> txnCtxProvider,
      Provider<DissociateLogic> dissociateLogicProvider) {
    this.txnCtxProvider = txnCtxProvider;
    this.dissociateLogicProvider = dissociateLogicProvider;
  }

  @Override
  public TokenDissociateTransitionLogic get() {
    return newInstance(txnCtxProvider.get(), dissociateLogicProvider.get());
  }

  public static TokenDissociateTransitionLogic_Factory create(
      Provider<TransactionContext> txnCtxProvider,
      Provider<DissociateLogic> dissociateLogicProvider) {
    return new TokenDissociateTransitionLogic_Factory(txnCtxProvider, dissociateLogicProvider);
  }

  // newInstance takes the two values directly, for callers that hold them without providers.
  public static TokenDissociateTransitionLogic newInstance(TransactionContext txnCtx,
      DissociateLogic dissociateLogic) {
    return new TokenDissociateTransitionLogic(txnCtx, dissociateLogic);
  }
}
