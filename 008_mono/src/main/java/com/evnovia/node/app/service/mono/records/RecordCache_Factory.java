/*
 * Builds the record cache in two steps. First comes constructor injection with the transaction ID
 * cache and the map of recent histories, then method injection of the entity creator through
 * RecordCache_MembersInjector. The cache type matches what RecordsModule_ProvideCacheFactory
 * produces, and the map type matches RecordsModule_TxnHistoriesFactory.
 */
package com.evnovia.node.app.service.mono.records;

import com.google.common.cache.Cache;
import com.evnovia.node.app.service.mono.state.EntityCreator;
import com.evretor.api.proto.java.TransactionID;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecordCache_Factory implements Factory<RecordCache> {
  private final Provider<Cache<TransactionID, Boolean>> cacheProvider;

  private final Provider<Map<TransactionID, TxnIdRecentHistory>> historiesProvider;

  private final Provider<EntityCreator> creatorProvider;

  public RecordCache_Factory(Provider<Cache<TransactionID, Boolean>> cacheProvider,
      Provider<Map<TransactionID, TxnIdRecentHistory>> historiesProvider,
      Provider<EntityCreator> creatorProvider) {
    this.cacheProvider = cacheProvider;
    this.historiesProvider = historiesProvider;
    this.creatorProvider = creatorProvider;
  }

  @Override
  public RecordCache get() {
    RecordCache instance = newInstance(cacheProvider.get(), historiesProvider.get());
    // The creator is set only after construction, so RecordCache's constructor runs without it.
    // Code that calls newInstance directly must also call injectSetCreator or setCreator itself,
    // or setCreator is never called on that instance.
    RecordCache_MembersInjector.injectSetCreator(instance, creatorProvider.get());
    return instance;
  }

  public static RecordCache_Factory create(Provider<Cache<TransactionID, Boolean>> cacheProvider,
      Provider<Map<TransactionID, TxnIdRecentHistory>> historiesProvider,
      Provider<EntityCreator> creatorProvider) {
    return new RecordCache_Factory(cacheProvider, historiesProvider, creatorProvider);
  }

  public static RecordCache newInstance(Cache<TransactionID, Boolean> cache,
      Map<TransactionID, TxnIdRecentHistory> histories) {
    return new RecordCache(cache, histories);
  }
}
