/*
 * Turns a TokenCreateTransitionLogic into the List<TransitionLogic> produced by
 * TokenLogicModule.provideTokenCreateLogic. get() resolves the stored Provider and passes its
 * value to provideTokenCreateLogic. That static method can also be called on its own with an
 * existing logic object.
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
 * The binding is unscoped, so repeated get() calls ask the module for a list each time instead of
 * reusing one.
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
public final class TokenLogicModule_ProvideTokenCreateLogicFactory implements Factory<List<TransitionLogic>> {
  private final Provider<TokenCreateTransitionLogic> tokenCreateLogicProvider;

  public TokenLogicModule_ProvideTokenCreateLogicFactory(
      Provider<TokenCreateTransitionLogic> tokenCreateLogicProvider) {
    this.tokenCreateLogicProvider = tokenCreateLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    return provideTokenCreateLogic(tokenCreateLogicProvider.get());
  }

  public static TokenLogicModule_ProvideTokenCreateLogicFactory create(
      Provider<TokenCreateTransitionLogic> tokenCreateLogicProvider) {
    return new TokenLogicModule_ProvideTokenCreateLogicFactory(tokenCreateLogicProvider);
  }

  public static List<TransitionLogic> provideTokenCreateLogic(
      TokenCreateTransitionLogic tokenCreateLogic) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(TokenLogicModule.provideTokenCreateLogic(tokenCreateLogic));
  }
}
