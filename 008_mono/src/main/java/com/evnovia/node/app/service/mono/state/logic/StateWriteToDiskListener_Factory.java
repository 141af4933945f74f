/*
 * Supplies StateWriteToDiskListener to Dagger. create wraps the UpgradeActions provider, and each
 * get() resolves it once and passes the value to newInstance, which calls the listener's
 * constructor.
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
  "KotlinInternalInJava",
  "cast",
  "deprecation"
})
public final class StateWriteToDiskListener_Factory implements Factory<StateWriteToDiskListener> {
  private final Provider<UpgradeActions> upgradeActionsProvider;

  public StateWriteToDiskListener_Factory(Provider<UpgradeActions> upgradeActionsProvider) {
    this.upgradeActionsProvider = upgradeActionsProvider;
  }

  @Override
  public StateWriteToDiskListener get() {
    // Builds a fresh listener on every call. The provider is read here rather than at
    // construction, so UpgradeActions is not resolved until a listener is actually requested.
    return newInstance(upgradeActionsProvider.get());
  }

  public static StateWriteToDiskListener_Factory create(
      Provider<UpgradeActions> upgradeActionsProvider) {
    return new StateWriteToDiskListener_Factory(upgradeActionsProvider);
  }

  public static StateWriteToDiskListener newInstance(UpgradeActions upgradeActions) {
    return new StateWriteToDiskListener(upgradeActions);
  }
}
