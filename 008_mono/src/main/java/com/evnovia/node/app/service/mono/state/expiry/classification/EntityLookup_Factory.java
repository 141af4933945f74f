/*
 * Builds an EntityLookup from a provider of a Supplier of the account storage adapter. The
 * provider is read on each get(), but the Supplier it returns is passed on unread, so which
 * adapter the lookup sees is settled only when the lookup calls that Supplier.
 */
package com.evnovia.node.app.service.mono.state.expiry.classification;

import com.evnovia.node.app.service.mono.state.migration.AccountStorageAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EntityLookup_Factory implements Factory<EntityLookup> {
  private final Provider<Supplier<AccountStorageAdapter>> accountsProvider;

  public EntityLookup_Factory(Provider<Supplier<AccountStorageAdapter>> accountsProvider) {
    this.accountsProvider = accountsProvider;
  }

  @Override
  public EntityLookup get() {
    // Only the Supplier is handed over. Its own get() is never called in this factory.
    return newInstance(accountsProvider.get());
  }

  public static EntityLookup_Factory create(
      Provider<Supplier<AccountStorageAdapter>> accountsProvider) {
    return new EntityLookup_Factory(accountsProvider);
  }

  public static EntityLookup newInstance(Supplier<AccountStorageAdapter> accounts) {
    return new EntityLookup(accounts);
  }
}
