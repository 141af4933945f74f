/*
 * Supplies the token-update transition logic to the injector as a list of TransitionLogic. get
 * resolves a TokenUpdateTransitionLogic and wraps it through
 * TokenLogicModule.provideTokenUpdateLogic.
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
public final class TokenLogicModule_ProvideTokenUpdateLogicFactory
    implements Factory<List<TransitionLogic>> {
  private final Provider<TokenUpdateTransitionLogic> tokenUpdateLogicProvider;

  public TokenLogicModule_ProvideTokenUpdateLogicFactory(
      Provider<TokenUpdateTransitionLogic> tokenUpdateLogicProvider) {
    this.tokenUpdateLogicProvider = tokenUpdateLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    // The provider is consulted on each call, and the module method builds the list anew. Nothing
    // is held between calls.
    return provideTokenUpdateLogic(tokenUpdateLogicProvider.get());
  }

  public static TokenLogicModule_ProvideTokenUpdateLogicFactory create(
      Provider<TokenUpdateTransitionLogic> tokenUpdateLogicProvider) {
    return new TokenLogicModule_ProvideTokenUpdateLogicFactory(tokenUpdateLogicProvider);
  }

  public static List<TransitionLogic> provideTokenUpdateLogic(
      TokenUpdateTransitionLogic tokenUpdateLogic) {
    // The module method's result is checked for null, and NullPointerException is thrown instead
    // of passing a null list on.
    return Preconditions.checkNotNullFromProvides(
        TokenLogicModule.provideTokenUpdateLogic(tokenUpdateLogic));
  }
}
