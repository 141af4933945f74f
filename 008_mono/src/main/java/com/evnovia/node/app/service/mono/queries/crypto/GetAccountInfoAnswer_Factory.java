/*
 * Supplies GetAccountInfoAnswer objects to Dagger from four providers: an option validator, an
 * alias manager, global dynamic properties and a reward calculator. Each provider is stored at
 * construction and called once per get(), which builds a new answer from the four results. The
 * parameter order follows the GetAccountInfoAnswer constructor, with the validator first.
 */
package com.evnovia.node.app.service.mono.queries.crypto;

import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.ledger.accounts.AliasManager;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.RewardCalculator;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records singleton scope only as metadata. Nothing here caches the built answer between get()
 * calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GetAccountInfoAnswer_Factory implements Factory<GetAccountInfoAnswer> {
  private final Provider<OptionValidator> optionValidatorProvider;

  private final Provider<AliasManager> aliasManagerProvider;

  private final Provider<GlobalDynamicProperties> dynamicPropertiesProvider;

  private final Provider<RewardCalculator> rewardCalculatorProvider;

  /**
   * The validator comes before the alias manager here, unlike GetAccountBalanceAnswer_Factory.
   * Each factory mirrors its own target's constructor, so the two orders are not interchangeable.
   */
  public GetAccountInfoAnswer_Factory(Provider<OptionValidator> optionValidatorProvider,
      Provider<AliasManager> aliasManagerProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider,
      Provider<RewardCalculator> rewardCalculatorProvider) {
    this.optionValidatorProvider = optionValidatorProvider;
    this.aliasManagerProvider = aliasManagerProvider;
    this.dynamicPropertiesProvider = dynamicPropertiesProvider;
    this.rewardCalculatorProvider = rewardCalculatorProvider;
  }

  @Override
  public GetAccountInfoAnswer get() {
    // Providers run left to right: validator, alias manager, properties, then reward calculator.
    // Any exception from one stops the later ones from being called.
    return newInstance(optionValidatorProvider.get(), aliasManagerProvider.get(), dynamicPropertiesProvider.get(), rewardCalculatorProvider.get());
  }

  /**
   * Only wraps the constructor, with the arguments in the same order.
   */
  public static GetAccountInfoAnswer_Factory create(
      Provider<OptionValidator> optionValidatorProvider,
      Provider<AliasManager> aliasManagerProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider,
      Provider<RewardCalculator> rewardCalculatorProvider) {
    return new GetAccountInfoAnswer_Factory(optionValidatorProvider, aliasManagerProvider, dynamicPropertiesProvider, rewardCalculatorProvider);
  }

  /**
   * Constructs the answer directly from supplied objects, bypassing the stored providers.
   */
  public static GetAccountInfoAnswer newInstance(OptionValidator optionValidator,
      AliasManager aliasManager, GlobalDynamicProperties dynamicProperties,
      RewardCalculator rewardCalculator) {
    return new GetAccountInfoAnswer(optionValidator, aliasManager, dynamicProperties, rewardCalculator);
  }
}
