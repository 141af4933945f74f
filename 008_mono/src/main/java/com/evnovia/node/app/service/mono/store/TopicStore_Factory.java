/*
 * Builds TopicStore for Dagger. get reads the topic-map Supplier and the TransactionRecordService
 * from their providers and calls the TopicStore constructor directly rather than a module method.
 * A constructor cannot return null, so unlike the module-backed factories, no null check wraps the
 * result.
 */
package com.evnovia.node.app.service.mono.store;

import com.evnovia.node.app.service.mono.records.TransactionRecordService;
import com.evnovia.node.app.service.mono.state.adapters.MerkleMapLike;
import com.evnovia.node.app.service.mono.state.merkle.MerkleTopic;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopicStore_Factory implements Factory<TopicStore> {
  private final Provider<Supplier<MerkleMapLike<EntityNum, MerkleTopic>>> topicsProvider;

  private final Provider<TransactionRecordService> transactionRecordServiceProvider;

  public TopicStore_Factory(Provider<Supplier<MerkleMapLike<EntityNum, MerkleTopic>>> topicsProvider,
      Provider<TransactionRecordService> transactionRecordServiceProvider) {
    this.topicsProvider = topicsProvider;
    this.transactionRecordServiceProvider = transactionRecordServiceProvider;
  }

  @Override
  public TopicStore get() {
    // Both providers are read on every get. The singleton scope applies only if the component
    // caches this factory.
    return newInstance(topicsProvider.get(), transactionRecordServiceProvider.get());
  }

  public static TopicStore_Factory create(
      Provider<Supplier<MerkleMapLike<EntityNum, MerkleTopic>>> topicsProvider,
      Provider<TransactionRecordService> transactionRecordServiceProvider) {
    return new TopicStore_Factory(topicsProvider, transactionRecordServiceProvider);
  }

  // get and a component can both use this plain constructor call. It checks no argument for null,
  // so a null passes straight into TopicStore.
  public static TopicStore newInstance(
      Supplier<MerkleMapLike<EntityNum, MerkleTopic>> topics,
      TransactionRecordService transactionRecordService) {
    return new TopicStore(topics, transactionRecordService);
  }
}
