/*
 * Exposes the working special files as a Supplier of MerkleSpecialFiles. It passes the
 * MutableStateChildren from its provider to StateModule.provideWorkingSpecialFiles. The static
 * provideWorkingSpecialFiles holds the single call into the module, used by get() and available to
 * direct callers.
 */
package com.evnovia.node.app.service.mono.state;

import com.evnovia.node.app.service.mono.context.MutableStateChildren;
import com.evnovia.node.app.service.mono.state.merkle.MerkleSpecialFiles;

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
public final class StateModule_ProvideWorkingSpecialFilesFactory
    implements Factory<Supplier<MerkleSpecialFiles>> {
  // Only this provider is held, and it is asked for the working state each time a supplier is
  // requested.
  private final Provider<MutableStateChildren> workingStateProvider;

  public StateModule_ProvideWorkingSpecialFilesFactory(
      Provider<MutableStateChildren> workingStateProvider) {
    this.workingStateProvider = workingStateProvider;
  }

  @Override
  public Supplier<MerkleSpecialFiles> get() {
    // The method stores nothing, so two calls fetch the working state twice and call StateModule
    // twice.
    return provideWorkingSpecialFiles(workingStateProvider.get());
  }

  public static StateModule_ProvideWorkingSpecialFilesFactory create(
      Provider<MutableStateChildren> workingStateProvider) {
    return new StateModule_ProvideWorkingSpecialFilesFactory(workingStateProvider);
  }

  public static Supplier<MerkleSpecialFiles> provideWorkingSpecialFiles(
      MutableStateChildren workingState) {
    // Dagger's null check makes a null return from StateModule fail here with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        StateModule.provideWorkingSpecialFiles(workingState));
  }
}
