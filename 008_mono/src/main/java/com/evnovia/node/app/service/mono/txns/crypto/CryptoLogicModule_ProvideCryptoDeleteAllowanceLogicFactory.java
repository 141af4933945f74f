/*
 * Supplies the TransitionLogic list that CryptoLogicModule contributes for deleting allowances. On
 * each get(), the stored provider yields a CryptoDeleteAllowanceTransitionLogic, which the
 * module's static method wraps into a list. That list is null-checked before it is returned.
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
 * The binding is unscoped, so this factory caches neither the logic object nor the list. Every
 * get() repeats both the provider lookup and the module call.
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
public final class CryptoLogicModule_ProvideCryptoDeleteAllowanceLogicFactory implements Factory<List<TransitionLogic>> {
  private final Provider<CryptoDeleteAllowanceTransitionLogic> cryptoDeleteAllowanceTransitionLogicProvider;

  public CryptoLogicModule_ProvideCryptoDeleteAllowanceLogicFactory(
      Provider<CryptoDeleteAllowanceTransitionLogic> cryptoDeleteAllowanceTransitionLogicProvider) {
    this.cryptoDeleteAllowanceTransitionLogicProvider = cryptoDeleteAllowanceTransitionLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    return provideCryptoDeleteAllowanceLogic(cryptoDeleteAllowanceTransitionLogicProvider.get());
  }

  public static CryptoLogicModule_ProvideCryptoDeleteAllowanceLogicFactory create(
      Provider<CryptoDeleteAllowanceTransitionLogic> cryptoDeleteAllowanceTransitionLogicProvider) {
    return new CryptoLogicModule_ProvideCryptoDeleteAllowanceLogicFactory(cryptoDeleteAllowanceTransitionLogicProvider);
  }

  public static List<TransitionLogic> provideCryptoDeleteAllowanceLogic(
      CryptoDeleteAllowanceTransitionLogic cryptoDeleteAllowanceTransitionLogic) {
    // checkNotNullFromProvides turns a null result from the module into an immediate
    // NullPointerException, so a missing list fails at injection time rather than later.
    return Preconditions.checkNotNullFromProvides(CryptoLogicModule.provideCryptoDeleteAllowanceLogic(cryptoDeleteAllowanceTransitionLogic));
  }
}
