/*
 * Builds the protobuf file descriptor for one query message and its response message once, when
 * the class loads, from serialized descriptor data and four dependency descriptors. The static
 * blocks first check the runtime version, then build the descriptor, then derive per-message
 * descriptors and reflection accessor tables by position. getDescriptor exposes the result, and
 * registerAllExtensions registers nothing.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class CryptoGetLiveHash extends GeneratedFile {
  /**
   * The class holds only static members, so it is never instantiated.
   */
  private CryptoGetLiveHash() {}
  static {
    // Static blocks run in textual order, so this check runs before the descriptor is built and
    // aborts class loading if the runtime does not accept code generated for 4.34.1.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "CryptoGetLiveHash");
  }
  /**
   * Left empty because this file declares no extensions.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast selects the Lite overload; without it, overload resolution would pick this same
    // method and recurse without end.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  
	static final com.google.protobuf.Descriptors.Descriptor
	  internal_static_proto_CryptoGetLiveHashQuery_descriptor;
	static final 
	  com.google.protobuf.GeneratedMessage.FieldAccessorTable
	  internal_static_proto_CryptoGetLiveHashQuery_fieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor
	  internal_static_proto_CryptoGetLiveHashResponse_descriptor;
	static final 
	  com.google.protobuf.GeneratedMessage.FieldAccessorTable
	  internal_static_proto_CryptoGetLiveHashResponse_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    // This is non-null once class initialization has finished, because the static block below
    // assigns it.
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n#services/crypto_get_live_hash.proto\022\005p" +
      "roto\032\032services/basic_types.proto\032\033servic" +
      "es/query_header.proto\032\036services/response_" +
      "header.proto\032#services/crypto_add_live_ha" +
      "sh.proto\"o\n\026CryptoGetLiveHashQuery\022\"\n\006he" +
      "ader\030\001 \001(\0132\022.proto.QueryHeader\022#\n\taccoun" +
      "tID\030\002 \001(\0132\020.proto.AccountID\022\014\n\004hash\030\003 \001(" +
      "\014\"e\n\031CryptoGetLiveHashResponse\022%\n\006header\030" +
      "\001 \001(\0132\025.proto.ResponseHeader\022!\n\010liveHash\030" +
      "\002 \001(\0132\017.proto.LiveHashB&\n\"com.hederahashg" +
      "raph.api.proto.javaP\001b\006proto3"
    };

    // Each dependency's getDescriptor call forces that class to initialize, so its descriptor
    // exists before this one is built.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
		    com.evretor.api.proto.java.BasicTypes.getDescriptor(),
		    com.evretor.api.proto.java.QueryHeaderOuterClass.getDescriptor(),
		    com.evretor.api.proto.java.ResponseHeaderOuterClass.getDescriptor(),
		    com.evretor.api.proto.java.CryptoAddLiveHash.getDescriptor(),
        });
    // Indexes 0 and 1 follow the order in which the messages appear in the serialized data, so
    // each accessor table must pair with the matching index.
    internal_static_proto_CryptoGetLiveHashQuery_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_proto_CryptoGetLiveHashQuery_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_CryptoGetLiveHashQuery_descriptor,
        new String[] { "Header", "AccountID", "Hash", });
    internal_static_proto_CryptoGetLiveHashResponse_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_proto_CryptoGetLiveHashResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_CryptoGetLiveHashResponse_descriptor,
        new String[] { "Header", "LiveHash", });
    // This runs after both accessor tables are created, so the file's features are resolved only
    // once the setup is complete.
    descriptor.resolveAllFeaturesImmutable();
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.evretor.api.proto.java.QueryHeaderOuterClass.getDescriptor();
    com.evretor.api.proto.java.ResponseHeaderOuterClass.getDescriptor();
    com.evretor.api.proto.java.CryptoAddLiveHash.getDescriptor();
  }

// @@protoc_insertion_point(outer_class_scope)
}
