/*
 * Builds the records historian from the record cache, the transaction context, the consensus time
 * tracker and a functionality throttle. Two of these inputs come from factories in this package.
 * One is RecordCache, whose entity creator is set by RecordCache_Factory after construction, and
 * the other is ConsensusTimeTracker. The qualifier metadata names HandleThrottle, so the component
 * supplies that qualified FunctionalityThrottling binding instead of another one.
 */
package com.evnovia.node.app.service.mono.records;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.throttling.FunctionalityThrottling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.throttling.annotations.HandleThrottle")
@DaggerGenerated
public final class TxnAwareRecordsHistorian_Factory implements Factory<TxnAwareRecordsHistorian> {
  private final Provider<RecordCache> recordCacheProvider;

  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<ConsensusTimeTracker> consensusTimeTrackerProvider;

  /**
   * FunctionalityThrottling can be bound more than once under different qualifiers. The
   * HandleThrottle qualifier in the metadata is what decides which binding fills this slot.
   */
  private final Provider<FunctionalityThrottling> handleThrottlingProvider;

  public TxnAwareRecordsHistorian_Factory(Provider<RecordCache> recordCacheProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<ConsensusTimeTracker> consensusTimeTrackerProvider,
      Provider<FunctionalityThrottling> handleThrottlingProvider) {
    this.recordCacheProvider = recordCacheProvider;
    this.txnCtxProvider = txnCtxProvider;
    this.consensusTimeTrackerProvider = consensusTimeTrackerProvider;
    this.handleThrottlingProvider = handleThrottlingProvider;
  }

  @Override
  public TxnAwareRecordsHistorian get() {
    // The record cache is resolved first. If the component builds it on demand, its creator
    // injection finishes before the historian's constructor receives it.
    return newInstance(recordCacheProvider.get(), txnCtxProvider.get(), consensusTimeTrackerProvider.get(), handleThrottlingProvider.get());
  }

  public static TxnAwareRecordsHistorian_Factory create(Provider<RecordCache> recordCacheProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<ConsensusTimeTracker> consensusTimeTrackerProvider,
      Provider<FunctionalityThrottling> handleThrottlingProvider) {
    return new TxnAwareRecordsHistorian_Factory(recordCacheProvider, txnCtxProvider, consensusTimeTrackerProvider, handleThrottlingProvider);
  }

  public static TxnAwareRecordsHistorian newInstance(RecordCache recordCache,
      TransactionContext txnCtx, ConsensusTimeTracker consensusTimeTracker,
      FunctionalityThrottling handleThrottling) {
    return new TxnAwareRecordsHistorian(recordCache, txnCtx, consensusTimeTracker, handleThrottling);
  }
}
