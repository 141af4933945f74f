/*
 * Supplies the Cache keyed by TransactionID with Boolean values by delegating to
 * RecordsModule.provideCache, which builds it from a RecordCacheFactory. The factory only forwards
 * the call, so the cache's settings come from that module method.
 */
package com.evnovia.node.app.service.mono.records;

import com.google.common.cache.Cache;
import com.evretor.api.proto.java.TransactionID;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecordsModule_ProvideCacheFactory implements Factory<Cache<TransactionID, Boolean>> {
  private final Provider<RecordCacheFactory> recordCacheFactoryProvider;

  public RecordsModule_ProvideCacheFactory(
      Provider<RecordCacheFactory> recordCacheFactoryProvider) {
    this.recordCacheFactoryProvider = recordCacheFactoryProvider;
  }

  @Override
  public Cache<TransactionID, Boolean> get() {
    return provideCache(recordCacheFactoryProvider.get());
  }

  public static RecordsModule_ProvideCacheFactory create(
      Provider<RecordCacheFactory> recordCacheFactoryProvider) {
    return new RecordsModule_ProvideCacheFactory(recordCacheFactoryProvider);
  }

  public static Cache<TransactionID, Boolean> provideCache(RecordCacheFactory recordCacheFactory) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException
    // here. A missing cache therefore fails at provision time rather than reaching RecordCache.
    return Preconditions.checkNotNullFromProvides(RecordsModule.provideCache(recordCacheFactory));
  }
}
