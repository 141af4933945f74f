/*
 * Exposes the working accounts as a Supplier of AccountStorageAdapter. It feeds the
 * MutableStateChildren from its provider into StateModule.provideWorkingAccounts. The static
 * method serves get() and can also be called directly by code that already holds the working
 * state.
 */
package com.evnovia.node.app.service.mono.state;

import com.evnovia.node.app.service.mono.context.MutableStateChildren;
import com.evnovia.node.app.service.mono.state.migration.AccountStorageAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes", "removal"})
public final class StateModule_ProvideWorkingAccountsFactory
    implements Factory<Supplier<AccountStorageAdapter>> {
  // Queried only when get() runs, not at construction, so the factory can exist before the working
  // state is available.
  private final Provider<MutableStateChildren> workingStateProvider;

  public StateModule_ProvideWorkingAccountsFactory(
      Provider<MutableStateChildren> workingStateProvider) {
    this.workingStateProvider = workingStateProvider;
  }

  @Override
  public Supplier<AccountStorageAdapter> get() {
    // Nothing is cached here: every call fetches the working state and asks StateModule for a new
    // supplier.
    return provideWorkingAccounts(workingStateProvider.get());
  }

  public static StateModule_ProvideWorkingAccountsFactory create(
      Provider<MutableStateChildren> workingStateProvider) {
    return new StateModule_ProvideWorkingAccountsFactory(workingStateProvider);
  }

  public static Supplier<AccountStorageAdapter> provideWorkingAccounts(
      MutableStateChildren workingState) {
    // A null from StateModule fails at this point with a NullPointerException instead of reaching
    // the injected consumer.
    return Preconditions.checkNotNullFromProvides(
        StateModule.provideWorkingAccounts(workingState));
  }
}
