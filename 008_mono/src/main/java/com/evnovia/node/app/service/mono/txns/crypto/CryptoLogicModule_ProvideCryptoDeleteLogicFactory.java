/*
 * Supplies the TransitionLogic list that CryptoLogicModule contributes for account deletion. get()
 * fetches a CryptoDeleteTransitionLogic from the provider, passes it to the module's static
 * method, and null-checks the list before returning it.
 */
package com.evnovia.node.app.service.mono.txns.crypto;

import com.evnovia.node.app.service.mono.txns.TransitionLogic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

/**
 * Without a recorded scope, each get() produces the list anew from the module method.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CryptoLogicModule_ProvideCryptoDeleteLogicFactory implements Factory<List<TransitionLogic>> {
  private final Provider<CryptoDeleteTransitionLogic> cryptoDeleteTransitionLogicProvider;

  public CryptoLogicModule_ProvideCryptoDeleteLogicFactory(
      Provider<CryptoDeleteTransitionLogic> cryptoDeleteTransitionLogicProvider) {
    this.cryptoDeleteTransitionLogicProvider = cryptoDeleteTransitionLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    return provideCryptoDeleteLogic(cryptoDeleteTransitionLogicProvider.get());
  }

  public static CryptoLogicModule_ProvideCryptoDeleteLogicFactory create(
      Provider<CryptoDeleteTransitionLogic> cryptoDeleteTransitionLogicProvider) {
    return new CryptoLogicModule_ProvideCryptoDeleteLogicFactory(cryptoDeleteTransitionLogicProvider);
  }

  public static List<TransitionLogic> provideCryptoDeleteLogic(
      CryptoDeleteTransitionLogic cryptoDeleteTransitionLogic) {
    // The module's result must be non-null, because checkNotNullFromProvides throws
    // NullPointerException on null rather than returning it.
    return Preconditions.checkNotNullFromProvides(CryptoLogicModule.provideCryptoDeleteLogic(cryptoDeleteTransitionLogic));
  }
}
