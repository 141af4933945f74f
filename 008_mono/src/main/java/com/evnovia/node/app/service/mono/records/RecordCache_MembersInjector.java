/*
 * Applies the setter injection that RecordCache needs after construction, passing an EntityCreator
 * to setCreator. injectMembers resolves the provider on each call. The static injectSetCreator
 * lets RecordCache_Factory reuse the same step with a creator it has already obtained.
 */
package com.evnovia.node.app.service.mono.records;

import com.evnovia.node.app.service.mono.state.EntityCreator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RecordCache_MembersInjector implements MembersInjector<RecordCache> {
  private final Provider<EntityCreator> creatorProvider;

  public RecordCache_MembersInjector(Provider<EntityCreator> creatorProvider) {
    this.creatorProvider = creatorProvider;
  }

  public static MembersInjector<RecordCache> create(Provider<EntityCreator> creatorProvider) {
    return new RecordCache_MembersInjector(creatorProvider);
  }

  @Override
  public void injectMembers(RecordCache instance) {
    injectSetCreator(instance, creatorProvider.get());
  }

  public static void injectSetCreator(RecordCache instance, EntityCreator creator) {
    instance.setCreator(creator);
  }
}
