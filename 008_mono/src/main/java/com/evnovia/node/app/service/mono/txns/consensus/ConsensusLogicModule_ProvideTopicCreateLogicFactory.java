/*
 * Supplies the TransitionLogic list that ConsensusLogicModule builds from a
 * TopicCreateTransitionLogic. get() fetches the logic object from its provider and passes it
 * through provideTopicCreateLogic, which calls the module method and refuses a null result. The
 * scope annotation carries no scope, so every get() call runs the module method again.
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
public final class ConsensusLogicModule_ProvideTopicCreateLogicFactory implements Factory<List<TransitionLogic>> {
  private final Provider<TopicCreateTransitionLogic> topicCreateLogicProvider;

  public ConsensusLogicModule_ProvideTopicCreateLogicFactory(
      Provider<TopicCreateTransitionLogic> topicCreateLogicProvider) {
    this.topicCreateLogicProvider = topicCreateLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    return provideTopicCreateLogic(topicCreateLogicProvider.get());
  }

  public static ConsensusLogicModule_ProvideTopicCreateLogicFactory create(
      Provider<TopicCreateTransitionLogic> topicCreateLogicProvider) {
    return new ConsensusLogicModule_ProvideTopicCreateLogicFactory(topicCreateLogicProvider);
  }

  public static List<TransitionLogic> provideTopicCreateLogic(TopicCreateTransitionLogic topicCreateLogic) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(ConsensusLogicModule.provideTopicCreateLogic(topicCreateLogic));
  }
}
