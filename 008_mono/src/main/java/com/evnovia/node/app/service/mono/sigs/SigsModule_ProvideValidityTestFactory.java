/*
 * Exposes the BiPredicate<JKey, TransactionSignature> from SigsModule.provideValidityTest() as a
 * no-argument Dagger factory. create() hands back one shared instance, and get() calls the module
 * method anew each time.
 */
package com.evnovia.node.app.service.mono.sigs;

import com.evnovia.node.app.service.mono.legacy.core.jproto.JKey;
import com.swirlds.common.crypto.TransactionSignature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.BiPredicate;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SigsModule_ProvideValidityTestFactory
    implements Factory<BiPredicate<JKey, TransactionSignature>> {
  @Override
  public BiPredicate<JKey, TransactionSignature> get() {
    return provideValidityTest();
  }

  public static SigsModule_ProvideValidityTestFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides turns a null test from the module into a NullPointerException instead
   * of injecting null.
   */
  public static BiPredicate<JKey, TransactionSignature> provideValidityTest() {
    return Preconditions.checkNotNullFromProvides(SigsModule.provideValidityTest());
  }

  /**
   * Loaded on first access through create(), which makes the shared instance lazy and thread-safe.
   */
  private static final class InstanceHolder {
    private static final SigsModule_ProvideValidityTestFactory INSTANCE =
        new SigsModule_ProvideValidityTestFactory();
  }
}
