/*
 * Builds the protobuf file descriptor for a registered service endpoint message and its four
 * nested message types once, at class load, and exposes it through getDescriptor. A first static
 * block checks that the protobuf runtime accepts the version recorded here. A second block parses
 * the embedded serialized descriptor. It then takes each message descriptor by index and pairs it
 * with a FieldAccessorTable whose names drive reflective field access. These descriptor and table
 * fields are package-private, so classes in the same package can read them once initialization has
 * finished.
 */
package com.evretor.api.proto.java;

public final class RegisteredServiceEndpointOuterClass extends com.google.protobuf.GeneratedFile {
  /**
   * The class only holds static members, so the private constructor keeps it from ever being
   * instantiated.
   */
  private RegisteredServiceEndpointOuterClass() {}
  static {
    // Runs before the descriptor block below and throws during class initialization if the runtime
    // is incompatible with the recorded gencode version, so a mismatch surfaces on first use of
    // the class rather than during a later parse.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 33,
      /* patch= */ 5,
      /* suffix= */ "",
      "RegisteredServiceEndpointOuterClass");
  }
  /**
   * The file declares no extensions, so there is nothing to add and the registry is left
   * unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // ExtensionRegistry extends ExtensionRegistryLite, so this overload simply delegates; the cast
    // picks the lite overload instead of recursing into itself.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Each message type has a descriptor and accessor table pair; all ten fields are assigned
   * exactly once in the static block below.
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
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_GeneralServiceEndpoint_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_GeneralServiceEndpoint_fieldAccessorTable;

  /**
   * Non-null once the class is initialized, because the static block assigns it before any caller
   * can reach this method.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned once in the static block below and read only through getDescriptor.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized descriptor is split into concatenated string literals; its bytes are parsed
    // as is, so altering any chunk changes or breaks the resulting descriptor.
    String[] descriptorData = {
      "\n*services/registered_service_endpoint.pro" +
      "to\022!com.evnovia.hapi.node.addressbook\"\346\006\n" +
      "\031RegisteredServiceEndpoint\022\024\n\nip_address" +
      "\030\001 \001(\014H\000\022\025\n\013domain_name\030\002 \001(\tH\000\022\014\n\004port" +
      "\030\003 \001(\r\022\024\n\014requires_tls\030\004 \001(\010\022d\n\nblock_n" +
      "ode\030\005 \001(\0132N.com.evnovia.hapi.node.address" +
      "book.RegisteredServiceEndpoint.BlockNodeE" +
      "ndpointH\001\022e\n\013mirror_node\030\006 \001(\0132N.com.hed" +
      "era.hapi.node.addressbook.RegisteredServi" +
      "ceEndpoint.MirrorNodeEndpointH\001\022b\n\trpc_r" +
      "elay\030\007 \001(\0132M.com.evnovia.hapi.node.addres" +
      "sbook.RegisteredServiceEndpoint.RpcRelayE" +
      "ndpointH\001\022n\n\017general_service\030\010 \001(\0132S.co" +
      "m.evnovia.hapi.node.addressbook.Registered" +
      "ServiceEndpoint.GeneralServiceEndpointH\001\032" +
      "\341\001\n\021BlockNodeEndpoint\022q\n\014endpoint_api\030\001 " +
      "\003(\0162[.com.evnovia.hapi.node.addressbook.R" +
      "egisteredServiceEndpoint.BlockNodeEndpoin" +
      "t.BlockNodeApi\"Y\n\014BlockNodeApi\022\t\n\005OTHER\020" +
      "\000\022\n\n\006STATUS\020\001\022\013\n\007PUBLISH\020\002\022\024\n\020SUBSCRIBE_" +
      "STREAM\020\003\022\017\n\013STATE_PROOF\020\004\032\024\n\022MirrorNodeE" +
      "ndpoint\032\022\n\020RpcRelayEndpoint\032-\n\026GeneralSe" +
      "rviceEndpoint\022\023\n\013description\030\001 \001(\tB\t\n\007ad" +
      "dressB\017\n\rendpoint_typeB&\n\"com.hederahash" +
      "graph.api.proto.javaP\001b\006proto3"
    };
    // The dependency array is empty, so the parsed file resolves no types from other descriptor
    // files.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    // Relies on descriptor having been assigned just above; index 0 selects the first top-level
    // message in the parsed file.
    internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_descriptor =
      getDescriptor().getMessageType(0);
    // Each name becomes the stem of the accessor methods looked up reflectively, for example
    // "Port" pairs with getPort. The last two entries, Address and EndpointType, name the two
    // oneof groups rather than fields.
    internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_fieldAccessorTable = new 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_descriptor,
        new String[] { "IpAddress", "DomainName", "Port", "RequiresTls", "BlockNode", "MirrorNode", "RpcRelay", "GeneralService", "Address", "EndpointType", });
    // Nested indices 0 to 3 follow declaration order inside the parent message, so each
    // getNestedType index must match the descriptor's order.
    internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_BlockNodeEndpoint_descriptor =
      internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_descriptor.getNestedType(0);
    internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_BlockNodeEndpoint_fieldAccessorTable = new 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_BlockNodeEndpoint_descriptor,
        new String[] { "EndpointApi", });
    internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_MirrorNodeEndpoint_descriptor =
      internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_descriptor.getNestedType(1);
    // The name array is empty because this nested message declares no fields; the RpcRelay table
    // below is built the same way.
    internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_MirrorNodeEndpoint_fieldAccessorTable = new 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_MirrorNodeEndpoint_descriptor,
        new String[] { });
    internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_RpcRelayEndpoint_descriptor =
      internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_descriptor.getNestedType(2);
    internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_RpcRelayEndpoint_fieldAccessorTable = new 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_RpcRelayEndpoint_descriptor,
        new String[] { });
    internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_GeneralServiceEndpoint_descriptor =
      internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_descriptor.getNestedType(3);
    // One accessor name, Description, for this message's single field.
    internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_GeneralServiceEndpoint_fieldAccessorTable = new 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_addressbook_RegisteredServiceEndpoint_GeneralServiceEndpoint_descriptor,
        new String[] { "Description", });
    // Runs last, once every descriptor and table above exists, to resolve the features of all
    // descriptors in the file.
    descriptor.resolveAllFeaturesImmutable();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
