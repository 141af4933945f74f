/*
 * Builds StandardProcessLogic objects for Dagger injection from thirteen Provider dependencies,
 * which are resolved only on demand. The component calls create once with the providers. Each
 * later get() pulls one value from every provider, left to right, and passes them to newInstance,
 * which invokes the StandardProcessLogic constructor in the same positional order. The factory
 * keeps no instance, so two get() calls on it produce two separate objects. newInstance can also
 * be called on its own with values that are already built.
 */
package com.evnovia.node.app.service.mono.state.logic;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.context.primitives.StateView;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;
import com.evnovia.node.app.service.mono.records.ConsensusTimeTracker;
import com.evnovia.node.app.service.mono.records.RecordCache;
import com.evnovia.node.app.service.mono.state.expiry.EntityAutoExpiry;
import com.evnovia.node.app.service.mono.state.expiry.ExpiryManager;
import com.evnovia.node.app.service.mono.stats.ExecutionTimeTracker;
import com.evnovia.node.app.service.mono.txns.schedule.ScheduleProcessing;
import com.evnovia.node.app.service.mono.txns.span.ExpandHandleSpan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope annotation records javax.inject.Singleton, yet no code in this class caches its
 * result. One shared StandardProcessLogic therefore exists only if whatever calls get() keeps the
 * object it returns.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast",
  "deprecation"
})
public final class StandardProcessLogic_Factory implements Factory<StandardProcessLogic> {
  // There is one final provider per constructor argument, assigned only in the constructor. Each
  // field name mirrors the constructor parameter it feeds; for example, expiriesProvider supplies
  // the ExpiryManager passed as expiries.
  private final Provider<ExpiryManager> expiriesProvider;

  private final Provider<InvariantChecks> invariantChecksProvider;

  private final Provider<ExpandHandleSpan> expandHandleSpanProvider;

  private final Provider<ConsensusTimeTracker> consensusTimeTrackerProvider;

  private final Provider<EntityAutoExpiry> autoRenewalProvider;

  private final Provider<ServicesTxnManager> txnManagerProvider;

  private final Provider<SigImpactHistorian> sigImpactHistorianProvider;

  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<ScheduleProcessing> scheduleProcessingProvider;

  private final Provider<ExecutionTimeTracker> executionTimeTrackerProvider;

  private final Provider<RecordStreaming> recordStreamingProvider;

  private final Provider<StateView> workingViewProvider;

  private final Provider<RecordCache> recordCacheProvider;

  // Only stores the providers and never calls them, so constructing the factory resolves no
  // dependency and cannot fail because a dependency is not yet available.
  public StandardProcessLogic_Factory(
      Provider<ExpiryManager> expiriesProvider,
      Provider<InvariantChecks> invariantChecksProvider,
      Provider<ExpandHandleSpan> expandHandleSpanProvider,
      Provider<ConsensusTimeTracker> consensusTimeTrackerProvider,
      Provider<EntityAutoExpiry> autoRenewalProvider,
      Provider<ServicesTxnManager> txnManagerProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<ScheduleProcessing> scheduleProcessingProvider,
      Provider<ExecutionTimeTracker> executionTimeTrackerProvider,
      Provider<RecordStreaming> recordStreamingProvider,
      Provider<StateView> workingViewProvider,
      Provider<RecordCache> recordCacheProvider) {
    this.expiriesProvider = expiriesProvider;
    this.invariantChecksProvider = invariantChecksProvider;
    this.expandHandleSpanProvider = expandHandleSpanProvider;
    this.consensusTimeTrackerProvider = consensusTimeTrackerProvider;
    this.autoRenewalProvider = autoRenewalProvider;
    this.txnManagerProvider = txnManagerProvider;
    this.sigImpactHistorianProvider = sigImpactHistorianProvider;
    this.txnCtxProvider = txnCtxProvider;
    this.scheduleProcessingProvider = scheduleProcessingProvider;
    this.executionTimeTrackerProvider = executionTimeTrackerProvider;
    this.recordStreamingProvider = recordStreamingProvider;
    this.workingViewProvider = workingViewProvider;
    this.recordCacheProvider = recordCacheProvider;
  }

  // Resolves all thirteen providers on every call, in declaration order because Java evaluates
  // arguments left to right. If a provider throws, for instance the eighth one for the transaction
  // context, the later five are never asked and no StandardProcessLogic is created.
  @Override
  public StandardProcessLogic get() {
    return newInstance(
        expiriesProvider.get(),
        invariantChecksProvider.get(),
        expandHandleSpanProvider.get(),
        consensusTimeTrackerProvider.get(),
        autoRenewalProvider.get(),
        txnManagerProvider.get(),
        sigImpactHistorianProvider.get(),
        txnCtxProvider.get(),
        scheduleProcessingProvider.get(),
        executionTimeTrackerProvider.get(),
        recordStreamingProvider.get(),
        workingViewProvider.get(),
        recordCacheProvider.get());
  }

  // Forwards the providers to the constructor without checks. A null provider is accepted here and
  // only shows up as a NullPointerException when get() calls it.
  public static StandardProcessLogic_Factory create(
      Provider<ExpiryManager> expiriesProvider,
      Provider<InvariantChecks> invariantChecksProvider,
      Provider<ExpandHandleSpan> expandHandleSpanProvider,
      Provider<ConsensusTimeTracker> consensusTimeTrackerProvider,
      Provider<EntityAutoExpiry> autoRenewalProvider,
      Provider<ServicesTxnManager> txnManagerProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<ScheduleProcessing> scheduleProcessingProvider,
      Provider<ExecutionTimeTracker> executionTimeTrackerProvider,
      Provider<RecordStreaming> recordStreamingProvider,
      Provider<StateView> workingViewProvider,
      Provider<RecordCache> recordCacheProvider) {
    return new StandardProcessLogic_Factory(
        expiriesProvider,
        invariantChecksProvider,
        expandHandleSpanProvider,
        consensusTimeTrackerProvider,
        autoRenewalProvider,
        txnManagerProvider,
        sigImpactHistorianProvider,
        txnCtxProvider,
        scheduleProcessingProvider,
        executionTimeTrackerProvider,
        recordStreamingProvider,
        workingViewProvider,
        recordCacheProvider);
  }

  // Arguments reach the StandardProcessLogic constructor in exactly this order. Adding, removing
  // or reordering a constructor parameter means updating this method, get(), create, the
  // constructor and the fields together.
  public static StandardProcessLogic newInstance(
      ExpiryManager expiries,
      InvariantChecks invariantChecks,
      ExpandHandleSpan expandHandleSpan,
      ConsensusTimeTracker consensusTimeTracker,
      EntityAutoExpiry autoRenewal,
      ServicesTxnManager txnManager,
      SigImpactHistorian sigImpactHistorian,
      TransactionContext txnCtx,
      ScheduleProcessing scheduleProcessing,
      ExecutionTimeTracker executionTimeTracker,
      RecordStreaming recordStreaming,
      StateView workingView,
      RecordCache recordCache) {
    return new StandardProcessLogic(
        expiries,
        invariantChecks,
        expandHandleSpan,
        consensusTimeTracker,
        autoRenewal,
        txnManager,
        sigImpactHistorian,
        txnCtx,
        scheduleProcessing,
        executionTimeTracker,
        recordStreaming,
        workingView,
        recordCache);
  }
}
