/*
 * Wraps SigsModule.providePayerSigValidity() in a Dagger factory. Both get() and the static
 * providePayerSigValidity call the module method each time, and checkNotNullFromProvides turns a
 * null return into a NullPointerException.
 */
package com.evnovia.node.app.service.mono.sigs;

import com.evnovia.node.app.service.mono.state.logic.PayerSigValidity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SigsModule_ProvidePayerSigValidityFactory implements Factory<PayerSigValidity> {
  @Override
  public PayerSigValidity get() {
    return providePayerSigValidity();
  }

  /**
   * Returns the single lazily created instance from InstanceHolder, since a factory with no
   * providers has no per-use state.
   */
  public static SigsModule_ProvidePayerSigValidityFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PayerSigValidity providePayerSigValidity() {
    return Preconditions.checkNotNullFromProvides(SigsModule.providePayerSigValidity());
  }

  private static final class InstanceHolder {
    private static final SigsModule_ProvidePayerSigValidityFactory INSTANCE = new SigsModule_ProvidePayerSigValidityFactory();
  }
}
