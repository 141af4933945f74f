/*
 * Creates the record cache factory from a property source. The qualifier metadata names
 * CompositeProps, which tells the component which PropertySource binding to supply rather than an
 * unqualified one.
 */
package com.evnovia.node.app.service.mono.records;

import com.evnovia.node.app.service.mono.context.properties.PropertySource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.context.annotations.CompositeProps")
@DaggerGenerated
public final class RecordCacheFactory_Factory implements Factory<RecordCacheFactory> {
  private final Provider<PropertySource> propertiesProvider;

  public RecordCacheFactory_Factory(Provider<PropertySource> propertiesProvider) {
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public RecordCacheFactory get() {
    // The property source is resolved on every get call and no result is kept here.
    // RecordsModule_ProvideCacheFactory depends on this type to build the transaction ID cache.
    return newInstance(propertiesProvider.get());
  }

  public static RecordCacheFactory_Factory create(
      Provider<PropertySource> propertiesProvider) {
    return new RecordCacheFactory_Factory(propertiesProvider);
  }

  public static RecordCacheFactory newInstance(PropertySource properties) {
    return new RecordCacheFactory(properties);
  }
}
