/*
 * Dagger factory that supplies the set of query resource-usage estimators for account info and
 * account records. get fetches one of each from its two providers and passes them, info first, to
 * provideCryptoQueryEstimators. That method forwards them to
 * CryptoFeesModule.provideCryptoQueryEstimators and rejects a null set. Neither a scope nor a
 * qualifier is declared, so nothing in this factory limits how many sets are built.
 */
package com.evnovia.node.app.service.mono.fees.calculation.crypto;

import com.evnovia.node.app.service.mono.fees.calculation.QueryResourceUsageEstimator;
import com.evnovia.node.app.service.mono.fees.calculation.crypto.queries.GetAccountInfoResourceUsage;
import com.evnovia.node.app.service.mono.fees.calculation.crypto.queries.GetAccountRecordsResourceUsage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CryptoFeesModule_ProvideCryptoQueryEstimatorsFactory implements Factory<Set<QueryResourceUsageEstimator>> {
  // Both provider fields are set once in the constructor and read on every get call; neither is
  // null-checked here.
  private final Provider<GetAccountInfoResourceUsage> getAccountInfoResourceUsageProvider;

  private final Provider<GetAccountRecordsResourceUsage> getAccountRecordsResourceUsageProvider;

  public CryptoFeesModule_ProvideCryptoQueryEstimatorsFactory(
      Provider<GetAccountInfoResourceUsage> getAccountInfoResourceUsageProvider,
      Provider<GetAccountRecordsResourceUsage> getAccountRecordsResourceUsageProvider) {
    this.getAccountInfoResourceUsageProvider = getAccountInfoResourceUsageProvider;
    this.getAccountRecordsResourceUsageProvider = getAccountRecordsResourceUsageProvider;
  }

  @Override
  public Set<QueryResourceUsageEstimator> get() {
    // Both providers are asked anew on each call, and the module method then runs again, so every
    // call may return a distinct set.
    return provideCryptoQueryEstimators(getAccountInfoResourceUsageProvider.get(), getAccountRecordsResourceUsageProvider.get());
  }

  public static CryptoFeesModule_ProvideCryptoQueryEstimatorsFactory create(
      Provider<GetAccountInfoResourceUsage> getAccountInfoResourceUsageProvider,
      Provider<GetAccountRecordsResourceUsage> getAccountRecordsResourceUsageProvider) {
    return new CryptoFeesModule_ProvideCryptoQueryEstimatorsFactory(getAccountInfoResourceUsageProvider, getAccountRecordsResourceUsageProvider);
  }

  public static Set<QueryResourceUsageEstimator> provideCryptoQueryEstimators(
      GetAccountInfoResourceUsage getAccountInfoResourceUsage,
      GetAccountRecordsResourceUsage getAccountRecordsResourceUsage) {
    // A null from the module method becomes a NullPointerException here; otherwise the set is
    // returned exactly as the module built it.
    return Preconditions.checkNotNullFromProvides(CryptoFeesModule.provideCryptoQueryEstimators(getAccountInfoResourceUsage, getAccountRecordsResourceUsage));
  }
}
