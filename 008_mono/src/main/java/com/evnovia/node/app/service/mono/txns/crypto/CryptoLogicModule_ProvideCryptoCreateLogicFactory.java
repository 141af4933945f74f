/*
 * Supplies the TransitionLogic list that CryptoLogicModule contributes for account creation. get()
 * takes a CryptoCreateTransitionLogic from the stored provider and routes it through the module's
 * static method, and the list that comes back is null-checked before it is returned.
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
 * No scope is recorded, so repeated get() calls each invoke the module method afresh rather than
 * reuse an earlier list.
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
public final class CryptoLogicModule_ProvideCryptoCreateLogicFactory implements Factory<List<TransitionLogic>> {
  private final Provider<CryptoCreateTransitionLogic> cryptoCreateTransitionLogicProvider;

  public CryptoLogicModule_ProvideCryptoCreateLogicFactory(
      Provider<CryptoCreateTransitionLogic> cryptoCreateTransitionLogicProvider) {
    this.cryptoCreateTransitionLogicProvider = cryptoCreateTransitionLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    return provideCryptoCreateLogic(cryptoCreateTransitionLogicProvider.get());
  }

  public static CryptoLogicModule_ProvideCryptoCreateLogicFactory create(
      Provider<CryptoCreateTransitionLogic> cryptoCreateTransitionLogicProvider) {
    return new CryptoLogicModule_ProvideCryptoCreateLogicFactory(cryptoCreateTransitionLogicProvider);
  }

  public static List<TransitionLogic> provideCryptoCreateLogic(
      CryptoCreateTransitionLogic cryptoCreateTransitionLogic) {
    // A null return from the module method surfaces here as a NullPointerException instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(CryptoLogicModule.provideCryptoCreateLogic(cryptoCreateTransitionLogic));
  }
}
