/*
 * Defines the file-level descriptor for a set of channel-messaging protobuf types and the
 * reflection tables that the message classes use at runtime. On class load, the static block
 * checks that the protobuf runtime is compatible, builds the file descriptor from serialized bytes
 * plus two dependency descriptors, and then takes each of the twelve message descriptors by index.
 * Each descriptor is paired with an accessor table that maps fields and oneofs to camel-case
 * accessor names. The per-message classes read these package-private statics, so all of this must
 * finish before any of those types is used.
 */
package com.evretor.api.proto.java;

public final class ClprMessageOuterClass extends com.google.protobuf.GeneratedFile {
  /**
   * A private constructor, so the class is never instantiated; it only holds static descriptor
   * state.
   */
  private ClprMessageOuterClass() {}
  /**
   * Does nothing because the schema in this class declares no extensions, so a registry passed
   * here is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Casts the full registry to its lite supertype and delegates, so both overloads behave the same
   * way; today neither adds anything.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Each message type has one descriptor field and one accessor-table field, both assigned once in
   * the static block; the message classes read them to build reflection and parsing support.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_state_clpr_ClprMessage_descriptor;
  /**
   * Maps the descriptor's fields to accessor methods by camel-case name; it is built only after
   * its matching descriptor has been assigned.
   */
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_state_clpr_ClprMessage_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_state_clpr_ClprMessageReply_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_state_clpr_ClprMessageReply_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_state_clpr_ClprControlMessage_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_state_clpr_ClprControlMessage_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_state_clpr_ClprConfigUpdate_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_state_clpr_ClprConfigUpdate_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_state_clpr_ClprMessagePayload_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_state_clpr_ClprMessagePayload_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_state_clpr_ClprMessageKey_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_state_clpr_ClprMessageKey_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_state_clpr_ClprMessageValue_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_state_clpr_ClprMessageValue_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_state_clpr_ClprQueueMetadata_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_state_clpr_ClprQueueMetadata_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_state_clpr_ClprSyncPayload_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_state_clpr_ClprSyncPayload_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_state_clpr_ClprBundleRequest_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_state_clpr_ClprBundleRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_state_clpr_ClprBundleResponse_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_state_clpr_ClprBundleResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_state_clpr_ClprStreamingSyncPayload_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_state_clpr_ClprStreamingSyncPayload_fieldAccessorTable;

