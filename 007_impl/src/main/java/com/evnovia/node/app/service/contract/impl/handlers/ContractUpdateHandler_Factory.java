/*
 * Builds ContractUpdateHandler instances for Dagger: the constructor and create only store an
 * EntityIdFactory provider, and get() resolves it and hands the result to the static newInstance.
 */
package com.evnovia.node.app.service.contract.impl.handlers;

import com.evnovia.node.app.service.entityid.EntityIdFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContractUpdateHandler_Factory implements Factory<ContractUpdateHandler> {
  private final Provider<EntityIdFactory> entityIdFactoryProvider;

  public ContractUpdateHandler_Factory(Provider<EntityIdFactory> entityIdFactoryProvider) {
    this.entityIdFactoryProvider = entityIdFactoryProvider;
  }

  @Override
  public ContractUpdateHandler get() {
    // Each call resolves the provider again and builds a new handler; nothing in this factory
    // caches the result.
    return newInstance(entityIdFactoryProvider.get());
  }

  public static ContractUpdateHandler_Factory create(
      Provider<EntityIdFactory> entityIdFactoryProvider) {
    return new ContractUpdateHandler_Factory(entityIdFactoryProvider);
  }

  /**
   * Builds directly from an already resolved EntityIdFactory, with no provider involved.
   */
  public static ContractUpdateHandler newInstance(EntityIdFactory entityIdFactory) {
    return new ContractUpdateHandler(entityIdFactory);
  }
}
