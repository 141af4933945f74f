/*
 * Supplies the Predicate<TransactionBody> that SigsModule builds from a NodeInfo. The factory
 * keeps a NodeInfo provider. Each get() resolves it and passes the result to
 * provideQueryPaymentTest, which calls the module and throws NullPointerException if the module
 * returns a null predicate.
 */
package com.evnovia.node.app.service.mono.sigs;

import com.evnovia.node.app.service.mono.context.NodeInfo;
import com.evretor.api.proto.java.TransactionBody;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.function.Predicate;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SigsModule_ProvideQueryPaymentTestFactory
    implements Factory<Predicate<TransactionBody>> {
  private final Provider<NodeInfo> nodeInfoProvider;

  public SigsModule_ProvideQueryPaymentTestFactory(Provider<NodeInfo> nodeInfoProvider) {
    this.nodeInfoProvider = nodeInfoProvider;
  }

  /**
   * NodeInfo is fetched on every call, so each predicate is built from the NodeInfo the provider
   * returns at that moment.
   */
  @Override
  public Predicate<TransactionBody> get() {
    return provideQueryPaymentTest(nodeInfoProvider.get());
  }

  public static SigsModule_ProvideQueryPaymentTestFactory create(
      Provider<NodeInfo> nodeInfoProvider) {
    return new SigsModule_ProvideQueryPaymentTestFactory(nodeInfoProvider);
  }

  /**
   * Static route for a caller that already holds a NodeInfo.
   */
  public static Predicate<TransactionBody> provideQueryPaymentTest(NodeInfo nodeInfo) {
    return Preconditions.checkNotNullFromProvides(
        SigsModule.provideQueryPaymentTest(nodeInfo));
  }
}
