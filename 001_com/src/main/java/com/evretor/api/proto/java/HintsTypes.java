/*
 * Builds, when the class is first loaded, a protobuf file descriptor for the hints state schema,
 * and exposes one descriptor and one field accessor table per message type for reflection-based
 * message classes to use. The static block runs in a fixed order: it checks the runtime library,
 * parses the serialized descriptor against its two dependency descriptors, then looks up each
 * message type by index and pairs it with its field names. Every static field is assigned once in
 * that block and is read-only after it. `getDescriptor` hands out the finished file descriptor.
 */
package com.evretor.api.proto.java;

/**
 * Descriptor holder for {@code services/state/hints/hints_types.proto}.
 */
public final class HintsTypes extends com.google.protobuf.GeneratedFile {
  /**
   * Private so the class is never instantiated; it only holds static members.
   */
  private HintsTypes() {}
  /**
   * Registers nothing, so passing any lite registry leaves that registry unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * The cast is needed because `ExtensionRegistry` is a subtype of `ExtensionRegistryLite`.
   * Without it, overload resolution would pick this same method and it would call itself forever.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Ten descriptor and accessor-table pairs follow, one pair per message type. Each pair is filled
   * in the static block using the index that matches the message's position in the schema.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_state_hints_HintsPartyId_descriptor;
  /**
   * An accessor table binds a message descriptor to the camel-case names used to find that
   * message's getters and setters by reflection.
   */
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_state_hints_HintsPartyId_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_state_hints_HintsKeySet_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_state_hints_HintsKeySet_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_state_hints_PreprocessedKeys_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_state_hints_PreprocessedKeys_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_state_hints_PreprocessingVoteId_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_state_hints_PreprocessingVoteId_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_state_hints_PreprocessingVote_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_state_hints_PreprocessingVote_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_state_hints_NodePartyId_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_state_hints_NodePartyId_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_state_hints_HintsScheme_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_state_hints_HintsScheme_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_state_hints_HintsConstruction_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_state_hints_HintsConstruction_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_state_hints_CrsContributor_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_state_hints_CrsContributor_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_state_hints_CRSState_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_state_hints_CRSState_fieldAccessorTable;

