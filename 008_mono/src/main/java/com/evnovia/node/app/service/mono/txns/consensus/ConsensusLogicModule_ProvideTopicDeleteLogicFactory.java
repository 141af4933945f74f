/*
 * Supplies the TransitionLogic list that ConsensusLogicModule builds from a
 * TopicDeleteTransitionLogic. get() takes the logic object from its provider and passes it through
 * provideTopicDeleteLogic, which calls the module method and refuses a null result. No scope is
 * recorded, so each get() call runs the module method again.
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
public final class ConsensusLogicModule_ProvideTopicDeleteLogicFactory implements Factory<List<TransitionLogic>> {
  private final Provider<TopicDeleteTransitionLogic> topicDeleteLogicProvider;

  public ConsensusLogicModule_ProvideTopicDeleteLogicFactory(
      Provider<TopicDeleteTransitionLogic> topicDeleteLogicProvider) {
    this.topicDeleteLogicProvider = topicDeleteLogicProvider;
  }

  @Override
  public List<TransitionLogic> get() {
    return provideTopicDeleteLogic(topicDeleteLogicProvider.get());
  }

  public static ConsensusLogicModule_ProvideTopicDeleteLogicFactory create(
      Provider<TopicDeleteTransitionLogic> topicDeleteLogicProvider) {
    return new ConsensusLogicModule_ProvideTopicDeleteLogicFactory(topicDeleteLogicProvider);
  }

  public static List<TransitionLogic> provideTopicDeleteLogic(TopicDeleteTransitionLogic topicDeleteLogic) {
    // A null from the module method becomes a NullPointerException here, so the list handed back
    // is never null.
    return Preconditions.checkNotNullFromProvides(ConsensusLogicModule.provideTopicDeleteLogic(topicDeleteLogic));
  }
}
