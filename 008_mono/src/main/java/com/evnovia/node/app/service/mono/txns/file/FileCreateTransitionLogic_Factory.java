/*
 * Builds FileCreateTransitionLogic for the injection graph from five dependency providers: hfs
 * storage, usage limits, an option validator, the signature-impact historian and the transaction
 * context. get() resolves all five and delegates to newInstance, which calls the constructor.
 * create is the static way to assemble a factory from providers, and newInstance is the way to
 * skip providers entirely.
 */
package com.evnovia.node.app.service.mono.txns.file;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.files.EvnoviaFs;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;
import com.evnovia.node.app.service.mono.state.validation.UsageLimits;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton appears only as scope metadata, and get() itself creates a new
 * FileCreateTransitionLogic every time it is called.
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
public final class FileCreateTransitionLogic_Factory implements Factory<FileCreateTransitionLogic> {
  private final Provider<EvnoviaFs> hfsProvider;

  private final Provider<UsageLimits> usageLimitsProvider;

  // This supplies the OptionValidator that the built logic receives as its validator argument.
  private final Provider<OptionValidator> validatorProvider;

  private final Provider<SigImpactHistorian> sigImpactHistorianProvider;

  private final Provider<TransactionContext> txnCtxProvider;

  public FileCreateTransitionLogic_Factory(
      Provider<EvnoviaFs> hfsProvider,
      Provider<UsageLimits> usageLimitsProvider,
      Provider<OptionValidator> validatorProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<TransactionContext> txnCtxProvider) {
    this.hfsProvider = hfsProvider;
    this.usageLimitsProvider = usageLimitsProvider;
    this.validatorProvider = validatorProvider;
    this.sigImpactHistorianProvider = sigImpactHistorianProvider;
    this.txnCtxProvider = txnCtxProvider;
  }

  @Override
  public FileCreateTransitionLogic get() {
    // The order of the provider calls matches the constructor parameters, so reordering the fields
    // or parameters must keep the two lists aligned or values of different types would not compile
    // into place.
    return newInstance(
        hfsProvider.get(),
        usageLimitsProvider.get(),
        validatorProvider.get(),
        sigImpactHistorianProvider.get(),
        txnCtxProvider.get());
  }

  // The providers are kept as given, and none is invoked until get().
  public static FileCreateTransitionLogic_Factory create(
      Provider<EvnoviaFs> hfsProvider,
      Provider<UsageLimits> usageLimitsProvider,
      Provider<OptionValidator> validatorProvider,
      Provider<SigImpactHistorian> sigImpactHistorianProvider,
      Provider<TransactionContext> txnCtxProvider) {
    return new FileCreateTransitionLogic_Factory(
        hfsProvider,
        usageLimitsProvider,
        validatorProvider,
        sigImpactHistorianProvider,
        txnCtxProvider);
  }

  // The arguments pass straight to the constructor in the same order they arrive, with no checking
  // in between.
  public static FileCreateTransitionLogic newInstance(
      EvnoviaFs hfs,
      UsageLimits usageLimits,
      OptionValidator validator,
      SigImpactHistorian sigImpactHistorian,
      TransactionContext txnCtx) {
    return new FileCreateTransitionLogic(hfs, usageLimits, validator, sigImpactHistorian, txnCtx);
  }
}
