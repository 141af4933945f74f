/*
 * Supplies GetFileContentsAnswer objects to Dagger from a single OptionValidator provider. The
 * provider is resolved anew on every get(), and each call yields a new answer.
 */
package com.evnovia.node.app.service.mono.queries.file;

import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GetFileContentsAnswer_Factory implements Factory<GetFileContentsAnswer> {
  private final Provider<OptionValidator> validatorProvider;

  public GetFileContentsAnswer_Factory(Provider<OptionValidator> validatorProvider) {
    this.validatorProvider = validatorProvider;
  }

  @Override
  public GetFileContentsAnswer get() {
    // A null stored provider would surface here as a NullPointerException, not at construction.
    return newInstance(validatorProvider.get());
  }

  public static GetFileContentsAnswer_Factory create(
      Provider<OptionValidator> validatorProvider) {
    return new GetFileContentsAnswer_Factory(validatorProvider);
  }

  public static GetFileContentsAnswer newInstance(OptionValidator validator) {
    return new GetFileContentsAnswer(validator);
  }
}
