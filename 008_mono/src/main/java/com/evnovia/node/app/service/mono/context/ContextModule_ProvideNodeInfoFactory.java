package com.evnovia.node.app.service.mono.context;

import com.swirlds.common.system.Platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContextModule_ProvideNodeInfoFactory implements Factory<NodeInfo> {
  private final Provider<Platform> platformProvider;

  public ContextModule_ProvideNodeInfoFactory(Provider<Platform> platformProvider) {
    this.platformProvider = platformProvider;
  }

  @Override
  public NodeInfo get() {
    return provideNodeInfo(platformProvider.get());
  }

  public static ContextModule_ProvideNodeInfoFactory create(Provider<Platform> platformProvider) {
    return new ContextModule_ProvideNodeInfoFactory(platformProvider);
  }

  public static NodeInfo provideNodeInfo(Platform platform) {
    return Preconditions.checkNotNullFromProvides(ContextModule.provideNodeInfo(platform));
  }
}
