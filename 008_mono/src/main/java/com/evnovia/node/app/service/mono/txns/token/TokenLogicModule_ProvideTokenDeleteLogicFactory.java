/*
 * Turns a TokenDeleteTransitionLogic into the List<TransitionLogic> that
 * TokenLogicModule.provideTokenDeleteLogic creates. The single field holds the Provider given to
 * create(). get() reads it and sends the value through the static method, which fails fast on a
 * null list.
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
 * No scope is recorded, so each get() builds the list again from whatever the provider returns at
 * that time.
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
public final class TokenLogicModule_ProvideTokenDeleteLogicFactory implements Factory<List<TransitionLogic>> {
  private final Provider<TokenDeleteTransitionLogic> tokenDeleteLogicProvider;

  public TokenLogicModule_ProvideTokenDeleteLogicFactory(
      Provider<TokenDeleteTransitionLogic> tokenDeleteLogicProvider) {
    this.tokenDeleteLogicProvider = tokenDeleteLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    return provideTokenDeleteLogic(tokenDeleteLogicProvider.get());
  }

  public static TokenLogicModule_ProvideTokenDeleteLogicFactory create(
      Provider<TokenDeleteTransitionLogic> tokenDeleteLogicProvider) {
    return new TokenLogicModule_ProvideTokenDeleteLogicFactory(tokenDeleteLogicProvider);
  }

  public static List<TransitionLogic> provideTokenDeleteLogic(
      TokenDeleteTransitionLogic tokenDeleteLogic) {
    // The module's return value is checked for null before it is passed on.
    return Preconditions.checkNotNullFromProvides(TokenLogicModule.provideTokenDeleteLogic(tokenDeleteLogic));
  }
}
