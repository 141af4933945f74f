/*
 * Builds an ExpiryRecordsHelper for Dagger from five injected providers: record streaming, the
 * records historian, a synthetic transaction factory, the consensus time tracker and a
 * side-effects tracker. The public constructor and create only store the providers, so nothing is
 * resolved until get() runs. get() then asks each provider for its value and hands all five to
 * newInstance, which calls the ExpiryRecordsHelper constructor directly. The factory keeps no
 * instance of its own, and every get() builds a new helper.
 */
package com.evnovia.node.app.service.mono.state.expiry;

import com.evnovia.node.app.service.mono.context.SideEffectsTracker;
import com.evnovia.node.app.service.mono.records.ConsensusTimeTracker;
import com.evnovia.node.app.service.mono.records.RecordsHistorian;
import com.evnovia.node.app.service.mono.state.logic.RecordStreaming;
import com.evnovia.node.app.service.mono.store.contracts.precompile.SyntheticTxnFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded only as metadata here. Any single shared instance comes from how
 * the component holds this factory, because get() below does not cache.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExpiryRecordsHelper_Factory implements Factory<ExpiryRecordsHelper> {
  private final Provider<RecordStreaming> recordStreamingProvider;

  private final Provider<RecordsHistorian> recordsHistorianProvider;

  private final Provider<SyntheticTxnFactory> syntheticTxnFactoryProvider;

  private final Provider<ConsensusTimeTracker> consensusTimeTrackerProvider;

  private final Provider<SideEffectsTracker> sideEffectsTrackerProvider;

  // Only stores the providers and makes no null check. A null provider would fail only when get()
  // first reads it.
  public ExpiryRecordsHelper_Factory(Provider<RecordStreaming> recordStreamingProvider,
      Provider<RecordsHistorian> recordsHistorianProvider,
      Provider<SyntheticTxnFactory> syntheticTxnFactoryProvider,
      Provider<ConsensusTimeTracker> consensusTimeTrackerProvider,
      Provider<SideEffectsTracker> sideEffectsTrackerProvider) {
    this.recordStreamingProvider = recordStreamingProvider;
    this.recordsHistorianProvider = recordsHistorianProvider;
    this.syntheticTxnFactoryProvider = syntheticTxnFactoryProvider;
    this.consensusTimeTrackerProvider = consensusTimeTrackerProvider;
    this.sideEffectsTrackerProvider = sideEffectsTrackerProvider;
  }

  @Override
  public ExpiryRecordsHelper get() {
    // Java evaluates the arguments left to right, so the providers are asked in constructor
    // parameter order. If any provider throws, the helper is never constructed.
    return newInstance(recordStreamingProvider.get(), recordsHistorianProvider.get(), syntheticTxnFactoryProvider.get(), consensusTimeTrackerProvider.get(), sideEffectsTrackerProvider.get());
  }

  public static ExpiryRecordsHelper_Factory create(
      Provider<RecordStreaming> recordStreamingProvider,
      Provider<RecordsHistorian> recordsHistorianProvider,
      Provider<SyntheticTxnFactory> syntheticTxnFactoryProvider,
      Provider<ConsensusTimeTracker> consensusTimeTrackerProvider,
      Provider<SideEffectsTracker> sideEffectsTrackerProvider) {
    return new ExpiryRecordsHelper_Factory(recordStreamingProvider, recordsHistorianProvider, syntheticTxnFactoryProvider, consensusTimeTrackerProvider, sideEffectsTrackerProvider);
  }

  // Lets callers that already hold the five dependencies build the helper without providers. The
  // argument order must match the ExpiryRecordsHelper constructor exactly.
  public static ExpiryRecordsHelper newInstance(RecordStreaming recordStreaming,
      RecordsHistorian recordsHistorian, SyntheticTxnFactory syntheticTxnFactory,
      ConsensusTimeTracker consensusTimeTracker, SideEffectsTracker sideEffectsTracker) {
    return new ExpiryRecordsHelper(recordStreaming, recordsHistorian, syntheticTxnFactory, consensusTimeTracker, sideEffectsTracker);
  }
}
