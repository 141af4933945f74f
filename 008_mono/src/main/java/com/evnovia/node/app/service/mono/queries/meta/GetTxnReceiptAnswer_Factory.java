/*
 * Supplies GetTxnReceiptAnswer for Dagger from a single provider of the record cache; create and
 * the constructor only store the provider, and the cache is not requested until get runs.
 */
package com.evnovia.node.app.service.mono.queries.meta;

import com.evnovia.node.app.service.mono.records.RecordCache;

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
public final class GetTxnReceiptAnswer_Factory implements Factory<GetTxnReceiptAnswer> {
  private final Provider<RecordCache> recordCacheProvider;

  public GetTxnReceiptAnswer_Factory(Provider<RecordCache> recordCacheProvider) {
    this.recordCacheProvider = recordCacheProvider;
  }

  @Override
  public GetTxnReceiptAnswer get() {
    return newInstance(recordCacheProvider.get());
  }

  public static GetTxnReceiptAnswer_Factory create(Provider<RecordCache> recordCacheProvider) {
    return new GetTxnReceiptAnswer_Factory(recordCacheProvider);
  }

  // Builds the answer straight from a record cache the caller already holds, with no provider
  // involved; get also goes through this method.
  public static GetTxnReceiptAnswer newInstance(RecordCache recordCache) {
    return new GetTxnReceiptAnswer(recordCache);
  }
}
