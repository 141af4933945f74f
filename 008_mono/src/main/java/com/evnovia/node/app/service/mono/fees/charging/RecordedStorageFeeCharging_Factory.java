/*
 * Builds RecordedStorageFeeCharging objects from seven dependencies: an entity creator, an
 * HbarCentExchange, the records historian, the transaction context, a synthetic transaction
 * factory, global dynamic properties and a NonHapiFeeCharging. get() resolves them in that order,
 * and newInstance() hands them to the constructor. Nothing is cached, so each get() makes a new
 * object.
 */
package com.evnovia.node.app.service.mono.fees.charging;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.fees.HbarCentExchange;
import com.evnovia.node.app.service.mono.records.RecordsHistorian;
import com.evnovia.node.app.service.mono.state.EntityCreator;
import com.evnovia.node.app.service.mono.store.contracts.precompile.SyntheticTxnFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records javax.inject.Singleton, while the NonHapiFeeCharging it depends on is recorded with no
 * scope. Each get() here may therefore pull a separate NonHapiFeeCharging, and with it a
 * separately resolved FeeDistribution.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecordedStorageFeeCharging_Factory implements Factory<RecordedStorageFeeCharging> {
  private final Provider<EntityCreator> creatorProvider;

  private final Provider<HbarCentExchange> exchangeProvider;

  private final Provider<RecordsHistorian> recordsHistorianProvider;

  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<SyntheticTxnFactory> syntheticTxnFactoryProvider;

  private final Provider<GlobalDynamicProperties> dynamicPropertiesProvider;

  // Resolved last in get(), after the six other dependencies, so any building work it triggers
  // comes after theirs.
  private final Provider<NonHapiFeeCharging> nonHapiFeeChargingProvider;

  // Only stores the providers. The parameter order here matches the order used by create(), get()
  // and newInstance(), so reordering one of them means reordering all of them.
  public RecordedStorageFeeCharging_Factory(Provider<EntityCreator> creatorProvider,
      Provider<HbarCentExchange> exchangeProvider,
      Provider<RecordsHistorian> recordsHistorianProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<SyntheticTxnFactory> syntheticTxnFactoryProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider,
      Provider<NonHapiFeeCharging> nonHapiFeeChargingProvider) {
    this.creatorProvider = creatorProvider;
    this.exchangeProvider = exchangeProvider;
    this.recordsHistorianProvider = recordsHistorianProvider;
    this.txnCtxProvider = txnCtxProvider;
    this.syntheticTxnFactoryProvider = syntheticTxnFactoryProvider;
    this.dynamicPropertiesProvider = dynamicPropertiesProvider;
    this.nonHapiFeeChargingProvider = nonHapiFeeChargingProvider;
  }

  @Override
  public RecordedStorageFeeCharging get() {
    return newInstance(creatorProvider.get(), exchangeProvider.get(), recordsHistorianProvider.get(), txnCtxProvider.get(), syntheticTxnFactoryProvider.get(), dynamicPropertiesProvider.get(), nonHapiFeeChargingProvider.get());
  }

  public static RecordedStorageFeeCharging_Factory create(Provider<EntityCreator> creatorProvider,
      Provider<HbarCentExchange> exchangeProvider,
      Provider<RecordsHistorian> recordsHistorianProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<SyntheticTxnFactory> syntheticTxnFactoryProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider,
      Provider<NonHapiFeeCharging> nonHapiFeeChargingProvider) {
    return new RecordedStorageFeeCharging_Factory(creatorProvider, exchangeProvider, recordsHistorianProvider, txnCtxProvider, syntheticTxnFactoryProvider, dynamicPropertiesProvider, nonHapiFeeChargingProvider);
  }

  // Takes resolved values directly, for callers that already hold every dependency and need no
  // provider lookups.
  public static RecordedStorageFeeCharging newInstance(EntityCreator creator,
      HbarCentExchange exchange, RecordsHistorian recordsHistorian, TransactionContext txnCtx,
      SyntheticTxnFactory syntheticTxnFactory, GlobalDynamicProperties dynamicProperties,
      NonHapiFeeCharging nonHapiFeeCharging) {
    return new RecordedStorageFeeCharging(creator, exchange, recordsHistorian, txnCtx, syntheticTxnFactory, dynamicProperties, nonHapiFeeCharging);
  }
}