  /**
   * Returns the file descriptor that the static block builds; the message classes and other files
   * that import this schema call it, and the call triggers this class's initialization.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned exactly once in the static block and never reassigned, so every caller shares the
   * same descriptor instance.
   */
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Runs before anything else so that an incompatible protobuf runtime on the classpath makes
    // class initialization fail with an exception, instead of failing later during descriptor
    // parsing.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      4,
      34,
      1,
      "",
      "ClprMessageOuterClass");
    // Holds the serialized file descriptor as Java string literals whose octal escapes stand for
    // raw bytes; the library turns each char back into one byte, so editing any character by hand
    // corrupts the length-prefixed encoding and breaks parsing.
    java.lang.String[] descriptorData = {
      "\n&services/state/clpr/clpr_message.prot" +
      "o\022\037com.evnovia.hapi.node.state.clpr\032&se" +
      "rvices/state/clpr/clpr_channel.proto\0323se" +
      "rvices/state/clpr/clpr_ledger_configurat" +
      "ion.proto\"e\n\013ClprMessage\022\024\n\014connector_id" +
      "\030\001 \001(\f\022\032\n\022target_application\030\002 \001(\f\022\016\n\006s" +
      "ender\030\003 \001(\f\022\024\n\014message_data\030\004 \001(\f\"\213\001\n\020C" +
      "lprMessageReply\022\022\n\nmessage_id\030\001 \001(\004\022G\n\006" +
      "status\030\002 \001(\01627.com.evnovia.hapi.node.stat" +
      "e.clpr.ClprMessageReplyStatus\022\032\n\022message" +
      "_reply_data\030\003 \001(\f\"k\n\022ClprControlMessage\022" +
      "J\n\rconfig_update\030\001 \001(\01321.com.evnovia.hapi" +
      ".node.state.clpr.ClprConfigUpdateH\000B\t\n\007" +
      "payload\"c\n\020ClprConfigUpdate\022O\n\rconfigura" +
      "tion\030\001 \001(\01328.com.evnovia.hapi.node.state." +
      "clpr.ClprLedgerConfiguration\"\364\001\n\022ClprM" +
      "essagePayload\022?\n\007message\030\001 \001(\0132,.com.hed" +
      "era.hapi.node.state.clpr.ClprMessageH\000\022J" +
      "\n\rmessage_reply\030\002 \001(\01321.com.evnovia.hapi." +
      "node.state.clpr.ClprMessageReplyH\000\022F\n\007co" +
      "ntrol\030\003 \001(\01323.com.evnovia.hapi.node.state" +
      ".clpr.ClprControlMessageH\000B\t\n\007payload\"8\n" +
      "\016ClprMessageKey\022\022\n\nchannel_id\030\001 \001(\f\022\022\n\nm" +
      "essage_id\030\002 \001(\004\"\177\n\020ClprMessageValue\022D\n\007p" +
      "ayload\030\001 \001(\01323.com.evnovia.hapi.node.stat" +
      "e.clpr.ClprMessagePayload\022%\n\035running_has" +
      "h_after_processing\030\002 \001(\f\"\203\002\n\021ClprQueueMe" +
      "tadata\022\027\n\017next_message_id\030\001 \001(\004\022\031\n\021sent_" +
      "running_hash\030\002 \001(\f\022\033\n\023received_message_i" +
      "d\030\003 \001(\004\022\035\n\025received_running_hash\030\004 \001(\f\022B" +
      "\n\006status\030\005 \001(\01622.com.evnovia.hapi.node.st" +
      "ate.clpr.ClprChannelStatus\022\027\n\017trust_anch" +
      "or_id\030\006 \001(\f\022!\n\031endpoint_manifest_version" +
      "\030\007 \001(\004\"=\n\017ClprSyncPayload\022\022\n\nchannel_id\030" +
      "\001 \001(\f\022\026\n\016bundle_payload\030\002 \001(\f\"\320\001\n\021ClprBu" +
      "ndleRequest\022#\n\033current_received_message_i" +
      "d\030\001 \001(\004\022J\n\016current_status\030\002 \001(\01622.com.he" +
      "dera.hapi.node.state.clpr.ClprChannelSta" +
      "tus\022\037\n\027current_trust_anchor_id\030\003 \001(\f\022)\n!" +
      "current_endpoint_manifest_version\030\004 \001(\004\"" +
      ",\n\022ClprBundleResponse\022\026\n\016bundle_payload\030" +
      "\001 \001(\f\"\310\001\n\030ClprStreamingSyncPayload\022\022\n\nch" +
      "annel_id\030\001 \001(\f\022J\n\016bundle_request\030\002 \001(\0132" +
      "2.com.evnovia.hapi.node.state.clpr.ClprBu" +
      "ndleRequest\022L\n\017bundle_response\030\003 \001(\01323.c" +
      "om.evnovia.hapi.node.state.clpr.ClprBundl" +
      "eResponse*p\n\026ClprMessageReplyStatus\022\013\n\007S" +
      "UCCESS\020\000\022\025\n\021APPLICATION_ERROR\020\001\022\027\n\023CONNE" +
      "CTOR_NOT_FOUND\020\002\022\031\n\025CONNECTOR_UNDERFUNDE" +
      "D\020\003B&\n\"com.evretor.api.proto.jav" +
      "aP\001b\006proto3"
    };
    // Parses the bytes and links them against the two imported files; the array must list those
    // dependencies in the same order the serialized imports appear, or type references such as the
    // channel status enum and the ledger configuration message will not resolve.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.ClprChannelOuterClass.getDescriptor(),
          com.evretor.api.proto.java.ClprLedgerConfigurationOuterClass.getDescriptor(),
        });
    // The index is the message's position in declaration order within the serialized schema, so 0
    // is ClprMessage and 11 is ClprStreamingSyncPayload; reordering messages in the schema without
    // updating these indices would bind the wrong descriptor.
    internal_static_com_evnovia_hapi_node_state_clpr_ClprMessage_descriptor =
      getDescriptor().getMessageType(0);
    // The name array lists fields in field-number order; here the four names match fields 1 to 4,
    // and reflection uses them to find getters, setters and has methods.
    internal_static_com_evnovia_hapi_node_state_clpr_ClprMessage_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_state_clpr_ClprMessage_descriptor,
        new java.lang.String[] { "ConnectorId", "TargetApplication", "Sender", "MessageData", });
    internal_static_com_evnovia_hapi_node_state_clpr_ClprMessageReply_descriptor =
      getDescriptor().getMessageType(1);
    // Three names for three fields; Status refers to the reply-status enum declared at the end of
    // the serialized data.
    internal_static_com_evnovia_hapi_node_state_clpr_ClprMessageReply_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_state_clpr_ClprMessageReply_descriptor,
        new java.lang.String[] { "MessageId", "Status", "MessageReplyData", });
    internal_static_com_evnovia_hapi_node_state_clpr_ClprControlMessage_descriptor =
      getDescriptor().getMessageType(2);
    // Holds one field plus the oneof that contains it; oneof names follow field names, so Payload
    // comes last and backs the oneof case accessor.
    internal_static_com_evnovia_hapi_node_state_clpr_ClprControlMessage_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_state_clpr_ClprControlMessage_descriptor,
        new java.lang.String[] { "ConfigUpdate", "Payload", });
    internal_static_com_evnovia_hapi_node_state_clpr_ClprConfigUpdate_descriptor =
      getDescriptor().getMessageType(3);
    // Configuration is a message type from the ledger-configuration dependency, which is why that
    // descriptor has to be linked in the build call above.
    internal_static_com_evnovia_hapi_node_state_clpr_ClprConfigUpdate_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_state_clpr_ClprConfigUpdate_descriptor,
        new java.lang.String[] { "Configuration", });
    internal_static_com_evnovia_hapi_node_state_clpr_ClprMessagePayload_descriptor =
      getDescriptor().getMessageType(4);
    // Three oneof members (Message, MessageReply, Control) followed by the oneof name Payload
    // gives four entries; this is what lets getPayloadCase on ClprMessagePayload report which
    // member is set.
    internal_static_com_evnovia_hapi_node_state_clpr_ClprMessagePayload_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_state_clpr_ClprMessagePayload_descriptor,
        new java.lang.String[] { "Message", "MessageReply", "Control", "Payload", });
    internal_static_com_evnovia_hapi_node_state_clpr_ClprMessageKey_descriptor =
      getDescriptor().getMessageType(5);
    // The key pairs a channel identifier with a numeric message id; both are plain scalar fields,
    // so there is no oneof entry.
    internal_static_com_evnovia_hapi_node_state_clpr_ClprMessageKey_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_state_clpr_ClprMessageKey_descriptor,
        new java.lang.String[] { "ChannelId", "MessageId", });
    internal_static_com_evnovia_hapi_node_state_clpr_ClprMessageValue_descriptor =
      getDescriptor().getMessageType(6);
    // Payload nests ClprMessagePayload, and RunningHashAfterProcessing is a byte field stored next
    // to it.
    internal_static_com_evnovia_hapi_node_state_clpr_ClprMessageValue_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_state_clpr_ClprMessageValue_descriptor,
        new java.lang.String[] { "Payload", "RunningHashAfterProcessing", });
    internal_static_com_evnovia_hapi_node_state_clpr_ClprQueueMetadata_descriptor =
      getDescriptor().getMessageType(7);
    // Seven names for fields 1 through 7, listed in order; adding a field to the schema needs a
    // new name at its matching position here, or the accessor lookup will fail.
    internal_static_com_evnovia_hapi_node_state_clpr_ClprQueueMetadata_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_state_clpr_ClprQueueMetadata_descriptor,
        new java.lang.String[] { "NextMessageId", "SentRunningHash", "ReceivedMessageId", "ReceivedRunningHash", "Status", "TrustAnchorId", "EndpointManifestVersion", });
    internal_static_com_evnovia_hapi_node_state_clpr_ClprSyncPayload_descriptor =
      getDescriptor().getMessageType(8);
    // Carries a channel id and an opaque bundle payload as bytes.
    internal_static_com_evnovia_hapi_node_state_clpr_ClprSyncPayload_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_state_clpr_ClprSyncPayload_descriptor,
        new java.lang.String[] { "ChannelId", "BundlePayload", });
    internal_static_com_evnovia_hapi_node_state_clpr_ClprBundleRequest_descriptor =
      getDescriptor().getMessageType(9);
    // All four names start with Current, mirroring the received-id, status, trust-anchor and
    // manifest-version fields of the queue metadata above; CurrentStatus uses the channel status
    // enum from the dependency.
    internal_static_com_evnovia_hapi_node_state_clpr_ClprBundleRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_state_clpr_ClprBundleRequest_descriptor,
        new java.lang.String[] { "CurrentReceivedMessageId", "CurrentStatus", "CurrentTrustAnchorId", "CurrentEndpointManifestVersion", });
    internal_static_com_evnovia_hapi_node_state_clpr_ClprBundleResponse_descriptor =
      getDescriptor().getMessageType(10);
    // Holds a single byte field, so the table has only one name.
    internal_static_com_evnovia_hapi_node_state_clpr_ClprBundleResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_state_clpr_ClprBundleResponse_descriptor,
        new java.lang.String[] { "BundlePayload", });
    internal_static_com_evnovia_hapi_node_state_clpr_ClprStreamingSyncPayload_descriptor =
      getDescriptor().getMessageType(11);
    // Three separate fields with no oneof: a channel id and the nested request and response
    // messages, each of which may be set on its own.
    internal_static_com_evnovia_hapi_node_state_clpr_ClprStreamingSyncPayload_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_state_clpr_ClprStreamingSyncPayload_descriptor,
        new java.lang.String[] { "ChannelId", "BundleRequest", "BundleResponse", });
    // Resolves language features across the whole file once all descriptors are bound; it has to
    // come after the lookups above so the resolved state covers every message type.
    descriptor.resolveAllFeaturesImmutable();
    // These calls have no result that is used; they make sure both dependency classes have
    // finished their own static initialization once this class is ready.
    com.evretor.api.proto.java.ClprChannelOuterClass.getDescriptor();
    com.evretor.api.proto.java.ClprLedgerConfigurationOuterClass.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
