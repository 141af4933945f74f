/*
 * Supplies TokenCreateTransitionLogic to Dagger from three parts: a transaction context, a
 * CreateLogic and the CreateChecks validators. create keeps the three providers without calling
 * them. Each get() resolves them in that order and passes the values to newInstance, which calls
 * the constructor in the same order.
 */
package com.evnovia.node.app.service.mono.txns.token;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.txns.token.validators.CreateChecks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton is recorded as scope metadata only. No field here caches a result, so every get()
 * yields a new TokenCreateTransitionLogic.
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
public final class TokenCreateTransitionLogic_Factory implements Factory<TokenCreateTransitionLogic> {
  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<CreateLogic> createLogicProvider;

  private final Provider<CreateChecks> createChecksProvider;

  public TokenCreateTransitionLogic_Factory(Provider<TransactionContext> txnCtxProvider,
      Provider<CreateLogic> createLogicProvider, Provider<CreateChecks> createChecksProvider) {
    this.txnCtxProvider = txnCtxProvider;
    this.createLogicProvider = createLogicProvider;
    this.createChecksProvider = createChecksProvider;
  }

  @Override
  public TokenCreateTransitionLogic get() {
    // The three arguments must line up with newInstance's parameters: context, then create logic,
    // then checks. An exception from any provider stops the call before the later providers run.
    return newInstance(txnCtxProvider.get(), createLogicProvider.get(), createChecksProvider.get());
  }

  public static TokenCreateTransitionLogic_Factory create(
      Provider<TransactionContext> txnCtxProvider, Provider<CreateLogic> createLogicProvider,
      Provider<CreateChecks> createChecksProvider) {
    return new TokenCreateTransitionLogic_Factory(txnCtxProvider, createLogicProvider, createChecksProvider);
  }

  public static TokenCreateTransitionLogic newInstance(TransactionContext txnCtx,
      CreateLogic createLogic, CreateChecks createChecks) {
    return new TokenCreateTransitionLogic(txnCtx, createLogic, createChecks);
  }
}
