/*
 * Builds a CryptoAnswers for Dagger by taking one object from each of five providers and passing
 * them to its constructor. The providers are stored when the factory is built and are asked for
 * objects only when get() runs. They are passed by position in the same order as the CryptoAnswers
 * constructor parameters. Because every parameter has a distinct type, a misaligned order fails to
 * compile.
 */
package com.evnovia.node.app.service.mono.queries.crypto;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * This annotation only records singleton scope. get() still builds a new CryptoAnswers on every
 * call, so sharing one instance depends on whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CryptoAnswers_Factory implements Factory<CryptoAnswers> {
  private final Provider<GetLiveHashAnswer> liveHashProvider;

  private final Provider<GetStakersAnswer> stakersProvider;

  private final Provider<GetAccountInfoAnswer> accountInfoProvider;

  private final Provider<GetAccountBalanceAnswer> accountBalanceProvider;

  private final Provider<GetAccountRecordsAnswer> accountRecordsProvider;

  /**
   * Providers are stored as given with no null check. A null provider fails with a
   * NullPointerException only when get() calls it.
   */
  public CryptoAnswers_Factory(Provider<GetLiveHashAnswer> liveHashProvider,
      Provider<GetStakersAnswer> stakersProvider,
      Provider<GetAccountInfoAnswer> accountInfoProvider,
      Provider<GetAccountBalanceAnswer> accountBalanceProvider,
      Provider<GetAccountRecordsAnswer> accountRecordsProvider) {
    this.liveHashProvider = liveHashProvider;
    this.stakersProvider = stakersProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.accountBalanceProvider = accountBalanceProvider;
    this.accountRecordsProvider = accountRecordsProvider;
  }

  @Override
  public CryptoAnswers get() {
    // Java evaluates arguments left to right, so dependencies are resolved in this order: live
    // hash, stakers, account info, balance, records.
    return newInstance(liveHashProvider.get(), stakersProvider.get(), accountInfoProvider.get(), accountBalanceProvider.get(), accountRecordsProvider.get());
  }

  public static CryptoAnswers_Factory create(Provider<GetLiveHashAnswer> liveHashProvider,
      Provider<GetStakersAnswer> stakersProvider,
      Provider<GetAccountInfoAnswer> accountInfoProvider,
      Provider<GetAccountBalanceAnswer> accountBalanceProvider,
      Provider<GetAccountRecordsAnswer> accountRecordsProvider) {
    return new CryptoAnswers_Factory(liveHashProvider, stakersProvider, accountInfoProvider, accountBalanceProvider, accountRecordsProvider);
  }

  /**
   * Builds the answer from objects the caller already holds, without asking any provider.
   */
  public static CryptoAnswers newInstance(GetLiveHashAnswer liveHash, GetStakersAnswer stakers,
      GetAccountInfoAnswer accountInfo, GetAccountBalanceAnswer accountBalance,
      GetAccountRecordsAnswer accountRecords) {
    return new CryptoAnswers(liveHash, stakers, accountInfo, accountBalance, accountRecords);
  }
}
