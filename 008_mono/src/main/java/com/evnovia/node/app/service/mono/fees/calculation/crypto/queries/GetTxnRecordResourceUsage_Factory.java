/*
 * Supplies GetTxnRecordResourceUsage objects to Dagger from three providers: a RecordCache,
 * AnswerFunctions and a CryptoFeeBuilder. It uses the same AnswerFunctions and CryptoFeeBuilder
 * inputs as GetAccountRecordsResourceUsage_Factory and adds the record cache as the first
 * argument. get resolves the providers in field order and passes the results to newInstance, which
 * calls the constructor directly.
 */
package com.evnovia.node.app.service.mono.fees.calculation.crypto.queries;

import com.evnovia.node.app.hapi.utils.fee.CryptoFeeBuilder;
import com.evnovia.node.app.service.mono.queries.answering.AnswerFunctions;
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
public final class GetTxnRecordResourceUsage_Factory implements Factory<GetTxnRecordResourceUsage> {
  // The record cache is the first constructor argument, so it is also the first provider resolved
  // in get.
  private final Provider<RecordCache> recordCacheProvider;

  private final Provider<AnswerFunctions> answerFunctionsProvider;

  private final Provider<CryptoFeeBuilder> usageEstimatorProvider;

  public GetTxnRecordResourceUsage_Factory(Provider<RecordCache> recordCacheProvider,
      Provider<AnswerFunctions> answerFunctionsProvider,
      Provider<CryptoFeeBuilder> usageEstimatorProvider) {
    this.recordCacheProvider = recordCacheProvider;
    this.answerFunctionsProvider = answerFunctionsProvider;
    this.usageEstimatorProvider = usageEstimatorProvider;
  }

  // No provider is touched before this call, so building the factory never forces the record cache
  // or the other inputs into existence. Each call here builds a new object.
  @Override
  public GetTxnRecordResourceUsage get() {
    return newInstance(recordCacheProvider.get(), answerFunctionsProvider.get(), usageEstimatorProvider.get());
  }

  public static GetTxnRecordResourceUsage_Factory create(Provider<RecordCache> recordCacheProvider,
      Provider<AnswerFunctions> answerFunctionsProvider,
      Provider<CryptoFeeBuilder> usageEstimatorProvider) {
    return new GetTxnRecordResourceUsage_Factory(recordCacheProvider, answerFunctionsProvider, usageEstimatorProvider);
  }

  public static GetTxnRecordResourceUsage newInstance(RecordCache recordCache,
      AnswerFunctions answerFunctions, CryptoFeeBuilder usageEstimator) {
    return new GetTxnRecordResourceUsage(recordCache, answerFunctions, usageEstimator);
  }
}
