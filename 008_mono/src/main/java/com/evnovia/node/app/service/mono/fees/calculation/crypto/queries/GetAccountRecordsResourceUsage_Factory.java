/*
 * Supplies GetAccountRecordsResourceUsage objects to Dagger from two providers: one for
 * AnswerFunctions and one for a CryptoFeeBuilder held under the name usage estimator. create and
 * the constructor only store the providers. get resolves both on each call in that order, and
 * newInstance forwards the two values to the constructor unchanged.
 */
package com.evnovia.node.app.service.mono.fees.calculation.crypto.queries;

import com.evnovia.node.app.hapi.utils.fee.CryptoFeeBuilder;
import com.evnovia.node.app.service.mono.queries.answering.AnswerFunctions;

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
public final class GetAccountRecordsResourceUsage_Factory implements Factory<GetAccountRecordsResourceUsage> {
  private final Provider<AnswerFunctions> answerFunctionsProvider;

  // Typed as CryptoFeeBuilder but named usageEstimator. Its value becomes the second constructor
  // argument.
  private final Provider<CryptoFeeBuilder> usageEstimatorProvider;

  public GetAccountRecordsResourceUsage_Factory(Provider<AnswerFunctions> answerFunctionsProvider,
      Provider<CryptoFeeBuilder> usageEstimatorProvider) {
    this.answerFunctionsProvider = answerFunctionsProvider;
    this.usageEstimatorProvider = usageEstimatorProvider;
  }

  // Neither provider is touched before this call, so creating the factory does not force either
  // dependency to be built.
  @Override
  public GetAccountRecordsResourceUsage get() {
    return newInstance(answerFunctionsProvider.get(), usageEstimatorProvider.get());
  }

  public static GetAccountRecordsResourceUsage_Factory create(
      Provider<AnswerFunctions> answerFunctionsProvider,
      Provider<CryptoFeeBuilder> usageEstimatorProvider) {
    return new GetAccountRecordsResourceUsage_Factory(answerFunctionsProvider, usageEstimatorProvider);
  }

  public static GetAccountRecordsResourceUsage newInstance(AnswerFunctions answerFunctions,
      CryptoFeeBuilder usageEstimator) {
    return new GetAccountRecordsResourceUsage(answerFunctions, usageEstimator);
  }
}
