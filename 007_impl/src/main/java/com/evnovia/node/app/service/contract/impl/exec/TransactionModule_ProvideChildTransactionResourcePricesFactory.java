/*
 * Supplies the resource prices for child transactions by passing the HandleContext from
 * contextProvider to TransactionModule.provideChildTransactionResourcePrices. The constructor and
 * create() only store the provider, so nothing is resolved until get() runs. Each get() then takes
 * a fresh context and sends it through the static provideChildTransactionResourcePrices, which
 * rejects a null module result.
 */
package com.evnovia.node.app.service.contract.impl.exec;

import com.evnovia.node.app.spi.workflows.FunctionalityResourcePrices;
import com.evnovia.node.app.spi.workflows.HandleContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ChildTransactionResourcePrices")
@ScopeMetadata("com.evnovia.node.app.service.contract.impl.annotations.TransactionScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionModule_ProvideChildTransactionResourcePricesFactory implements Factory<FunctionalityResourcePrices> {
  private final Provider<HandleContext> contextProvider;

  public TransactionModule_ProvideChildTransactionResourcePricesFactory(
      Provider<HandleContext> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FunctionalityResourcePrices get() {
    return provideChildTransactionResourcePrices(contextProvider.get());
  }

  public static TransactionModule_ProvideChildTransactionResourcePricesFactory create(
      Provider<HandleContext> contextProvider) {
    return new TransactionModule_ProvideChildTransactionResourcePricesFactory(contextProvider);
  }

  public static FunctionalityResourcePrices provideChildTransactionResourcePrices(
      HandleContext context) {
    // checkNotNullFromProvides throws NullPointerException instead of returning null, so a module
    // method that yields null fails here at injection time rather than later inside a consumer of
    // the prices.
    return Preconditions.checkNotNullFromProvides(TransactionModule.provideChildTransactionResourcePrices(context));
  }
}
