/*
 * Builds the record stream manager by passing eight dependencies to
 * RecordsModule.provideRecordStreamManager. They are the platform, running averages, node-local
 * and global dynamic properties, an account memo, an initial hash, the stream type and the init
 * trigger. create stores the eight providers, get resolves them in constructor order, and the
 * static method checks the module's result for null. The qualifier metadata names
 * StaticAccountMemo, which is how the component tells a qualified dependency apart from other
 * bindings of the same type.
 */
package com.evnovia.node.app.service.mono.records;

import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.context.properties.NodeLocalProperties;
import com.evnovia.node.app.service.mono.stats.MiscRunningAvgs;
import com.evnovia.node.app.service.mono.stream.RecordStreamManager;
import com.evnovia.node.app.service.mono.stream.RecordStreamType;
import com.swirlds.common.crypto.Hash;
import com.swirlds.common.system.InitTrigger;
import com.swirlds.common.system.Platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.context.annotations.StaticAccountMemo")
@DaggerGenerated
public final class RecordsModule_ProvideRecordStreamManagerFactory implements Factory<RecordStreamManager> {
  private final Provider<Platform> platformProvider;

  private final Provider<MiscRunningAvgs> runningAvgsProvider;

  private final Provider<NodeLocalProperties> nodeLocalPropertiesProvider;

  /**
   * Being a bare String, this dependency cannot be identified by its type alone, which is why the
   * binding relies on a qualifier.
   */
  private final Provider<String> accountMemoProvider;

  private final Provider<Hash> initialHashProvider;

  private final Provider<RecordStreamType> streamTypeProvider;

  private final Provider<GlobalDynamicProperties> globalDynamicPropertiesProvider;

  /**
   * InitTrigger comes from the platform's system package and is passed through unchanged. How it
   * affects the manager's setup is decided in RecordsModule.
   */
  private final Provider<InitTrigger> initTriggerProvider;

  /**
   * All eight parameter types differ, so the compiler rejects a call that passes the providers in
   * the wrong order.
   */
  public RecordsModule_ProvideRecordStreamManagerFactory(Provider<Platform> platformProvider,
      Provider<MiscRunningAvgs> runningAvgsProvider,
      Provider<NodeLocalProperties> nodeLocalPropertiesProvider,
      Provider<String> accountMemoProvider, Provider<Hash> initialHashProvider,
      Provider<RecordStreamType> streamTypeProvider,
      Provider<GlobalDynamicProperties> globalDynamicPropertiesProvider,
      Provider<InitTrigger> initTriggerProvider) {
    this.platformProvider = platformProvider;
    this.runningAvgsProvider = runningAvgsProvider;
    this.nodeLocalPropertiesProvider = nodeLocalPropertiesProvider;
    this.accountMemoProvider = accountMemoProvider;
    this.initialHashProvider = initialHashProvider;
    this.streamTypeProvider = streamTypeProvider;
    this.globalDynamicPropertiesProvider = globalDynamicPropertiesProvider;
    this.initTriggerProvider = initTriggerProvider;
  }

  @Override
  public RecordStreamManager get() {
    // All eight providers are called on every get, left to right as written. If one of them
    // throws, the later ones are not asked and no manager is built.
    return provideRecordStreamManager(platformProvider.get(), runningAvgsProvider.get(), nodeLocalPropertiesProvider.get(), accountMemoProvider.get(), initialHashProvider.get(), streamTypeProvider.get(), globalDynamicPropertiesProvider.get(), initTriggerProvider.get());
  }

  public static RecordsModule_ProvideRecordStreamManagerFactory create(
      Provider<Platform> platformProvider, Provider<MiscRunningAvgs> runningAvgsProvider,
      Provider<NodeLocalProperties> nodeLocalPropertiesProvider,
      Provider<String> accountMemoProvider, Provider<Hash> initialHashProvider,
      Provider<RecordStreamType> streamTypeProvider,
      Provider<GlobalDynamicProperties> globalDynamicPropertiesProvider,
      Provider<InitTrigger> initTriggerProvider) {
    return new RecordsModule_ProvideRecordStreamManagerFactory(platformProvider, runningAvgsProvider, nodeLocalPropertiesProvider, accountMemoProvider, initialHashProvider, streamTypeProvider, globalDynamicPropertiesProvider, initTriggerProvider);
  }

  public static RecordStreamManager provideRecordStreamManager(Platform platform,
      MiscRunningAvgs runningAvgs, NodeLocalProperties nodeLocalProperties, String accountMemo,
      Hash initialHash, RecordStreamType streamType,
      GlobalDynamicProperties globalDynamicProperties, InitTrigger initTrigger) {
    // A null from the module method raises NullPointerException here rather than handing consumers
    // a missing manager.
    return Preconditions.checkNotNullFromProvides(RecordsModule.provideRecordStreamManager(platform, runningAvgs, nodeLocalProperties, accountMemo, initialHash, streamType, globalDynamicProperties, initTrigger));
  }
}
