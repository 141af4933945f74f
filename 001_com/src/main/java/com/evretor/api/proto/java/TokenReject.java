/*
 * Builds and exposes the protobuf file descriptor for two message types: a token reject
 * transaction body and a token reference. It is resolved against the BasicTypes descriptor it
 * depends on. Class loading runs the static blocks in textual order: a runtime compatibility
 * check, then parsing of the serialized descriptor, lookup of each message type by index, and
 * creation of a reflection accessor table for each. Message classes read the package-private
 * descriptor and table fields, so these are all set once before any message is used.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class TokenReject extends GeneratedFile {
  private TokenReject() {}
  static {
    // Runs before the descriptor block below, so an incompatible protobuf runtime fails class
    // initialization before any parsing is attempted.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "TokenReject");
  }
  /**
   * No extensions are declared in this descriptor, so there is nothing to add to the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast selects the Lite overload above; without it this call would resolve to this same
    // method and recurse without end.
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
    internal_static_proto_TokenRejectTransactionBody_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_TokenRejectTransactionBody_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_TokenReference_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_TokenReference_fieldAccessorTable;
  static {
    // Serialized descriptor bytes split into literals that are joined at compile time; the message
    // indexes and field name lists below depend on their exact content and order.
    String[] descriptorData = {
      "\n\033services/token_reject.proto\022\005proto\032\032se" +
      "rvices/basic_types.proto\"h\n\032TokenRejectTr" +
      "ansactionBody\022\037\n\005owner\030\001 \001(\0132\020.proto.Acc" +
      "ountID\022)\n\nrejections\030\002 \003(\0132\025.proto.Token" +
      "Reference\"k\n\016TokenReference\022(\n\016fungible_" +
      "token\030\001 \001(\0132\016.proto.TokenIDH\000\022\033\n\003nft\030\002 \001" +
      "(\0132\014.proto.NftIDH\000B\022\n\020token_identifierB&\n" +
      "\"com.evretor.api.proto.javaP\001b\006pr" +
      "oto3"
    };
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
        });
    // Indexes 0 and 1 follow the order in which messages appear in the descriptor data; swapping
    // them would bind each accessor table to the wrong message.
    internal_static_proto_TokenRejectTransactionBody_descriptor =
      getDescriptor().getMessageType(0);
    // Camel-case names that reflection uses to locate accessor methods, listed in the same order
    // as the message's fields.
    internal_static_proto_TokenRejectTransactionBody_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_TokenRejectTransactionBody_descriptor,
        new String[] { "Owner", "Rejections", });
    internal_static_proto_TokenReference_descriptor =
      getDescriptor().getMessageType(1);
    internal_static_proto_TokenReference_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_TokenReference_descriptor,
        new String[] { "FungibleToken", "Nft", "TokenIdentifier", });
    // Resolves feature settings once here, so the descriptor can be shared read-only after
    // initialization.
    descriptor.resolveAllFeaturesImmutable();
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
  }
}
