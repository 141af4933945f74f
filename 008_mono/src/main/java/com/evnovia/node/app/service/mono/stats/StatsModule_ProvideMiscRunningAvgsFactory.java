/*
 * Adapts StatsModule.provideMiscRunningAvgs to Dagger's Factory interface, building
 * MiscRunningAvgs from NodeLocalProperties. Other stats classes here, such as HapiOpCounters and
 * ServicesStatsManager, take MiscRunningAvgs as a constructor argument.
 */
package com.evnovia.node.app.service.mono.stats;

import com.evnovia.node.app.service.mono.context.properties.NodeLocalProperties;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class StatsModule_ProvideMiscRunningAvgsFactory implements Factory<MiscRunningAvgs> {
  private final Provider<NodeLocalProperties> nodeLocalPropertiesProvider;

  public StatsModule_ProvideMiscRunningAvgsFactory(
      Provider<NodeLocalProperties> nodeLocalPropertiesProvider) {
    this.nodeLocalPropertiesProvider = nodeLocalPropertiesProvider;
  }

  @Override
  public MiscRunningAvgs get() {
    // Calls the provider and the module method again on every invocation; this method adds no
    // caching.
    return provideMiscRunningAvgs(nodeLocalPropertiesProvider.get());
  }

  public static StatsModule_ProvideMiscRunningAvgsFactory create(
      Provider<NodeLocalProperties> nodeLocalPropertiesProvider) {
    return new StatsModule_ProvideMiscRunningAvgsFactory(nodeLocalPropertiesProvider);
  }

  public static MiscRunningAvgs provideMiscRunningAvgs(NodeLocalProperties nodeLocalProperties) {
    // A null result from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(StatsModule.provideMiscRunningAvgs(nodeLocalProperties));
  }
}
