/*
 * Supplies the token-unfreeze transition logic to the injector as a list of TransitionLogic. get
 * pulls a TokenUnfreezeTransitionLogic from the stored provider and hands it to
 * TokenLogicModule.provideTokenUnfreezeLogic.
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
public final class TokenLogicModule_ProvideTokenUnfreezeLogicFactory
    implements Factory<List<TransitionLogic>> {
  private final Provider<TokenUnfreezeTransitionLogic> tokenUnfreezeLogicProvider;

  public TokenLogicModule_ProvideTokenUnfreezeLogicFactory(
      Provider<TokenUnfreezeTransitionLogic> tokenUnfreezeLogicProvider) {
    this.tokenUnfreezeLogicProvider = tokenUnfreezeLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    // Each call asks the provider again and builds a new list through the module method. This
    // factory caches nothing between calls.
    return provideTokenUnfreezeLogic(tokenUnfreezeLogicProvider.get());
  }

  public static TokenLogicModule_ProvideTokenUnfreezeLogicFactory create(
      Provider<TokenUnfreezeTransitionLogic> tokenUnfreezeLogicProvider) {
    return new TokenLogicModule_ProvideTokenUnfreezeLogicFactory(tokenUnfreezeLogicProvider);
  }

  public static List<TransitionLogic> provideTokenUnfreezeLogic(
      TokenUnfreezeTransitionLogic tokenUnfreezeLogic) {
    // Throws NullPointerException if the module method returns null, so a null list never reaches
    // code that injects it.
    return Preconditions.checkNotNullFromProvides(
        TokenLogicModule.provideTokenUnfreezeLogic(tokenUnfreezeLogic));
  }
}
