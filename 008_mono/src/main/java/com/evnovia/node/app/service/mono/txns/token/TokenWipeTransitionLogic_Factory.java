/*
 * Builds TokenWipeTransitionLogic for injection from a TransactionContext and a WipeLogic, both
 * fetched from providers when get runs. create stores the providers, and newInstance builds from
 * ready values.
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
public final class TokenWipeTransitionLogic_Factory implements Factory<TokenWipeTransitionLogic> {
  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<WipeLogic> wipeLogicProvider;

  public TokenWipeTransitionLogic_Factory(
      Provider<TransactionContext> txnCtxProvider, Provider<WipeLogic> wipeLogicProvider) {
    this.txnCtxProvider = txnCtxProvider;
    this.wipeLogicProvider = wipeLogicProvider;
  }

  @Override
  public TokenWipeTransitionLogic get() {
    // The context is resolved before the wipe logic, in the constructor's parameter order. No
    // instance is cached in this factory, so each call constructs a new one.
    return newInstance(txnCtxProvider.get(), wipeLogicProvider.get());
  }

  public static TokenWipeTransitionLogic_Factory create(
      Provider<TransactionContext> txnCtxProvider, Provider<WipeLogic> wipeLogicProvider) {
    return new TokenWipeTransitionLogic_Factory(txnCtxProvider, wipeLogicProvider);
  }

  public static TokenWipeTransitionLogic newInstance(
      TransactionContext txnCtx, WipeLogic wipeLogic) {
    return new TokenWipeTransitionLogic(txnCtx, wipeLogic);
  }
}
