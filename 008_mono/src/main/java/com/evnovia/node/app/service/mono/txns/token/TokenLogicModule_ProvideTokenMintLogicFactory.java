/*
 * Turns a TokenMintTransitionLogic into the List<TransitionLogic> that
 * TokenLogicModule.provideTokenMintLogic returns. get() reads the Provider given to create() and
 * passes its value to the static method, which throws if the module returns null.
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
 * The empty scope leaves the list uncached, so every get() is a fresh module call.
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
public final class TokenLogicModule_ProvideTokenMintLogicFactory implements Factory<List<TransitionLogic>> {
  private final Provider<TokenMintTransitionLogic> tokenMintLogicProvider;

  public TokenLogicModule_ProvideTokenMintLogicFactory(
      Provider<TokenMintTransitionLogic> tokenMintLogicProvider) {
    this.tokenMintLogicProvider = tokenMintLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    return provideTokenMintLogic(tokenMintLogicProvider.get());
  }

  public static TokenLogicModule_ProvideTokenMintLogicFactory create(
      Provider<TokenMintTransitionLogic> tokenMintLogicProvider) {
    // Each call returns a new factory around the given Provider. None is shared.
    return new TokenLogicModule_ProvideTokenMintLogicFactory(tokenMintLogicProvider);
  }

  public static List<TransitionLogic> provideTokenMintLogic(
      TokenMintTransitionLogic tokenMintLogic) {
    return Preconditions.checkNotNullFromProvides(TokenLogicModule.provideTokenMintLogic(tokenMintLogic));
  }
}
