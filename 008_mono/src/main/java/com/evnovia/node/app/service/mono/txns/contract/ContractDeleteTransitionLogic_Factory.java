/*
 * Builds ContractDeleteTransitionLogic from two providers, one for a DeletionLogic and one for the
 * transaction context. Both are resolved on every get and passed to the constructor through
 * newInstance. The Singleton scope is only metadata, because get creates a new object each time.
 */
package com.evnovia.node.app.service.mono.txns.contract;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.txns.contract.helpers.DeletionLogic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContractDeleteTransitionLogic_Factory
    implements Factory<ContractDeleteTransitionLogic> {
  private final Provider<DeletionLogic> deletionLogicProvider;

  private final Provider<TransactionContext> txnCtxProvider;

  public ContractDeleteTransitionLogic_Factory(
      Provider<DeletionLogic> deletionLogicProvider, Provider<TransactionContext> txnCtxProvider) {
    this.deletionLogicProvider = deletionLogicProvider;
    this.txnCtxProvider = txnCtxProvider;
  }

  /**
   * Resolves the deletion logic before the transaction context, which matches the constructor's
   * argument order. If either provider is null, get throws a NullPointerException.
   */
  @Override
  public ContractDeleteTransitionLogic get() {
    return newInstance(deletionLogicProvider.get(), txnCtxProvider.get());
  }

  public static ContractDeleteTransitionLogic_Factory create(
      Provider<DeletionLogic> deletionLogicProvider, Provider<TransactionContext> txnCtxProvider) {
    return new ContractDeleteTransitionLogic_Factory(deletionLogicProvider, txnCtxProvider);
  }

  /**
   * Builds the logic from ready objects and skips both providers.
   */
  public static ContractDeleteTransitionLogic newInstance(
      DeletionLogic deletionLogic, TransactionContext txnCtx) {
    return new ContractDeleteTransitionLogic(deletionLogic, txnCtx);
  }
}
