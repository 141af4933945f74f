/*
 * Builds ConfigDrivenNettyFactory objects from NodeLocalProperties taken from a Provider. get()
 * looks up the provider only when it is called and passes the value to the static newInstance,
 * which callers that already hold the properties can also use directly.
 */
package com.evnovia.node.app.service.mono.grpc;

import com.evnovia.node.app.service.mono.context.properties.NodeLocalProperties;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast",
  "deprecation",
  "nullness:initialization.field.uninitialized"
})
public final class ConfigDrivenNettyFactory_Factory
    implements Factory<ConfigDrivenNettyFactory> {
  // Holds the provider rather than the properties value, so the lookup happens on each get() call
  // and not when the factory is built.
  private final Provider<NodeLocalProperties> nodePropertiesProvider;

  public ConfigDrivenNettyFactory_Factory(Provider<NodeLocalProperties> nodePropertiesProvider) {
    this.nodePropertiesProvider = nodePropertiesProvider;
  }

  @Override
  public ConfigDrivenNettyFactory get() {
    return newInstance(nodePropertiesProvider.get());
  }

  public static ConfigDrivenNettyFactory_Factory create(
      Provider<NodeLocalProperties> nodePropertiesProvider) {
    return new ConfigDrivenNettyFactory_Factory(nodePropertiesProvider);
  }

  public static ConfigDrivenNettyFactory newInstance(NodeLocalProperties nodeProperties) {
    return new ConfigDrivenNettyFactory(nodeProperties);
  }
}
