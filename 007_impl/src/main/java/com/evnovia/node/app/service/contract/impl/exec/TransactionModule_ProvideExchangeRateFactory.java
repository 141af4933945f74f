/*
 * Yields the ExchangeRate by calling TransactionModule.provideExchangeRate with an Instant and the
 * HandleContext. The Instant comes from nowProvider, an unqualified binding of the same type the
 * consensus-time factory produces. get() reads it before the context and then null-checks the
 * module's result.
 */
package com.evnovia.node.app.service.contract.impl.exec;

import com.evnovia.hapi.node.transaction.ExchangeRate;
import com.evnovia.node.app.spi.workflows.HandleContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Instant;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.evnovia.node.app.service.contract.impl.annotations.TransactionScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionModule_ProvideExchangeRateFactory implements Factory<ExchangeRate> {
  private final Provider<Instant> nowProvider;

  private final Provider<HandleContext> contextProvider;

  public TransactionModule_ProvideExchangeRateFactory(Provider<Instant> nowProvider,
      Provider<HandleContext> contextProvider) {
    this.nowProvider = nowProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExchangeRate get() {
    return provideExchangeRate(nowProvider.get(), contextProvider.get());
  }

  public static TransactionModule_ProvideExchangeRateFactory create(
      Provider<Instant> nowProvider, Provider<HandleContext> contextProvider) {
    return new TransactionModule_ProvideExchangeRateFactory(nowProvider, contextProvider);
  }

  // Static entry point that takes both values already resolved. A null ExchangeRate from the
  // module is raised as NullPointerException here instead of being returned.
  public static ExchangeRate provideExchangeRate(Instant now, HandleContext context) {
    return Preconditions.checkNotNullFromProvides(TransactionModule.provideExchangeRate(now, context));
  }
}
