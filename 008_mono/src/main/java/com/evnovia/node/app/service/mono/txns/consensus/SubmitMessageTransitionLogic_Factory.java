/*
 * Builds SubmitMessageTransitionLogic objects from four injected dependencies: a supplier of the
 * topic map, an OptionValidator, a TransactionContext and GlobalDynamicProperties. get() asks each
 * provider for its value and passes all four to newInstance, which calls the constructor in that
 * same order. create and the constructor only store the providers, so no dependency is resolved
 * until get() runs. The singleton scope is metadata only, and this factory makes a new object per
 * get() call.
 */
package com.evnovia.node.app.service.mono.txns.consensus;

import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.state.adapters.MerkleMapLike;
import com.evnovia.node.app.service.mono.state.merkle.MerkleTopic;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;
import com.evnovia.node.app.service.mono.utils.EntityNum;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SubmitMessageTransitionLogic_Factory implements Factory<SubmitMessageTransitionLogic> {
  /**
   * The value handed on is a Supplier of the topic map, not the map, and it reaches the
   * constructor unchanged.
   */
  private final Provider<Supplier<MerkleMapLike<EntityNum, MerkleTopic>>> topicsProvider;

  private final Provider<OptionValidator> validatorProvider;

  private final Provider<TransactionContext> transactionContextProvider;

  private final Provider<GlobalDynamicProperties> globalDynamicPropertiesProvider;

  public SubmitMessageTransitionLogic_Factory(
      Provider<Supplier<MerkleMapLike<EntityNum, MerkleTopic>>> topicsProvider,
      Provider<OptionValidator> validatorProvider,
      Provider<TransactionContext> transactionContextProvider,
      Provider<GlobalDynamicProperties> globalDynamicPropertiesProvider) {
    this.topicsProvider = topicsProvider;
    this.validatorProvider = validatorProvider;
    this.transactionContextProvider = transactionContextProvider;
    this.globalDynamicPropertiesProvider = globalDynamicPropertiesProvider;
  }

  @Override
  public SubmitMessageTransitionLogic get() {
    // Java evaluates arguments left to right, so the providers are asked in the order topics,
    // validator, transaction context, dynamic properties, each once per get() call.
    return newInstance(topicsProvider.get(), validatorProvider.get(), transactionContextProvider.get(), globalDynamicPropertiesProvider.get());
  }

  public static SubmitMessageTransitionLogic_Factory create(
      Provider<Supplier<MerkleMapLike<EntityNum, MerkleTopic>>> topicsProvider,
      Provider<OptionValidator> validatorProvider,
      Provider<TransactionContext> transactionContextProvider,
      Provider<GlobalDynamicProperties> globalDynamicPropertiesProvider) {
    // Creates the factory with the same four providers, in the same order as the constructor
    // parameters.
    return new SubmitMessageTransitionLogic_Factory(topicsProvider, validatorProvider, transactionContextProvider, globalDynamicPropertiesProvider);
  }

  public static SubmitMessageTransitionLogic newInstance(
      Supplier<MerkleMapLike<EntityNum, MerkleTopic>> topics, OptionValidator validator,
      TransactionContext transactionContext, GlobalDynamicProperties globalDynamicProperties) {
    // Lets code that already holds the four dependencies build the logic directly, without
    // providers; the argument order must match the constructor.
    return new SubmitMessageTransitionLogic(topics, validator, transactionContext, globalDynamicProperties);
  }
}
