/*
 * Produces a Supplier of AddressBook for the dependency graph. It passes the MutableStateChildren
 * obtained from its provider to StateModule.provideWorkingAddressBook. It shares the shape of the
 * other working-state factories: get() delegates to a static method that holds the actual call.
 */
package com.evnovia.node.app.service.mono.state;

import com.evnovia.node.app.service.mono.context.MutableStateChildren;
import com.swirlds.common.system.address.AddressBook;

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
public final class StateModule_ProvideWorkingAddressBookFactory
    implements Factory<Supplier<AddressBook>> {
  // Source of the working state; it is read lazily on each get() rather than captured when the
  // factory is built.
  private final Provider<MutableStateChildren> workingStateProvider;

  public StateModule_ProvideWorkingAddressBookFactory(
      Provider<MutableStateChildren> workingStateProvider) {
    this.workingStateProvider = workingStateProvider;
  }

  @Override
  public Supplier<AddressBook> get() {
    // Each call repeats the lookup, since the factory keeps no reference to the supplier it
    // returned earlier.
    return provideWorkingAddressBook(workingStateProvider.get());
  }

  public static StateModule_ProvideWorkingAddressBookFactory create(
      Provider<MutableStateChildren> workingStateProvider) {
    return new StateModule_ProvideWorkingAddressBookFactory(workingStateProvider);
  }

  public static Supplier<AddressBook> provideWorkingAddressBook(MutableStateChildren workingState) {
    // Dagger's null check throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        StateModule.provideWorkingAddressBook(workingState));
  }
}
