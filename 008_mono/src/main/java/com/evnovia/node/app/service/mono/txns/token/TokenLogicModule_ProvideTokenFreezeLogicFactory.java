/*
 * Turns a TokenFreezeTransitionLogic into the List<TransitionLogic> that
 * TokenLogicModule.provideTokenFreezeLogic builds. create() stores the Provider in a new factory.
 * get() resolves it on each call and hands the value to the static method, which rejects a null
 * list.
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
 * The binding is unscoped, so a list is produced anew by the module on every get().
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
public final class TokenLogicModule_ProvideTokenFreezeLogicFactory implements Factory<List<TransitionLogic>> {
  private final Provider<TokenFreezeTransitionLogic> tokenFreezeLogicProvider;

  public TokenLogicModule_ProvideTokenFreezeLogicFactory(
      Provider<TokenFreezeTransitionLogic> tokenFreezeLogicProvider) {
    this.tokenFreezeLogicProvider = tokenFreezeLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    // The provider is called before the module method, so a failure inside the provider stops the
    // call before the module runs.
    return provideTokenFreezeLogic(tokenFreezeLogicProvider.get());
  }

  public static TokenLogicModule_ProvideTokenFreezeLogicFactory create(
      Provider<TokenFreezeTransitionLogic> tokenFreezeLogicProvider) {
    return new TokenLogicModule_ProvideTokenFreezeLogicFactory(tokenFreezeLogicProvider);
  }

  public static List<TransitionLogic> provideTokenFreezeLogic(
      TokenFreezeTransitionLogic tokenFreezeLogic) {
    return Preconditions.checkNotNullFromProvides(TokenLogicModule.provideTokenFreezeLogic(tokenFreezeLogic));
  }
}
