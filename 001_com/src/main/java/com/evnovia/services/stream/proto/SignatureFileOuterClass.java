/*
 * Builds the protobuf file descriptor for two message types and gives their generated message
 * classes the per-message descriptors and reflection accessor tables. Class loading first checks
 * the protobuf runtime version, then parses the serialized descriptor against its two dependency
 * descriptors. It then picks each message type by index and builds an accessor table from its
 * field names. No extensions are defined, so registration adds nothing.
 */
package com.evnovia.services.stream.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class SignatureFileOuterClass extends GeneratedFile {
  private SignatureFileOuterClass() {}
  static {
    // Class loading fails if the protobuf runtime on the classpath is incompatible with the
    // version this code was generated for.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "SignatureFileOuterClass");
  }
  /**
   * Empty because the descriptor declares no extensions; the ExtensionRegistry overload below only
   * forwards here.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  static final Descriptors.Descriptor internal_static_proto_SignatureFile_descriptor;
  static final
    GeneratedMessage.FieldAccessorTable internal_static_proto_SignatureFile_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_proto_SignatureObject_descriptor;
  static final
    GeneratedMessage.FieldAccessorTable internal_static_proto_SignatureObject_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized descriptor is split across string literals; its bytes must stay exactly as
    // generated or parsing fails during class initialization.
    String[] descriptorData = {
      "\n\034streams/signature_file.proto\022\005proto\032\032services/basic_types.proto\032\031streams/hash_object.proto\"s\n\rSignatureFile\022.\n\016file_signature\030\001 \001(\0132\026.proto.SignatureObject\0222\n\022metada"
      + "ta_signature\030\002 \001(\0132\026.proto.SignatureObject\"\222\001\n\017SignatureObject\022\"\n\004type\030\001 \001(\0162\024.proto.Si"
      + "gnatureType\022\016\n\006length\030\002 \001(\005\022\020\n\010checksum\030\003 \001(\005\022\021\n"
      + "\tsignature\030\004 \001(\014\022&\n\013hash_object\030\005 \001(\0132\021.proto.HashOb"
      + "ject*A\n\rSignatureType\022\032\n\026SIGNATURE_TYPE_UNKNO"
      + "WN\020\000\022\024\n\020SHA_384_WITH_RSA\020\001B$\n com.evnovia.services." + "stream.protoP\001b\006proto3"
    };
    // The dependency descriptors are passed in so field types declared in those files resolve.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
          com.evnovia.services.stream.proto.HashObjectOuterClass.getDescriptor(),
        });
    // Indexes 0 and 1 follow message declaration order in the descriptor, so reordering messages
    // there would mismatch these fields.
    internal_static_proto_SignatureFile_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names locate the generated accessors by reflection and must follow field order.
    internal_static_proto_SignatureFile_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_proto_SignatureFile_descriptor,
        new String[] { "FileSignature", "MetadataSignature", });
    internal_static_proto_SignatureObject_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_proto_SignatureObject_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_proto_SignatureObject_descriptor,
        new String[] { "Type", "Length", "Checksum", "Signature", "HashObject", });
    descriptor.resolveAllFeaturesImmutable();
    // Touching the dependency descriptors here makes sure those classes are initialized too.
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.evnovia.services.stream.proto.HashObjectOuterClass.getDescriptor();
  }
}
