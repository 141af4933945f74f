/*
 * Obtains the ExpiryValidator by passing the HandleContext to
 * TransactionModule.provideExpiryValidator. The factory holds only the context provider. Each
 * get() fetches a context, asks the module for a validator, and throws NullPointerException rather
 * than returning null if the module yields none.
 */
package com.evnovia.node.app.service.contract.impl.exec;

import com.evnovia.node.app.spi.validation.ExpiryValidator;
import com.evnovia.node.app.spi.workflows.HandleContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.evnovia.node.app.service.contract.impl.annotations.TransactionScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionModule_ProvideExpiryValidatorFactory implements Factory<ExpiryValidator> {
  private final Provider<HandleContext> contextProvider;

  // Stores the provider only; no context is requested at construction, so creating the factory has
  // no side effects on the transaction.
  public TransactionModule_ProvideExpiryValidatorFactory(Provider<HandleContext> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExpiryValidator get() {
    return provideExpiryValidator(contextProvider.get());
  }

  public static TransactionModule_ProvideExpiryValidatorFactory create(
      Provider<HandleContext> contextProvider) {
    return new TransactionModule_ProvideExpiryValidatorFactory(contextProvider);
  }

  public static ExpiryValidator provideExpiryValidator(HandleContext context) {
    return Preconditions.checkNotNullFromProvides(TransactionModule.provideExpiryValidator(context));
  }
}
