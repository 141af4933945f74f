package com.evnovia.node.app.service.mono.context;

import com.swirlds.common.system.address.AddressBook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Supplier;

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
public final class NodeInfo_Factory implements Factory<NodeInfo> {
  private final Provider<Long> selfIdProvider;

  private final Provider<Supplier<AddressBook>> bookProvider;

  public NodeInfo_Factory(Provider<Long> selfIdProvider,
      Provider<Supplier<AddressBook>> bookProvider) {
    this.selfIdProvider = selfIdProvider;
    this.bookProvider = bookProvider;
  }

  @Override
  public NodeInfo get() {
    return newInstance(selfIdProvider.get(), bookProvider.get());
  }

  public static NodeInfo_Factory create(Provider<Long> selfIdProvider,
      Provider<Supplier<AddressBook>> bookProvider) {
    return new NodeInfo_Factory(selfIdProvider, bookProvider);
  }

  public static NodeInfo newInstance(long selfId, Supplier<AddressBook> book) {
    return new NodeInfo(selfId, book);
  }
}
