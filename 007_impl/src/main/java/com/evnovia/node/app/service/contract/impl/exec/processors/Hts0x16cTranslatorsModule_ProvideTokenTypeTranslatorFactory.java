/*
 * Exposes the address_0x16c TokenTypeTranslator under the CallTranslator of HtsCallAttempt type.
 * The factory holds one provider. On each get() it asks that provider for a TokenTypeTranslator
 * and feeds it to Hts0x16cTranslatorsModule.provideTokenTypeTranslator, then rejects a null
 * return. Its constructor and static create only store the provider.
 */
package com.evnovia.node.app.service.contract.impl.exec.processors;

import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.CallTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.HtsCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokentype.address_0x16c.TokenTypeTranslator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class Hts0x16cTranslatorsModule_ProvideTokenTypeTranslatorFactory implements Factory<CallTranslator<HtsCallAttempt>> {
  /**
   * This provider is the only state the factory keeps. It is final and set once, so every get()
   * call uses the same source for the TokenTypeTranslator.
   */
  private final Provider<TokenTypeTranslator> translatorProvider;

  public Hts0x16cTranslatorsModule_ProvideTokenTypeTranslatorFactory(
      Provider<TokenTypeTranslator> translatorProvider) {
    this.translatorProvider = translatorProvider;
  }

  @Override
  public CallTranslator<HtsCallAttempt> get() {
    // The order matters here: the concrete translator is resolved first, and only then is it
    // converted by the module method. A failure inside the provider surfaces before the module
    // method runs.
    return provideTokenTypeTranslator(translatorProvider.get());
  }

  public static Hts0x16cTranslatorsModule_ProvideTokenTypeTranslatorFactory create(
      Provider<TokenTypeTranslator> translatorProvider) {
    return new Hts0x16cTranslatorsModule_ProvideTokenTypeTranslatorFactory(translatorProvider);
  }

  public static CallTranslator<HtsCallAttempt> provideTokenTypeTranslator(TokenTypeTranslator translator) {
    return Preconditions.checkNotNullFromProvides(Hts0x16cTranslatorsModule.provideTokenTypeTranslator(translator));
  }
}
