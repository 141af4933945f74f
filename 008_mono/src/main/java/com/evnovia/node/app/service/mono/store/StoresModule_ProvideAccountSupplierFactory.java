/*
 * Supplies the Supplier<EvnoviaAccount> that StoresModule derives from BootstrapProperties,
 * wrapped as a Dagger Factory. get() resolves the properties provider and delegates to the static
 * provideAccountSupplier, which rejects a null result from the module.
 */
package com.evnovia.node.app.service.mono.store;

import com.evnovia.node.app.service.mono.context.properties.BootstrapProperties;
import com.evnovia.node.app.service.mono.state.migration.EvnoviaAccount;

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
public final class StoresModule_ProvideAccountSupplierFactory
    implements Factory<Supplier<EvnoviaAccount>> {
  private final Provider<BootstrapProperties> bootstrapPropertiesProvider;

  public StoresModule_ProvideAccountSupplierFactory(
      Provider<BootstrapProperties> bootstrapPropertiesProvider) {
    this.bootstrapPropertiesProvider = bootstrapPropertiesProvider;
  }

  @Override
  public Supplier<EvnoviaAccount> get() {
    // The properties provider is read on every call and nothing is cached here, so any
    // single-instance behaviour has to come from the code that holds this factory.
    return provideAccountSupplier(bootstrapPropertiesProvider.get());
  }

  public static StoresModule_ProvideAccountSupplierFactory create(
      Provider<BootstrapProperties> bootstrapPropertiesProvider) {
    return new StoresModule_ProvideAccountSupplierFactory(bootstrapPropertiesProvider);
  }

  public static Supplier<EvnoviaAccount> provideAccountSupplier(
      BootstrapProperties bootstrapProperties) {
    // checkNotNullFromProvides throws NullPointerException if StoresModule.provideAccountSupplier
    // returns null, so a null supplier never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(
        StoresModule.provideAccountSupplier(bootstrapProperties));
  }
}
