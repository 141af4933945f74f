/*
 * Makes the BalanceOfTranslator available as a CallTranslator of HtsCallAttempt. get() pulls a
 * BalanceOfTranslator from the stored provider and routes it through
 * HtsTranslatorsModule.provideBalanceOfTranslator. The outcome is null-checked before it is
 * returned.
 */
package com.evnovia.node.app.service.contract.impl.exec.processors;

import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.CallTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.HtsCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.balanceof.BalanceOfTranslator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class HtsTranslatorsModule_ProvideBalanceOfTranslatorFactory implements Factory<CallTranslator<HtsCallAttempt>> {
  private final Provider<BalanceOfTranslator> translatorProvider;

  public HtsTranslatorsModule_ProvideBalanceOfTranslatorFactory(
      Provider<BalanceOfTranslator> translatorProvider) {
    this.translatorProvider = translatorProvider;
  }

  @Override
  public CallTranslator<HtsCallAttempt> get() {
    // Every call to this method queries the provider again and runs the module method again, so
    // this class holds no instance between calls.
    return provideBalanceOfTranslator(translatorProvider.get());
  }

  public static HtsTranslatorsModule_ProvideBalanceOfTranslatorFactory create(
      Provider<BalanceOfTranslator> translatorProvider) {
    return new HtsTranslatorsModule_ProvideBalanceOfTranslatorFactory(translatorProvider);
  }

  /**
   * Usable without a provider when the caller already has a BalanceOfTranslator. It applies the
   * same delegation and null check as get().
   */
  public static CallTranslator<HtsCallAttempt> provideBalanceOfTranslator(
      BalanceOfTranslator translator) {
    return Preconditions.checkNotNullFromProvides(HtsTranslatorsModule.provideBalanceOfTranslator(translator));
  }
}
