/*
 * Dagger factory for RecordStreaming, built from a BlockManager, a RecordsHistorian and a
 * NonBlockingHandoff provider. create() and the constructor only store the providers, and nothing
 * is read until get(). get() fetches one value from each provider and passes them to newInstance.
 */
package com.evnovia.node.app.service.mono.state.logic;

import com.evnovia.node.app.service.mono.records.RecordsHistorian;
import com.evnovia.node.app.service.mono.stream.NonBlockingHandoff;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class RecordStreaming_Factory implements Factory<RecordStreaming> {
  // BlockManager has no import, so it resolves to the type of that name in this package.
  private final Provider<BlockManager> blockManagerProvider;

  private final Provider<RecordsHistorian> recordsHistorianProvider;

  private final Provider<NonBlockingHandoff> nonBlockingHandoffProvider;

  public RecordStreaming_Factory(
      Provider<BlockManager> blockManagerProvider,
      Provider<RecordsHistorian> recordsHistorianProvider,
      Provider<NonBlockingHandoff> nonBlockingHandoffProvider) {
    this.blockManagerProvider = blockManagerProvider;
    this.recordsHistorianProvider = recordsHistorianProvider;
    this.nonBlockingHandoffProvider = nonBlockingHandoffProvider;
  }

  @Override
  public RecordStreaming get() {
    // Arguments are read in declaration order, block manager first. A provider that throws stops
    // construction, and each call yields a new RecordStreaming.
    return newInstance(
        blockManagerProvider.get(),
        recordsHistorianProvider.get(),
        nonBlockingHandoffProvider.get());
  }

  public static RecordStreaming_Factory create(
      Provider<BlockManager> blockManagerProvider,
      Provider<RecordsHistorian> recordsHistorianProvider,
      Provider<NonBlockingHandoff> nonBlockingHandoffProvider) {
    return new RecordStreaming_Factory(
        blockManagerProvider, recordsHistorianProvider, nonBlockingHandoffProvider);
  }

  // The three values must arrive in the order the RecordStreaming constructor expects. Their types
  // all differ, so a swap would not compile.
  public static RecordStreaming newInstance(
      BlockManager blockManager,
      RecordsHistorian recordsHistorian,
      NonBlockingHandoff nonBlockingHandoff) {
    return new RecordStreaming(blockManager, recordsHistorian, nonBlockingHandoff);
  }
}
