package com.evnovia.node.internal.network.legacy;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view shared by TssMetadata and its builder. The CRS state and the two construction
 * fields each have a has-method. Use it to tell an absent field from a default one, because their
 * getters return a default instance when unset. The verification key and proving key hash have no
 * presence check, so an unset value reads as an empty ByteString.
 */
public interface TssMetadataOrBuilder
    extends MessageOrBuilder {

  /**
   * <pre>
   *The CRS state.
   * </pre>
   *
   * <code>.proto.CRSState crs_state = 1;</code>
   * @return Whether the crsState field is set.
   */
  boolean hasCrsState();
  /**
   * <pre>
   *The CRS state.
   * </pre>
   *
   * <code>.proto.CRSState crs_state = 1;</code>
   * @return The crsState.
   */
  com.evretor.api.proto.java.CRSState getCrsState();
  /**
   * <pre>
   *The CRS state.
   * </pre>
   *
   * <code>.proto.CRSState crs_state = 1;</code>
   */
  com.evretor.api.proto.java.CRSStateOrBuilder getCrsStateOrBuilder();

  /**
   * <pre>
   * The active construction of hinTS.
   * </pre>
   *
   * <code>.proto.HintsConstruction active_hints_construction = 2;</code>
   * @return Whether the activeHintsConstruction field is set.
   */
  boolean hasActiveHintsConstruction();
  /**
   * <pre>
   * The active construction of hinTS.
   * </pre>
   *
   * <code>.proto.HintsConstruction active_hints_construction = 2;</code>
   * @return The activeHintsConstruction.
   */
  com.evretor.api.proto.java.HintsConstruction getActiveHintsConstruction();
  /**
   * <pre>
   * The active construction of hinTS.
   * </pre>
   *
   * <code>.proto.HintsConstruction active_hints_construction = 2;</code>
   */
  com.evretor.api.proto.java.HintsConstructionOrBuilder getActiveHintsConstructionOrBuilder();

  /**
   * <pre>
   * The active construction of history proof.
   * </pre>
   *
   * <code>.proto.HistoryProofConstruction active_proof_construction = 3;</code>
   * @return Whether the activeProofConstruction field is set.
   */
  boolean hasActiveProofConstruction();
  /**
   * <pre>
   * The active construction of history proof.
   * </pre>
   *
   * <code>.proto.HistoryProofConstruction active_proof_construction = 3;</code>
   * @return The activeProofConstruction.
   */
  com.evretor.api.proto.java.HistoryProofConstruction getActiveProofConstruction();
  /**
   * <pre>
   * The active construction of history proof.
   * </pre>
   *
   * <code>.proto.HistoryProofConstruction active_proof_construction = 3;</code>
   */
  com.evretor.api.proto.java.HistoryProofConstructionOrBuilder getActiveProofConstructionOrBuilder();

  /**
   * <pre>
   * The history proof verification key.
   * </pre>
   *
   * <code>bytes history_proof_verification_key = 4;</code>
   * @return The historyProofVerificationKey.
   */
  com.google.protobuf.ByteString getHistoryProofVerificationKey();

  /**
   * <pre>
   * The WRAPS proving key hash.
   * </pre>
   *
   * <code>bytes wraps_proving_key_hash = 5;</code>
   * @return The wrapsProvingKeyHash.
   */
  com.google.protobuf.ByteString getWrapsProvingKeyHash();
}
