/*
 * Supplies GetTxnRecordAnswer for Dagger from three providers: the record cache, the option
 * validator and the answer functions. Providers are only stored at construction, so none of the
 * three dependencies is requested until get runs. Each get then fetches all three and passes them
 * through newInstance to the answer's constructor, yielding a new answer per call.
 */
package com.evnovia.node.app.service.mono.queries.meta;

import com.evnovia.node.app.service.mono.queries.answering.AnswerFunctions;
import com.evnovia.node.app.service.mono.records.RecordCache;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;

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
public final class GetTxnRecordAnswer_Factory implements Factory<GetTxnRecordAnswer> {
  private final Provider<RecordCache> recordCacheProvider;

  private final Provider<OptionValidator> optionValidatorProvider;

  private final Provider<AnswerFunctions> answerFunctionsProvider;

  public GetTxnRecordAnswer_Factory(Provider<RecordCache> recordCacheProvider,
      Provider<OptionValidator> optionValidatorProvider,
      Provider<AnswerFunctions> answerFunctionsProvider) {
    this.recordCacheProvider = recordCacheProvider;
    this.optionValidatorProvider = optionValidatorProvider;
    this.answerFunctionsProvider = answerFunctionsProvider;
  }

  @Override
  public GetTxnRecordAnswer get() {
    // Arguments are evaluated left to right, so the cache is fetched first, then the validator,
    // then the answer functions; an exception from any provider aborts the call before the answer
    // is built.
    return newInstance(recordCacheProvider.get(), optionValidatorProvider.get(), answerFunctionsProvider.get());
  }

  public static GetTxnRecordAnswer_Factory create(Provider<RecordCache> recordCacheProvider,
      Provider<OptionValidator> optionValidatorProvider,
      Provider<AnswerFunctions> answerFunctionsProvider) {
    return new GetTxnRecordAnswer_Factory(recordCacheProvider, optionValidatorProvider, answerFunctionsProvider);
  }

  public static GetTxnRecordAnswer newInstance(RecordCache recordCache,
      OptionValidator optionValidator, AnswerFunctions answerFunctions) {
    return new GetTxnRecordAnswer(recordCache, optionValidator, answerFunctions);
  }
}
