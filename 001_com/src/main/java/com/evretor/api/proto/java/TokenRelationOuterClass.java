/*
 * Builds the protobuf file descriptor for a single token relation message, links it to the
 * BasicTypes descriptor, and exposes it through getDescriptor. Static initialization first checks
 * runtime compatibility, then parses the serialized descriptor. It then takes message type 0 and
 * builds that message's reflection accessor table, which the message class reads from the
 * package-private fields.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class TokenRelationOuterClass extends GeneratedFile {
  private TokenRelationOuterClass() {}
  static {
    // Fails class loading if the protobuf runtime on the classpath is not compatible with version
    // 4.34.1; this happens before any parsing below.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "TokenRelationOuterClass");
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast picks the Lite overload, which registers nothing; without it the call would target
    // this method again and recurse.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_TokenRelation_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_TokenRelation_fieldAccessorTable;
  static {
    // Serialized descriptor bytes; the single message lookup and the eight accessor names below
    // must stay consistent with this content.
    String[] descriptorData = {
      "\n)services/state/token/token_relation.pr" +
      "oto\022\005proto\032\032services/basic_types.proto\"\370" +
      "\001\n\rTokenRelation\022 \n\010token_id\030\001 \001(\0132\016.pro" +
      "to.TokenID\022$\n\naccount_id\030\002 \001(\0132\020.proto.A" +
      "ccountID\022\017\n\007balance\030\003 \001(\003\022\016\n\006frozen\030\004 \001(" +
      "\010\022\023\n\013kyc_granted\030\005 \001(\010\022\035\n\025automatic_asso" +
      "ciation\030\006 \001(\010\022&\n\016previous_token\030\007 \001(\0132\016." +
      "proto.TokenID\022\"\n\nnext_token\030\010 \001(\0132\016.prot" +
      "o.TokenIDB&\n\"com.evretor.api.pro" +
      "to.javaP\001b\006proto3"
    };
    // BasicTypes is passed as a dependency so that types referenced by this file resolve against
    // its descriptor; building fails if the dependency list does not match what the data imports.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
        });
    internal_static_proto_TokenRelation_descriptor =
      getDescriptor().getMessageType(0);
    // One name per field, in declaration order; adding a field to the descriptor data requires a
    // matching entry at the same position here.
    internal_static_proto_TokenRelation_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_TokenRelation_descriptor,
        new String[] { "TokenId", "AccountId", "Balance", "Frozen", "KycGranted", "AutomaticAssociation", "PreviousToken", "NextToken", });
    // Finalizes feature resolution so the descriptor is immutable from here on.
    descriptor.resolveAllFeaturesImmutable();
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
  }
}
