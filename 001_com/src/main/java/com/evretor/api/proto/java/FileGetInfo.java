/*
 * Holds the static descriptors and field-accessor tables that the protobuf runtime uses to reflect
 * over a file-info query message, its response message and the FileInfo message nested in that
 * response. A static initializer runs once, on first use of the class, and builds the file
 * descriptor from embedded serialized data plus four dependency descriptors. It then takes each
 * message descriptor by index and pairs it with an accessor table. Callers reach this state
 * through getDescriptor or the package-private fields, which are set only after the initializer
 * finishes.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class FileGetInfo extends GeneratedFile {
  /**
   * The class holds only static state, so it is never instantiated.
   */
  private FileGetInfo() {}
  static final Descriptors.Descriptor
    internal_static_proto_FileGetInfoQuery_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_proto_FileGetInfoQuery_fieldAccessorTable;
  static final Descriptors.Descriptor
    internal_static_proto_FileGetInfoResponse_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_proto_FileGetInfoResponse_fieldAccessorTable;
  static final Descriptors.Descriptor
    internal_static_proto_FileGetInfoResponse_FileInfo_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_proto_FileGetInfoResponse_FileInfo_fieldAccessorTable;

  /**
   * This body declares no extensions, so calling it leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast selects the Lite overload; without it the call would resolve back to this method
    // and recurse forever.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final Descriptors.FileDescriptor
      descriptor;
  static {
    // Throws during class loading if the protobuf runtime on the classpath cannot serve these
    // descriptors, so a mismatch surfaces here rather than at first use.
    RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        4,
        34,
        1,
        "",
        "FileGetInfo");
    java.lang.String[] descriptorData = {
      "\n\034services/file_get_info.proto\022\005proto\032\030se" +
      "rvices/timestamp.proto\032\032services/basic_" +
      "types.proto\032\033services/query_header.proto" +
      "\032\036services/response_header.proto\"U\n\020File" +
      "GetInfoQuery\022\"\n\006header\030\001 \001(\0132\022.proto.Que" +
      "ryHeader\022\035\n\006fileID\030\002 \001(\0132\r.proto.FileID\"" +
      "\247\002\n\023FileGetInfoResponse\022%\n\006header\030\001 \001(\0132" +
      "\025.proto.ResponseHeader\0225\n\010fileInfo\030\002 \001(\013" +
      "2#.proto.FileGetInfoResponse.FileInfo\032\261\001" +
      "\n\010FileInfo\022\035\n\006fileID\030\001 \001(\0132\r.proto.FileI" +
      "D\022\014\n\004size\030\002 \001(\003\022(\n\016expirationTime\030\003 \001(\0132" +
      "\020.proto.Timestamp\022\017\n\007deleted\030\004 \001(\b\022\034\n\004ke" +
      "ys\030\005 \001(\0132\016.proto.KeyList\022\014\n\004memo\030\006 \001(\t\022\021" +
      "\n\tledger_id\030\007 \001(\014B&\n\"com.evretor" +
      ".api.proto.javaP\001b\006proto3"
    };
    // Cross-file type references in the serialized data are resolved against the four dependency
    // descriptors passed here.
    descriptor = Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
       new Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.TimestampOuterClass.getDescriptor(),
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
          com.evretor.api.proto.java.QueryHeaderOuterClass.getDescriptor(),
          com.evretor.api.proto.java.ResponseHeaderOuterClass.getDescriptor(),
        });
    // Message types are indexed in declaration order, so index 0 is the query and index 1 is the
    // response.
    internal_static_proto_FileGetInfoQuery_descriptor =
      getDescriptor().getMessageType(0);
    internal_static_proto_FileGetInfoQuery_fieldAccessorTable =
        new GeneratedMessage.FieldAccessorTable(
            internal_static_proto_FileGetInfoQuery_descriptor,
            new java.lang.String[] { "Header", "FileID", });
    internal_static_proto_FileGetInfoResponse_descriptor =
      getDescriptor().getMessageType(1);
    internal_static_proto_FileGetInfoResponse_fieldAccessorTable =
        new GeneratedMessage.FieldAccessorTable(
            internal_static_proto_FileGetInfoResponse_descriptor,
            new java.lang.String[] { "Header", "FileInfo", });
    // FileInfo is nested inside the response, so it is looked up on the response descriptor, not
    // on the file.
    internal_static_proto_FileGetInfoResponse_FileInfo_descriptor =
      internal_static_proto_FileGetInfoResponse_descriptor.getNestedType(0);
    internal_static_proto_FileGetInfoResponse_FileInfo_fieldAccessorTable =
        new GeneratedMessage.FieldAccessorTable(
            internal_static_proto_FileGetInfoResponse_FileInfo_descriptor,
            new java.lang.String[] { "FileID", "Size", "ExpirationTime", "Deleted", "Keys", "Memo", "LedgerId", });
    // Settles resolved features once, so later reflection reads fixed values.
    descriptor.resolveAllFeaturesImmutable();
    // These calls make sure each dependency class has finished its own static initialization.
    com.evretor.api.proto.java.TimestampOuterClass.getDescriptor();
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.evretor.api.proto.java.QueryHeaderOuterClass.getDescriptor();
    com.evretor.api.proto.java.ResponseHeaderOuterClass.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
