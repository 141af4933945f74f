/*
 * Dagger factory for ServicesTxnManager, which is assembled from thirteen collaborators. These are
 * two Runnables, the record cache, ledger, transaction context, signature-impact historian,
 * records historian, migration records manager, record streaming, block manager, reward
 * calculator, bootstrap properties and blocklist account creator. The constructor and create()
 * only keep the providers. get() reads each one once, in declaration order, and hands the values
 * to newInstance, which forwards them unchanged to the ServicesTxnManager constructor.
 */
package com.evnovia.node.app.service.mono.state.logic;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.context.properties.BootstrapProperties;
import com.evnovia.node.app.service.mono.ledger.EvnoviaLedger;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.RewardCalculator;
import com.evnovia.node.app.service.mono.records.RecordCache;
import com.evnovia.node.app.service.mono.records.RecordsHistorian;
import com.evnovia.node.app.service.mono.state.initialization.BlocklistAccountCreator;
import com.evnovia.node.app.service.mono.state.migration.MigrationRecordsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The two qualifiers listed here let Dagger bind two different Runnable values. The factory itself
 * never checks which Runnable it receives.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
  "com.evnovia.node.app.service.mono.state.annotations.RunTopLevelTransition",
  "com.evnovia.node.app.service.mono.state.annotations.RunTriggeredTransition"
})
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class ServicesTxnManager_Factory implements Factory<ServicesTxnManager> {
  // This field and the next share the type Provider<Runnable>, so only their position separates
  // them. Swapping the two in the constructor, create() or newInstance still compiles, but each
  // Runnable then lands in the other's slot.
  private final Provider<Runnable> scopedProcessingProvider;

  private final Provider<Runnable> scopedTriggeredProcessingProvider;

  private final Provider<RecordCache> recordCacheProvider;

  private final Provider<EvnoviaLedger> ledgerProvider;

  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<SigImpactHistorian> sigImpactHistorianProvider;

  private final Provider<RecordsHistorian> recordsHistorianProvider;

  private final Provider<MigrationRecordsManager> migrationRecordsManagerProvider;

  // RecordStreaming_Factory takes RecordsHistorian and BlockManager too; this manager receives
  // those two alongside the RecordStreaming built from them.
  private final Provider<RecordStreaming> recordStreamingProvider;

  private final Provider<BlockManager> blockManagerProvider;

  private final Provider<RewardCalculator> rewardCalculatorProvider;

  private final Provider<BootstrapProperties> bootstrapPropertiesProvider;

  private final Provider<BlocklistAccountCreator> blocklistAccountCreatorProvider;

  // All thirteen providers are stored without checks. A null provider only fails later, with a
  // NullPointerException when get() calls it.
  public ServicesTxnManager_Factory(
      Provider<Runnable> scopedProcessingProvider,
      Provider<Runnable> scopedTriggeredProcessingProvider,
      Provider<RecordCache> recordCacheProvider,
      Provider<EvnoviaLedger> ledgerProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<RecordsHistorian> recordsHistorianProvider,
      Provider<MigrationRecordsManager> migrationRecordsManagerProvider,
      Provider<RecordStreaming> recordStreamingProvider,
      Provider<BlockManager> blockManagerProvider,
      Provider<RewardCalculator> rewardCalculatorProvider,
      Provider<BootstrapProperties> bootstrapPropertiesProvider,
      Provider<BlocklistAccountCreator> blocklistAccountCreatorProvider) {
    this.scopedProcessingProvider = scopedProcessingProvider;
    this.scopedTriggeredProcessingProvider = scopedTriggeredProcessingProvider;
    this.recordCacheProvider = recordCacheProvider;
    this.ledgerProvider = ledgerProvider;
    this.txnCtxProvider = txnCtxProvider;
    this.sigImpactHistorianProvider = sigImpactHistorianProvider;
    this.recordsHistorianProvider = recordsHistorianProvider;
    this.migrationRecordsManagerProvider = migrationRecordsManagerProvider;
    this.recordStreamingProvider = recordStreamingProvider;
    this.blockManagerProvider = blockManagerProvider;
    this.rewardCalculatorProvider = rewardCalculatorProvider;
    this.bootstrapPropertiesProvider = bootstrapPropertiesProvider;
    this.blocklistAccountCreatorProvider = blocklistAccountCreatorProvider;
  }

  @Override
  public ServicesTxnManager get() {
    // Every get() call reads all thirteen providers again, scoped processing first, and constructs
    // a new ServicesTxnManager. If any provider throws, the values already read are dropped and no
    // manager is made.
    return newInstance(
        scopedProcessingProvider.get(),
        scopedTriggeredProcessingProvider.get(),
        recordCacheProvider.get(),
        ledgerProvider.get(),
        txnCtxProvider.get(),
        sigImpactHistorianProvider.get(),
        recordsHistorianProvider.get(),
        migrationRecordsManagerProvider.get(),
        recordStreamingProvider.get(),
        blockManagerProvider.get(),
        rewardCalculatorProvider.get(),
        bootstrapPropertiesProvider.get(),
        blocklistAccountCreatorProvider.get());
  }

  // Equivalent to calling the constructor with the same thirteen providers in the same order.
  public static ServicesTxnManager_Factory create(
      Provider<Runnable> scopedProcessingProvider,
      Provider<Runnable> scopedTriggeredProcessingProvider,
      Provider<RecordCache> recordCacheProvider,
      Provider<EvnoviaLedger> ledgerProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<RecordsHistorian> recordsHistorianProvider,
      Provider<MigrationRecordsManager> migrationRecordsManagerProvider,
      Provider<RecordStreaming> recordStreamingProvider,
      Provider<BlockManager> blockManagerProvider,
      Provider<RewardCalculator> rewardCalculatorProvider,
      Provider<BootstrapProperties> bootstrapPropertiesProvider,
      Provider<BlocklistAccountCreator> blocklistAccountCreatorProvider) {
    return new ServicesTxnManager_Factory(
        scopedProcessingProvider,
        scopedTriggeredProcessingProvider,
        recordCacheProvider,
        ledgerProvider,
        txnCtxProvider,
        sigImpactHistorianProvider,
        recordsHistorianProvider,
        migrationRecordsManagerProvider,
        recordStreamingProvider,
        blockManagerProvider,
        rewardCalculatorProvider,
        bootstrapPropertiesProvider,
        blocklistAccountCreatorProvider);
  }

  // Lets a caller that already holds the values build a manager without providers. The parameter
  // order must match the ServicesTxnManager constructor, and the same two-Runnable ordering rule
  // applies.
  public static ServicesTxnManager newInstance(
      Runnable scopedProcessing,
      Runnable scopedTriggeredProcessing,
      RecordCache recordCache,
      EvnoviaLedger ledger,
      TransactionContext txnCtx,
      SigImpactHistorian sigImpactHistorian,
      RecordsHistorian recordsHistorian,
      MigrationRecordsManager migrationRecordsManager,
      RecordStreaming recordStreaming,
      BlockManager blockManager,
      RewardCalculator rewardCalculator,
      BootstrapProperties bootstrapProperties,
      BlocklistAccountCreator blocklistAccountCreator) {
    // Arguments are forwarded by reference in the order received, with no wrapping.
    return new ServicesTxnManager(
        scopedProcessing,
        scopedTriggeredProcessing,
        recordCache,
        ledger,
        txnCtx,
        sigImpactHistorian,
        recordsHistorian,
        migrationRecordsManager,
        recordStreaming,
        blockManager,
        rewardCalculator,
        bootstrapProperties,
        blocklistAccountCreator);
  }
}
