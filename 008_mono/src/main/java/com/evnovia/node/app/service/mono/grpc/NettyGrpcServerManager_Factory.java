/*
 * Creates a NettyGrpcServerManager from a thread hook adder, node properties, the set of bindable
 * gRPC services and a ConfigDrivenNettyFactory. The Consumer<Thread> type matches what
 * GrpcModule.provideHookAdder returns, and the Set<BindableService> matches
 * GrpcModule.provideBindableServices. The builder type is the one ConfigDrivenNettyFactory_Factory
 * makes. get() resolves the four providers in order and passes them to the constructor through
 * newInstance.
 */
package com.evnovia.node.app.service.mono.grpc;

import com.evnovia.node.app.service.mono.context.properties.NodeLocalProperties;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.grpc.BindableService;

import java.util.Set;
import java.util.function.Consumer;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast",
  "deprecation",
  "nullness:initialization.field.uninitialized"
})
public final class NettyGrpcServerManager_Factory implements Factory<NettyGrpcServerManager> {
  private final Provider<Consumer<Thread>> hookAdderProvider;

  private final Provider<NodeLocalProperties> nodePropertiesProvider;

  // Resolved to a whole set on each get(), so the manager receives whatever services the bound
  // provider returns at that moment.
  private final Provider<Set<BindableService>> bindableServicesProvider;

  private final Provider<ConfigDrivenNettyFactory> nettyBuilderProvider;

  public NettyGrpcServerManager_Factory(Provider<Consumer<Thread>> hookAdderProvider,
      Provider<NodeLocalProperties> nodePropertiesProvider,
      Provider<Set<BindableService>> bindableServicesProvider,
      Provider<ConfigDrivenNettyFactory> nettyBuilderProvider) {
    this.hookAdderProvider = hookAdderProvider;
    this.nodePropertiesProvider = nodePropertiesProvider;
    this.bindableServicesProvider = bindableServicesProvider;
    this.nettyBuilderProvider = nettyBuilderProvider;
  }

  // Each call yields a new manager, calling the four providers from the hook adder first to the
  // Netty factory last.
  @Override
  public NettyGrpcServerManager get() {
    return newInstance(hookAdderProvider.get(), nodePropertiesProvider.get(), bindableServicesProvider.get(), nettyBuilderProvider.get());
  }

  public static NettyGrpcServerManager_Factory create(Provider<Consumer<Thread>> hookAdderProvider,
      Provider<NodeLocalProperties> nodePropertiesProvider,
      Provider<Set<BindableService>> bindableServicesProvider,
      Provider<ConfigDrivenNettyFactory> nettyBuilderProvider) {
    return new NettyGrpcServerManager_Factory(hookAdderProvider, nodePropertiesProvider, bindableServicesProvider, nettyBuilderProvider);
  }

  // Builds a manager directly when all four inputs are already at hand.
  public static NettyGrpcServerManager newInstance(Consumer<Thread> hookAdder,
      NodeLocalProperties nodeProperties, Set<BindableService> bindableServices,
      ConfigDrivenNettyFactory nettyBuilder) {
    return new NettyGrpcServerManager(hookAdder, nodeProperties, bindableServices, nettyBuilder);
  }
}
