/*
 * Produces the SyncVerifier that SigsModule builds from a Platform. The Platform provider is
 * stored on construction and read on each get(). The static provideSyncVerifier does the same for
 * a caller that already holds a Platform, throwing NullPointerException if the module returns
 * null.
 */
package com.evnovia.node.app.service.mono.sigs;

import com.evnovia.node.app.service.mono.sigs.verification.SyncVerifier;
import com.swirlds.common.system.Platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SigsModule_ProvideSyncVerifierFactory implements Factory<SyncVerifier> {
  private final Provider<Platform> platformProvider;

  public SigsModule_ProvideSyncVerifierFactory(Provider<Platform> platformProvider) {
    this.platformProvider = platformProvider;
  }

  @Override
  public SyncVerifier get() {
    return provideSyncVerifier(platformProvider.get());
  }

  /**
   * Only stores the provider, so the Platform is not resolved until get() is called.
   */
  public static SigsModule_ProvideSyncVerifierFactory create(Provider<Platform> platformProvider) {
    return new SigsModule_ProvideSyncVerifierFactory(platformProvider);
  }

  public static SyncVerifier provideSyncVerifier(Platform platform) {
    return Preconditions.checkNotNullFromProvides(SigsModule.provideSyncVerifier(platform));
  }
}
