/*
 * Turns a TokenBurnTransitionLogic into the List<TransitionLogic> that
 * TokenLogicModule.provideTokenBurnLogic returns. create() wraps a Provider in a new factory.
 * get() draws one logic object from it and runs the static method, which null-checks the module's
 * result.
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
 * The scope is empty, so nothing is cached. Each get() yields a list produced by a fresh module
 * call.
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
public final class TokenLogicModule_ProvideTokenBurnLogicFactory implements Factory<List<TransitionLogic>> {
  private final Provider<TokenBurnTransitionLogic> tokenBurnLogicProvider;

  public TokenLogicModule_ProvideTokenBurnLogicFactory(
      Provider<TokenBurnTransitionLogic> tokenBurnLogicProvider) {
    this.tokenBurnLogicProvider = tokenBurnLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    return provideTokenBurnLogic(tokenBurnLogicProvider.get());
  }

  public static TokenLogicModule_ProvideTokenBurnLogicFactory create(
      Provider<TokenBurnTransitionLogic> tokenBurnLogicProvider) {
    // A new factory is made on each call, unlike the shared instances used for bindings that have
    // no dependencies.
    return new TokenLogicModule_ProvideTokenBurnLogicFactory(tokenBurnLogicProvider);
  }

  public static List<TransitionLogic> provideTokenBurnLogic(
      TokenBurnTransitionLogic tokenBurnLogic) {
    return Preconditions.checkNotNullFromProvides(TokenLogicModule.provideTokenBurnLogic(tokenBurnLogic));
  }
}
