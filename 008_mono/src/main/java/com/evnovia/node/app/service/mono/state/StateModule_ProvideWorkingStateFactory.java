/*
 * Provides the MutableStateChildren, the type that the working-state factories in this package
 * request through their providers, by calling StateModule.provideWorkingState with no arguments.
 * Without dependencies, create() returns one shared factory, yet each get() calls the module
 * again.
 */
package com.evnovia.node.app.service.mono.state;

import com.evnovia.node.app.service.mono.context.MutableStateChildren;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes", "removal"})
public final class StateModule_ProvideWorkingStateFactory
    implements Factory<MutableStateChildren> {
  @Override
  public MutableStateChildren get() {
    return provideWorkingState();
  }

  public static StateModule_ProvideWorkingStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MutableStateChildren provideWorkingState() {
    return Preconditions.checkNotNullFromProvides(StateModule.provideWorkingState());
  }

  // The nested class is initialized by Java on first access from create(), so INSTANCE is created
  // lazily and only once.
  private static final class InstanceHolder {
    private static final StateModule_ProvideWorkingStateFactory INSTANCE =
        new StateModule_ProvideWorkingStateFactory();
  }
}
