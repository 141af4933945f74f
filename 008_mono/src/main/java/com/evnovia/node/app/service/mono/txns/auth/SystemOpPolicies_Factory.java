/*
 * Builds SystemOpPolicies objects by taking an EntityNumbers value from its Provider and passing
 * it to the constructor. The singleton scope is only recorded as metadata, and get() makes a new
 * object on every call.
 */
package com.evnovia.node.app.service.mono.txns.auth;

import com.evnovia.node.app.service.mono.config.EntityNumbers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SystemOpPolicies_Factory implements Factory<SystemOpPolicies> {
  private final Provider<EntityNumbers> entityNumsProvider;

  public SystemOpPolicies_Factory(Provider<EntityNumbers> entityNumsProvider) {
    this.entityNumsProvider = entityNumsProvider;
  }

  @Override
  public SystemOpPolicies get() {
    // The provider is asked again on each call, so whatever EntityNumbers it returns at that
    // moment is used.
    return newInstance(entityNumsProvider.get());
  }

  public static SystemOpPolicies_Factory create(Provider<EntityNumbers> entityNumsProvider) {
    return new SystemOpPolicies_Factory(entityNumsProvider);
  }

  public static SystemOpPolicies newInstance(EntityNumbers entityNums) {
    return new SystemOpPolicies(entityNums);
  }
}
