/*
 * Supplies Version046FeatureFlags through Dagger's Factory interface: create() hands out one
 * shared factory, and each get() builds a new flags object.
 */
package com.evnovia.node.app.service.contract.impl.exec.v046;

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
public final class Version046FeatureFlags_Factory implements Factory<Version046FeatureFlags> {
  @Override
  public Version046FeatureFlags get() {
    return newInstance();
  }

  public static Version046FeatureFlags_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Version046FeatureFlags newInstance() {
    return new Version046FeatureFlags();
  }

  // The holder class is only initialized on the first create() call, so the shared factory is
  // built lazily and exactly once.
  private static final class InstanceHolder {
    static final Version046FeatureFlags_Factory INSTANCE = new Version046FeatureFlags_Factory();
  }
}
