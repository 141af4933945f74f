/*
 * Builds the transaction record service around a TransactionContext. It resolves the context
 * through its provider on each get and passes it to newInstance, which calls the constructor
 * directly. No state beyond the provider is kept, so whether the service is reused across calls
 * depends on the component.
 */
package com.evnovia.node.app.service.mono.records;

import com.evnovia.node.app.service.mono.context.TransactionContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TransactionRecordService_Factory implements Factory<TransactionRecordService> {
  private final Provider<TransactionContext> txnCtxProvider;

  public TransactionRecordService_Factory(Provider<TransactionContext> txnCtxProvider) {
    this.txnCtxProvider = txnCtxProvider;
  }

  @Override
  public TransactionRecordService get() {
    return newInstance(txnCtxProvider.get());
  }

  public static TransactionRecordService_Factory create(
      Provider<TransactionContext> txnCtxProvider) {
    return new TransactionRecordService_Factory(txnCtxProvider);
  }

  public static TransactionRecordService newInstance(TransactionContext txnCtx) {
    return new TransactionRecordService(txnCtx);
  }
}
