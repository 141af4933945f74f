/*
 * Supplies the map of recent transaction histories keyed by TransactionID, taken from
 * RecordsModule.txnHistories, and rejects a null result.
 */
package com.evnovia.node.app.service.mono.records;

import com.evretor.api.proto.java.TransactionID;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecordsModule_TxnHistoriesFactory implements Factory<Map<TransactionID, TxnIdRecentHistory>> {
  @Override
  public Map<TransactionID, TxnIdRecentHistory> get() {
    return txnHistories();
  }

  public static RecordsModule_TxnHistoriesFactory create() {
    // The factory has no dependencies, so one shared instance serves all callers. The holder class
    // is initialized on first access, and the JVM makes that initialization thread-safe without
    // locking here.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call asks the module method again. Whether that yields the same map or a new one is
   * decided there, while the singleton scope is applied by the component.
   */
  public static Map<TransactionID, TxnIdRecentHistory> txnHistories() {
    return Preconditions.checkNotNullFromProvides(RecordsModule.txnHistories());
  }

  private static final class InstanceHolder {
    private static final RecordsModule_TxnHistoriesFactory INSTANCE = new RecordsModule_TxnHistoriesFactory();
  }
}
