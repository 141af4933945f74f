/*
 * Builds Version034FeatureFlags through its no-argument constructor. Because the factory needs no
 * inputs, one factory object is shared through a holder class that is loaded on first use.
 */
package com.evnovia.node.app.service.contract.impl.exec.v034;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class Version034FeatureFlags_Factory implements Factory<Version034FeatureFlags> {
  @Override
  public Version034FeatureFlags get() {
    return newInstance();
  }

  public static Version034FeatureFlags_Factory create() {
    // create() returns the same factory each time. get() still constructs a new flags object on
    // every call, so the singleton scope is not kept by this class.
    return InstanceHolder.INSTANCE;
  }

  public static Version034FeatureFlags newInstance() {
    return new Version034FeatureFlags();
  }

  private static final class InstanceHolder {
    static final Version034FeatureFlags_Factory INSTANCE = new Version034FeatureFlags_Factory();
  }
}
