/*
 * Provides an EntityIdSource directly, not wrapped in a Supplier as in most sibling factories. It
 * does this by passing the MutableStateChildren from its provider to
 * StateModule.provideWorkingEntityIdSource. get() and the static method share one path to the
 * module.
 */
package com.evnovia.node.app.service.mono.state;

import com.evnovia.node.app.service.mono.context.MutableStateChildren;
import com.evnovia.node.app.service.mono.ledger.ids.EntityIdSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes", "removal"})
public final class StateModule_ProvideWorkingEntityIdSourceFactory
    implements Factory<EntityIdSource> {
  // Consulted each time get() runs, so the working state is not needed when this factory is
  // created.
  private final Provider<MutableStateChildren> workingStateProvider;

  public StateModule_ProvideWorkingEntityIdSourceFactory(
      Provider<MutableStateChildren> workingStateProvider) {
    this.workingStateProvider = workingStateProvider;
  }

  @Override
  public EntityIdSource get() {
    // Whatever StateModule returns is handed over as is; a later call repeats the whole lookup.
    return provideWorkingEntityIdSource(workingStateProvider.get());
  }

  public static StateModule_ProvideWorkingEntityIdSourceFactory create(
      Provider<MutableStateChildren> workingStateProvider) {
    return new StateModule_ProvideWorkingEntityIdSourceFactory(workingStateProvider);
  }

  public static EntityIdSource provideWorkingEntityIdSource(MutableStateChildren workingState) {
    // Throws a NullPointerException when the module yields null, so an injected EntityIdSource is
    // never null.
    return Preconditions.checkNotNullFromProvides(
        StateModule.provideWorkingEntityIdSource(workingState));
  }
}