  /**
   * Any call from outside first triggers class initialization, so the caller only receives the
   * descriptor after the static block has finished.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned exactly once, in the static block, before any per-message lookup reads it through
   * `getDescriptor`.
   */
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Makes class initialization fail at once if the protobuf runtime on the classpath does not
    // satisfy the version given here. The failure then shows up at load time rather than as a
    // later parsing or reflection error.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "HintsTypes");
    // Holds the serialized schema, split into string pieces that are concatenated back into one
    // byte sequence. Changing any character breaks parsing. This data alone fixes the order of
    // message types that every index below relies on.
    java.lang.String[] descriptorData = {
      "\n&services/state/hints/hints_types.proto" +
      "\022 com.evnovia.hapi.node.state.hints\032\030serv" +
      "ices/timestamp.proto\032\036google/protobuf/wr" +
      "appers.proto\"E\n\014HintsPartyId\022\020\n\010party_id" +
      "\030\001 \001(\r\022\023\n\013num_parties\030\002 \001(\r\022\016\n\006crs_id\030\003 " +
      "\001(\004\"f\n\013HintsKeySet\022\017\n\007node_id\030\001 \001(\004\022\'\n\r" +
      "adoption_time\030\002 \001(\0132\020.proto.Timestamp\022\013\n" +
      "\003key\030\003 \001(\014\022\020\n\010next_key\030\004 \001(\014\"E\n\020Preproces" +
      "sedKeys\022\027\n\017aggregation_key\030\001 \001(\014\022\030\n\020veri" +
      "fication_key\030\002 \001(\014\"?\n\023PreprocessingVoteId\022" +
      "\027\n\017construction_id\030\001 \001(\004\022\017\n\007node_id\030\002 \001(" +
      "\004\"\211\001\n\021PreprocessingVote\022O\n\021preprocessed_" +
      "keys\030\001 \001(\01322.com.evnovia.hapi.node.state." +
      "hints.PreprocessedKeysH\000\022\033\n\021congruent_no" +
      "de_id\030\002 \001(\004H\000B\006\n\004vote\"F\n\013NodePartyId\022\017\n\007" +
      "node_id\030\001 \001(\004\022\020\n\010party_id\030\002 \001(\r\022\024\n\014party" +
      "_weight\030\003 \001(\004\"\243\001\n\013HintsScheme\022M\n\021prepro" +
      "cessed_keys\030\001 \001(\01322.com.evnovia.hapi.node" +
      ".state.hints.PreprocessedKeys\022E\n\016node_pa" +
      "rty_ids\030\002 \003(\0132-.com.evnovia.hapi.node.sta" +
      "te.hints.NodePartyId\"\320\002\n\021HintsConstructi" +
      "on\022\027\n\017construction_id\030\001 \001(\004\022\032\n\022source_ro" +
      "ster_hash\030\002 \001(\014\022\032\n\022target_roster_hash\030\003 " +
      "\001(\014\0221\n\025grace_period_end_time\030\004 \001(\0132\020.pro" +
      "to.TimestampH\000\0224\n\030preprocessing_start_tim" +
      "e\030\005 \001(\0132\020.proto.TimestampH\000\022E\n\014hints_sch" +
      "eme\030\006 \001(\0132-.com.evnovia.hapi.node.state.h" +
      "ints.HintsSchemeH\000\022\016\n\006crs_id\030\007 \001(\004\022\023\n\013nu" +
      "m_parties\030\010 \001(\rB\025\n\023preprocessing_state\"1" +
      "\n\016CrsContributor\022\017\n\007node_id\030\001 \001(\004\022\016\n\006wei" +
      "ght\030\002 \001(\004\"\215\004\n\010CRSState\022\013\n\003crs\030\001 \001(\014\0229\n\005s" +
      "tage\030\002 \001(\0162*.com.evnovia.hapi.node.state." +
      "hints.CRSStage\022?\n\031next_contributing_node" +
      "_id\030\003 \001(\0132\034.google.protobuf.UInt64Value\022" +
      "/\n\025contribution_end_time\030\004 \001(\0132\020.proto.T" +
      "imestamp\022\023\n\013ceremony_id\030\005 \001(\004\022\023\n\013num_part" +
      "ies\030\006 \001(\r\022\032\n\022source_roster_hash\030\007 \001(\014\022\032\n" +
      "\022target_roster_hash\030\010 \001(\014\022\027\n\017construction" +
      "_id\030\t \001(\004\022\017\n\007attempt\030\n \001(\004\022F\n\014contributo" +
      "rs\030\013 \003(\0132" +
      "0.com.evnovia.hapi.node.state.hints.CrsCo" +
      "ntributor\022\034\n\024contributed_node_ids\030\014 \003(\004\022" +
      "\023\n\013initial_crs\030\r \001(\014\022\035\n\025last_used_ceremo" +
      "ny_id\030\016 \001(\004\022!\n\031last_used_construction_id" +
      "\030\017 \001(\004*Z\n\010CRSStage\022\033\n\027GATHERING_CONTRIBU" +
      "TIONS\020\000\022\"\n\036WAITING_FOR_ADOPTING_FINAL_CR" +
      "S\020\001\022\r\n\tCOMPLETED\020\002B&\n\"com.hederahashgrap" +
      "h.api.proto.javaP\001b\006proto3"
    };
    // Parses the data and resolves type references against the listed dependency descriptors.
    // Those dependencies must already be built, so their `getDescriptor` calls run here first. A
    // missing or extra import makes the build throw, which fails class initialization.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.TimestampOuterClass.getDescriptor(),
          com.google.protobuf.WrappersProto.getDescriptor(),
        });
    // Index 0 is the first message type declared in the schema, and each later lookup uses the
    // next index, up to 9. If messages are reordered in the schema, every index here must shift
    // with them.
    internal_static_com_evnovia_hapi_node_state_hints_HintsPartyId_descriptor =
      getDescriptor().getMessageType(0);
    // The names are the message's fields in declaration order, converted to camel case; for
    // example, a field named `num_parties` becomes `NumParties`. Reflection looks up methods such
    // as `getNumParties` by these strings, so a misspelled name fails when the table is used.
    internal_static_com_evnovia_hapi_node_state_hints_HintsPartyId_fieldAccessorTable = new 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_state_hints_HintsPartyId_descriptor,
        new java.lang.String[] { "PartyId", "NumParties", "CrsId", });
    internal_static_com_evnovia_hapi_node_state_hints_HintsKeySet_descriptor =
      getDescriptor().getMessageType(1);
    // `AdoptionTime` refers to a message type from the timestamp dependency, which is why that
    // descriptor has to be passed when the file is built.
    internal_static_com_evnovia_hapi_node_state_hints_HintsKeySet_fieldAccessorTable = new 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_state_hints_HintsKeySet_descriptor,
        new java.lang.String[] { "NodeId", "AdoptionTime", "Key", "NextKey", });
    internal_static_com_evnovia_hapi_node_state_hints_PreprocessedKeys_descriptor =
      getDescriptor().getMessageType(2);
    internal_static_com_evnovia_hapi_node_state_hints_PreprocessedKeys_fieldAccessorTable = new 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_state_hints_PreprocessedKeys_descriptor,
        new java.lang.String[] { "AggregationKey", "VerificationKey", });
    internal_static_com_evnovia_hapi_node_state_hints_PreprocessingVoteId_descriptor =
      getDescriptor().getMessageType(3);
    internal_static_com_evnovia_hapi_node_state_hints_PreprocessingVoteId_fieldAccessorTable = new 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_state_hints_PreprocessingVoteId_descriptor,
        new java.lang.String[] { "ConstructionId", "NodeId", });
    // Index 4, the fifth message type, follows the same pattern as the earlier lookups.
    internal_static_com_evnovia_hapi_node_state_hints_PreprocessingVote_descriptor =
      getDescriptor().getMessageType(4);
    // The two fields come first, then `Vote`, which names the oneof that holds them. A message
    // carries at most one of `PreprocessedKeys` or `CongruentNodeId` at a time.
    internal_static_com_evnovia_hapi_node_state_hints_PreprocessingVote_fieldAccessorTable = new 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_state_hints_PreprocessingVote_descriptor,
        new java.lang.String[] { "PreprocessedKeys", "CongruentNodeId", "Vote", });
    internal_static_com_evnovia_hapi_node_state_hints_NodePartyId_descriptor =
      getDescriptor().getMessageType(5);
    internal_static_com_evnovia_hapi_node_state_hints_NodePartyId_fieldAccessorTable = new 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_state_hints_NodePartyId_descriptor,
        new java.lang.String[] { "NodeId", "PartyId", "PartyWeight", });
    internal_static_com_evnovia_hapi_node_state_hints_HintsScheme_descriptor =
      getDescriptor().getMessageType(6);
    // `PreprocessedKeys` and `NodePartyIds` point to other message types in this same file, which
    // are resolved when the descriptor is built rather than through a dependency.
    internal_static_com_evnovia_hapi_node_state_hints_HintsScheme_fieldAccessorTable = new 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_state_hints_HintsScheme_descriptor,
        new java.lang.String[] { "PreprocessedKeys", "NodePartyIds", });
    internal_static_com_evnovia_hapi_node_state_hints_HintsConstruction_descriptor =
      getDescriptor().getMessageType(7);
    // Eight field names are followed by `PreprocessingState`, the oneof covering the grace-period
    // end time, the preprocessing start time and the scheme. So setting one of those three clears
    // the other two.
    internal_static_com_evnovia_hapi_node_state_hints_HintsConstruction_fieldAccessorTable = new 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_state_hints_HintsConstruction_descriptor,
        new java.lang.String[] { "ConstructionId", "SourceRosterHash", "TargetRosterHash", "GracePeriodEndTime", "PreprocessingStartTime", "HintsScheme", "CrsId", "NumParties", "PreprocessingState", });
    internal_static_com_evnovia_hapi_node_state_hints_CrsContributor_descriptor =
      getDescriptor().getMessageType(8);
    internal_static_com_evnovia_hapi_node_state_hints_CrsContributor_fieldAccessorTable = new 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_state_hints_CrsContributor_descriptor,
        new java.lang.String[] { "NodeId", "Weight", });
    // Index 9 is the last lookup; the data holds ten message types, at indices 0 through 9.
    internal_static_com_evnovia_hapi_node_state_hints_CRSState_descriptor =
      getDescriptor().getMessageType(9);
    // Fifteen field names and no oneof name. `Stage` refers to an enum declared in this same file,
    // and `NextContributingNodeId` refers to a wrapper type from the second dependency.
    internal_static_com_evnovia_hapi_node_state_hints_CRSState_fieldAccessorTable = new 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_state_hints_CRSState_descriptor,
        new java.lang.String[] { "Crs", "Stage", "NextContributingNodeId", "ContributionEndTime", "CeremonyId", "NumParties", "SourceRosterHash", "TargetRosterHash", "ConstructionId", "Attempt", "Contributors", "ContributedNodeIds", "InitialCrs", "LastUsedCeremonyId", "LastUsedConstructionId", });
    // Runs after every message descriptor has been looked up. It resolves the descriptor's
    // language features and leaves them in an immutable form before the class becomes visible to
    // other threads.
    descriptor.resolveAllFeaturesImmutable();
    // Both calls exist only to make sure the two dependency classes are initialized; their return
    // values are discarded.
    com.evretor.api.proto.java.TimestampOuterClass.getDescriptor();
    com.google.protobuf.WrappersProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
