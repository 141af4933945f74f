/*
 * Hands out the VirtualMapFactory built by StateModule.provideVirtualMapFactory. It has no
 * dependencies, so create() returns one shared factory instance. Each get() still calls the module
 * again rather than keeping the result.
 */
package com.evnovia.node.app.service.mono.state;

import com.evnovia.node.app.service.mono.state.virtual.VirtualMapFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes", "removal"})
public final class StateModule_ProvideVirtualMapFactoryFactory
    implements Factory<VirtualMapFactory> {
  @Override
  public VirtualMapFactory get() {
    return provideVirtualMapFactory();
  }

  public static StateModule_ProvideVirtualMapFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VirtualMapFactory provideVirtualMapFactory() {
    return Preconditions.checkNotNullFromProvides(StateModule.provideVirtualMapFactory());
  }

  // Java initializes this nested class only when create() first reads INSTANCE, so the shared
  // factory is built lazily and exactly once.
  private static final class InstanceHolder {
    private static final StateModule_ProvideVirtualMapFactoryFactory INSTANCE =
        new StateModule_ProvideVirtualMapFactoryFactory();
  }
}
