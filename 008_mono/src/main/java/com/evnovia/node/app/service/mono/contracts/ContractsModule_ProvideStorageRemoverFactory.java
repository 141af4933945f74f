/*
 * Provides a SizeLimitedStorage.IterableStorageRemover from ContractsModule.provideStorageRemover
 * to the Dagger injector. The factory holds no state, so create() shares one instance. Every get()
 * call delegates to the module and turns a null result into a NullPointerException.
 */
package com.evnovia.node.app.service.mono.contracts;

import com.evnovia.node.app.service.mono.store.contracts.SizeLimitedStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ContractsModule_ProvideStorageRemoverFactory implements Factory<SizeLimitedStorage.IterableStorageRemover> {
  @Override
  public SizeLimitedStorage.IterableStorageRemover get() {
    return provideStorageRemover();
  }

  public static ContractsModule_ProvideStorageRemoverFactory create() {
    // The holder class defers creating the shared instance until first use and relies on class
    // initialisation for thread-safety.
    return InstanceHolder.INSTANCE;
  }

  public static SizeLimitedStorage.IterableStorageRemover provideStorageRemover() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ContractsModule.provideStorageRemover());
  }

  private static final class InstanceHolder {
    private static final ContractsModule_ProvideStorageRemoverFactory INSTANCE = new ContractsModule_ProvideStorageRemoverFactory();
  }
}
