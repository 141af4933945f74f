/*
 * Supplies the TransitionLogic list that CryptoLogicModule contributes for approving allowances.
 * get() obtains a CryptoApproveAllowanceTransitionLogic from its provider and passes it to the
 * module's static provide method, then null-checks the returned list before handing it out.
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
 * The empty ScopeMetadata means the binding is unscoped. Nothing is cached, so every get() runs
 * the module method again and returns whatever list it builds.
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
public final class CryptoLogicModule_ProvideCryptoApproveAllowanceLogicFactory implements Factory<List<TransitionLogic>> {
  private final Provider<CryptoApproveAllowanceTransitionLogic> cryptoApproveAllowanceTransitionLogicProvider;

  public CryptoLogicModule_ProvideCryptoApproveAllowanceLogicFactory(
      Provider<CryptoApproveAllowanceTransitionLogic> cryptoApproveAllowanceTransitionLogicProvider) {
    this.cryptoApproveAllowanceTransitionLogicProvider = cryptoApproveAllowanceTransitionLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    return provideCryptoApproveAllowanceLogic(cryptoApproveAllowanceTransitionLogicProvider.get());
  }

  public static CryptoLogicModule_ProvideCryptoApproveAllowanceLogicFactory create(
      Provider<CryptoApproveAllowanceTransitionLogic> cryptoApproveAllowanceTransitionLogicProvider) {
    return new CryptoLogicModule_ProvideCryptoApproveAllowanceLogicFactory(cryptoApproveAllowanceTransitionLogicProvider);
  }

  public static List<TransitionLogic> provideCryptoApproveAllowanceLogic(
      CryptoApproveAllowanceTransitionLogic cryptoApproveAllowanceTransitionLogic) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // no caller of this factory ever receives a null list.
    return Preconditions.checkNotNullFromProvides(CryptoLogicModule.provideCryptoApproveAllowanceLogic(cryptoApproveAllowanceTransitionLogic));
  }
}
