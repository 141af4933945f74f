/*
 * Dagger factory for ReconnectListener that holds one UpgradeActions provider. On each get() it
 * reads that provider and hands the value to newInstance, which calls the listener's constructor.
 */
package com.evnovia.node.app.service.mono.state.logic;

import com.evnovia.node.app.service.mono.txns.network.UpgradeActions;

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
  "KotlinInternalInJava"
})
public final class ReconnectListener_Factory implements Factory<ReconnectListener> {
  private final Provider<UpgradeActions> upgradeActionsProvider;

  public ReconnectListener_Factory(Provider<UpgradeActions> upgradeActionsProvider) {
    this.upgradeActionsProvider = upgradeActionsProvider;
  }

  @Override
  public ReconnectListener get() {
    // A new listener is made on every call. Any reuse implied by the Singleton scope metadata is
    // left to whoever holds this factory.
    return newInstance(upgradeActionsProvider.get());
  }

  public static ReconnectListener_Factory create(
      Provider<UpgradeActions> upgradeActionsProvider) {
    return new ReconnectListener_Factory(upgradeActionsProvider);
  }

  // Lets a caller that already has an UpgradeActions build a listener without a provider.
  public static ReconnectListener newInstance(UpgradeActions upgradeActions) {
    return new ReconnectListener(upgradeActions);
  }
}
