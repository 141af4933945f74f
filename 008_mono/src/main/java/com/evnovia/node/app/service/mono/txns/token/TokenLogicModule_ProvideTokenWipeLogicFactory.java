/*
 * Supplies the token-wipe transition logic to the injector as a list of TransitionLogic. get
 * resolves a TokenWipeTransitionLogic and passes it to TokenLogicModule.provideTokenWipeLogic.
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
public final class TokenLogicModule_ProvideTokenWipeLogicFactory
    implements Factory<List<TransitionLogic>> {
  private final Provider<TokenWipeTransitionLogic> tokenWipeLogicProvider;

  public TokenLogicModule_ProvideTokenWipeLogicFactory(
      Provider<TokenWipeTransitionLogic> tokenWipeLogicProvider) {
    this.tokenWipeLogicProvider = tokenWipeLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    // Resolves the provider and calls the module method on every call. This factory stores no
    // result.
    return provideTokenWipeLogic(tokenWipeLogicProvider.get());
  }

  public static TokenLogicModule_ProvideTokenWipeLogicFactory create(
      Provider<TokenWipeTransitionLogic> tokenWipeLogicProvider) {
    return new TokenLogicModule_ProvideTokenWipeLogicFactory(tokenWipeLogicProvider);
  }

  public static List<TransitionLogic> provideTokenWipeLogic(
      TokenWipeTransitionLogic tokenWipeLogic) {
    // A null list from the module method triggers NullPointerException here rather than reaching
    // the injecting code.
    return Preconditions.checkNotNullFromProvides(
        TokenLogicModule.provideTokenWipeLogic(tokenWipeLogic));
  }
}
