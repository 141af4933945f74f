/*
 * Assembles MetaAnswers for Dagger out of six query answer objects: execution time, transaction
 * record, transaction receipt, version info, fast transaction record and account details. One
 * provider per answer is stored at construction and only resolved when get runs. The six results
 * then go positionally through newInstance into the MetaAnswers constructor.
 */
package com.evnovia.node.app.service.mono.queries.meta;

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
    "rawtypes"
})
public final class MetaAnswers_Factory implements Factory<MetaAnswers> {
  private final Provider<GetExecTimeAnswer> execTimeProvider;

  private final Provider<GetTxnRecordAnswer> txnRecordProvider;

  private final Provider<GetTxnReceiptAnswer> txnReceiptProvider;

  private final Provider<GetVersionInfoAnswer> versionInfoProvider;

  private final Provider<GetFastTxnRecordAnswer> fastTxnRecordProvider;

  private final Provider<GetAccountDetailsAnswer> accountDetailsProvider;

  public MetaAnswers_Factory(Provider<GetExecTimeAnswer> execTimeProvider,
      Provider<GetTxnRecordAnswer> txnRecordProvider,
      Provider<GetTxnReceiptAnswer> txnReceiptProvider,
      Provider<GetVersionInfoAnswer> versionInfoProvider,
      Provider<GetFastTxnRecordAnswer> fastTxnRecordProvider,
      Provider<GetAccountDetailsAnswer> accountDetailsProvider) {
    this.execTimeProvider = execTimeProvider;
    this.txnRecordProvider = txnRecordProvider;
    this.txnReceiptProvider = txnReceiptProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.fastTxnRecordProvider = fastTxnRecordProvider;
    this.accountDetailsProvider = accountDetailsProvider;
  }

  @Override
  public MetaAnswers get() {
    // Providers are called left to right in the listed order, so execution time is resolved first
    // and account details last; if any provider throws, the later ones are never asked and no
    // MetaAnswers is built.
    return newInstance(execTimeProvider.get(), txnRecordProvider.get(), txnReceiptProvider.get(), versionInfoProvider.get(), fastTxnRecordProvider.get(), accountDetailsProvider.get());
  }

  public static MetaAnswers_Factory create(Provider<GetExecTimeAnswer> execTimeProvider,
      Provider<GetTxnRecordAnswer> txnRecordProvider,
      Provider<GetTxnReceiptAnswer> txnReceiptProvider,
      Provider<GetVersionInfoAnswer> versionInfoProvider,
      Provider<GetFastTxnRecordAnswer> fastTxnRecordProvider,
      Provider<GetAccountDetailsAnswer> accountDetailsProvider) {
    return new MetaAnswers_Factory(execTimeProvider, txnRecordProvider, txnReceiptProvider, versionInfoProvider, fastTxnRecordProvider, accountDetailsProvider);
  }

  // Lets a caller build the bundle directly from ready-made answers without any providers; get
  // relies on it, so both paths share one constructor call.
  public static MetaAnswers newInstance(GetExecTimeAnswer execTime, GetTxnRecordAnswer txnRecord,
      GetTxnReceiptAnswer txnReceipt, GetVersionInfoAnswer versionInfo,
      GetFastTxnRecordAnswer fastTxnRecord, GetAccountDetailsAnswer accountDetails) {
    return new MetaAnswers(execTime, txnRecord, txnReceipt, versionInfo, fastTxnRecord, accountDetails);
  }
}
