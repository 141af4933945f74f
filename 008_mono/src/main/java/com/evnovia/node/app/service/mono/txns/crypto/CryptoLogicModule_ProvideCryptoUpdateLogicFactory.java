/*
 * Supplies the TransitionLogic list that CryptoLogicModule contributes for account updates. get()
 * pulls a CryptoUpdateTransitionLogic from the stored provider, passes it through the module's
 * static method, and null-checks the list before returning it.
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
 * No scope is recorded, so the list is rebuilt by the module method on every get() call.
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
public final class CryptoLogicModule_ProvideCryptoUpdateLogicFactory implements Factory<List<TransitionLogic>> {
  private final Provider<CryptoUpdateTransitionLogic> cryptoUpdateTransitionLogicProvider;

  public CryptoLogicModule_ProvideCryptoUpdateLogicFactory(
      Provider<CryptoUpdateTransitionLogic> cryptoUpdateTransitionLogicProvider) {
    this.cryptoUpdateTransitionLogicProvider = cryptoUpdateTransitionLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    return provideCryptoUpdateLogic(cryptoUpdateTransitionLogicProvider.get());
  }

  public static CryptoLogicModule_ProvideCryptoUpdateLogicFactory create(
      Provider<CryptoUpdateTransitionLogic> cryptoUpdateTransitionLogicProvider) {
    return new CryptoLogicModule_ProvideCryptoUpdateLogicFactory(cryptoUpdateTransitionLogicProvider);
  }

  public static List<TransitionLogic> provideCryptoUpdateLogic(
      CryptoUpdateTransitionLogic cryptoUpdateTransitionLogic) {
    // checkNotNullFromProvides rejects a null module result with a NullPointerException, so only a
    // non-null list leaves this method.
    return Preconditions.checkNotNullFromProvides(CryptoLogicModule.provideCryptoUpdateLogic(cryptoUpdateTransitionLogic));
  }
}
