/*
 * Builds FeeChargingPolicy objects from a single NarratedCharging provider, resolving it again on
 * each get() and passing it to newInstance().
 */
package com.evnovia.node.app.service.mono.fees.charging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FeeChargingPolicy_Factory implements Factory<FeeChargingPolicy> {
  private final Provider<NarratedCharging> narratedChargingProvider;

  public FeeChargingPolicy_Factory(Provider<NarratedCharging> narratedChargingProvider) {
    this.narratedChargingProvider = narratedChargingProvider;
  }

  /**
   * Holds no built policy, so repeated calls produce distinct objects even though the recorded
   * scope is javax.inject.Singleton.
   */
  @Override
  public FeeChargingPolicy get() {
    return newInstance(narratedChargingProvider.get());
  }

  public static FeeChargingPolicy_Factory create(
      Provider<NarratedCharging> narratedChargingProvider) {
    return new FeeChargingPolicy_Factory(narratedChargingProvider);
  }

  public static FeeChargingPolicy newInstance(NarratedCharging narratedCharging) {
    return new FeeChargingPolicy(narratedCharging);
  }
}
