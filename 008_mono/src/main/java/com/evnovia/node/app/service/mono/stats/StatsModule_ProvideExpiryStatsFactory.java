/*
 * Adapts StatsModule.provideExpiryStats to Dagger's Factory interface: get() fetches
 * NodeLocalProperties and passes it to the static provideExpiryStats, which delegates to the
 * module method and checks its result.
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
public final class StatsModule_ProvideExpiryStatsFactory implements Factory<ExpiryStats> {
  private final Provider<NodeLocalProperties> nodeLocalPropertiesProvider;

  public StatsModule_ProvideExpiryStatsFactory(
      Provider<NodeLocalProperties> nodeLocalPropertiesProvider) {
    this.nodeLocalPropertiesProvider = nodeLocalPropertiesProvider;
  }

  @Override
  public ExpiryStats get() {
    // Reads the properties provider again and invokes the module method again on every call.
    return provideExpiryStats(nodeLocalPropertiesProvider.get());
  }

  public static StatsModule_ProvideExpiryStatsFactory create(
      Provider<NodeLocalProperties> nodeLocalPropertiesProvider) {
    return new StatsModule_ProvideExpiryStatsFactory(nodeLocalPropertiesProvider);
  }

  public static ExpiryStats provideExpiryStats(NodeLocalProperties nodeLocalProperties) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands a null ExpiryStats to the classes that depend on it.
    return Preconditions.checkNotNullFromProvides(StatsModule.provideExpiryStats(nodeLocalProperties));
  }
}
