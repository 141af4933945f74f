/*
 * Builds the descriptor of a single message type whose only accessor name is ScheduleID. It
 * follows the same order as the other holders: version check, parse, link against BasicTypes, take
 * message type 0, build its accessor table, resolve features. SchedulableTransactionBodyOuterClass
 * lists this class among its dependencies, so this class finishes initializing before that larger
 * file links.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class ScheduleDelete extends GeneratedFile {
  private ScheduleDelete() {}
  static {
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 0,
      /* suffix= */ "",
      "ScheduleDelete");
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_ScheduleDeleteTransactionBody_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_ScheduleDeleteTransactionBody_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\n\036services/schedule_delete.proto\022\005proto\032\032services/b" +
      "asic_types.proto\"F\n\035ScheduleDeleteTransact" +
      "ionBody\022%\n\nscheduleID\030\001 \001(\0132\021.proto.Schedu" +
      "leIDB&\n\"com.evretor.api.proto.ja" +
      "vaP\001b\006proto3"
    };
    // Only BasicTypes is listed, so any type the data names from another file must come from that
    // one file's descriptor.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
        });
    internal_static_proto_ScheduleDeleteTransactionBody_descriptor =
      getDescriptor().getMessageType(0);
    // A single name matched by position, so "ScheduleID" binds to the message's first field.
    internal_static_proto_ScheduleDeleteTransactionBody_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_ScheduleDeleteTransactionBody_descriptor,
        new java.lang.String[] { "ScheduleID", });
    descriptor.resolveAllFeaturesImmutable();
    // Same unstored call as in the other holders; the array above has already initialized
    // BasicTypes.
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
  }

}
