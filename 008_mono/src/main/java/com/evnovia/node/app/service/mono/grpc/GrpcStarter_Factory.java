/*
 * Constructs GrpcStarter from the node id, the gRPC server manager, local node properties, an
 * address book supplier and an optional console stream. Each get() resolves the five providers in
 * that order. It then calls the static newInstance, which passes them straight to the GrpcStarter
 * constructor.
 */
package com.evnovia.node.app.service.mono.grpc;

import com.evnovia.node.app.service.mono.context.properties.NodeLocalProperties;
import com.swirlds.common.system.NodeId;
import com.swirlds.common.system.address.AddressBook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.PrintStream;
import java.util.Optional;
import java.util.function.Supplier;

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
public final class GrpcStarter_Factory implements Factory<GrpcStarter> {
  // The five providers match the five GrpcStarter constructor parameters, in the same order.
  private final Provider<NodeId> nodeIdProvider;

  private final Provider<GrpcServerManager> grpcProvider;

  private final Provider<NodeLocalProperties> nodeLocalPropertiesProvider;

  // The provider yields a Supplier rather than an AddressBook. GrpcStarter therefore receives
  // something it can query for the book later, not a value fixed when get() runs.
  private final Provider<Supplier<AddressBook>> addressBookProvider;

  // An absent console arrives as an empty Optional, which this factory passes on unchanged.
  private final Provider<Optional<PrintStream>> consoleProvider;

  public GrpcStarter_Factory(Provider<NodeId> nodeIdProvider,
      Provider<GrpcServerManager> grpcProvider,
      Provider<NodeLocalProperties> nodeLocalPropertiesProvider,
      Provider<Supplier<AddressBook>> addressBookProvider,
      Provider<Optional<PrintStream>> consoleProvider) {
    this.nodeIdProvider = nodeIdProvider;
    this.grpcProvider = grpcProvider;
    this.nodeLocalPropertiesProvider = nodeLocalPropertiesProvider;
    this.addressBookProvider = addressBookProvider;
    this.consoleProvider = consoleProvider;
  }

  // Every call builds a new GrpcStarter; the factory keeps no instance.
  @Override
  public GrpcStarter get() {
    return newInstance(nodeIdProvider.get(), grpcProvider.get(), nodeLocalPropertiesProvider.get(), addressBookProvider.get(), consoleProvider.get());
  }

  public static GrpcStarter_Factory create(Provider<NodeId> nodeIdProvider,
      Provider<GrpcServerManager> grpcProvider,
      Provider<NodeLocalProperties> nodeLocalPropertiesProvider,
      Provider<Supplier<AddressBook>> addressBookProvider,
      Provider<Optional<PrintStream>> consoleProvider) {
    return new GrpcStarter_Factory(nodeIdProvider, grpcProvider, nodeLocalPropertiesProvider, addressBookProvider, consoleProvider);
  }

  // Lets code that holds all five values build a GrpcStarter without providers.
  public static GrpcStarter newInstance(NodeId nodeId, GrpcServerManager grpc,
      NodeLocalProperties nodeLocalProperties, Supplier<AddressBook> addressBook,
      Optional<PrintStream> console) {
    return new GrpcStarter(nodeId, grpc, nodeLocalProperties, addressBook, console);
  }
}
