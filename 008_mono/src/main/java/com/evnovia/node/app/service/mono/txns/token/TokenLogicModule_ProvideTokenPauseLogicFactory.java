/*
 * Turns a TokenPauseTransitionLogic into the List<TransitionLogic> built by
 * TokenLogicModule.provideTokenPauseLogic. The stored Provider is resolved once per get(), and the
 * result passes through a static wrapper that null-checks what the module returns.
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
 * No scope is set, so the module is asked for a new list on each get().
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
public final class TokenLogicModule_ProvideTokenPauseLogicFactory implements Factory<List<TransitionLogic>> {
  private final Provider<TokenPauseTransitionLogic> tokenPauseLogicProvider;

  public TokenLogicModule_ProvideTokenPauseLogicFactory(
      Provider<TokenPauseTransitionLogic> tokenPauseLogicProvider) {
    this.tokenPauseLogicProvider = tokenPauseLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    return provideTokenPauseLogic(tokenPauseLogicProvider.get());
  }

  public static TokenLogicModule_ProvideTokenPauseLogicFactory create(
      Provider<TokenPauseTransitionLogic> tokenPauseLogicProvider) {
    return new TokenLogicModule_ProvideTokenPauseLogicFactory(tokenPauseLogicProvider);
  }

  public static List<TransitionLogic> provideTokenPauseLogic(
      TokenPauseTransitionLogic tokenPauseLogic) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so null is
    // never handed onward.
    return Preconditions.checkNotNullFromProvides(TokenLogicModule.provideTokenPauseLogic(tokenPauseLogic));
  }
}
