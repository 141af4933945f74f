/*
 * Builds GetAccountDetailsAnswer objects for Dagger from three injected providers: an option
 * validator, an alias manager and the dynamic properties. The constructor and create only store
 * the providers, and nothing is resolved until get runs. get pulls one value from each provider
 * and hands them to newInstance, which calls the answer's constructor. The empty scope metadata
 * marks the answer as unscoped, so each get call yields a new answer.
 */
package com.evnovia.node.app.service.mono.queries.meta;

import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.ledger.accounts.AliasManager;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetAccountDetailsAnswer_Factory implements Factory<GetAccountDetailsAnswer> {
  private final Provider<OptionValidator> optionValidatorProvider;

  private final Provider<AliasManager> aliasManagerProvider;

  private final Provider<GlobalDynamicProperties> dynamicPropertiesProvider;

  public GetAccountDetailsAnswer_Factory(Provider<OptionValidator> optionValidatorProvider,
      Provider<AliasManager> aliasManagerProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
    this.optionValidatorProvider = optionValidatorProvider;
    this.aliasManagerProvider = aliasManagerProvider;
    this.dynamicPropertiesProvider = dynamicPropertiesProvider;
  }

  @Override
  public GetAccountDetailsAnswer get() {
    // Provider values are fetched left to right, validator then alias manager then properties,
    // matching the constructor's parameter order; a null provider stored by the constructor fails
    // here with a NullPointerException.
    return newInstance(optionValidatorProvider.get(), aliasManagerProvider.get(), dynamicPropertiesProvider.get());
  }

  public static GetAccountDetailsAnswer_Factory create(
      Provider<OptionValidator> optionValidatorProvider, Provider<AliasManager> aliasManagerProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
    return new GetAccountDetailsAnswer_Factory(optionValidatorProvider, aliasManagerProvider, dynamicPropertiesProvider);
  }

  public static GetAccountDetailsAnswer newInstance(OptionValidator optionValidator,
      AliasManager aliasManager, GlobalDynamicProperties dynamicProperties) {
    return new GetAccountDetailsAnswer(optionValidator, aliasManager, dynamicProperties);
  }
}
