/*
 * Builds TokenRevokeKycTransitionLogic for injection from a TransactionContext and a
 * RevokeKycLogic, each obtained from its provider at the moment get runs. create and newInstance
 * offer construction from providers or from resolved values.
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
public final class TokenRevokeKycTransitionLogic_Factory
    implements Factory<TokenRevokeKycTransitionLogic> {
  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<RevokeKycLogic> revokeKycLogicProvider;

  public TokenRevokeKycTransitionLogic_Factory(
      Provider<TransactionContext> txnCtxProvider,
      Provider<RevokeKycLogic> revokeKycLogicProvider) {
    this.txnCtxProvider = txnCtxProvider;
    this.revokeKycLogicProvider = revokeKycLogicProvider;
  }

  @Override
  public TokenRevokeKycTransitionLogic get() {
    // The context provider is resolved before the revoke-KYC logic provider, and both values go
    // straight to the constructor. Repeated calls create separate objects because nothing is
    // cached in this factory.
    return newInstance(txnCtxProvider.get(), revokeKycLogicProvider.get());
  }

  public static TokenRevokeKycTransitionLogic_Factory create(
      Provider<TransactionContext> txnCtxProvider,
      Provider<RevokeKycLogic> revokeKycLogicProvider) {
    return new TokenRevokeKycTransitionLogic_Factory(txnCtxProvider, revokeKycLogicProvider);
  }

  public static TokenRevokeKycTransitionLogic newInstance(
      TransactionContext txnCtx, RevokeKycLogic revokeKycLogic) {
    return new TokenRevokeKycTransitionLogic(txnCtx, revokeKycLogic);
  }
}
