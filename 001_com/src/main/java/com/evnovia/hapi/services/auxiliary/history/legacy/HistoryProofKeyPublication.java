/*
 * Builds the protobuf file descriptor for a history proof key publication transaction body when
 * the class loads, and exposes it through getDescriptor. The first static block checks the
 * protobuf runtime version. The second static block parses the embedded descriptor against the
 * HistoryTypes descriptor it depends on. It then picks the first message type and builds that
 * message's reflective accessor table.
 */
package com.evnovia.hapi.services.auxiliary.history.legacy;

/**
 * Holds the file descriptor for {@code services/auxiliary/history/history_proof_key_publication.proto}.
 */
public final class HistoryProofKeyPublication extends com.google.protobuf.GeneratedFile {
  static
  {
    // Class loading fails here if the protobuf runtime is incompatible with the version this
    // descriptor code expects.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
  com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
  4,
  34,
  1,
  "",
  "HistoryProofKeyPublication");
  }
  /**
   * Only static members are used, so the class is never instantiated.
   */
  private HistoryProofKeyPublication() {
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast selects the Lite overload, which registers nothing, so both overloads do nothing.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_services_auxiliary_history_HistoryProofKeyPublicationTransactionBody_descriptor;
  static final
      com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internal_static_com_evnovia_hapi_services_auxiliary_history_HistoryProofKeyPublicationTransactionBody_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor bytes are held as concatenated string pieces and handed whole to the
    // builder.
    java.lang.String[] descriptorData = {
      "\n>services/auxiliary/history/history_pr" +
      "oof_key_publication.proto\022*com.evnovia.h" +
      "api.services.auxiliary.history\032*service" +
      "s/state/history/history_types.proto\"\271\001\n" +
      ")HistoryProofKeyPublicationTransactionBo" +
      "dy\022\023\n\tproof_key\030\001 \001(\014H\000\022\027\n\rwraps_messag" +
      "e\030\002 \001(\014H\000\022\027\n\017construction_id\030\003 \001(\004\022=\n\005" +
      "phase\030\004 \001(\0162..com.evnovia.hapi.node.stat" +
      "e.history.WrapsPhaseB\006\n\004dataB5\n1com.hede" +
      "ra.hapi.services.auxiliary.history.legac" +
      "yP\001b\006proto3"
    };
    // The dependency array lets types referenced from the imported HistoryTypes file resolve while
    // parsing.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.HistoryTypes.getDescriptor(),
        });
    // Index 0 selects the first message type declared in the descriptor.
    internal_static_com_evnovia_hapi_services_auxiliary_history_HistoryProofKeyPublicationTransactionBody_descriptor =
      getDescriptor().getMessageType(0);
    // The accessor table uses these names to find the message's accessor methods by reflection, so
    // they must match those methods.
    internal_static_com_evnovia_hapi_services_auxiliary_history_HistoryProofKeyPublicationTransactionBody_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_services_auxiliary_history_HistoryProofKeyPublicationTransactionBody_descriptor,
        new java.lang.String[] { "ProofKey", "WrapsMessage", "ConstructionId", "Phase", "Data", });
    // Features are resolved once here, making the descriptor immutable before any caller sees it.
    descriptor.resolveAllFeaturesImmutable();
    // The return value is discarded; the call only forces the dependency class to initialize.
    com.evretor.api.proto.java.HistoryTypes.getDescriptor();
  }
}
