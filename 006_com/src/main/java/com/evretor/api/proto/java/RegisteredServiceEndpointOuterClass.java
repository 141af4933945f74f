/*
 * Builds a protobuf file descriptor from embedded serialized data and exposes it for reflection
 * over one endpoint message and its three nested messages. This happens once, when the class
 * loads. A first static block checks that the protobuf runtime is compatible before anything else
 * runs. A second block parses the descriptor, finds each message by its position, and pairs each
 * with a field accessor table. Message classes read the static fields that block fills, so the
 * descriptor must be built before any lookup.
 */
package com.evretor.api.proto.java;

public final class RegisteredServiceEndpointOuterClass extends com.google.protobuf.GeneratedFile {
  private RegisteredServiceEndpointOuterClass() {}
  static {
    // Throws during class initialization if the protobuf runtime on the classpath cannot support
    // these declared version numbers; static blocks run in textual order, so this check precedes
    // parsing.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 33,
      /* patch= */ 5,
      /* suffix= */ "",
      "RegisteredServiceEndpointOuterClass");
  }
  /**
   * The file declares no extensions, so there is nothing to add to the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // ExtensionRegistry extends ExtensionRegistryLite, so the cast routes to the empty overload
    // above and this call is also a no-op.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Each descriptor and accessor-table pair stays null until the static block below assigns it
   * during class initialization.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_BlockNodeEndpoint_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_BlockNodeEndpoint_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_MirrorNodeEndpoint_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_MirrorNodeEndpoint_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_RpcRelayEndpoint_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_RpcRelayEndpoint_fieldAccessorTable;

  /**
   * Any call here triggers class initialization first, so the returned descriptor is already
   * built.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor split across concatenated literals; the library rebuilds it from
    // this array and checks it against the runtime.
    String[] descriptorData = {
      "\n*services/registered_service_endpoint.p" +
      "roto\022 com.evnovia.hapi.node.addressbook\"\304" +
      "\005\n\031RegisteredServiceEndpoint\022\024\n\nip_addres" +
      "s\030\001 \001(\014H\000\022\025\n\013domain_name\030\002 \001(\tH\000\022\014\n\004por" +
      "t\030\003 \001(\r\022\024\n\014requires_tls\030\004 \001(\010\022c\n\nblock_n" +
      "ode\030\005 \001(\0132M.com.evnovia.hapi.node.addressb" +
      "ook.RegisteredServiceEndpoint.BlockNodeE" +
      "ndpointH\001\022e\n\013mirror_node\030\006 \001(\0132N.com.hed" +
      "era.hapi.node.addressbook.RegisteredServi" +
      "ceEndpoint.MirrorNodeEndpointH\001\022a\n\trpc_r" +
      "elay\030\007 \001(\0132L.com.evnovia.hapi.node.address" +
      "book.RegisteredServiceEndpoint.RpcRelayEn" +
      "dpointH\001\032\340\001\n\021BlockNodeEndpoint\022p\n\014endpoi" +
      "nt_api\030\001 \001(\0162Z.com.evnovia.hapi.node.addre" +
      "ssbook.RegisteredServiceEndpoint.BlockNod" +
      "eEndpoint.BlockNodeApi\"Y\n\014BlockNodeA" +
      "pi\022\t\n\005OTHER\020\000\022\n\n\006STATUS\020\001\022\013\n\007" +
      "PUBLISH\020\002\022\024\n\020SUBSCRIBE_STREAM\020\003\022\017" +
      "\n\013STATE_PROOF\020\004\032\024\n\022MirrorNodeEndpoint\032\022\n" +
      "\020RpcRelayEndpointB\t\n\007addressB\017\n\rendp" +
      "oint_typeB&\n\"com.evretor.api.pro" +
      "to.javaP\001b\006proto3"
    };
    // The empty dependency array means the file imports no other descriptor files, so every type
    // it names must resolve inside this data.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    // Index 0 is the first top-level message in declaration order; reordering messages in the data
    // would shift which descriptor these fields get.
    internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_descriptor =
      getDescriptor().getMessageType(0);
    // Camel-case names are matched by reflection to the message class's accessor methods, in
    // descriptor order, so a missing or misspelled name fails at initialization.
    internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_descriptor,
        new java.lang.String[] { "IpAddress", "DomainName", "Port", "RequiresTls", "BlockNode", "MirrorNode", "RpcRelay", "Address", "EndpointType", });
    // Nested types are also looked up by position, here the first nested message under the
    // top-level one.
    internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_BlockNodeEndpoint_descriptor =
      internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_descriptor.getNestedType(0);
    internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_BlockNodeEndpoint_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_BlockNodeEndpoint_descriptor,
        new java.lang.String[] { "EndpointApi", });
    internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_MirrorNodeEndpoint_descriptor =
      internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_descriptor.getNestedType(1);
    // The empty name list matches a message with no fields, so its table holds no accessors.
    internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_MirrorNodeEndpoint_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_MirrorNodeEndpoint_descriptor,
        new java.lang.String[] { });
    internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_RpcRelayEndpoint_descriptor =
      internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_descriptor.getNestedType(2);
    // Position 2 selects the third nested message; like the previous one it has no fields to map.
    internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_RpcRelayEndpoint_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_RpcRelayEndpoint_descriptor,
        new java.lang.String[] { });
    // Freezes the resolved feature settings for the whole file; it runs last so that every lookup
    // above has finished before the descriptors become immutable.
    descriptor.resolveAllFeaturesImmutable();
  }
}
