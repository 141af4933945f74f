/*
 * Parses serialized protobuf file data into a FileDescriptor when the class loads, and keeps
 * per-message descriptors and reflective accessor tables for EntityNumber and EntityIDPair. Class
 * initialization runs three steps in order: a runtime version check, the descriptor build linked
 * to the BasicTypes descriptor, and the lookup of each message type by index. Message classes in
 * the package read the package-private static fields, so those fields are set once this class has
 * loaded.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class Common extends GeneratedFile {
  private Common() {}
  static {
    // Runs first because static blocks execute in textual order; a protobuf runtime that cannot
    // serve this code throws here, and the class fails to load.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "Common");
  }
  static final Descriptors.Descriptor
    internal_static_proto_EntityNumber_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_proto_EntityNumber_fieldAccessorTable;
  static final Descriptors.Descriptor
    internal_static_proto_EntityIDPair_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_proto_EntityIDPair_fieldAccessorTable;

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The cast picks the Lite overload, whose body is empty, so neither overload registers
    // anything.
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
      "\n\033services/state/common.proto\022\005proto\032\032se" +
      "rvices/basic_types.proto\"\"\n\014EntityNumber" +
      "\022\016\n\006number\030\001 \001(\003:\002\030\001\"Z\n\014EntityIDPair\022$\n" +
      "\naccount_id\030\001 \001(\0132\020.proto.AccountID\022 \n\010t" +
      "oken_id\030\002 \001(\0132\016.proto.TokenID:\002\030\001B&\n\"com" +
      ".evretor.api.proto.javaP\001b\006proto" +
      "3"
    };
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
        });
    internal_static_proto_EntityNumber_descriptor =
      getDescriptor().getMessageType(0);
    internal_static_proto_EntityNumber_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_proto_EntityNumber_descriptor,
        new String[] { "Number", });
    // Index 1 is the second message in the descriptor's order; a wrong index would pair these
    // accessor names with the other message's fields.
    internal_static_proto_EntityIDPair_descriptor =
      getDescriptor().getMessageType(1);
    internal_static_proto_EntityIDPair_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_proto_EntityIDPair_descriptor,
        new String[] { "AccountId", "TokenId", });
    descriptor.resolveAllFeaturesImmutable();
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
  }
}
