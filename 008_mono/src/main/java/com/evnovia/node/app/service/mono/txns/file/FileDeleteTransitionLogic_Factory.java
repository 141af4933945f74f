/*
 * Produces FileDeleteTransitionLogic from three providers: hfs, the signature-impact historian and
 * the transaction context. get() resolves each once and builds through newInstance, while create
 * and newInstance offer static routes with or without providers. The factory keeps no state
 * besides these provider references.
 */
package com.evnovia.node.app.service.mono.txns.file;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.files.EvnoviaFs;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class FileDeleteTransitionLogic_Factory
    implements Factory<FileDeleteTransitionLogic> {
  private final Provider<EvnoviaFs> hfsProvider;

  private final Provider<SigImpactHistorian> sigImpactHistorianProvider;

  private final Provider<TransactionContext> txnCtxProvider;

  public FileDeleteTransitionLogic_Factory(
      Provider<EvnoviaFs> hfsProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<TransactionContext> txnCtxProvider) {
    this.hfsProvider = hfsProvider;
    this.sigImpactHistorianProvider = sigImpactHistorianProvider;
    this.txnCtxProvider = txnCtxProvider;
  }

  @Override
  public FileDeleteTransitionLogic get() {
    // A fresh FileDeleteTransitionLogic results from every call, despite the Singleton scope
    // metadata on the class.
    return newInstance(
        hfsProvider.get(), sigImpactHistorianProvider.get(), txnCtxProvider.get());
  }

  public static FileDeleteTransitionLogic_Factory create(
      Provider<EvnoviaFs> hfsProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<TransactionContext> txnCtxProvider) {
    return new FileDeleteTransitionLogic_Factory(
        hfsProvider, sigImpactHistorianProvider, txnCtxProvider);
  }

  // A null argument is not rejected here and goes straight to the constructor.
  public static FileDeleteTransitionLogic newInstance(
      EvnoviaFs hfs, SigImpactHistorian sigImpactHistorian, TransactionContext txnCtx) {
    return new FileDeleteTransitionLogic(hfs, sigImpactHistorian, txnCtx);
  }
}
