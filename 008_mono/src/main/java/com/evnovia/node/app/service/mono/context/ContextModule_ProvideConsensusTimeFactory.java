package com.evnovia.node.app.service.mono.context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Instant;
import java.util.function.Supplier;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContextModule_ProvideConsensusTimeFactory implements Factory<Supplier<Instant>> {
  private final Provider<TransactionContext> txnCtxProvider;

  public ContextModule_ProvideConsensusTimeFactory(Provider<TransactionContext> txnCtxProvider) {
    this.txnCtxProvider = txnCtxProvider;
  }

  @Override
  public Supplier<Instant> get() {
    return provideConsensusTime(txnCtxProvider.get());
  }

  public static ContextModule_ProvideConsensusTimeFactory create(
      Provider<TransactionContext> txnCtxProvider) {
    return new ContextModule_ProvideConsensusTimeFactory(txnCtxProvider);
  }

  public static Supplier<Instant> provideConsensusTime(TransactionContext txnCtx) {
    return Preconditions.checkNotNullFromProvides(ContextModule.provideConsensusTime(txnCtx));
  }
}
