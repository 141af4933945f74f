/*
 * Supplies GetTopicInfoAnswer objects, each receiving an OptionValidator pulled from a stored
 * Provider at the moment get() runs.
 */
package com.evnovia.node.app.service.mono.queries.consensus;

import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here; get() caches nothing and builds a new answer on each
 * call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
      "unchecked",
      "rawtypes"
})
public final class GetTopicInfoAnswer_Factory implements Factory<GetTopicInfoAnswer> {
  private final Provider<OptionValidator> optionValidatorProvider;

  public GetTopicInfoAnswer_Factory(Provider<OptionValidator> optionValidatorProvider) {
    this.optionValidatorProvider = optionValidatorProvider;
  }

  @Override
  public GetTopicInfoAnswer get() {
    // The validator is fetched on every call, so a null provider fails here rather than at
    // construction.
    return newInstance(optionValidatorProvider.get());
  }

  public static GetTopicInfoAnswer_Factory create(
      Provider<OptionValidator> optionValidatorProvider) {
    return new GetTopicInfoAnswer_Factory(optionValidatorProvider);
  }

  public static GetTopicInfoAnswer newInstance(OptionValidator optionValidator) {
    return new GetTopicInfoAnswer(optionValidator);
  }
}
