/*
 * Creates HapiOpCounters from three dependencies: the MiscRunningAvgs, the TransactionContext, and
 * a function that maps each functionality to a name. get() resolves all three providers on every
 * call and forwards them to newInstance, which invokes the three-argument constructor. The
 * StatsModule provider for the same type takes only the first two values, while this path takes
 * the naming function as an injected dependency.
 */
package com.evnovia.node.app.service.mono.stats;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evretor.api.proto.java.EvnoviaFunctionality;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Function;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HapiOpCounters_Factory implements Factory<HapiOpCounters> {
  private final Provider<MiscRunningAvgs> runningAvgsProvider;

  private final Provider<TransactionContext> txnCtxProvider;

  // Maps each EvnoviaFunctionality to the name its counters are registered under.
  private final Provider<Function<EvnoviaFunctionality, String>> statNameFnProvider;

  public HapiOpCounters_Factory(Provider<MiscRunningAvgs> runningAvgsProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<Function<EvnoviaFunctionality, String>> statNameFnProvider) {
    this.runningAvgsProvider = runningAvgsProvider;
    this.txnCtxProvider = txnCtxProvider;
    this.statNameFnProvider = statNameFnProvider;
  }

  @Override
  public HapiOpCounters get() {
    // Provider order must match the constructor's parameter order, because MiscRunningAvgs,
    // TransactionContext and the name function are passed by position.
    return newInstance(runningAvgsProvider.get(), txnCtxProvider.get(), statNameFnProvider.get());
  }

  public static HapiOpCounters_Factory create(Provider<MiscRunningAvgs> runningAvgsProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<Function<EvnoviaFunctionality, String>> statNameFnProvider) {
    return new HapiOpCounters_Factory(runningAvgsProvider, txnCtxProvider, statNameFnProvider);
  }

  public static HapiOpCounters newInstance(MiscRunningAvgs runningAvgs, TransactionContext txnCtx,
      Function<EvnoviaFunctionality, String> statNameFn) {
    // A caller holding all three values can build counters here directly, without any providers.
    return new HapiOpCounters(runningAvgs, txnCtx, statNameFn);
  }
}
