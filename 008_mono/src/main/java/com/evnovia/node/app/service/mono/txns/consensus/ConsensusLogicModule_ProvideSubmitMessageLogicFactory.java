/*
 * Supplies the list of TransitionLogic entries that ConsensusLogicModule builds around a
 * SubmitMessageTransitionLogic. get() asks the provider for the logic object, then passes it to
 * the static provideSubmitMessageLogic, which calls the module method and rejects a null result.
 * No scope is recorded, so each get() reruns the module method and may return a fresh list.
 */
package com.evnovia.node.app.service.mono.txns.consensus;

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
public final class ConsensusLogicModule_ProvideSubmitMessageLogicFactory implements Factory<List<TransitionLogic>> {
  private final Provider<SubmitMessageTransitionLogic> submitMessageLogicProvider;

  public ConsensusLogicModule_ProvideSubmitMessageLogicFactory(
      Provider<SubmitMessageTransitionLogic> submitMessageLogicProvider) {
    this.submitMessageLogicProvider = submitMessageLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    return provideSubmitMessageLogic(submitMessageLogicProvider.get());
  }

  public static ConsensusLogicModule_ProvideSubmitMessageLogicFactory create(
      Provider<SubmitMessageTransitionLogic> submitMessageLogicProvider) {
    return new ConsensusLogicModule_ProvideSubmitMessageLogicFactory(submitMessageLogicProvider);
  }

  public static List<TransitionLogic> provideSubmitMessageLogic(SubmitMessageTransitionLogic submitMessageLogic) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a caller never receives a null list from here.
    return Preconditions.checkNotNullFromProvides(ConsensusLogicModule.provideSubmitMessageLogic(submitMessageLogic));
  }
}
