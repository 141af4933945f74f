/*
 * Supplies GetAccountRecordsAnswer objects to Dagger by resolving an AnswerFunctions and an
 * OptionValidator from their providers on each get(). Each call constructs a new answer object.
 * The argument order matches the target constructor, with the answer functions first.
 */
package com.evnovia.node.app.service.mono.queries.crypto;

import com.evnovia.node.app.service.mono.queries.answering.AnswerFunctions;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded here, but get() itself never reuses an earlier answer.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GetAccountRecordsAnswer_Factory implements Factory<GetAccountRecordsAnswer> {
  private final Provider<AnswerFunctions> answerFunctionsProvider;

  private final Provider<OptionValidator> optionValidatorProvider;

  public GetAccountRecordsAnswer_Factory(Provider<AnswerFunctions> answerFunctionsProvider,
      Provider<OptionValidator> optionValidatorProvider) {
    this.answerFunctionsProvider = answerFunctionsProvider;
    this.optionValidatorProvider = optionValidatorProvider;
  }

  @Override
  public GetAccountRecordsAnswer get() {
    // The answer functions provider is called before the validator provider. If the first throws,
    // the second is never resolved.
    return newInstance(answerFunctionsProvider.get(), optionValidatorProvider.get());
  }

  public static GetAccountRecordsAnswer_Factory create(
      Provider<AnswerFunctions> answerFunctionsProvider,
      Provider<OptionValidator> optionValidatorProvider) {
    return new GetAccountRecordsAnswer_Factory(answerFunctionsProvider, optionValidatorProvider);
  }

  /**
   * Accepts already built dependencies and skips the providers.
   */
  public static GetAccountRecordsAnswer newInstance(AnswerFunctions answerFunctions,
      OptionValidator optionValidator) {
    return new GetAccountRecordsAnswer(answerFunctions, optionValidator);
  }
}
