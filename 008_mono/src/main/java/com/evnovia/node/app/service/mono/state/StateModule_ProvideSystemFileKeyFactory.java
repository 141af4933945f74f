/*
 * Binds a Supplier of JEd25519Key by passing the PropertySource from its provider to
 * StateModule.provideSystemFileKey. get() and the static provideSystemFileKey follow one path; the
 * static form lets a caller that already holds the properties skip the provider. Unlike the
 * sibling factories, whose qualifier metadata lists nothing, this one records a qualifier for the
 * binding.
 */
package com.evnovia.node.app.service.mono.state;

import com.evnovia.node.app.service.mono.context.properties.PropertySource;
import com.evnovia.node.app.service.mono.legacy.core.jproto.JEd25519Key;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.context.annotations.CompositeProps")
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes", "removal"})
public final class StateModule_ProvideSystemFileKeyFactory
    implements Factory<Supplier<JEd25519Key>> {
  // The provider is resolved only inside get(), so constructing this factory does not need the
  // properties yet.
  private final Provider<PropertySource> propertiesProvider;

  public StateModule_ProvideSystemFileKeyFactory(Provider<PropertySource> propertiesProvider) {
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public Supplier<JEd25519Key> get() {
    // No result is kept, so each call reads the properties again and asks StateModule for a fresh
    // supplier.
    return provideSystemFileKey(propertiesProvider.get());
  }

  public static StateModule_ProvideSystemFileKeyFactory create(
      Provider<PropertySource> propertiesProvider) {
    return new StateModule_ProvideSystemFileKeyFactory(propertiesProvider);
  }

  public static Supplier<JEd25519Key> provideSystemFileKey(PropertySource properties) {
    // Dagger's Preconditions check throws a NullPointerException if StateModule returns null, so a
    // consumer never receives a null supplier.
    return Preconditions.checkNotNullFromProvides(StateModule.provideSystemFileKey(properties));
  }
}
