/*
 * Supplies the token-unpause transition logic to the injector as a list of TransitionLogic. get
 * resolves a TokenUnpauseTransitionLogic and passes it to
 * TokenLogicModule.provideTokenUnpauseLogic.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TokenLogicModule_ProvideTokenUnpauseLogicFactory
    implements Factory<List<TransitionLogic>> {
  private final Provider<TokenUnpauseTransitionLogic> tokenUnpauseLogicProvider;

  public TokenLogicModule_ProvideTokenUnpauseLogicFactory(
      Provider<TokenUnpauseTransitionLogic> tokenUnpauseLogicProvider) {
    this.tokenUnpauseLogicProvider = tokenUnpauseLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    // Every call resolves the provider and calls the module method again. No list is kept in this
    // factory.
    return provideTokenUnpauseLogic(tokenUnpauseLogicProvider.get());
  }

  public static TokenLogicModule_ProvideTokenUnpauseLogicFactory create(
      Provider<TokenUnpauseTransitionLogic> tokenUnpauseLogicProvider) {
    return new TokenLogicModule_ProvideTokenUnpauseLogicFactory(tokenUnpauseLogicProvider);
  }

  public static List<TransitionLogic> provideTokenUnpauseLogic(
      TokenUnpauseTransitionLogic tokenUnpauseLogic) {
    // A null result from the module method ends in NullPointerException here instead of being
    // handed on to the injecting code.
    return Preconditions.checkNotNullFromProvides(
        TokenLogicModule.provideTokenUnpauseLogic(tokenUnpauseLogic));
  }
}
