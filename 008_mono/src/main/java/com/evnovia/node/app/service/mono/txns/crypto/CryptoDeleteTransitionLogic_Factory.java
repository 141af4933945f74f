/*
 * Builds CryptoDeleteTransitionLogic objects for dependency injection. The constructor stores
 * three providers, and each get() pulls one value from each and hands them to newInstance, which
 * calls the constructor. No instance is kept here, so each call to get() constructs a new object.
 */
package com.evnovia.node.app.service.mono.txns.crypto;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.ledger.EvnoviaLedger;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded as metadata. This class does no caching, so single-instance
 * behaviour depends on whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CryptoDeleteTransitionLogic_Factory implements Factory<CryptoDeleteTransitionLogic> {
  private final Provider<EvnoviaLedger> ledgerProvider;

  private final Provider<SigImpactHistorian> sigImpactHistorianProvider;

  private final Provider<TransactionContext> txnCtxProvider;

  public CryptoDeleteTransitionLogic_Factory(Provider<EvnoviaLedger> ledgerProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<TransactionContext> txnCtxProvider) {
    this.ledgerProvider = ledgerProvider;
    this.sigImpactHistorianProvider = sigImpactHistorianProvider;
    this.txnCtxProvider = txnCtxProvider;
  }

  @Override
  public CryptoDeleteTransitionLogic get() {
    // Java evaluates arguments left to right, so the providers are queried in ledger, historian,
    // context order, which matches the constructor's parameter order. A provider that throws stops
    // construction before the constructor runs.
    return newInstance(ledgerProvider.get(), sigImpactHistorianProvider.get(), txnCtxProvider.get());
  }

  // Does the same as the public constructor. Providers are stored as given with no null check, so
  // a null provider only fails later, when get() calls it.
  public static CryptoDeleteTransitionLogic_Factory create(Provider<EvnoviaLedger> ledgerProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<TransactionContext> txnCtxProvider) {
    return new CryptoDeleteTransitionLogic_Factory(ledgerProvider, sigImpactHistorianProvider, txnCtxProvider);
  }

  // Lets a caller that already holds the three dependencies build the logic directly. get() also
  // routes through here, so both paths share one construction point.
  public static CryptoDeleteTransitionLogic newInstance(EvnoviaLedger ledger,
      SigImpactHistorian sigImpactHistorian, TransactionContext txnCtx) {
    return new CryptoDeleteTransitionLogic(ledger, sigImpactHistorian, txnCtx);
  }
}
