package com.evnovia.node.app.service.contract.impl.exec.v030;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Version030FeatureFlags_Factory implements Factory<Version030FeatureFlags> {
  @Override
  public Version030FeatureFlags get() {
    return newInstance();
  }

  public static Version030FeatureFlags_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Version030FeatureFlags newInstance() {
    return new Version030FeatureFlags();
  }

  private static final class InstanceHolder {
    static final Version030FeatureFlags_Factory INSTANCE = new Version030FeatureFlags_Factory();
  }
}
