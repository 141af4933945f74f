/*
 * Builds UtilPrngTransitionLogic from a transaction context and a PrngLogic, both taken from
 * providers at the moment get is called. create records the two providers. get resolves the
 * context first, then the PRNG logic, and hands both to newInstance.
 */
package com.evnovia.node.app.service.mono.txns.util;

import com.evnovia.node.app.service.mono.context.TransactionContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast"
})
public final class UtilPrngTransitionLogic_Factory implements Factory<UtilPrngTransitionLogic> {
  // Kept as a provider so the context object is fetched each time an instance is built, not fixed
  // when the factory is made.
  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<PrngLogic> prngLogicProvider;

  public UtilPrngTransitionLogic_Factory(
      Provider<TransactionContext> txnCtxProvider,
      Provider<PrngLogic> prngLogicProvider) {
    this.txnCtxProvider = txnCtxProvider;
    this.prngLogicProvider = prngLogicProvider;
  }

  @Override
  public UtilPrngTransitionLogic get() {
    return newInstance(txnCtxProvider.get(), prngLogicProvider.get());
  }

  public static UtilPrngTransitionLogic_Factory create(
      Provider<TransactionContext> txnCtxProvider,
      Provider<PrngLogic> prngLogicProvider) {
    return new UtilPrngTransitionLogic_Factory(txnCtxProvider, prngLogicProvider);
  }

  // Builds directly without providers. The result matches get once both arguments are resolved.
  public static UtilPrngTransitionLogic newInstance(
      TransactionContext txnCtx, PrngLogic prngLogic) {
    return new UtilPrngTransitionLogic(txnCtx, prngLogic);
  }
}
