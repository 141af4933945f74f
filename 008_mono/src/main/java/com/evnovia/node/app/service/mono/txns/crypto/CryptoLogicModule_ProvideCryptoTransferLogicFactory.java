/*
 * Supplies the TransitionLogic list that CryptoLogicModule contributes for transfers. get() asks
 * the provider for a CryptoTransferTransitionLogic, hands it to the module's static method, and
 * returns the resulting list only after a null check.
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
 * This binding carries no scope, so the factory stores no list and calls the module method again
 * on every get().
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
public final class CryptoLogicModule_ProvideCryptoTransferLogicFactory implements Factory<List<TransitionLogic>> {
  private final Provider<CryptoTransferTransitionLogic> cryptoTransferTransitionLogicProvider;

  public CryptoLogicModule_ProvideCryptoTransferLogicFactory(
      Provider<CryptoTransferTransitionLogic> cryptoTransferTransitionLogicProvider) {
    this.cryptoTransferTransitionLogicProvider = cryptoTransferTransitionLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    return provideCryptoTransferLogic(cryptoTransferTransitionLogicProvider.get());
  }

  public static CryptoLogicModule_ProvideCryptoTransferLogicFactory create(
      Provider<CryptoTransferTransitionLogic> cryptoTransferTransitionLogicProvider) {
    return new CryptoLogicModule_ProvideCryptoTransferLogicFactory(cryptoTransferTransitionLogicProvider);
  }

  public static List<TransitionLogic> provideCryptoTransferLogic(
      CryptoTransferTransitionLogic cryptoTransferTransitionLogic) {
    // If CryptoLogicModule returns null here, checkNotNullFromProvides throws
    // NullPointerException, and the caller never sees a null list.
    return Preconditions.checkNotNullFromProvides(CryptoLogicModule.provideCryptoTransferLogic(cryptoTransferTransitionLogic));
  }
}
