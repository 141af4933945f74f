/*
 * Hands the SizeLimitedStorage.IterableStorageUpserter bound in ContractsModule to Dagger. The
 * module method takes no inputs, so the factory keeps no fields and one shared instance serves
 * every request. get() and the static provideStorageUpserter() both end in the same module call,
 * and a null result from that call is rejected with a NullPointerException.
 */
package com.evnovia.node.app.service.mono.contracts;

import com.evnovia.node.app.service.mono.store.contracts.SizeLimitedStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ContractsModule_ProvideStorageUpserterFactory implements Factory<SizeLimitedStorage.IterableStorageUpserter> {
  @Override
  public SizeLimitedStorage.IterableStorageUpserter get() {
    return provideStorageUpserter();
  }

  public static ContractsModule_ProvideStorageUpserterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SizeLimitedStorage.IterableStorageUpserter provideStorageUpserter() {
    return Preconditions.checkNotNullFromProvides(ContractsModule.provideStorageUpserter());
  }

  // The JVM initializes this holder class once, on first access to INSTANCE, so create() builds
  // the object lazily and then always returns that same object.
  private static final class InstanceHolder {
    private static final ContractsModule_ProvideStorageUpserterFactory INSTANCE = new ContractsModule_ProvideStorageUpserterFactory();
  }
}
