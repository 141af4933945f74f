/*
 * Supplies CryptoDeleteResourceUsage objects to Dagger from a single CryptoFeeBuilder provider.
 * get resolves the provider afresh on each call and passes the value to newInstance.
 */
package com.evnovia.node.app.service.mono.fees.calculation.crypto.txns;

import com.evnovia.node.app.hapi.utils.fee.CryptoFeeBuilder;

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
public final class CryptoDeleteResourceUsage_Factory implements Factory<CryptoDeleteResourceUsage> {
  private final Provider<CryptoFeeBuilder> usageEstimatorProvider;

  public CryptoDeleteResourceUsage_Factory(Provider<CryptoFeeBuilder> usageEstimatorProvider) {
    this.usageEstimatorProvider = usageEstimatorProvider;
  }

  @Override
  public CryptoDeleteResourceUsage get() {
    return newInstance(usageEstimatorProvider.get());
  }

  public static CryptoDeleteResourceUsage_Factory create(
      Provider<CryptoFeeBuilder> usageEstimatorProvider) {
    return new CryptoDeleteResourceUsage_Factory(usageEstimatorProvider);
  }

  // Lets callers build the object from a CryptoFeeBuilder they already hold, without going through
  // the provider. get uses this same path, so both routes construct it identically.
  public static CryptoDeleteResourceUsage newInstance(CryptoFeeBuilder usageEstimator) {
    return new CryptoDeleteResourceUsage(usageEstimator);
  }
}
