/*
 * Wraps the address_0x16c TokenKeyTranslator as a CallTranslator of HtsCallAttempt. get() resolves
 * the translator through the injected provider and then calls provideTokenKeyTranslator. That
 * method delegates to Hts0x16cTranslatorsModule and rejects a null result.
 */
package com.evnovia.node.app.service.contract.impl.exec.processors;

import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.CallTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.HtsCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokenkey.address_0x16c.TokenKeyTranslator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class Hts0x16cTranslatorsModule_ProvideTokenKeyTranslatorFactory implements Factory<CallTranslator<HtsCallAttempt>> {
  private final Provider<TokenKeyTranslator> translatorProvider;

  public Hts0x16cTranslatorsModule_ProvideTokenKeyTranslatorFactory(
      Provider<TokenKeyTranslator> translatorProvider) {
    this.translatorProvider = translatorProvider;
  }

  @Override
  public CallTranslator<HtsCallAttempt> get() {
    return provideTokenKeyTranslator(translatorProvider.get());
  }

  /**
   * This static creation path does the same as calling the constructor with the same provider. It
   * adds no caching or validation of its own.
   */
  public static Hts0x16cTranslatorsModule_ProvideTokenKeyTranslatorFactory create(
      Provider<TokenKeyTranslator> translatorProvider) {
    return new Hts0x16cTranslatorsModule_ProvideTokenKeyTranslatorFactory(translatorProvider);
  }

  /**
   * Accepts a TokenKeyTranslator that is already built, so callers can skip the provider. get()
   * goes through this method too, which means both paths share the same module call and the same
   * null check.
   */
  public static CallTranslator<HtsCallAttempt> provideTokenKeyTranslator(TokenKeyTranslator translator) {
    return Preconditions.checkNotNullFromProvides(Hts0x16cTranslatorsModule.provideTokenKeyTranslator(translator));
  }
}
