/*
 * Builds FeeDistribution objects from account numbers and global dynamic properties. get()
 * resolves both providers, account numbers first, and newInstance() passes them to the
 * FeeDistribution constructor.
 */
package com.evnovia.node.app.service.mono.fees.charging;

import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.spi.numbers.EvnoviaAccountNumbers;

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
public final class FeeDistribution_Factory implements Factory<FeeDistribution> {
  private final Provider<EvnoviaAccountNumbers> accountNumbersProvider;

  private final Provider<GlobalDynamicProperties> dynamicPropertiesProvider;

  // Only keeps the two providers; neither is resolved until get() runs.
  public FeeDistribution_Factory(Provider<EvnoviaAccountNumbers> accountNumbersProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
    this.accountNumbersProvider = accountNumbersProvider;
    this.dynamicPropertiesProvider = dynamicPropertiesProvider;
  }

  // Each call makes a new FeeDistribution. If the FeeDistribution providers of
  // NarratedLedgerCharging_Factory and NonHapiFeeCharging_Factory call straight into this method,
  // those two receive separate distributions unless something outside caches one.
  @Override
  public FeeDistribution get() {
    return newInstance(accountNumbersProvider.get(), dynamicPropertiesProvider.get());
  }

  public static FeeDistribution_Factory create(Provider<EvnoviaAccountNumbers> accountNumbersProvider,
      Provider<GlobalDynamicProperties> dynamicPropertiesProvider) {
    return new FeeDistribution_Factory(accountNumbersProvider, dynamicPropertiesProvider);
  }

  public static FeeDistribution newInstance(EvnoviaAccountNumbers accountNumbers,
      GlobalDynamicProperties dynamicProperties) {
    return new FeeDistribution(accountNumbers, dynamicProperties);
  }
}
