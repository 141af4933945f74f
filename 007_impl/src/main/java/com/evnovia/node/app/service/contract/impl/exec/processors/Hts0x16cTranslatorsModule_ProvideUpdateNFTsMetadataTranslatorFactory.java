/*
 * Provides the address_0x16c UpdateNFTsMetadataTranslator as a CallTranslator of HtsCallAttempt.
 * The single stored provider supplies the concrete translator each time get() runs. The translator
 * then passes through Hts0x16cTranslatorsModule.provideUpdateNFTsMetadataTranslator, and the
 * result is checked for null. create and the constructor do nothing beyond storing that provider.
 */
package com.evnovia.node.app.service.contract.impl.exec.processors;

import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.CallTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.HtsCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.update.address_0x16c.UpdateNFTsMetadataTranslator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class Hts0x16cTranslatorsModule_ProvideUpdateNFTsMetadataTranslatorFactory implements Factory<CallTranslator<HtsCallAttempt>> {
  private final Provider<UpdateNFTsMetadataTranslator> translatorProvider;

  public Hts0x16cTranslatorsModule_ProvideUpdateNFTsMetadataTranslatorFactory(
      Provider<UpdateNFTsMetadataTranslator> translatorProvider) {
    this.translatorProvider = translatorProvider;
  }

  @Override
  public CallTranslator<HtsCallAttempt> get() {
    // There is no memoisation. Two get() calls mean two provider lookups and two module calls, and
    // any object identity between the results depends on the provider.
    return provideUpdateNFTsMetadataTranslator(translatorProvider.get());
  }

  public static Hts0x16cTranslatorsModule_ProvideUpdateNFTsMetadataTranslatorFactory create(
      Provider<UpdateNFTsMetadataTranslator> translatorProvider) {
    return new Hts0x16cTranslatorsModule_ProvideUpdateNFTsMetadataTranslatorFactory(translatorProvider);
  }

  /**
   * This static path lets a caller that already holds an UpdateNFTsMetadataTranslator get the
   * converted translator directly, while keeping the same null check that get() applies.
   */
  public static CallTranslator<HtsCallAttempt> provideUpdateNFTsMetadataTranslator(
      UpdateNFTsMetadataTranslator translator) {
    return Preconditions.checkNotNullFromProvides(Hts0x16cTranslatorsModule.provideUpdateNFTsMetadataTranslator(translator));
  }
}
