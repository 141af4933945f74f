/*
 * Exposes a singleton-scoped Map from EntityId to Long to the Dagger injector by passing a
 * String-to-byte-array map into ContractsModule.provideEntityExpiries. The blob store is resolved
 * on every get() call, not at construction. The module's result must be non-null.
 */
package com.evnovia.node.app.service.mono.contracts;

import com.evnovia.node.app.service.mono.state.submerkle.EntityId;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ContractsModule_ProvideEntityExpiriesFactory implements Factory<Map<EntityId, Long>> {
  private final Provider<Map<String, byte[]>> blobStoreProvider;

  public ContractsModule_ProvideEntityExpiriesFactory(
      Provider<Map<String, byte[]>> blobStoreProvider) {
    // Only the Provider is kept, so the blob store map is not fetched until get() runs.
    this.blobStoreProvider = blobStoreProvider;
  }

  @Override
  public Map<EntityId, Long> get() {
    return provideEntityExpiries(blobStoreProvider.get());
  }

  public static ContractsModule_ProvideEntityExpiriesFactory create(
      Provider<Map<String, byte[]>> blobStoreProvider) {
    return new ContractsModule_ProvideEntityExpiriesFactory(blobStoreProvider);
  }

  public static Map<EntityId, Long> provideEntityExpiries(Map<String, byte[]> blobStore) {
    // Throws NullPointerException if the module returns null rather than passing it on.
    return Preconditions.checkNotNullFromProvides(ContractsModule.provideEntityExpiries(blobStore));
  }
}
