/*
 * Adapts StatsModule.provideHapiOpCounters to Dagger's Factory interface, passing MiscRunningAvgs
 * and TransactionContext from their providers. Unlike HapiOpCounters_Factory, this path takes no
 * stat-name function; only these two values reach the module method.
 */
package com.evnovia.node.app.service.mono.stats;

import com.evnovia.node.app.service.mono.context.TransactionContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class StatsModule_ProvideHapiOpCountersFactory implements Factory<HapiOpCounters> {
  private final Provider<MiscRunningAvgs> runningAvgsProvider;

  private final Provider<TransactionContext> txnCtxProvider;

  public StatsModule_ProvideHapiOpCountersFactory(Provider<MiscRunningAvgs> runningAvgsProvider,
      Provider<TransactionContext> txnCtxProvider) {
    this.runningAvgsProvider = runningAvgsProvider;
    this.txnCtxProvider = txnCtxProvider;
  }

  @Override
  public HapiOpCounters get() {
    // Resolves runningAvgsProvider first and txnCtxProvider second, which matches the module
    // method's parameter order.
    return provideHapiOpCounters(runningAvgsProvider.get(), txnCtxProvider.get());
  }

  public static StatsModule_ProvideHapiOpCountersFactory create(
      Provider<MiscRunningAvgs> runningAvgsProvider, Provider<TransactionContext> txnCtxProvider) {
    return new StatsModule_ProvideHapiOpCountersFactory(runningAvgsProvider, txnCtxProvider);
  }

  public static HapiOpCounters provideHapiOpCounters(MiscRunningAvgs runningAvgs,
      TransactionContext txnCtx) {
    // A null result from the module method raises NullPointerException here instead of reaching
    // the classes that consume the counters.
    return Preconditions.checkNotNullFromProvides(StatsModule.provideHapiOpCounters(runningAvgs, txnCtx));
  }
}
