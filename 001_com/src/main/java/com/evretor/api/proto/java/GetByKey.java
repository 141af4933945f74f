/*
 * Builds and exposes the protobuf file descriptor for three message types, all during class
 * initialization. A static block turns serialized descriptor data plus four dependency descriptors
 * into a file descriptor. It then takes each message type by index and pairs it with a field
 * accessor table that the message classes use for reflection. Because each step reads the previous
 * one's result, the order of the static block must stay as is.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class GetByKey  extends GeneratedFile {
  private GetByKey() {}
  static {
    // Checks that the protobuf runtime on the classpath is compatible with the version this code
    // was generated for, so a mismatch fails class loading instead of a later call.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "GetByKey");  }
  /**
   * Empty because no extensions are declared here.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // An ExtensionRegistry is also an ExtensionRegistryLite, so this cast lets both overloads
    // share one body.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Each descriptor and accessor-table pair is assigned exactly once in the static block below.
   */
  static final Descriptors.Descriptor
    internal_static_proto_GetByKeyQuery_descriptor;
  static final GeneratedMessage.FieldAccessorTable
    internal_static_proto_GetByKeyQuery_fieldAccessorTable;
  static final Descriptors.Descriptor
    internal_static_proto_EntityID_descriptor;
  static final GeneratedMessage.FieldAccessorTable
    internal_static_proto_EntityID_fieldAccessorTable;
  static final Descriptors.Descriptor
    internal_static_proto_GetByKeyResponse_descriptor;
  static final GeneratedMessage.FieldAccessorTable
    internal_static_proto_GetByKeyResponse_fieldAccessorTable;

  private static final Descriptors.FileDescriptor descriptor;
  static {
    String[] descriptorData = {
      "\n\031services/get_by_key.proto\022\005proto\032\032servic" +
      "es/basic_types.proto\032\033services/query_head" +
      "er.proto\032\036services/response_header.proto\032" +
      "#services/crypto_add_live_hash.proto\"P\n\rG" +
      "etByKeyQuery\022\"\n\006header\030\001 \001(\0132\022.proto.Que" +
      "ryHeader\022\027\n\003key\030\002 \001(\0132\n.proto.Key:\002\030\001\"\256\001" +
      "\n\010EntityID\022%\n\taccountID\030\001 \001(\0132\020.proto.Acc" +
      "ountIDH\000\022#\n\010liveHash\030\002 \001(\0132\017.proto.LiveHa" +
      "shH\000\022\037\n\006fileID\030\003 \001(\0132\r.proto.FileIDH\000\022\'\n\n" +
      "contractID\030\004 \001(\0132\021.proto.ContractIDH\000:\002\030\001" +
      "B\010\n\006entity\"`\n\020GetByKeyResponse\022%\n\006header" +
      "\030\001 \001(\0132\025.proto.ResponseHeader\022!\n\010entities" +
      "\030\002 \003(\0132\017.proto.EntityID:\002\030\001B&\n\"com.evnovia" +
      "hashgraph.api.proto.javaP\001b\006proto3"
    };
    // The dependency array supplies descriptors for the imported files that the serialized data
    // refers to by name.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          BasicTypes.getDescriptor(),
          QueryHeaderOuterClass.getDescriptor(),
          ResponseHeaderOuterClass.getDescriptor(),
          CryptoAddLiveHash.getDescriptor(),
        });
    // Indexes 0, 1 and 2 follow the message order in the serialized data, so reordering them
    // mismatches descriptors and tables.
    internal_static_proto_GetByKeyQuery_descriptor =
      getDescriptor().getMessageType(0);
    // Names are camel-cased field names in field-number order, which the table uses to find
    // accessor methods such as getHeader.
    internal_static_proto_GetByKeyQuery_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_proto_GetByKeyQuery_descriptor,
        new String[] { "Header", "Key", });
    internal_static_proto_EntityID_descriptor =
      getDescriptor().getMessageType(1);
    // The four field names are followed by one more name, which the table takes as the name of a
    // oneof.
    internal_static_proto_EntityID_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_proto_EntityID_descriptor,
        new String[] { "AccountID", "LiveHash", "FileID", "ContractID", "Entity", });
    internal_static_proto_GetByKeyResponse_descriptor =
      getDescriptor().getMessageType(2);
    internal_static_proto_GetByKeyResponse_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_proto_GetByKeyResponse_descriptor,
        new String[] { "Header", "Entities", });
    // Resolves and freezes descriptor features, so it runs only after every table is built.
    descriptor.resolveAllFeaturesImmutable();
    BasicTypes.getDescriptor();
    QueryHeaderOuterClass.getDescriptor();
    ResponseHeaderOuterClass.getDescriptor();
    CryptoAddLiveHash.getDescriptor();
  }

  /**
   * Never null once the class has initialized.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
}
