/*
 * Makes the address_0x16c TokenInfoTranslator available as a CallTranslator of HtsCallAttempt. A
 * TokenInfoTranslator supplied by the stored provider is handed to
 * Hts0x16cTranslatorsModule.provideTokenInfoTranslator. Whatever that method returns is checked
 * for null before it is given back from get() or from the static provide method.
 */
package com.evnovia.node.app.service.contract.impl.exec.processors;

import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.CallTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.HtsCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.tokeninfo.address_0x16c.TokenInfoTranslator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class Hts0x16cTranslatorsModule_ProvideTokenInfoTranslatorFactory implements Factory<CallTranslator<HtsCallAttempt>> {
  /**
   * The provider is asked for a TokenInfoTranslator on every get() call and never at construction.
   * Building this factory therefore does not build a translator yet.
   */
  private final Provider<TokenInfoTranslator> translatorProvider;

  public Hts0x16cTranslatorsModule_ProvideTokenInfoTranslatorFactory(
      Provider<TokenInfoTranslator> translatorProvider) {
    this.translatorProvider = translatorProvider;
  }

  @Override
  public CallTranslator<HtsCallAttempt> get() {
    return provideTokenInfoTranslator(translatorProvider.get());
  }

  public static Hts0x16cTranslatorsModule_ProvideTokenInfoTranslatorFactory create(
      Provider<TokenInfoTranslator> translatorProvider) {
    return new Hts0x16cTranslatorsModule_ProvideTokenInfoTranslatorFactory(translatorProvider);
  }

  public static CallTranslator<HtsCallAttempt> provideTokenInfoTranslator(TokenInfoTranslator translator) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so null never reaches the code that asked for the translator.
    return Preconditions.checkNotNullFromProvides(Hts0x16cTranslatorsModule.provideTokenInfoTranslator(translator));
  }
}
