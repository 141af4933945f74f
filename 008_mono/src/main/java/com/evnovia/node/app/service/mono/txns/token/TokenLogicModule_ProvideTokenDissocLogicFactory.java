/*
 * Turns a TokenDissociateTransitionLogic into the List<TransitionLogic> from
 * TokenLogicModule.provideTokenDissocLogic. get() pulls one logic object from the stored Provider
 * and forwards it through a static method that null-checks what the module returns.
 */
package com.evnovia.node.app.service.mono.txns.token;

import com.evnovia.node.app.service.mono.txns.TransitionLogic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

/**
 * The empty scope means no caching. Every get() calls the provider and the module method again.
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
public final class TokenLogicModule_ProvideTokenDissocLogicFactory implements Factory<List<TransitionLogic>> {
  private final Provider<TokenDissociateTransitionLogic> tokenDissocLogicProvider;

  public TokenLogicModule_ProvideTokenDissocLogicFactory(
      Provider<TokenDissociateTransitionLogic> tokenDissocLogicProvider) {
    this.tokenDissocLogicProvider = tokenDissocLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    return provideTokenDissocLogic(tokenDissocLogicProvider.get());
  }

  public static TokenLogicModule_ProvideTokenDissocLogicFactory create(
      Provider<TokenDissociateTransitionLogic> tokenDissocLogicProvider) {
    return new TokenLogicModule_ProvideTokenDissocLogicFactory(tokenDissocLogicProvider);
  }

  public static List<TransitionLogic> provideTokenDissocLogic(
      TokenDissociateTransitionLogic tokenDissocLogic) {
    // checkNotNullFromProvides throws NullPointerException on a null list, so the failure appears
    // at the binding that produced it.
    return Preconditions.checkNotNullFromProvides(TokenLogicModule.provideTokenDissocLogic(tokenDissocLogic));
  }
}
