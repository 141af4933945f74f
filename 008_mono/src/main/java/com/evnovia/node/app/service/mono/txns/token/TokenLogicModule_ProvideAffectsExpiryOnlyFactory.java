/*
 * Supplies the Predicate over TokenUpdateTransactionBody that
 * TokenLogicModule.provideAffectsExpiryOnly returns. The factory holds no state, so create() hands
 * out one shared instance, and get() only forwards to the static method.
 */
package com.evnovia.node.app.service.mono.txns.token;

import com.evretor.api.proto.java.TokenUpdateTransactionBody;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Predicate;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TokenLogicModule_ProvideAffectsExpiryOnlyFactory implements Factory<Predicate<TokenUpdateTransactionBody>> {
  @Override
  public Predicate<TokenUpdateTransactionBody> get() {
    return provideAffectsExpiryOnly();
  }

  public static TokenLogicModule_ProvideAffectsExpiryOnlyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Predicate<TokenUpdateTransactionBody> provideAffectsExpiryOnly() {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null. A
    // null predicate therefore fails at the point it is provided, not later when some caller tests
    // it.
    return Preconditions.checkNotNullFromProvides(TokenLogicModule.provideAffectsExpiryOnly());
  }

  private static final class InstanceHolder {
    private static final TokenLogicModule_ProvideAffectsExpiryOnlyFactory INSTANCE = new TokenLogicModule_ProvideAffectsExpiryOnlyFactory();
  }
}
