/*
 * Supplies GetContractInfoAnswer objects built from four dependencies: alias lookup, the option
 * validator, global dynamic properties and a staking RewardCalculator. The constructor and create
 * keep the four Providers. get() resolves them in that order and passes the results to
 * newInstance, which calls the GetContractInfoAnswer constructor. Each get() yields a new answer.
 */
package com.evnovia.node.app.service.mono.queries.contract;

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
 * The Singleton scope appears only as metadata on the class; get() itself holds no instance
 * between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
      "unchecked",
      "rawtypes"
})
public final class GetContractInfoAnswer_Factory implements Factory<GetContractInfoAnswer> {
  private final Provider<AliasManager> aliasManagerProvider;

  private final Provider<OptionValidator> validatorProvider;

  private final Provider<GlobalDynamicProperties> dynamicPropertiesProvider;

  private final Provider<RewardCalculator> rewardCalculatorProvider;

  // Only stores the Providers; a null one is not detected until get() dereferences it and throws
  // NullPointerException.
  public GetContractInfoAnswer_Factory(Provider<AliasManager> aliasManagerProvider,
      Provider<OptionValidator> validatorProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider,
      Provider<RewardCalculator> rewardCalculatorProvider) {
    this.aliasManagerProvider = aliasManagerProvider;
    this.validatorProvider = validatorProvider;
    this.dynamicPropertiesProvider = dynamicPropertiesProvider;
    this.rewardCalculatorProvider = rewardCalculatorProvider;
  }

  @Override
  public GetContractInfoAnswer get() {
    return newInstance(aliasManagerProvider.get(), validatorProvider.get(), dynamicPropertiesProvider.get(), rewardCalculatorProvider.get());
  }

  public static GetContractInfoAnswer_Factory create(Provider<AliasManager> aliasManagerProvider,
      Provider<OptionValidator> validatorProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider,
      Provider<RewardCalculator> rewardCalculatorProvider) {
    return new GetContractInfoAnswer_Factory(aliasManagerProvider, validatorProvider, dynamicPropertiesProvider, rewardCalculatorProvider);
  }

  // Usable without Providers when all four dependencies are already at hand; the arguments are
  // forwarded in the same order.
  public static GetContractInfoAnswer newInstance(AliasManager aliasManager, OptionValidator validator,
      GlobalDynamicProperties dynamicProperties, RewardCalculator rewardCalculator) {
    return new GetContractInfoAnswer(aliasManager, validator, dynamicProperties, rewardCalculator);
  }
}
