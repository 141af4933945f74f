/*
 * Supplies FileAppendTransitionLogic objects to a Dagger graph by holding one Provider for each
 * constructor dependency. On each get(), it pulls one value from each provider and hands them to
 * the constructor through newInstance. create wraps five providers into a factory, and newInstance
 * is the static path that builds straight from values that are already resolved. The five final
 * provider references are the only state, and nothing is cached here.
 */
package com.evnovia.node.app.service.mono.txns.file;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.files.EvnoviaFs;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;
import com.evnovia.node.app.service.mono.state.merkle.MerkleNetworkContext;
import com.evnovia.node.app.spi.numbers.EvnoviaFileNumbers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

/**
 * The scope metadata records Singleton for the bound type, yet get() below still builds a fresh
 * object on every call, so any reuse must come from whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast",
  "deprecation"
})
public final class FileAppendTransitionLogic_Factory
    implements Factory<FileAppendTransitionLogic> {
  private final Provider<EvnoviaFs> hfsProvider;

  private final Provider<EvnoviaFileNumbers> fileNumbersProvider;

  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<SigImpactHistorian> sigImpactHistorianProvider;

  // This yields a Supplier rather than a MerkleNetworkContext itself, so the built logic gets a
  // way to ask for the network context later instead of a value fixed at construction.
  private final Provider<Supplier<MerkleNetworkContext>> networkCtxProvider;

  public FileAppendTransitionLogic_Factory(
      Provider<EvnoviaFs> hfsProvider,
      Provider<EvnoviaFileNumbers> fileNumbersProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<Supplier<MerkleNetworkContext>> networkCtxProvider) {
    this.hfsProvider = hfsProvider;
    this.fileNumbersProvider = fileNumbersProvider;
    this.txnCtxProvider = txnCtxProvider;
    this.sigImpactHistorianProvider = sigImpactHistorianProvider;
    this.networkCtxProvider = networkCtxProvider;
  }

  @Override
  public FileAppendTransitionLogic get() {
    // Each provider is asked exactly once per call, in constructor-argument order; if any provider
    // throws, the exception propagates and no instance is built.
    return newInstance(
        hfsProvider.get(),
        fileNumbersProvider.get(),
        txnCtxProvider.get(),
        sigImpactHistorianProvider.get(),
        networkCtxProvider.get());
  }

  // This only stores the providers and calls none of them, so nothing is resolved until get()
  // runs.
  public static FileAppendTransitionLogic_Factory create(
      Provider<EvnoviaFs> hfsProvider,
      Provider<EvnoviaFileNumbers> fileNumbersProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<Supplier<MerkleNetworkContext>> networkCtxProvider) {
    return new FileAppendTransitionLogic_Factory(
        hfsProvider,
        fileNumbersProvider,
        txnCtxProvider,
        sigImpactHistorianProvider,
        networkCtxProvider);
  }

  // This does no null checks of its own, so a null argument reaches the FileAppendTransitionLogic
  // constructor unchanged.
  public static FileAppendTransitionLogic newInstance(
      EvnoviaFs hfs,
      EvnoviaFileNumbers fileNumbers,
      TransactionContext txnCtx,
      SigImpactHistorian sigImpactHistorian,
      Supplier<MerkleNetworkContext> networkCtx) {
    return new FileAppendTransitionLogic(
        hfs, fileNumbers, txnCtx, sigImpactHistorian, networkCtx);
  }
}
