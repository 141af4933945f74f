/*
 * Dagger factory for SigsAndPayerKeyScreen, combining a Rationalization, a PayerSigValidity, the
 * transaction context, miscellaneous speedometers and a key/signature validity test. The providers
 * are kept from construction or create(). get() reads each one once and passes the values through
 * newInstance to the screen's constructor.
 */
package com.evnovia.node.app.service.mono.state.logic;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.legacy.core.jproto.JKey;
import com.evnovia.node.app.service.mono.sigs.Rationalization;
import com.evnovia.node.app.service.mono.stats.MiscSpeedometers;
import com.swirlds.common.crypto.TransactionSignature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.BiPredicate;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class SigsAndPayerKeyScreen_Factory implements Factory<SigsAndPayerKeyScreen> {
  private final Provider<Rationalization> rationalizationProvider;

  // PayerSigValidity has no import, so it is the type of that name in this package.
  private final Provider<PayerSigValidity> payerSigValidityProvider;

  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<MiscSpeedometers> speedometersProvider;

  // This is the same BiPredicate<JKey, TransactionSignature> type that NonPayerKeysScreen_Factory
  // takes. Neither factory lists a qualifier, so both resolve to the same unqualified binding.
  private final Provider<BiPredicate<JKey, TransactionSignature>> validityTestProvider;

  public SigsAndPayerKeyScreen_Factory(
      Provider<Rationalization> rationalizationProvider,
      Provider<PayerSigValidity> payerSigValidityProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<MiscSpeedometers> speedometersProvider,
      Provider<BiPredicate<JKey, TransactionSignature>> validityTestProvider) {
    this.rationalizationProvider = rationalizationProvider;
    this.payerSigValidityProvider = payerSigValidityProvider;
    this.txnCtxProvider = txnCtxProvider;
    this.speedometersProvider = speedometersProvider;
    this.validityTestProvider = validityTestProvider;
  }

  @Override
  public SigsAndPayerKeyScreen get() {
    // The providers are read left to right, so the rationalization is fetched first and the
    // validity test last. Each call builds a new screen, and a failing provider leaves none built.
    return newInstance(
        rationalizationProvider.get(),
        payerSigValidityProvider.get(),
        txnCtxProvider.get(),
        speedometersProvider.get(),
        validityTestProvider.get());
  }

  public static SigsAndPayerKeyScreen_Factory create(
      Provider<Rationalization> rationalizationProvider,
      Provider<PayerSigValidity> payerSigValidityProvider,
      Provider<TransactionContext> txnCtxProvider,
      Provider<MiscSpeedometers> speedometersProvider,
      Provider<BiPredicate<JKey, TransactionSignature>> validityTestProvider) {
    return new SigsAndPayerKeyScreen_Factory(
        rationalizationProvider,
        payerSigValidityProvider,
        txnCtxProvider,
        speedometersProvider,
        validityTestProvider);
  }

  // Useful when the five values are already at hand. Every parameter type differs, so a reordering
  // in the constructor call would not compile.
  public static SigsAndPayerKeyScreen newInstance(
      Rationalization rationalization,
      PayerSigValidity payerSigValidity,
      TransactionContext txnCtx,
      MiscSpeedometers speedometers,
      BiPredicate<JKey, TransactionSignature> validityTest) {
    return new SigsAndPayerKeyScreen(
        rationalization, payerSigValidity, txnCtx, speedometers, validityTest);
  }
}
