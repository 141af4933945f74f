/*
 * Supplies ContractSystemDeleteHandler to Dagger with no dependencies, so create always returns
 * one shared factory while get() builds a fresh handler on every call.
 */
package com.evnovia.node.app.service.contract.impl.handlers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContractSystemDeleteHandler_Factory implements Factory<ContractSystemDeleteHandler> {
  @Override
  public ContractSystemDeleteHandler get() {
    return newInstance();
  }

  public static ContractSystemDeleteHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContractSystemDeleteHandler newInstance() {
    return new ContractSystemDeleteHandler();
  }

  /**
   * The holder defers building the shared factory until create first runs, and JVM class
   * initialization builds it exactly once.
   */
  private static final class InstanceHolder {
    static final ContractSystemDeleteHandler_Factory INSTANCE = new ContractSystemDeleteHandler_Factory();
  }
}
