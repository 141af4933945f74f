/*
 * Holds the protobuf file descriptor for the ledger ID publication messages, plus the descriptor
 * and field accessor table for each message. Static initializers fill these in when the class
 * loads: first the runtime version check, then the descriptor build, then the lookups that depend
 * on it. The class is never instantiated, and the descriptor is read through getDescriptor.
 */
package com.evnovia.hapi.node.tss.legacy;

import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class LedgerIdPublication extends GeneratedFile {
  private LedgerIdPublication() {}
  static {
    // This check runs before the descriptor is built, so a protobuf runtime that does not match
    // the expected code version fails while the class loads rather than later during parsing.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "LedgerIdPublication");
  }
  /**
   * No extensions are registered here, so this body is empty.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
      }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // ExtensionRegistry is a subtype of ExtensionRegistryLite, so this overload only forwards to
    // the empty lite version.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
/**
 * These descriptors and accessor tables are package-private and assigned once in the static block
 * below; they stay null until that block completes.
 */
static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_tss_LedgerIdPublicationTransactionBody_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_tss_LedgerIdPublicationTransactionBody_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_tss_LedgerIdNodeContribution_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_tss_LedgerIdNodeContribution_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // This is the descriptor for the .proto file in serialized form, split into concatenated
    // pieces and parsed as-is; changing it changes the descriptor and the message indices used
    // below.
    String[] descriptorData = {
      "\n2services/auxiliary/tss/ledger_id_publication.proto\022\031c" +
      "om.evnovia.hapi.node.tss\"\256\001\n\"LedgerIdPublic" +
      "ationTransactionBody\022\021\n\tledger_id\030\001 \001(\014\022O\n" +
      "\022node_contributions\030\003 \003(\01323.com.evnovia.ha" +
      "pi.node.tss.LedgerIdNodeContributionJ\004\010\002\020" +
      "\003R\036history_proof_verification_key\"V\n\030Ledg" +
      "erIdNodeContribution\022\017\n\007node_id\030\001 \001(\004\022\016\n\006" +
      "weight\030\002 \001(\004\022\031\n\021history_proof_key\030\003 \001(\014B" +
      "$\n com.evnovia.hapi.node.tss.legacyP\001b\006pro" +
      "to3"
    };
    // The empty dependency array means the descriptor is built without any other file descriptor;
    // the result is kept in descriptor, which getDescriptor returns.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
        descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    // Indices 0 and 1 follow the order of the messages in the serialized data, so each table is
    // tied to the message at its position.
    internal_static_com_evnovia_hapi_node_tss_LedgerIdPublicationTransactionBody_descriptor =
      getDescriptor().getMessageType(0);
    // The accessor table uses these camel-case field names, listed in field order, to find the
    // matching accessor methods.
    internal_static_com_evnovia_hapi_node_tss_LedgerIdPublicationTransactionBody_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_tss_LedgerIdPublicationTransactionBody_descriptor,
        new String[] { "LedgerId", "NodeContributions", });
    internal_static_com_evnovia_hapi_node_tss_LedgerIdNodeContribution_descriptor =
      getDescriptor().getMessageType(1);
    internal_static_com_evnovia_hapi_node_tss_LedgerIdNodeContribution_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_tss_LedgerIdNodeContribution_descriptor,
        new String[] { "NodeId", "Weight", "HistoryProofKey", });
    // This call comes last, after every lookup is assigned, so the descriptor's features are
    // resolved only once the whole setup is done.
    descriptor.resolveAllFeaturesImmutable();
  }

}
