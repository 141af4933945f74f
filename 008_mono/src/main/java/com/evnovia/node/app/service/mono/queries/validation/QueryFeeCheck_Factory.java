/*
 * Creates the query fee checker from an option validator and a supplier of account storage, each
 * obtained through a Provider when get runs. create only stores the providers. get resolves them
 * and passes the results to newInstance, which calls the constructor directly.
 */
package com.evnovia.node.app.service.mono.queries.validation;

import com.evnovia.node.app.service.mono.state.migration.AccountStorageAdapter;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class QueryFeeCheck_Factory implements Factory<QueryFeeCheck> {
  private final Provider<OptionValidator> validatorProvider;

  /**
   * The provider yields a Supplier rather than the accounts themselves. The checker receives that
   * supplier, and the account storage is only obtained when the checker calls it.
   */
  private final Provider<Supplier<AccountStorageAdapter>> accountsProvider;

  public QueryFeeCheck_Factory(Provider<OptionValidator> validatorProvider,
      Provider<Supplier<AccountStorageAdapter>> accountsProvider) {
    this.validatorProvider = validatorProvider;
    this.accountsProvider = accountsProvider;
  }

  @Override
  public QueryFeeCheck get() {
    return newInstance(validatorProvider.get(), accountsProvider.get());
  }

  public static QueryFeeCheck_Factory create(Provider<OptionValidator> validatorProvider,
      Provider<Supplier<AccountStorageAdapter>> accountsProvider) {
    return new QueryFeeCheck_Factory(validatorProvider, accountsProvider);
  }

  public static QueryFeeCheck newInstance(OptionValidator validator,
      Supplier<AccountStorageAdapter> accounts) {
    return new QueryFeeCheck(validator, accounts);
  }
}
