/*
 * Adapts StatsModule.provideMiscSpeedometers to Dagger's Factory interface: get() takes
 * NodeLocalProperties from its provider, and provideMiscSpeedometers passes it to the module
 * method and rejects a null return. ServicesStatsManager_Factory takes the resulting
 * MiscSpeedometers as one of its ten inputs.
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
public final class StatsModule_ProvideMiscSpeedometersFactory implements Factory<MiscSpeedometers> {
  private final Provider<NodeLocalProperties> nodeLocalPropertiesProvider;

  public StatsModule_ProvideMiscSpeedometersFactory(
      Provider<NodeLocalProperties> nodeLocalPropertiesProvider) {
    this.nodeLocalPropertiesProvider = nodeLocalPropertiesProvider;
  }

  @Override
  public MiscSpeedometers get() {
    // Invokes the module method on every call, so repeated get() calls are not guaranteed to
    // return one shared instance.
    return provideMiscSpeedometers(nodeLocalPropertiesProvider.get());
  }

  public static StatsModule_ProvideMiscSpeedometersFactory create(
      Provider<NodeLocalProperties> nodeLocalPropertiesProvider) {
    // Stores the provider only; NodeLocalProperties is not read until get() runs.
    return new StatsModule_ProvideMiscSpeedometersFactory(nodeLocalPropertiesProvider);
  }

  public static MiscSpeedometers provideMiscSpeedometers(NodeLocalProperties nodeLocalProperties) {
    return Preconditions.checkNotNullFromProvides(StatsModule.provideMiscSpeedometers(nodeLocalProperties));
  }
}
