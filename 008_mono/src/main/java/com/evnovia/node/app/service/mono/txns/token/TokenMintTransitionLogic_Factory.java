/*
 * Builds TokenMintTransitionLogic for injection from a TransactionContext and a MintLogic, each
 * fetched from its own provider when get runs. create wraps the two providers, and newInstance
 * calls the constructor with values already in hand.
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
public final class TokenMintTransitionLogic_Factory implements Factory<TokenMintTransitionLogic> {
  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<MintLogic> mintLogicProvider;

  public TokenMintTransitionLogic_Factory(
      Provider<TransactionContext> txnCtxProvider, Provider<MintLogic> mintLogicProvider) {
    this.txnCtxProvider = txnCtxProvider;
    this.mintLogicProvider = mintLogicProvider;
  }

  @Override
  public TokenMintTransitionLogic get() {
    // The context is resolved first and the mint logic second, matching the constructor's
    // parameter order. The factory keeps no instance, so each call constructs a new object.
    return newInstance(txnCtxProvider.get(), mintLogicProvider.get());
  }

  public static TokenMintTransitionLogic_Factory create(
      Provider<TransactionContext> txnCtxProvider, Provider<MintLogic> mintLogicProvider) {
    return new TokenMintTransitionLogic_Factory(txnCtxProvider, mintLogicProvider);
  }

  public static TokenMintTransitionLogic newInstance(
      TransactionContext txnCtx, MintLogic mintLogic) {
    return new TokenMintTransitionLogic(txnCtx, mintLogic);
  }
}
