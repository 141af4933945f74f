/*
 * Supplies the Supplier<EvnoviaTokenRel> that StoresModule builds from BootstrapProperties. This
 * is the type that the token-rels ledger factory's tokenRelSupplierProvider expects.
 */
package com.evnovia.node.app.service.mono.store;

import com.evnovia.node.app.service.mono.context.properties.BootstrapProperties;
import com.evnovia.node.app.service.mono.state.migration.EvnoviaTokenRel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StoresModule_ProvideTokenRelSupplierFactory
    implements Factory<Supplier<EvnoviaTokenRel>> {
  private final Provider<BootstrapProperties> bootstrapPropertiesProvider;

  public StoresModule_ProvideTokenRelSupplierFactory(
      Provider<BootstrapProperties> bootstrapPropertiesProvider) {
    this.bootstrapPropertiesProvider = bootstrapPropertiesProvider;
  }

  @Override
  public Supplier<EvnoviaTokenRel> get() {
    // No caching happens here; each call resolves the properties again and asks the module for a
    // new supplier.
    return provideTokenRelSupplier(bootstrapPropertiesProvider.get());
  }

  public static StoresModule_ProvideTokenRelSupplierFactory create(
      Provider<BootstrapProperties> bootstrapPropertiesProvider) {
    // Static counterpart of the constructor for wiring code that holds only the properties
    // provider.
    return new StoresModule_ProvideTokenRelSupplierFactory(bootstrapPropertiesProvider);
  }

  public static Supplier<EvnoviaTokenRel> provideTokenRelSupplier(
      BootstrapProperties bootstrapProperties) {
    // Fails fast with NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        StoresModule.provideTokenRelSupplier(bootstrapProperties));
  }
}
