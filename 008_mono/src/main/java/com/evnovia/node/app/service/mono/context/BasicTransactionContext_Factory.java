package com.evnovia.node.app.service.mono.context;

import com.evnovia.node.app.service.mono.fees.HbarCentExchange;
import com.evnovia.node.app.service.mono.fees.charging.NarratedCharging;
import com.evnovia.node.app.service.mono.ledger.ids.EntityIdSource;
import com.evnovia.node.app.service.mono.state.EntityCreator;
import com.evnovia.node.app.service.mono.state.migration.AccountStorageAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BasicTransactionContext_Factory implements Factory<BasicTransactionContext> {
  private final Provider<NarratedCharging> narratedChargingProvider;

  private final Provider<Supplier<AccountStorageAdapter>> accountsProvider;

  private final Provider<NodeInfo> nodeInfoProvider;

  private final Provider<HbarCentExchange> exchangeProvider;

  private final Provider<EntityCreator> creatorProvider;

  private final Provider<SideEffectsTracker> sideEffectsTrackerProvider;

  private final Provider<EntityIdSource> idsProvider;

  public BasicTransactionContext_Factory(Provider<NarratedCharging> narratedChargingProvider,
      Provider<Supplier<AccountStorageAdapter>> accountsProvider,
      Provider<NodeInfo> nodeInfoProvider, Provider<HbarCentExchange> exchangeProvider,
      Provider<EntityCreator> creatorProvider,
      Provider<SideEffectsTracker> sideEffectsTrackerProvider,
      Provider<EntityIdSource> idsProvider) {
    this.narratedChargingProvider = narratedChargingProvider;
    this.accountsProvider = accountsProvider;
    this.nodeInfoProvider = nodeInfoProvider;
    this.exchangeProvider = exchangeProvider;
    this.creatorProvider = creatorProvider;
    this.sideEffectsTrackerProvider = sideEffectsTrackerProvider;
    this.idsProvider = idsProvider;
  }

  @Override
  public BasicTransactionContext get() {
    return newInstance(narratedChargingProvider.get(), accountsProvider.get(), nodeInfoProvider.get(), exchangeProvider.get(), creatorProvider.get(), sideEffectsTrackerProvider.get(), idsProvider.get());
  }

  public static BasicTransactionContext_Factory create(
      Provider<NarratedCharging> narratedChargingProvider,
      Provider<Supplier<AccountStorageAdapter>> accountsProvider,
      Provider<NodeInfo> nodeInfoProvider, Provider<HbarCentExchange> exchangeProvider,
      Provider<EntityCreator> creatorProvider,
      Provider<SideEffectsTracker> sideEffectsTrackerProvider,
      Provider<EntityIdSource> idsProvider) {
    return new BasicTransactionContext_Factory(narratedChargingProvider, accountsProvider, nodeInfoProvider, exchangeProvider, creatorProvider, sideEffectsTrackerProvider, idsProvider);
  }

  public static BasicTransactionContext newInstance(NarratedCharging narratedCharging,
      Supplier<AccountStorageAdapter> accounts, NodeInfo nodeInfo, HbarCentExchange exchange,
      EntityCreator creator, SideEffectsTracker sideEffectsTracker, EntityIdSource ids) {
    return new BasicTransactionContext(narratedCharging, accounts, nodeInfo, exchange, creator, sideEffectsTracker, ids);
  }
}
