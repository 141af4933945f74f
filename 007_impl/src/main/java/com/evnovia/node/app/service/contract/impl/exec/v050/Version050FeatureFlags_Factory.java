/*
 * Supplies Version050FeatureFlags objects to Dagger through a no-argument factory. create()
 * returns one shared factory instance held in a nested class.
 */
package com.evnovia.node.app.service.contract.impl.exec.v050;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Version050FeatureFlags_Factory implements Factory<Version050FeatureFlags> {
  @Override
  public Version050FeatureFlags get() {
    // Builds a fresh object on each call because the factory caches nothing, so any reuse has to
    // come from the caller.
    return newInstance();
  }

  public static Version050FeatureFlags_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Version050FeatureFlags newInstance() {
    return new Version050FeatureFlags();
  }

  // The JVM initializes this class only when create() first reads INSTANCE, so the shared factory
  // is built lazily and only once.
  private static final class InstanceHolder {
    static final Version050FeatureFlags_Factory INSTANCE = new Version050FeatureFlags_Factory();
  }
}
