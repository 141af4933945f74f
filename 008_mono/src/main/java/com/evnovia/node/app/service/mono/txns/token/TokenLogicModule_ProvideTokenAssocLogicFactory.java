/*
 * Turns a TokenAssociateTransitionLogic into the List<TransitionLogic> built by
 * TokenLogicModule.provideTokenAssocLogic. The Provider is stored when the factory is created, and
 * get() resolves it once per call before handing the result to the static wrapper.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TokenLogicModule_ProvideTokenAssocLogicFactory implements Factory<List<TransitionLogic>> {
  // The Provider is kept rather than resolved in the constructor, so the logic object is looked up
  // only when get() runs.
  private final Provider<TokenAssociateTransitionLogic> tokenAssocLogicProvider;

  public TokenLogicModule_ProvideTokenAssocLogicFactory(
      Provider<TokenAssociateTransitionLogic> tokenAssocLogicProvider) {
    this.tokenAssocLogicProvider = tokenAssocLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    return provideTokenAssocLogic(tokenAssocLogicProvider.get());
  }

  public static TokenLogicModule_ProvideTokenAssocLogicFactory create(
      Provider<TokenAssociateTransitionLogic> tokenAssocLogicProvider) {
    return new TokenLogicModule_ProvideTokenAssocLogicFactory(tokenAssocLogicProvider);
  }

  public static List<TransitionLogic> provideTokenAssocLogic(
      TokenAssociateTransitionLogic tokenAssocLogic) {
    // Throws NullPointerException if the module method returns null, so a null list never reaches
    // the code that asked for it.
    return Preconditions.checkNotNullFromProvides(TokenLogicModule.provideTokenAssocLogic(tokenAssocLogic));
  }
}
