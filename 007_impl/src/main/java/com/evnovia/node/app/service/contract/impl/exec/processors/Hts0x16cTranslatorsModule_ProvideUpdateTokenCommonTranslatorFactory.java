/*
 * Adapts the address_0x16c UpdateTranslator into a CallTranslator of HtsCallAttempt through
 * Hts0x16cTranslatorsModule.provideUpdateTokenCommonTranslator. get() first resolves the
 * UpdateTranslator from its provider, then calls the static provide method. That method runs the
 * module conversion and rejects a null result.
 */
package com.evnovia.node.app.service.contract.impl.exec.processors;

import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.CallTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.HtsCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x16c.UpdateTranslator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class Hts0x16cTranslatorsModule_ProvideUpdateTokenCommonTranslatorFactory implements Factory<CallTranslator<HtsCallAttempt>> {
  /**
   * The field has the concrete type UpdateTranslator, while the value this factory hands out has
   * the general CallTranslator type. Bridging the two is the module method's job.
   */
  private final Provider<UpdateTranslator> translatorProvider;

  public Hts0x16cTranslatorsModule_ProvideUpdateTokenCommonTranslatorFactory(
      Provider<UpdateTranslator> translatorProvider) {
    this.translatorProvider = translatorProvider;
  }

  @Override
  public CallTranslator<HtsCallAttempt> get() {
    return provideUpdateTokenCommonTranslator(translatorProvider.get());
  }

  public static Hts0x16cTranslatorsModule_ProvideUpdateTokenCommonTranslatorFactory create(
      Provider<UpdateTranslator> translatorProvider) {
    return new Hts0x16cTranslatorsModule_ProvideUpdateTokenCommonTranslatorFactory(translatorProvider);
  }

  public static CallTranslator<HtsCallAttempt> provideUpdateTokenCommonTranslator(
      UpdateTranslator translator) {
    // checkNotNullFromProvides returns its argument unchanged when it is non-null and throws a
    // NullPointerException when it is null.
    return Preconditions.checkNotNullFromProvides(Hts0x16cTranslatorsModule.provideUpdateTokenCommonTranslator(translator));
  }
}
