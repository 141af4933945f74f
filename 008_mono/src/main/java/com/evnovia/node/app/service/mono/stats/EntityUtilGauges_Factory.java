/*
 * Builds EntityUtilGauges for Dagger: get() asks usageLimitsProvider for a UsageLimits value and
 * passes it to newInstance, which calls the constructor directly.
 */
package com.evnovia.node.app.service.mono.stats;

import com.evnovia.node.app.service.mono.state.validation.UsageLimits;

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
    "rawtypes"
})
public final class EntityUtilGauges_Factory implements Factory<EntityUtilGauges> {
  private final Provider<UsageLimits> usageLimitsProvider;

  public EntityUtilGauges_Factory(Provider<UsageLimits> usageLimitsProvider) {
    this.usageLimitsProvider = usageLimitsProvider;
  }

  @Override
  public EntityUtilGauges get() {
    // Builds a new EntityUtilGauges on every call, and nothing here enforces the Singleton scope
    // recorded above, so whether callers share one instance depends on how they wrap this factory.
    return newInstance(usageLimitsProvider.get());
  }

  public static EntityUtilGauges_Factory create(Provider<UsageLimits> usageLimitsProvider) {
    return new EntityUtilGauges_Factory(usageLimitsProvider);
  }

  public static EntityUtilGauges newInstance(UsageLimits usageLimits) {
    return new EntityUtilGauges(usageLimits);
  }
}
