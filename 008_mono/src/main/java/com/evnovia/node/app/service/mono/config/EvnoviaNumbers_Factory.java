package com.evnovia.node.app.service.mono.config;

import com.evnovia.node.app.service.mono.context.properties.PropertySource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.context.annotations.CompositeProps")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvnoviaNumbers_Factory implements Factory<EvnoviaNumbers> {
  private final Provider<PropertySource> propertiesProvider;

  public EvnoviaNumbers_Factory(Provider<PropertySource> propertiesProvider) {
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public EvnoviaNumbers get() {
    return newInstance(propertiesProvider.get());
  }

  public static EvnoviaNumbers_Factory create(Provider<PropertySource> propertiesProvider) {
    return new EvnoviaNumbers_Factory(propertiesProvider);
  }

  public static EvnoviaNumbers newInstance(PropertySource properties) {
    return new EvnoviaNumbers(properties);
  }
}
