/*
 * Turns the address_0x16c UpdateKeysTranslator into a CallTranslator of HtsCallAttempt. get()
 * obtains an UpdateKeysTranslator from the stored provider and then calls
 * provideUpdateKeysTranslator. That method delegates to
 * Hts0x16cTranslatorsModule.provideUpdateKeysTranslator and wraps the call in a non-null check.
 */
package com.evnovia.node.app.service.contract.impl.exec.processors;

import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.CallTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.HtsCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x16c.UpdateKeysTranslator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class Hts0x16cTranslatorsModule_ProvideUpdateKeysTranslatorFactory implements Factory<CallTranslator<HtsCallAttempt>> {
  private final Provider<UpdateKeysTranslator> translatorProvider;

  public Hts0x16cTranslatorsModule_ProvideUpdateKeysTranslatorFactory(
      Provider<UpdateKeysTranslator> translatorProvider) {
    // The constructor only stores the reference. It does not call the provider, so building this
    // factory does not create an UpdateKeysTranslator.
    this.translatorProvider = translatorProvider;
  }

  @Override
  public CallTranslator<HtsCallAttempt> get() {
    return provideUpdateKeysTranslator(translatorProvider.get());
  }

  public static Hts0x16cTranslatorsModule_ProvideUpdateKeysTranslatorFactory create(
      Provider<UpdateKeysTranslator> translatorProvider) {
    return new Hts0x16cTranslatorsModule_ProvideUpdateKeysTranslatorFactory(translatorProvider);
  }

  public static CallTranslator<HtsCallAttempt> provideUpdateKeysTranslator(
      UpdateKeysTranslator translator) {
    // A null returned from the module method is turned into a NullPointerException here rather
    // than being passed on as a translator.
    return Preconditions.checkNotNullFromProvides(Hts0x16cTranslatorsModule.provideUpdateKeysTranslator(translator));
  }
}
