/*
 * Supplies StatusChangeListener to Dagger from three providers: the current platform status, the
 * node id and the record stream manager. create stores the providers. Each get() resolves them in
 * that order and passes the values to newInstance, which calls the listener constructor
 * positionally. Nothing is cached here, so repeated get() calls build separate listeners.
 */
package com.evnovia.node.app.service.mono.state.logic;

import com.evnovia.node.app.service.mono.context.CurrentPlatformStatus;
import com.evnovia.node.app.service.mono.stream.RecordStreamManager;
import com.swirlds.common.system.NodeId;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast",
  "deprecation"
})
public final class StatusChangeListener_Factory implements Factory<StatusChangeListener> {
  private final Provider<CurrentPlatformStatus> currentPlatformStatusProvider;

  private final Provider<NodeId> nodeIdProvider;

  private final Provider<RecordStreamManager> recordStreamManagerProvider;

  public StatusChangeListener_Factory(
      Provider<CurrentPlatformStatus> currentPlatformStatusProvider,
      Provider<NodeId> nodeIdProvider,
      Provider<RecordStreamManager> recordStreamManagerProvider) {
    this.currentPlatformStatusProvider = currentPlatformStatusProvider;
    this.nodeIdProvider = nodeIdProvider;
    this.recordStreamManagerProvider = recordStreamManagerProvider;
  }

  @Override
  public StatusChangeListener get() {
    // Provider values are fetched left to right, so a failure in the status provider stops the
    // call before the node id or the stream manager is resolved.
    return newInstance(
        currentPlatformStatusProvider.get(), nodeIdProvider.get(), recordStreamManagerProvider.get());
  }

  public static StatusChangeListener_Factory create(
      Provider<CurrentPlatformStatus> currentPlatformStatusProvider,
      Provider<NodeId> nodeIdProvider,
      Provider<RecordStreamManager> recordStreamManagerProvider) {
    return new StatusChangeListener_Factory(
        currentPlatformStatusProvider, nodeIdProvider, recordStreamManagerProvider);
  }

  // Argument order must match the StatusChangeListener constructor: status, then node id, then
  // record stream manager.
  public static StatusChangeListener newInstance(
      CurrentPlatformStatus currentPlatformStatus,
      NodeId nodeId,
      RecordStreamManager recordStreamManager) {
    return new StatusChangeListener(currentPlatformStatus, nodeId, recordStreamManager);
  }
}
