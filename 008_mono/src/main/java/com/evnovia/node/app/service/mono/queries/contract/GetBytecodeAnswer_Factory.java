/*
 * Supplies GetBytecodeAnswer objects, each built from an AliasManager and an OptionValidator that
 * are pulled from two stored Providers whenever get() runs.
 */
package com.evnovia.node.app.service.mono.queries.contract;

import com.evnovia.node.app.service.mono.ledger.accounts.AliasManager;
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
public final class GetBytecodeAnswer_Factory implements Factory<GetBytecodeAnswer> {
  // Both fields hold Providers, so the alias manager and validator are not resolved until get() is
  // called.
  private final Provider<AliasManager> aliasManagerProvider;

  private final Provider<OptionValidator> validatorProvider;

  public GetBytecodeAnswer_Factory(Provider<AliasManager> aliasManagerProvider,
      Provider<OptionValidator> validatorProvider) {
    this.aliasManagerProvider = aliasManagerProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public GetBytecodeAnswer get() {
    // The alias manager is resolved before the validator because Java evaluates arguments left to
    // right. Nothing is cached, so each call builds a new answer.
    return newInstance(aliasManagerProvider.get(), validatorProvider.get());
  }

  public static GetBytecodeAnswer_Factory create(Provider<AliasManager> aliasManagerProvider,
      Provider<OptionValidator> validatorProvider) {
    return new GetBytecodeAnswer_Factory(aliasManagerProvider, validatorProvider);
  }

  public static GetBytecodeAnswer newInstance(AliasManager aliasManager, OptionValidator validator) {
    return new GetBytecodeAnswer(aliasManager, validator);
  }
}
