/*
 * Hands out a Supplier of SequenceNumber created by StateModule.provideWorkingSeqNo from the
 * MutableStateChildren its provider supplies. get() delegates to the static method, which can also
 * be called directly with a working state.
 */
package com.evnovia.node.app.service.mono.state;

import com.evnovia.node.app.service.mono.context.MutableStateChildren;
import com.evnovia.node.app.service.mono.state.submerkle.SequenceNumber;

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
public final class StateModule_ProvideWorkingSeqNoFactory
    implements Factory<Supplier<SequenceNumber>> {
  // Read only on demand, so the factory can be built before any working state exists.
  private final Provider<MutableStateChildren> workingStateProvider;

  public StateModule_ProvideWorkingSeqNoFactory(
      Provider<MutableStateChildren> workingStateProvider) {
    this.workingStateProvider = workingStateProvider;
  }

  @Override
  public Supplier<SequenceNumber> get() {
    // Each call repeats the lookup; the factory keeps neither the working state nor the supplier.
    return provideWorkingSeqNo(workingStateProvider.get());
  }

  public static StateModule_ProvideWorkingSeqNoFactory create(
      Provider<MutableStateChildren> workingStateProvider) {
    return new StateModule_ProvideWorkingSeqNoFactory(workingStateProvider);
  }

  public static Supplier<SequenceNumber> provideWorkingSeqNo(MutableStateChildren workingState) {
    // Throws a NullPointerException when StateModule returns null, before the value reaches the
    // graph.
    return Preconditions.checkNotNullFromProvides(StateModule.provideWorkingSeqNo(workingState));
  }
}
