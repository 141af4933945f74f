/*
 * Builds the consensus time tracker from the global dynamic properties and a supplier of the
 * network context. The factory keeps only the two providers. get resolves both and hands them to
 * newInstance, so each call produces a new tracker unless the component caches it for the
 * singleton scope.
 */
package com.evnovia.node.app.service.mono.records;

import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.state.merkle.MerkleNetworkContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConsensusTimeTracker_Factory implements Factory<ConsensusTimeTracker> {
  private final Provider<GlobalDynamicProperties> propertiesProvider;

  /**
   * The tracker gets the Supplier object itself, and the network context is fetched only when the
   * tracker invokes it.
   */
  private final Provider<Supplier<MerkleNetworkContext>> networkCtxProvider;

  public ConsensusTimeTracker_Factory(Provider<GlobalDynamicProperties> propertiesProvider,
      Provider<Supplier<MerkleNetworkContext>> networkCtxProvider) {
    this.propertiesProvider = propertiesProvider;
    this.networkCtxProvider = networkCtxProvider;
  }

  @Override
  public ConsensusTimeTracker get() {
    return newInstance(propertiesProvider.get(), networkCtxProvider.get());
  }

  public static ConsensusTimeTracker_Factory create(
      Provider<GlobalDynamicProperties> propertiesProvider,
      Provider<Supplier<MerkleNetworkContext>> networkCtxProvider) {
    return new ConsensusTimeTracker_Factory(propertiesProvider, networkCtxProvider);
  }

  public static ConsensusTimeTracker newInstance(GlobalDynamicProperties properties,
      Supplier<MerkleNetworkContext> networkCtx) {
    return new ConsensusTimeTracker(properties, networkCtx);
  }
}
