/*
 * Supplies NetworkInfo by passing the HandleContext from contextProvider to
 * TransactionModule.provideNetworkInfo. The provider is read on every get() and the module's
 * result is null-checked, so a missing NetworkInfo surfaces as a NullPointerException at injection
 * rather than in a consumer.
 */
package com.evnovia.node.app.service.contract.impl.exec;

import com.evnovia.node.app.spi.info.NetworkInfo;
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
public final class TransactionModule_ProvideNetworkInfoFactory implements Factory<NetworkInfo> {
  private final Provider<HandleContext> contextProvider;

  public TransactionModule_ProvideNetworkInfoFactory(Provider<HandleContext> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkInfo get() {
    return provideNetworkInfo(contextProvider.get());
  }

  public static TransactionModule_ProvideNetworkInfoFactory create(
      Provider<HandleContext> contextProvider) {
    return new TransactionModule_ProvideNetworkInfoFactory(contextProvider);
  }

  // The same null check applies when this static method is called directly with a context.
  public static NetworkInfo provideNetworkInfo(HandleContext context) {
    return Preconditions.checkNotNullFromProvides(TransactionModule.provideNetworkInfo(context));
  }
}
