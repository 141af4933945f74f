package com.evnovia.node.app.service.mono.context;

import com.evretor.api.proto.java.AccountID;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContextModule_ProvideEffectiveNodeAccountFactory implements Factory<AccountID> {
  private final Provider<NodeInfo> nodeInfoProvider;

  public ContextModule_ProvideEffectiveNodeAccountFactory(Provider<NodeInfo> nodeInfoProvider) {
    this.nodeInfoProvider = nodeInfoProvider;
  }

  @Override
  public AccountID get() {
    return provideEffectiveNodeAccount(nodeInfoProvider.get());
  }

  public static ContextModule_ProvideEffectiveNodeAccountFactory create(
      Provider<NodeInfo> nodeInfoProvider) {
    return new ContextModule_ProvideEffectiveNodeAccountFactory(nodeInfoProvider);
  }

  public static AccountID provideEffectiveNodeAccount(NodeInfo nodeInfo) {
    return Preconditions.checkNotNullFromProvides(ContextModule.provideEffectiveNodeAccount(nodeInfo));
  }
}
