/*
 * Supplies the AssociationsTranslator as a CallTranslator of HtsCallAttempt, through
 * HtsTranslatorsModule rather than the 0x16c module. get() asks the held provider for an
 * AssociationsTranslator and passes it to provideAssociationsTranslator. The module's result is
 * returned only if it is not null.
 */
package com.evnovia.node.app.service.contract.impl.exec.processors;

import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.CallTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.HtsCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.associations.AssociationsTranslator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class HtsTranslatorsModule_ProvideAssociationsTranslatorFactory implements Factory<CallTranslator<HtsCallAttempt>> {
  private final Provider<AssociationsTranslator> translatorProvider;

  public HtsTranslatorsModule_ProvideAssociationsTranslatorFactory(
      Provider<AssociationsTranslator> translatorProvider) {
    // The provider is stored as given and is not called here. Its first use is the first get()
    // call.
    this.translatorProvider = translatorProvider;
  }

  @Override
  public CallTranslator<HtsCallAttempt> get() {
    return provideAssociationsTranslator(translatorProvider.get());
  }

  public static HtsTranslatorsModule_ProvideAssociationsTranslatorFactory create(
      Provider<AssociationsTranslator> translatorProvider) {
    return new HtsTranslatorsModule_ProvideAssociationsTranslatorFactory(translatorProvider);
  }

  public static CallTranslator<HtsCallAttempt> provideAssociationsTranslator(
      AssociationsTranslator translator) {
    // Delegates to HtsTranslatorsModule.provideAssociationsTranslator. If that method returns
    // null, a NullPointerException is thrown instead of returning a missing translator.
    return Preconditions.checkNotNullFromProvides(HtsTranslatorsModule.provideAssociationsTranslator(translator));
  }
}
