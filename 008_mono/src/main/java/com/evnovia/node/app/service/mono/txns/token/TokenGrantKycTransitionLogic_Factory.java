/*
 * Builds TokenGrantKycTransitionLogic objects for the Dagger object graph from two Providers: one
 * for the TransactionContext and one for the GrantKycLogic. Each get() asks both providers for a
 * value and passes them to newInstance, which calls the constructor. create() is how a component
 * hands in the two providers, and newInstance can also be called directly with ready-made objects.
 */
package com.evnovia.node.app.service.mono.txns.token;

import com.evnovia.node.app.service.mono.context.TransactionContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is only recorded here. get() keeps no cache and builds a new object on every
 * call, so any reuse must come from whoever holds this factory.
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
public final class TokenGrantKycTransitionLogic_Factory implements Factory<TokenGrantKycTransitionLogic> {
  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<GrantKycLogic> grantKycLogicProvider;

  public TokenGrantKycTransitionLogic_Factory(Provider<TransactionContext> txnCtxProvider,
      Provider<GrantKycLogic> grantKycLogicProvider) {
    this.txnCtxProvider = txnCtxProvider;
    this.grantKycLogicProvider = grantKycLogicProvider;
  }

  @Override
  public TokenGrantKycTransitionLogic get() {
    // Java evaluates arguments left to right, so the context provider is asked before the logic
    // provider.
    return newInstance(txnCtxProvider.get(), grantKycLogicProvider.get());
  }

  public static TokenGrantKycTransitionLogic_Factory create(Provider<TransactionContext> txnCtxProvider,
      Provider<GrantKycLogic> grantKycLogicProvider) {
    return new TokenGrantKycTransitionLogic_Factory(txnCtxProvider, grantKycLogicProvider);
  }

  public static TokenGrantKycTransitionLogic newInstance(TransactionContext txnCtx,
      GrantKycLogic grantKycLogic) {
    return new TokenGrantKycTransitionLogic(txnCtx, grantKycLogic);
  }
}
