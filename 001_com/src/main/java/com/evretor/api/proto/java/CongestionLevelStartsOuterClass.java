/*
 * Loads the protobuf file descriptor for CongestionLevelStarts from serialized data, links it to
 * the TimestampOuterClass descriptor it depends on, and caches that message's descriptor and
 * accessor table in package-private static fields. All of this happens once, during class
 * initialization, after the runtime version check.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class CongestionLevelStartsOuterClass extends GeneratedFile {
  private CongestionLevelStartsOuterClass() {}
  static {
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "CongestionLevelStartsOuterClass");
  }
  static final Descriptors.Descriptor
    internal_static_proto_CongestionLevelStarts_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_proto_CongestionLevelStarts_fieldAccessorTable;

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final Descriptors.FileDescriptor descriptor;
  static {
    String[] descriptorData = {
      "\n7services/state/congestion/congestion_l" +
      "evel_starts.proto\022\005proto\032\030services/times" +
      "tamp.proto\"s\n\025CongestionLevelStarts\022.\n\024g" +
      "eneric_level_starts\030\001 \003(\0132\020.proto.Timest" +
      "amp\022*\n\020gas_level_starts\030\002 \003(\0132\020.proto.Ti" +
      "mestampB&\n\"com.evretor.api.proto" +
      ".javaP\001b\006proto3"
    };
    // Calling the dependency's getDescriptor here forces TimestampOuterClass to initialize first,
    // so its descriptor exists before this file is linked against it.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.TimestampOuterClass.getDescriptor(),
        });
    internal_static_proto_CongestionLevelStarts_descriptor =
      getDescriptor().getMessageType(0);
    // The two names bind by position to the message's fields, so their order must follow the field
    // order in the descriptor data.
    internal_static_proto_CongestionLevelStarts_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_proto_CongestionLevelStarts_descriptor,
        new String[] { "GenericLevelStarts", "GasLevelStarts", });
    // Must come after the build above, since it works on the finished descriptor tree and freezes
    // its resolved features.
    descriptor.resolveAllFeaturesImmutable();
    com.evretor.api.proto.java.TimestampOuterClass.getDescriptor();
  }
}
