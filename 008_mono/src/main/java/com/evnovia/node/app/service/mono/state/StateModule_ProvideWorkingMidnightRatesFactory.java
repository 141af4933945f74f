/*
 * Exposes the working midnight exchange rates as a Supplier of ExchangeRates. It passes the
 * MutableStateChildren from its provider to StateModule.provideWorkingMidnightRates. The static
 * provideWorkingMidnightRates does the real work for get() and can be called directly when the
 * working state is already at hand.
 */
package com.evnovia.node.app.service.mono.state;

import com.evnovia.node.app.service.mono.context.MutableStateChildren;
import com.evnovia.node.app.service.mono.state.submerkle.ExchangeRates;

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
public final class StateModule_ProvideWorkingMidnightRatesFactory
    implements Factory<Supplier<ExchangeRates>> {
  // Only the provider is kept; the working state is pulled from it at request time.
  private final Provider<MutableStateChildren> workingStateProvider;

  public StateModule_ProvideWorkingMidnightRatesFactory(
      Provider<MutableStateChildren> workingStateProvider) {
    this.workingStateProvider = workingStateProvider;
  }

  @Override
  public Supplier<ExchangeRates> get() {
    // Keeps no prior result, so each invocation goes back to the provider and to StateModule.
    return provideWorkingMidnightRates(workingStateProvider.get());
  }

  public static StateModule_ProvideWorkingMidnightRatesFactory create(
      Provider<MutableStateChildren> workingStateProvider) {
    return new StateModule_ProvideWorkingMidnightRatesFactory(workingStateProvider);
  }

  public static Supplier<ExchangeRates> provideWorkingMidnightRates(
      MutableStateChildren workingState) {
    // Dagger's Preconditions turns a null from StateModule into a NullPointerException before it
    // can reach a consumer.
    return Preconditions.checkNotNullFromProvides(
        StateModule.provideWorkingMidnightRates(workingState));
  }
}
