/*
 * Builds and holds the protobuf file descriptor for fourteen message types in one package, along
 * with a reflection accessor table for each. When the class loads, its first static block checks
 * that the protobuf runtime on the classpath fits this code. The second static block then rebuilds
 * the file descriptor from an embedded serialized form and its two dependency descriptors. After
 * that it fills each message's descriptor and accessor-table field, in the order the messages
 * appear in the descriptor. The message classes of this package read these package-private fields.
 * The public methods expose only the file descriptor and an extension-registration hook.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.WrappersProto;

/**
 * Holder class with only static members; the private constructor blocks instances, and all state
 * is set once during static initialization.
 */
public final class HistoryTypes extends GeneratedFile {
    private HistoryTypes() {}

    static {
        // Runs before the descriptor block below because static initializers run in textual order.
        // If the linked protobuf runtime does not accept the major, minor and patch numbers given
        // here, this call throws, and class loading fails before any descriptor is built.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC,
            /* major= */ 4,
            /* minor= */ 34,
            /* patch= */ 1,
            /* suffix= */ "",
            "HistoryTypes");
      }
    /**
     * Registers nothing, since the body is empty; calling it any number of times with any registry
     * leaves the registry unchanged.
     */
    public static void registerAllExtensions(
        ExtensionRegistryLite registry) {
    }

    /**
     * Full-registry overload; it upcasts and delegates to the lite overload so both entry points
     * share one registration path.
     */
    public static void registerAllExtensions(
        ExtensionRegistry registry) {
      registerAllExtensions(
          (ExtensionRegistryLite) registry);
    }
    /**
     * Each message type has a pair of fields, a descriptor and a field accessor table. Both are
     * static final with no initializer, so the static block below must assign each exactly once. A
     * missing assignment is a compile error, and reading one before the block finishes yields
     * null.
     */
    static final Descriptors.Descriptor
      internal_static_com_evnovia_hapi_node_state_history_ProofKeySet_descriptor;
    static final 
      GeneratedMessage.FieldAccessorTable
        internal_static_com_evnovia_hapi_node_state_history_ProofKeySet_fieldAccessorTable;
    static final Descriptors.Descriptor
      internal_static_com_evnovia_hapi_node_state_history_ProofKey_descriptor;
    static final 
      GeneratedMessage.FieldAccessorTable
        internal_static_com_evnovia_hapi_node_state_history_ProofKey_fieldAccessorTable;
    static final Descriptors.Descriptor
      internal_static_com_evnovia_hapi_node_state_history_History_descriptor;
    static final 
      GeneratedMessage.FieldAccessorTable
        internal_static_com_evnovia_hapi_node_state_history_History_fieldAccessorTable;
    static final Descriptors.Descriptor
      internal_static_com_evnovia_hapi_node_state_history_HistoryProof_descriptor;
    static final 
      GeneratedMessage.FieldAccessorTable
        internal_static_com_evnovia_hapi_node_state_history_HistoryProof_fieldAccessorTable;
    /**
     * Descriptor for the largest message here; its accessor table below lists twelve camel-case
     * names, more than any other message in this file.
     */
    static final Descriptors.Descriptor
      internal_static_com_evnovia_hapi_node_state_history_HistoryProofConstruction_descriptor;
    static final 
      GeneratedMessage.FieldAccessorTable
        internal_static_com_evnovia_hapi_node_state_history_HistoryProofConstruction_fieldAccessorTable;
    static final Descriptors.Descriptor
      internal_static_com_evnovia_hapi_node_state_history_WrapsSigningState_descriptor;
    static final 
      GeneratedMessage.FieldAccessorTable
        internal_static_com_evnovia_hapi_node_state_history_WrapsSigningState_fieldAccessorTable;
    static final Descriptors.Descriptor
      internal_static_com_evnovia_hapi_node_state_history_ConstructionNodeId_descriptor;
    static final 
      GeneratedMessage.FieldAccessorTable
        internal_static_com_evnovia_hapi_node_state_history_ConstructionNodeId_fieldAccessorTable;
    /**
     * Together with the ChainOfTrustProof pair below, this message's accessor table ends with a
     * name for a oneof group rather than a plain field.
     */
    static final Descriptors.Descriptor
      internal_static_com_evnovia_hapi_node_state_history_HistoryProofVote_descriptor;
    static final 
      GeneratedMessage.FieldAccessorTable
        internal_static_com_evnovia_hapi_node_state_history_HistoryProofVote_fieldAccessorTable;
    static final Descriptors.Descriptor
      internal_static_com_evnovia_hapi_node_state_history_HistorySignature_descriptor;
    static final 
      GeneratedMessage.FieldAccessorTable
        internal_static_com_evnovia_hapi_node_state_history_HistorySignature_fieldAccessorTable;
    static final Descriptors.Descriptor
      internal_static_com_evnovia_hapi_node_state_history_RecordedHistorySignature_descriptor;
    static final 
      GeneratedMessage.FieldAccessorTable
        internal_static_com_evnovia_hapi_node_state_history_RecordedHistorySignature_fieldAccessorTable;
    static final Descriptors.Descriptor
      internal_static_com_evnovia_hapi_node_state_history_WrapsMessageDetails_descriptor;
    static final 
      GeneratedMessage.FieldAccessorTable
        internal_static_com_evnovia_hapi_node_state_history_WrapsMessageDetails_fieldAccessorTable;
    static final Descriptors.Descriptor
      internal_static_com_evnovia_hapi_node_state_history_WrapsMessageHistory_descriptor;
    static final 
      GeneratedMessage.FieldAccessorTable
        internal_static_com_evnovia_hapi_node_state_history_WrapsMessageHistory_fieldAccessorTable;
    static final Descriptors.Descriptor
      internal_static_com_evnovia_hapi_node_state_history_ChainOfTrustProof_descriptor;
    static final 
      GeneratedMessage.FieldAccessorTable
        internal_static_com_evnovia_hapi_node_state_history_ChainOfTrustProof_fieldAccessorTable;
    static final Descriptors.Descriptor
      internal_static_com_evnovia_hapi_node_state_history_AggregatedNodeSignatures_descriptor;
    static final 
      GeneratedMessage.FieldAccessorTable
        internal_static_com_evnovia_hapi_node_state_history_AggregatedNodeSignatures_fieldAccessorTable;

    /**
     * Returns the same FileDescriptor instance on every call; it is non-null only once the static
     * block has run, and any call from outside triggers that initialization first.
     */
    public static Descriptors.FileDescriptor
        getDescriptor() {
      return descriptor;
    }
    /**
     * Assigned once in the static block that follows; every message descriptor below is obtained
     * from it.
     */
    private static final Descriptors.FileDescriptor
        descriptor;
    static {
      // Serialized file descriptor split into string literals that are joined by concatenation;
      // the library reads each char as one byte, so the escapes must stay exactly as written. Any
      // edit to the chunks changes the parsed descriptor and breaks the index-based lookups below.
      String[] descriptorData = {
        "\n*services/state/history/history_types.p" +
        "roto\022\"com.evnovia.hapi.node.state.histor" +
        "y\032\030services/timestamp.proto\032\036google/pro" +
        "tobuf/wrappers.proto\"U\n\013ProofKeySet\022\'\n\r" +
        "adoption_time\030\002 \001(\0132\020.proto.Timestamp\022\013" +
        "\n\003key\030\003 \001(\f\022\020\n\010next_key\030\004 \001(\f\"(\n\010ProofK" +
        "ey\022\017\n\007node_id\030\001 \001(\004\022\013\n\003key\030\002 \001(\f\"6\n\007His" +
        "tory\022\031\n\021address_book_hash\030\001 \001(\f\022\020\n\010metad" +
        "ata\030\002 \001(\f\"\223\002\n\014HistoryProof\022G\n\021target_pr" +
        "oof_keys\030\001 \003(\0132,.com.evnovia.hapi.node.st" +
        "ate.history.ProofKey\022C\n\016target_history\030\002" +
        " \001(\0132+.com.evnovia.hapi.node.state.histor" +
        "y.History\022S\n\024chain_of_trust_proof\030\003 \001(\0132" +
        "5.com.evnovia.hapi.node.state.history.Cha" +
        "inOfTrustProof\022 \n\030uncompressed_wraps_pro" +
        "of\030\004 \001(\f\"\240\004\n\030HistoryProofConstruction\022\027\n" +
        "\017construction_id\030\001 \001(\004\022\032\n\022source_roster_" +
        "hash\030\002 \001(\f\022\032\n\022target_roster_hash\030\004 \001(\f\0221" +
        "\n\025grace_period_end_time\030\005 \001(\0132\020.proto.Ti" +
        "mestampH\000\022/\n\023assembly_start_time\030\006 \001(\0132\020" +
        ".proto.TimestampH\000\022H\n\014target_proof\030\007 \001(\013" +
        "20.com.evnovia.hapi.node.state.history.Hi" +
        "storyProofH\000\022\030\n\016failure_reason\030\010 \001(\tH\000\022T" +
        "\n\023wraps_signing_state\030\t \001(\01325.com.evnovia" +
        ".hapi.node.state.history.WrapsSigningSta" +
        "teH\000\022\031\n\021wraps_retry_count\030\n \001(\r\0224\n\017targe" +
        "t_metadata\030\013 \001(\0132\033.google.protobuf.Bytes" +
        "Value\022/\n\025proof_key_cutoff_time\030\014 \001(\0132\020.p" +
        "roto.TimestampB\r\n\013proof_stateJ\004\010\003\020\004\"\203\001\n\021" +
        "WrapsSigningState\022=\n\005phase\030\001 \001(\0162..com.h" +
        "edera.hapi.node.state.history.WrapsPhase" +
        "\022/\n\025grace_period_end_time\030\002 \001(\0132\020.proto." +
        "Timestamp\">\n\022ConstructionNodeId\022\027\n\017const" +
        "ruction_id\030\001 \001(\004\022\017\n\007node_id\030\002 \001(\004\"z\n\020His" +
        "toryProofVote\022A\n\005proof\030\001 \001(\01320.com.evnovia" +
        ".hapi.node.state.history.HistoryProofH\000\022" +
        "\033\n\021congruent_node_id\030\002 \001(\004H\000B\006\n\004vote\"c\n" +
        "\020HistorySignature\022<\n\007history\030\001 \001(\0132+.com" +
        ".evnovia.hapi.node.state.history.History\022" +
        "\021\n\tsignature\030\002 \001(\f\"\223\001\n\030RecordedHistorySi" +
        "gnature\022&\n\014signing_time\030\001 \001(\0132\020.proto.Ti" +
        "mestamp\022O\n\021history_signature\030\002 \001(\01324.com" +
        ".evnovia.hapi.node.state.history.HistoryS" +
        "ignature\"\221\001\n\023WrapsMessageDetails\022*\n\020publ" +
        "ication_time\030\001 \001(\0132\020.proto.Timestamp\022=\n\005" +
        "phase\030\002 \001(\0162..com.evnovia.hapi.node.state" +
        ".history.WrapsPhase\022\017\n\007message\030\003 \001(\f\"`\n\023" +
        "WrapsMessageHistory\022I\n\010messages\030\001 \003(\01327." +
        "com.evnovia.hapi.node.state.history.Wraps" +
        "MessageDetails\"\227\001\n\021ChainOfTrustProof\022b\n\032" +
        "aggregated_node_signatures\030\001 \001(\0132<.com.h" +
        "edera.hapi.node.state.history.AggregatedNo" +
        "deSignaturesH\000\022\025\n\013wraps_proof\030\002 \001(\014H\000B\007\n\005" +
        "proof\"l\n\030AggregatedNodeSignatures\022\034\n\024agg" +
        "regated_signature\030\001 \001(\f\022\030\n\020signing_node_" +
        "ids\030\002 \003(\004\022\030\n\020verification_key\030\003 \001(\f*I\n\nWr" +
        "apsPhase\022\006\n\002R1\020\000\022\006\n\002R2\020\001\022\006\n\002R3\020\002\022\r\n\tAGGR" +
        "EGATE\020\003\022\024\n\020POST_AGGREGATION\020\004B&\n\"com.hed" +
        "erahashgraph.api.proto.javaP\001b\006proto3"
      };
      // Parses the joined data and links it against the supplied dependency descriptors; the array
      // must provide every file the serialized descriptor imports, or building fails with an
      // exception during class initialization.
      descriptor = Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
          new Descriptors.FileDescriptor[] {
            TimestampOuterClass.getDescriptor(),
            WrappersProto.getDescriptor(),
          });
      // Message types are fetched by position in the file, so index 0 here must be the first
      // message declared in the serialized data; reordering messages there without updating these
      // indices would attach wrong descriptors to wrong fields.
      internal_static_com_evnovia_hapi_node_state_history_ProofKeySet_descriptor =
        getDescriptor().getMessageType(0);
      // The name array gives camel-case stems that the table later uses to find reflective
      // accessor methods such as getAdoptionTime on the message and builder classes; order must
      // follow the fields in the descriptor.
      internal_static_com_evnovia_hapi_node_state_history_ProofKeySet_fieldAccessorTable = new
        GeneratedMessage.FieldAccessorTable(
          internal_static_com_evnovia_hapi_node_state_history_ProofKeySet_descriptor,
          new String[] { "AdoptionTime", "Key", "NextKey", });
      // Index 1, the second declared message; the pattern continues one index per message up to
      // 13.
      internal_static_com_evnovia_hapi_node_state_history_ProofKey_descriptor =
        getDescriptor().getMessageType(1);
      internal_static_com_evnovia_hapi_node_state_history_ProofKey_fieldAccessorTable = new
        GeneratedMessage.FieldAccessorTable(
          internal_static_com_evnovia_hapi_node_state_history_ProofKey_descriptor,
          new String[] { "NodeId", "Key", });
      internal_static_com_evnovia_hapi_node_state_history_History_descriptor =
        getDescriptor().getMessageType(2);
      internal_static_com_evnovia_hapi_node_state_history_History_fieldAccessorTable = new
        GeneratedMessage.FieldAccessorTable(
          internal_static_com_evnovia_hapi_node_state_history_History_descriptor,
          new String[] { "AddressBookHash", "Metadata", });
      internal_static_com_evnovia_hapi_node_state_history_HistoryProof_descriptor =
        getDescriptor().getMessageType(3);
      internal_static_com_evnovia_hapi_node_state_history_HistoryProof_fieldAccessorTable = new
        GeneratedMessage.FieldAccessorTable(
          internal_static_com_evnovia_hapi_node_state_history_HistoryProof_descriptor,
          new String[] { "TargetProofKeys", "TargetHistory", "ChainOfTrustProof", "UncompressedWrapsProof", });
      internal_static_com_evnovia_hapi_node_state_history_HistoryProofConstruction_descriptor =
        getDescriptor().getMessageType(4);
      // Twelve names for this message: its fields in order, then its oneof group name as the
      // trailing entry, following the library's convention of listing oneof names after all
      // fields.
      internal_static_com_evnovia_hapi_node_state_history_HistoryProofConstruction_fieldAccessorTable = new
        GeneratedMessage.FieldAccessorTable(
          internal_static_com_evnovia_hapi_node_state_history_HistoryProofConstruction_descriptor,
          new String[] { "ConstructionId", "SourceRosterHash", "TargetRosterHash", "GracePeriodEndTime", "AssemblyStartTime", "TargetProof", "FailureReason", "WrapsSigningState", "WrapsRetryCount", "TargetMetadata", "ProofKeyCutoffTime", "ProofState", });
      // Index 5; its table lists two names, so this message must declare exactly two fields and no
      // oneof.
      internal_static_com_evnovia_hapi_node_state_history_WrapsSigningState_descriptor =
        getDescriptor().getMessageType(5);
      internal_static_com_evnovia_hapi_node_state_history_WrapsSigningState_fieldAccessorTable = new
        GeneratedMessage.FieldAccessorTable(
          internal_static_com_evnovia_hapi_node_state_history_WrapsSigningState_descriptor,
          new String[] { "Phase", "GracePeriodEndTime", });
      internal_static_com_evnovia_hapi_node_state_history_ConstructionNodeId_descriptor =
        getDescriptor().getMessageType(6);
      internal_static_com_evnovia_hapi_node_state_history_ConstructionNodeId_fieldAccessorTable = new
        GeneratedMessage.FieldAccessorTable(
          internal_static_com_evnovia_hapi_node_state_history_ConstructionNodeId_descriptor,
          new String[] { "ConstructionId", "NodeId", });
      internal_static_com_evnovia_hapi_node_state_history_HistoryProofVote_descriptor =
        getDescriptor().getMessageType(7);
      // Three names: two fields, Proof and CongruentNodeId, then Vote, which names the oneof group
      // that holds them.
      internal_static_com_evnovia_hapi_node_state_history_HistoryProofVote_fieldAccessorTable = new
        GeneratedMessage.FieldAccessorTable(
          internal_static_com_evnovia_hapi_node_state_history_HistoryProofVote_descriptor,
          new String[] { "Proof", "CongruentNodeId", "Vote", });
      internal_static_com_evnovia_hapi_node_state_history_HistorySignature_descriptor =
        getDescriptor().getMessageType(8);
      internal_static_com_evnovia_hapi_node_state_history_HistorySignature_fieldAccessorTable = new
        GeneratedMessage.FieldAccessorTable(
          internal_static_com_evnovia_hapi_node_state_history_HistorySignature_descriptor,
          new String[] { "History", "Signature", });
      internal_static_com_evnovia_hapi_node_state_history_RecordedHistorySignature_descriptor =
        getDescriptor().getMessageType(9);
      internal_static_com_evnovia_hapi_node_state_history_RecordedHistorySignature_fieldAccessorTable = new
        GeneratedMessage.FieldAccessorTable(
          internal_static_com_evnovia_hapi_node_state_history_RecordedHistorySignature_descriptor,
          new String[] { "SigningTime", "HistorySignature", });
      // Index 10; three field names, so the descriptor at that position must declare three fields
      // in this order.
      internal_static_com_evnovia_hapi_node_state_history_WrapsMessageDetails_descriptor =
        getDescriptor().getMessageType(10);
      internal_static_com_evnovia_hapi_node_state_history_WrapsMessageDetails_fieldAccessorTable = new
        GeneratedMessage.FieldAccessorTable(
          internal_static_com_evnovia_hapi_node_state_history_WrapsMessageDetails_descriptor,
          new String[] { "PublicationTime", "Phase", "Message", });
      internal_static_com_evnovia_hapi_node_state_history_WrapsMessageHistory_descriptor =
        getDescriptor().getMessageType(11);
      // Single entry; the accessor table derives repeated-field methods such as getMessagesList
      // from this stem when the descriptor marks the field as repeated.
      internal_static_com_evnovia_hapi_node_state_history_WrapsMessageHistory_fieldAccessorTable = new
        GeneratedMessage.FieldAccessorTable(
          internal_static_com_evnovia_hapi_node_state_history_WrapsMessageHistory_descriptor,
          new String[] { "Messages", });
      internal_static_com_evnovia_hapi_node_state_history_ChainOfTrustProof_descriptor =
        getDescriptor().getMessageType(12);
      // As with the vote message, the trailing Proof names the oneof group that contains
      // AggregatedNodeSignatures and WrapsProof.
      internal_static_com_evnovia_hapi_node_state_history_ChainOfTrustProof_fieldAccessorTable = new
        GeneratedMessage.FieldAccessorTable(
          internal_static_com_evnovia_hapi_node_state_history_ChainOfTrustProof_descriptor,
          new String[] { "AggregatedNodeSignatures", "WrapsProof", "Proof", });
      internal_static_com_evnovia_hapi_node_state_history_AggregatedNodeSignatures_descriptor =
        getDescriptor().getMessageType(13);
      // Index 13 is the last message lookup, so the serialized descriptor must declare at least
      // fourteen top-level messages or getMessageType throws.
      internal_static_com_evnovia_hapi_node_state_history_AggregatedNodeSignatures_fieldAccessorTable = new
        GeneratedMessage.FieldAccessorTable(
          internal_static_com_evnovia_hapi_node_state_history_AggregatedNodeSignatures_descriptor,
          new String[] { "AggregatedSignature", "SigningNodeIds", "VerificationKey", });
      // Resolves language features across every descriptor in the file and freezes the result; it
      // has to come after all message descriptors are fetched so that later readers see final,
      // unchanging features.
      descriptor.resolveAllFeaturesImmutable();
      // The returned descriptors are discarded; these calls only make sure the dependency classes
      // have finished their own static initialization.
      TimestampOuterClass.getDescriptor();
      WrappersProto.getDescriptor();
    }
}
