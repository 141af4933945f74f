/*
 * Dagger factory that supplies NonPayerKeysScreen objects from three providers: a transaction
 * context, an activation helper and a key/signature validity test. The constructor and create()
 * only store the providers. get() pulls one value from each and passes them to newInstance, which
 * calls the NonPayerKeysScreen constructor.
 */
package com.evnovia.node.app.service.mono.state.logic;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.keys.InHandleActivationHelper;
import com.evnovia.node.app.service.mono.legacy.core.jproto.JKey;
import com.swirlds.common.crypto.TransactionSignature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.BiPredicate;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class NonPayerKeysScreen_Factory implements Factory<NonPayerKeysScreen> {
  private final Provider<TransactionContext> txnCtxProvider;

  private final Provider<InHandleActivationHelper> activationHelperProvider;

  // The validity test is a BiPredicate over a JKey and a TransactionSignature. No qualifier is
  // listed, so this generic type alone selects its binding.
  private final Provider<BiPredicate<JKey, TransactionSignature>> validityTestProvider;

  public NonPayerKeysScreen_Factory(
      Provider<TransactionContext> txnCtxProvider,
      Provider<InHandleActivationHelper> activationHelperProvider,
      Provider<BiPredicate<JKey, TransactionSignature>> validityTestProvider) {
    this.txnCtxProvider = txnCtxProvider;
    this.activationHelperProvider = activationHelperProvider;
    this.validityTestProvider = validityTestProvider;
  }

  @Override
  public NonPayerKeysScreen get() {
    // The providers are read left to right on every call, so each get() builds a fresh screen. If
    // any provider throws, no screen is made.
    return newInstance(
        txnCtxProvider.get(), activationHelperProvider.get(), validityTestProvider.get());
  }

  public static NonPayerKeysScreen_Factory create(
      Provider<TransactionContext> txnCtxProvider,
      Provider<InHandleActivationHelper> activationHelperProvider,
      Provider<BiPredicate<JKey, TransactionSignature>> validityTestProvider) {
    return new NonPayerKeysScreen_Factory(
        txnCtxProvider, activationHelperProvider, validityTestProvider);
  }

  // Skips the providers entirely, so a caller that already holds the three values can build a
  // screen directly.
  public static NonPayerKeysScreen newInstance(
      TransactionContext txnCtx,
      InHandleActivationHelper activationHelper,
      BiPredicate<JKey, TransactionSignature> validityTest) {
    return new NonPayerKeysScreen(txnCtx, activationHelper, validityTest);
  }
}
