/*
 * Supplies the address_0x16c NftTokenInfoTranslator as a general CallTranslator of HtsCallAttempt.
 * get() takes an NftTokenInfoTranslator from the held provider and passes it to
 * Hts0x16cTranslatorsModule.provideNonFungibleTokenInfoTranslator. The result is returned only
 * after a non-null check, so the caller sees the module's translator or an exception.
 */
package com.evnovia.node.app.service.contract.impl.exec.processors;

import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.CallTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.HtsCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.nfttokeninfo.address_0x16c.NftTokenInfoTranslator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and qualifier annotations only record metadata about the binding. This class stores no
 * built instance, so any reuse of a single instance has to happen outside it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class Hts0x16cTranslatorsModule_ProvideNonFungibleTokenInfoTranslatorFactory implements Factory<CallTranslator<HtsCallAttempt>> {
  private final Provider<NftTokenInfoTranslator> translatorProvider;

  public Hts0x16cTranslatorsModule_ProvideNonFungibleTokenInfoTranslatorFactory(
      Provider<NftTokenInfoTranslator> translatorProvider) {
    this.translatorProvider = translatorProvider;
  }

  @Override
  public CallTranslator<HtsCallAttempt> get() {
    // Each call fetches a new value from translatorProvider and runs the module method again, so
    // repeated calls can return different objects unless the provider itself reuses one.
    return provideNonFungibleTokenInfoTranslator(translatorProvider.get());
  }

  public static Hts0x16cTranslatorsModule_ProvideNonFungibleTokenInfoTranslatorFactory create(
      Provider<NftTokenInfoTranslator> translatorProvider) {
    return new Hts0x16cTranslatorsModule_ProvideNonFungibleTokenInfoTranslatorFactory(translatorProvider);
  }

  public static CallTranslator<HtsCallAttempt> provideNonFungibleTokenInfoTranslator(
      NftTokenInfoTranslator translator) {
    return Preconditions.checkNotNullFromProvides(Hts0x16cTranslatorsModule.provideNonFungibleTokenInfoTranslator(translator));
  }
}
