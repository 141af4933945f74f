/*
 * Gives Dagger ContractSystemUndeleteHandler instances without any dependencies: create returns
 * one shared factory, and each get() call constructs a new handler.
 */
package com.evnovia.node.app.service.contract.impl.handlers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContractSystemUndeleteHandler_Factory implements Factory<ContractSystemUndeleteHandler> {
  @Override
  public ContractSystemUndeleteHandler get() {
    return newInstance();
  }

  public static ContractSystemUndeleteHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContractSystemUndeleteHandler newInstance() {
    return new ContractSystemUndeleteHandler();
  }

  /**
   * The holder postpones building the shared factory until create is first called, and JVM class
   * initialization guarantees it is built once.
   */
  private static final class InstanceHolder {
    static final ContractSystemUndeleteHandler_Factory INSTANCE = new ContractSystemUndeleteHandler_Factory();
  }
}
