/*
 * Exposes SigsModule.provideExpansionHelper() as a Dagger factory. Because it needs no inputs,
 * create() hands out one shared factory instance, and each get() calls the module method again and
 * rejects a null result.
 */
package com.evnovia.node.app.service.mono.sigs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SigsModule_ProvideExpansionHelperFactory
    implements Factory<ExpansionHelper> {
  @Override
  public ExpansionHelper get() {
    return provideExpansionHelper();
  }

  public static SigsModule_ProvideExpansionHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExpansionHelper provideExpansionHelper() {
    return Preconditions.checkNotNullFromProvides(SigsModule.provideExpansionHelper());
  }

  /**
   * The holder defers creating INSTANCE until create() first touches it, and JVM class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final SigsModule_ProvideExpansionHelperFactory INSTANCE = new SigsModule_ProvideExpansionHelperFactory();
  }
}
