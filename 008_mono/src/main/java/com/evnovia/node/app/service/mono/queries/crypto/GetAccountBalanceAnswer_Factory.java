/*
 * Supplies GetAccountBalanceAnswer objects to Dagger from three providers: an alias manager, an
 * option validator and global dynamic properties. The providers are kept from construction and are
 * resolved only inside get(). Each call to get() yields a newly constructed answer.
 */
package com.evnovia.node.app.service.mono.queries.crypto;

import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.ledger.accounts.AliasManager;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Only records singleton scope. get() below constructs a fresh answer on each call, so reuse
 * relies on the code that wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GetAccountBalanceAnswer_Factory implements Factory<GetAccountBalanceAnswer> {
  private final Provider<AliasManager> aliasManagerProvider;

  private final Provider<OptionValidator> optionValidatorProvider;

  private final Provider<GlobalDynamicProperties> dynamicPropertiesProvider;

  public GetAccountBalanceAnswer_Factory(Provider<AliasManager> aliasManagerProvider,
      Provider<OptionValidator> optionValidatorProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
    this.aliasManagerProvider = aliasManagerProvider;
    this.optionValidatorProvider = optionValidatorProvider;
    this.dynamicPropertiesProvider = dynamicPropertiesProvider;
  }

  @Override
  public GetAccountBalanceAnswer get() {
    // The alias manager is resolved first, then the validator, then the properties, following
    // argument evaluation order. The order matches the GetAccountBalanceAnswer constructor, and
    // the distinct types mean a swap would not compile.
    return newInstance(aliasManagerProvider.get(), optionValidatorProvider.get(), dynamicPropertiesProvider.get());
  }

  public static GetAccountBalanceAnswer_Factory create(
      Provider<AliasManager> aliasManagerProvider,
      Provider<OptionValidator> optionValidatorProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
    return new GetAccountBalanceAnswer_Factory(aliasManagerProvider, optionValidatorProvider, dynamicPropertiesProvider);
  }

  /**
   * Skips the providers entirely, which suits callers that already hold the three dependencies.
   */
  public static GetAccountBalanceAnswer newInstance(AliasManager aliasManager,
      OptionValidator optionValidator, GlobalDynamicProperties dynamicProperties) {
    return new GetAccountBalanceAnswer(aliasManager, optionValidator, dynamicProperties);
  }
}
