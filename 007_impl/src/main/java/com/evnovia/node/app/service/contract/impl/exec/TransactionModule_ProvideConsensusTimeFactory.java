/*
 * Produces the consensus-time Instant by passing the HandleContext from contextProvider to
 * TransactionModule.provideConsensusTime and null-checking the result. The factory stores only the
 * provider and calls the module method again on every get(), so this class itself never keeps an
 * Instant between calls.
 */
package com.evnovia.node.app.service.contract.impl.exec;

import com.evnovia.node.app.spi.workflows.HandleContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Instant;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.evnovia.node.app.service.contract.impl.annotations.TransactionScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionModule_ProvideConsensusTimeFactory implements Factory<Instant> {
  private final Provider<HandleContext> contextProvider;

  public TransactionModule_ProvideConsensusTimeFactory(Provider<HandleContext> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Instant get() {
    return provideConsensusTime(contextProvider.get());
  }

  public static TransactionModule_ProvideConsensusTimeFactory create(
      Provider<HandleContext> contextProvider) {
    return new TransactionModule_ProvideConsensusTimeFactory(contextProvider);
  }

  // Callable without a factory when a context is already at hand; it applies the same null check.
  public static Instant provideConsensusTime(HandleContext context) {
    return Preconditions.checkNotNullFromProvides(TransactionModule.provideConsensusTime(context));
  }
}
