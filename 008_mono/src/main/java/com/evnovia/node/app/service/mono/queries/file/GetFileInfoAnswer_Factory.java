/*
 * Supplies GetFileInfoAnswer objects to Dagger, building each one from the validator returned by a
 * single OptionValidator provider on every get() call.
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
public final class GetFileInfoAnswer_Factory implements Factory<GetFileInfoAnswer> {
  private final Provider<OptionValidator> validatorProvider;

  public GetFileInfoAnswer_Factory(Provider<OptionValidator> validatorProvider) {
    this.validatorProvider = validatorProvider;
  }

  @Override
  public GetFileInfoAnswer get() {
    return newInstance(validatorProvider.get());
  }

  public static GetFileInfoAnswer_Factory create(Provider<OptionValidator> validatorProvider) {
    return new GetFileInfoAnswer_Factory(validatorProvider);
  }

  /**
   * Constructs the answer straight from a given validator, so callers need no provider.
   */
  public static GetFileInfoAnswer newInstance(OptionValidator validator) {
    return new GetFileInfoAnswer(validator);
  }
}
