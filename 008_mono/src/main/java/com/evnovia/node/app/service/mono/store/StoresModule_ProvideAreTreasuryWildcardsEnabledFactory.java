/*
 * Supplies a boolean flag that StoresModule computes from a PropertySource. The qualifier metadata
 * names AreTreasuryWildcardsEnabled and CompositeProps. Unlike the other factories in this
 * package, it carries no singleton scope and performs no null check.
 */
package com.evnovia.node.app.service.mono.store;

import com.evnovia.node.app.service.mono.context.properties.PropertySource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty ScopeMetadata marks the binding as unscoped, so the flag is recomputed from the
 * properties on every get().
 */
@ScopeMetadata
@QualifierMetadata({
  "com.evnovia.node.app.service.mono.store.tokens.annotations.AreTreasuryWildcardsEnabled",
  "com.evnovia.node.app.service.mono.context.annotations.CompositeProps"
})
@DaggerGenerated
public final class StoresModule_ProvideAreTreasuryWildcardsEnabledFactory
    implements Factory<Boolean> {
  private final Provider<PropertySource> propertiesProvider;

  public StoresModule_ProvideAreTreasuryWildcardsEnabledFactory(
      Provider<PropertySource> propertiesProvider) {
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public Boolean get() {
    return provideAreTreasuryWildcardsEnabled(propertiesProvider.get());
  }

  public static StoresModule_ProvideAreTreasuryWildcardsEnabledFactory create(
      Provider<PropertySource> propertiesProvider) {
    return new StoresModule_ProvideAreTreasuryWildcardsEnabledFactory(propertiesProvider);
  }

  // Returns a primitive boolean, so there is nothing to null-check; get() boxes the value into the
  // Boolean that the Factory interface requires.
  public static boolean provideAreTreasuryWildcardsEnabled(PropertySource properties) {
    return StoresModule.provideAreTreasuryWildcardsEnabled(properties);
  }
}
