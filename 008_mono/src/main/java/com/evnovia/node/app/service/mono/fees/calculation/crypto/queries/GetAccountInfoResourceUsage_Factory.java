/*
 * Supplies GetAccountInfoResourceUsage objects to Dagger from four providers: crypto ops usage,
 * alias manager, global dynamic properties and reward calculator. The constructor and create only
 * store the providers. get pulls one value from each, left to right, and hands them to
 * newInstance, which calls the constructor in that same argument order. Compared with
 * GetAccountDetailsResourceUsage_Factory, the only difference is the added reward calculator.
 */
package com.evnovia.node.app.service.mono.fees.calculation.crypto.queries;

import com.evnovia.node.app.hapi.fees.usage.crypto.CryptoOpsUsage;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.ledger.accounts.AliasManager;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.RewardCalculator;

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
public final class GetAccountInfoResourceUsage_Factory implements Factory<GetAccountInfoResourceUsage> {
  private final Provider<CryptoOpsUsage> cryptoOpsUsageProvider;

  private final Provider<AliasManager> aliasManagerProvider;

  private final Provider<GlobalDynamicProperties> dynamicPropertiesProvider;

  // This is the dependency that GetAccountDetailsResourceUsage_Factory lacks. It is resolved last
  // and passed as the fourth constructor argument.
  private final Provider<RewardCalculator> rewardCalculatorProvider;

  public GetAccountInfoResourceUsage_Factory(Provider<CryptoOpsUsage> cryptoOpsUsageProvider,
      Provider<AliasManager> aliasManagerProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider,
      Provider<RewardCalculator> rewardCalculatorProvider) {
    this.cryptoOpsUsageProvider = cryptoOpsUsageProvider;
    this.aliasManagerProvider = aliasManagerProvider;
    this.dynamicPropertiesProvider = dynamicPropertiesProvider;
    this.rewardCalculatorProvider = rewardCalculatorProvider;
  }

  // Each call resolves all four providers again and constructs a fresh object, so the result
  // reflects whatever each provider returns at that moment. Holding the object once for the
  // recorded singleton scope is left to whatever wraps this factory.
  @Override
  public GetAccountInfoResourceUsage get() {
    return newInstance(cryptoOpsUsageProvider.get(), aliasManagerProvider.get(), dynamicPropertiesProvider.get(), rewardCalculatorProvider.get());
  }

  public static GetAccountInfoResourceUsage_Factory create(Provider<CryptoOpsUsage> cryptoOpsUsageProvider,
      Provider<AliasManager> aliasManagerProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider,
      Provider<RewardCalculator> rewardCalculatorProvider) {
    return new GetAccountInfoResourceUsage_Factory(cryptoOpsUsageProvider, aliasManagerProvider, dynamicPropertiesProvider, rewardCalculatorProvider);
  }

  public static GetAccountInfoResourceUsage newInstance(CryptoOpsUsage cryptoOpsUsage,
      AliasManager aliasManager, GlobalDynamicProperties dynamicProperties,
      RewardCalculator rewardCalculator) {
    return new GetAccountInfoResourceUsage(cryptoOpsUsage, aliasManager, dynamicProperties, rewardCalculator);
  }
}
