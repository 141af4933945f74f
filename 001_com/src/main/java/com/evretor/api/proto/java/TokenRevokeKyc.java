/*
 * Builds the protobuf file descriptor for one KYC-revoke transaction body message with two fields,
 * depending on BasicTypes. It hands the descriptor and its accessor table to the message class
 * through static fields set during class initialization.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class TokenRevokeKyc extends GeneratedFile {
  private TokenRevokeKyc() {}
  static {
    // Checked before the descriptor block runs, so a mismatched protobuf runtime stops
    // initialization early.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "TokenRevokeKyc");
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast routes to the empty Lite overload instead of calling this method again.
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
    internal_static_proto_TokenRevokeKycTransactionBody_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_TokenRevokeKycTransactionBody_fieldAccessorTable;
  static {
    // Serialized descriptor bytes; the lookup at index 0 and the two accessor names depend on
    // their content.
    String[] descriptorData = {
      "\n\037services/token_revoke_kyc.proto\022\005prot" +
      "o\032\032services/basic_types.proto\"a\n\035TokenRe" +
      "vokeKycTransactionBody\022\035\n\005token\030\001 \001(\0132\016." +
      "proto.TokenID\022!\n\007account\030\002 \001(\0132\020.proto.A" +
      "ccountIDB&\n\"com.evretor.api.prot" +
      "o.javaP\001b\006proto3"
    };
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
        });
    internal_static_proto_TokenRevokeKycTransactionBody_descriptor =
      getDescriptor().getMessageType(0);
    // Two names matching the message's fields in declaration order; reflection derives accessor
    // method names from them.
    internal_static_proto_TokenRevokeKycTransactionBody_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_TokenRevokeKycTransactionBody_descriptor,
        new String[] { "Token", "Account", });
    descriptor.resolveAllFeaturesImmutable();
    // Touches the BasicTypes descriptor again after this file's descriptor is complete; the
    // dependency array above has already loaded that class.
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
  }
}
