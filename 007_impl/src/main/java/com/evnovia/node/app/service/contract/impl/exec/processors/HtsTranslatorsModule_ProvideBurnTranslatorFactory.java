/*
 * Exposes the BurnTranslator under the CallTranslator of HtsCallAttempt type. get() obtains a
 * BurnTranslator from the provider and hands it to HtsTranslatorsModule.provideBurnTranslator.
 * That module method's result is rejected if null.
 */
package com.evnovia.node.app.service.contract.impl.exec.processors;

import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.CallTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.HtsCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.burn.BurnTranslator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class HtsTranslatorsModule_ProvideBurnTranslatorFactory implements Factory<CallTranslator<HtsCallAttempt>> {
  private final Provider<BurnTranslator> translatorProvider;

  public HtsTranslatorsModule_ProvideBurnTranslatorFactory(
      Provider<BurnTranslator> translatorProvider) {
    this.translatorProvider = translatorProvider;
  }

  @Override
  public CallTranslator<HtsCallAttempt> get() {
    // The provider is resolved first and the module method runs second. An exception from either
    // step propagates out of get() unchanged.
    return provideBurnTranslator(translatorProvider.get());
  }

  public static HtsTranslatorsModule_ProvideBurnTranslatorFactory create(
      Provider<BurnTranslator> translatorProvider) {
    return new HtsTranslatorsModule_ProvideBurnTranslatorFactory(translatorProvider);
  }

  public static CallTranslator<HtsCallAttempt> provideBurnTranslator(BurnTranslator translator) {
    // If the module returns null, a NullPointerException is thrown. Otherwise the returned
    // translator is passed through unchanged.
    return Preconditions.checkNotNullFromProvides(HtsTranslatorsModule.provideBurnTranslator(translator));
  }
}
