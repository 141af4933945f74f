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
public final class FileNumbers_Factory implements Factory<FileNumbers> {
  private final Provider<EvnoviaNumbers> evnoviaNumsProvider;

  private final Provider<PropertySource> propertiesProvider;

  public FileNumbers_Factory(Provider<EvnoviaNumbers> evnoviaNumsProvider,
      Provider<PropertySource> propertiesProvider) {
    this.evnoviaNumsProvider = evnoviaNumsProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public FileNumbers get() {
    return newInstance(evnoviaNumsProvider.get(), propertiesProvider.get());
  }

  public static FileNumbers_Factory create(Provider<EvnoviaNumbers> evnoviaNumsProvider,
      Provider<PropertySource> propertiesProvider) {
    return new FileNumbers_Factory(evnoviaNumsProvider, propertiesProvider);
  }

  public static FileNumbers newInstance(EvnoviaNumbers evnoviaNums, PropertySource properties) {
    return new FileNumbers(evnoviaNums, properties);
  }
}
