/*
 * Supplies ExecutionTimeTracker instances by pulling a TransactionContext and NodeLocalProperties
 * from their providers and handing both to the constructor. create() wires the factory from two
 * providers, while newInstance() lets a caller that already holds both dependencies skip the
 * providers entirely.
 */
package com.evnovia.node.app.service.mono.stats;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.context.properties.NodeLocalProperties;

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
    "rawtypes"
})
public final class ExecutionTimeTracker_Factory implements Factory<ExecutionTimeTracker> {
  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<NodeLocalProperties> propertiesProvider;

  public ExecutionTimeTracker_Factory(Provider<TransactionContext> txnCtxProvider,
      Provider<NodeLocalProperties> propertiesProvider) {
    this.txnCtxProvider = txnCtxProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public ExecutionTimeTracker get() {
    // Resolves txnCtxProvider before propertiesProvider, which is the constructor's parameter
    // order; each call queries both providers again and builds a new tracker.
    return newInstance(txnCtxProvider.get(), propertiesProvider.get());
  }

  public static ExecutionTimeTracker_Factory create(Provider<TransactionContext> txnCtxProvider,
      Provider<NodeLocalProperties> propertiesProvider) {
    return new ExecutionTimeTracker_Factory(txnCtxProvider, propertiesProvider);
  }

  public static ExecutionTimeTracker newInstance(TransactionContext txnCtx,
      NodeLocalProperties properties) {
    // Arguments go straight to the constructor with no null checks.
    return new ExecutionTimeTracker(txnCtx, properties);
  }
}
