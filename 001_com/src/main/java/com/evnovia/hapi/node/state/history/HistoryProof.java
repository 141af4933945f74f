package com.evnovia.hapi.node.state.history;

import com.evnovia.hapi.block.stream.ChainOfTrustProof;
import com.evnovia.hapi.node.state.history.codec.HistoryProofJsonCodec;
import com.evnovia.hapi.node.state.history.codec.HistoryProofProtoCodec;
import com.evnovia.hapi.node.state.history.schema.HistoryProofSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * The {@code HistoryProof} holds the target proof keys, the target history and the chain of trust proof.
 */
public final class HistoryProof {
    /**
     * The protobuf codec for this object
     */
    public static final Codec<HistoryProof> PROTOBUF = new HistoryProofProtoCodec();

    /**
     * The JSON codec for this object
     */
    public static final JsonCodec<HistoryProof> JSON = new HistoryProofJsonCodec();

    /**
     * A default instance of this object
     */
    public static final HistoryProof DEFAULT = newBuilder().build();

    /**
     * Never null: every constructor and setter replaces null with an empty list. The list passed
     * in is kept as given.
     */
    @NonNull
    private final List<ProofKey> targetProofKeys;

    @Nullable
    private final History targetHistory;

    @Nullable
    private final ChainOfTrustProof chainOfTrustProof;

    /**
     * A builder for this object
     */
    public static final class Builder {
        @NonNull
        private List<ProofKey> targetProofKeys = Collections.emptyList();

        @Nullable
        private History targetHistory = null;

        @Nullable
        private ChainOfTrustProof chainOfTrustProof = null;

        /**
         * Creates an empty builder.
         */
         public Builder() {
            // UnknownFields is final, so each constructor must assign it. A plain builder starts
            // with none.
            this.unknownFields = null;
         }

        /**
         * Builder constructor from field values
         */
		 public Builder(List<com.evnovia.hapi.node.state.history.ProofKey> targetProofKeys, com.evnovia.hapi.node.state.history.History targetHistory, com.evnovia.hapi.block.stream.ChainOfTrustProof chainOfTrustProof) {
            this.targetProofKeys = targetProofKeys == null ? Collections.emptyList() : targetProofKeys;
            this.targetHistory = targetHistory;
            this.chainOfTrustProof = chainOfTrustProof;
            this.unknownFields = null;
         }

        /**
         * Builder constructor from field values
         * Copy unknownFields if they are non-null.
         */
		 public Builder(List<com.evnovia.hapi.node.state.history.ProofKey> targetProofKeys, com.evnovia.hapi.node.state.history.History targetHistory, com.evnovia.hapi.block.stream.ChainOfTrustProof chainOfTrustProof, List<com.evnovia.pbj.runtime.UnknownField> unknownFields) {
            // Null stays null, and a non-null list is wrapped as unmodifiable.
            this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.targetProofKeys = targetProofKeys == null ? Collections.emptyList() : targetProofKeys;
            this.targetHistory = targetHistory;
            this.chainOfTrustProof = chainOfTrustProof;
         }

        /**
         * The unknown fields for this object
         */
		 private final List<UnknownField> unknownFields;

        /**
        * The HistoryProof build method.
        *
        * @return The HistoryProof based on this Builder
        */
        public HistoryProof build(){
            return new HistoryProof(
                targetProofKeys, targetHistory, chainOfTrustProof, unknownFields
            );
        }

        /**
         * The ProofKey(s) that make up this proof.
         *
         * @param targetProofKeys The ProofKey(s) that make up this proof.
         * @return The HistoryProof builder
         */
         public HistoryProof.Builder targetProofKeys(@NonNull final List<com.evnovia.hapi.node.state.history.ProofKey> targetProofKeys) {
            // Null is replaced with an empty list, despite the @NonNull annotation.
            this.targetProofKeys = targetProofKeys != null ? targetProofKeys : Collections.emptyList();
             return this;
         }

        /**
         * The ProofKey(s) that make up this proof.
         *
         * @param targetProofKeys The ProofKey(s) that make up this proof.
         * @return The HistoryProof builder
         */
         public HistoryProof.Builder targetProofKeys(com.evnovia.hapi.node.state.history.ProofKey... targetProofKeys) {
            // List.of gives an immutable list and throws NullPointerException if any element is
            // null. A null array becomes an empty list.
            this.targetProofKeys = targetProofKeys == null ? Collections.emptyList() : List.of(targetProofKeys);
             return this;
         }

        /**
         * The target history of this proof.
         *
         * @param targetHistory The target history of this proof.
         * @return The HistoryProof builder
         */
         public HistoryProof.Builder targetHistory(@Nullable com.evnovia.hapi.node.state.history.History targetHistory) {
            this.targetHistory = targetHistory;
             return this;
         }

        /**
         * The target history of this proof.
         *
         * @param targetHistory A builder for the target history of this proof.
         * @return The HistoryProof builder
         */
         public HistoryProof.Builder targetHistory(com.evnovia.hapi.node.state.history.History.Builder targetHistory) {
            // The argument must be non-null. It is built here, so later changes to that builder do
            // not affect this one.
            this.targetHistory = targetHistory.build();
             return this;
         }

        /**
         * The chain of trust proof.
         *
         * @param chainOfTrustProof The chain of trust proof.
         * @return The HistoryProof builder
         */
         public HistoryProof.Builder chainOfTrustProof(@Nullable com.evnovia.hapi.block.stream.ChainOfTrustProof chainOfTrustProof) {
            this.chainOfTrustProof = chainOfTrustProof;
             return this;
         }

        /**
         * The chain of trust proof.
         *
         * @param chainOfTrustProof A builder for the chain of trust proof.
         * @return The HistoryProof builder
         */
         public HistoryProof.Builder chainOfTrustProof(com.evnovia.hapi.block.stream.ChainOfTrustProof.Builder chainOfTrustProof) {
            // The argument must be non-null. It is built here, so later changes to that builder do
            // not affect this one.
            this.chainOfTrustProof = chainOfTrustProof.build();
             return this;
         }
    }

    /**
     * Create a new builder for this object
     *
     * @return An instance of the builder
     */
    public static Builder newBuilder(){
        return new Builder();
    }

    /**
     * Create a builder based on this object
     *
     * @return An instance of the builder
     */
    public Builder copyBuilder(){
        return new Builder(targetProofKeys,targetHistory,chainOfTrustProof,unknownFields);
    }

    /**
     * The unknown fields for this object
     */
    private final List<UnknownField> unknownFields;

    /**
     * A cache of the protobuf encoded size of this object
     */
    private int cachedProtobufSize = -1;

    /**
      * Cached hash code
      */
    private int cachedHashCode = -1;

     /**
      * Constructor of {@code HistoryProof}.
      *
      * @param targetProofKeys The ProofKey(s) that make up this proof.
      * @param targetHistory The target history of this proof.
      * @param chainOfTrustProof The chain of trust proof.
     **/
    public HistoryProof(List<ProofKey> targetProofKeys, History targetHistory, ChainOfTrustProof chainOfTrustProof) {
        this.unknownFields = null;
        // targetProofKeys cannot be null, enforce this.
        this.targetProofKeys = targetProofKeys == null ? Collections.emptyList() : targetProofKeys;
        this.targetHistory = targetHistory;
        this.chainOfTrustProof = chainOfTrustProof;
    }

     /**
      * Constructor of {@code HistoryProof}.
      *
      * @param targetProofKeys The ProofKey(s) that make up this proof.
      * @param targetHistory The target history of this proof.
      * @param chainOfTrustProof The chain of trust proof.
      * @param unknownFields The unknown fields for this object
     **/
    public HistoryProof(List<ProofKey> targetProofKeys, History targetHistory, ChainOfTrustProof chainOfTrustProof,
            List<UnknownField> unknownFields) {
        // unknownFields stays null if absent, otherwise it is wrapped as unmodifiable.
        this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        // targetProofKeys cannot be null, enforce this.
        this.targetProofKeys = targetProofKeys == null ? Collections.emptyList() : targetProofKeys;
        this.targetHistory = targetHistory;
        this.chainOfTrustProof = chainOfTrustProof;
    }

    /**
     * Returns the unknown fields for HistoryProof
     *
     * @return the unknownFields
     */
    public @NonNull List<UnknownField> getUnknownFields() {
	    // Returns an empty list rather than null when no unknown fields were kept.
	    return unknownFields == null ? Collections.EMPTY_LIST : unknownFields;
    }

    /**
     * Get the ProofKey(s) that make up this proof.
     *
     * @return the targetProofKeys
     */
    public @NonNull List<ProofKey> targetProofKeys() {
           return targetProofKeys;
    }

    /**
     * Get the target history of this proof.
     *
     * @return the targetHistory
     */
    public @Nullable History targetHistory() {
           return targetHistory;
    }

    /**
     * Get the chain of trust proof.
     *
     * @return the chainOfTrustProof
     */
    public @Nullable ChainOfTrustProof chainOfTrustProof() {
           return chainOfTrustProof;
    }

    /**
    * Gets the cached protobuf size.
    *
    * @return The cached protobuf size.
    */
    public int protobufSize() {
        // -1 means not yet computed. The size is computed once and cached, which relies on the
        // fields being final.
        if (this.cachedProtobufSize == -1) {
            int size = 0;
            // Non-default field size for targetProofKeys
            size += ProtoWriterTools.sizeOfMessageList(HistoryProofSchema.TARGET_PROOF_KEYS, targetProofKeys,ProofKey.PROTOBUF);
            // Non-default field size for targetHistory
            size += ProtoWriterTools.sizeOfMessage(HistoryProofSchema.TARGET_HISTORY, targetHistory,History.PROTOBUF);
            // Non-default field size for chainOfTrustProof
            size += ProtoWriterTools.sizeOfMessage(HistoryProofSchema.CHAIN_OF_TRUST_PROOF, chainOfTrustProof,ChainOfTrustProof.PROTOBUF);
            // Size of the unknown fields
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    UnknownField uf = unknownFields.get(i);
                    // Each unknown field adds the varint size of its tag plus its raw bytes. For
                    // example, field 5 with wire type 2 gives tag 42, one byte.
                    size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // Throws ArithmeticException if the byte length does not fit in an int.
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            cachedProtobufSize = size;
        }
        return cachedProtobufSize;
    }

    /**
    * Override hashCode for a well known hash code implementation for this type
    *
    */
    @Override
    public int hashCode() {
        // -1 marks "not computed". A hash that really is -1 is simply recomputed on each call,
        // with the same result.
        if (cachedHashCode == -1) {
            final int prime = 31;
            int result = 1;
            if (targetProofKeys != null) {
                for (var value : targetProofKeys) {
                    result = prime * result + ((value == null) ? 0 : value.hashCode());
                }
            }
            // DEFAULT has a null targetHistory, so in practice any present value contributes to
            // the hash.
            if (targetHistory != null && !targetHistory.equals(HistoryProof.DEFAULT.targetHistory)) {
                result = prime * result + targetHistory.hashCode();
            }
            // DEFAULT has a null chainOfTrustProof, so in practice any present value contributes
            // to the hash.
            if (chainOfTrustProof != null && !chainOfTrustProof.equals(HistoryProof.DEFAULT.chainOfTrustProof)) {
                result = prime * result + chainOfTrustProof.hashCode();
            }
	        if (unknownFields != null){
                for (int i = 0; i < unknownFields.size(); i++) {
		            result = prime * result + unknownFields.get(i).hashCode();
                }
            }
            // These shift, add and xor steps spread the 31-based result across all bits before it
            // is cut back to an int.
            long hashCode = result;
            hashCode += (hashCode<<30);
            hashCode ^= (hashCode>>>27);
            hashCode += (hashCode<<16);
            hashCode ^= (hashCode>>>20);
            hashCode += (hashCode<<5);
            hashCode ^= (hashCode>>>18);
            hashCode += (hashCode<<10);
            hashCode ^= (hashCode>>>24);
            hashCode += (hashCode<<30);
            cachedHashCode = (int)hashCode;
        }
        return cachedHashCode;
    }

    /**
    * Override equals for a well known equality implementation for this type
    *
    * @param that The object to compare to
    */
    @Override
    public boolean equals(Object that) {
        if (that==null || this.getClass() != that.getClass()) return false;
        HistoryProof thatObj = ((HistoryProof) that);
        // Only when both hashes are already cached does a mismatch prove inequality. Otherwise the
        // fields are compared.
        if (this.cachedHashCode != -1 && thatObj.cachedHashCode != -1 && this.cachedHashCode != thatObj.cachedHashCode) return false;
         if (this.targetProofKeys == null && thatObj.targetProofKeys != null) return false;
         if (this.targetProofKeys != null && !this.targetProofKeys.equals(thatObj.targetProofKeys)) return false;
         if (this.targetHistory == null && thatObj.targetHistory != null) return false;
         if (this.targetHistory != null && !this.targetHistory.equals(thatObj.targetHistory)) return false;
         if (this.chainOfTrustProof == null && thatObj.chainOfTrustProof != null) return false;
         if (this.chainOfTrustProof != null && !this.chainOfTrustProof.equals(thatObj.chainOfTrustProof)) return false;
        // Null and empty unknown-field lists count as equal. This matches hashCode, where an empty
        // list adds nothing.
        if (this.unknownFields != null && !this.unknownFields.isEmpty()) {
            if (thatObj.unknownFields == null) return false;
            if (this.unknownFields.size() != thatObj.unknownFields.size()) return false;
            if(!this.unknownFields.equals(thatObj.unknownFields)) return false;
        } else if (thatObj.unknownFields != null && !thatObj.unknownFields.isEmpty()) return false;
        return true;
    }

    /**
     * Override toString for debugging
     */
    @Override
    public String toString() {
        String ufStr = null;
        // Unknown fields are appended only when present, so the usual output lists just the three
        // fields.
        if (unknownFields != null && !unknownFields.isEmpty()) {
	        StringBuilder sb = new StringBuilder();
            for (int i = 0; i < unknownFields.size(); i++) {
	            if (i > 0) sb.append(", ");
                unknownFields.get(i).printToString(sb);
            }
            ufStr = sb.toString();
        }
        return "HistoryProof[" +
            "targetProofKeys="+targetProofKeys+", "+
            "targetHistory="+targetHistory+", "+
            "chainOfTrustProof="+chainOfTrustProof+
            (ufStr == null ? "" : ", " + ufStr) +
            "]";
    }

    /**
     * Convenience method to check if optional field {@code targetHistory} has a value.
     *
     * @return true if {@code targetHistory} has a value, false otherwise
     */
    public boolean hasTargetHistory() {
        return targetHistory != null;
    }

    /**
     * Convenience method to get optional field {@code targetHistory}.
     *
     * @param defaultValue a default value to return if {@code targetHistory} omitted from this object
     * @return value of {@code targetHistory} if present, otherwise {@code defaultValue}
     */
    public History targetHistoryOrElse(@NonNull com.evnovia.hapi.node.state.history.History defaultValue) {
        // With a null defaultValue, this returns null when the field is absent.
        return hasTargetHistory() ? targetHistory : defaultValue;
    }

    /**
     * Convenience method to get optional field {@code targetHistory}.
     *
     * @return value of {@code targetHistory}
     * @throws NullPointerException if {@code targetHistory} is omitted from this object
     */
    public @NonNull History targetHistoryOrThrow() {
        // Throws NullPointerException with this message when the field is absent.
        return Objects.requireNonNull(targetHistory, "Field targetHistory is null");
    }

    /**
     * Convenience method to check if optional field {@code targetHistory} has a value.
     *
     * @param ifPresent the thing we should do when there is a value for
     *     {@code targetHistory}
     */
    public void ifTargetHistory(final @NonNull Consumer<com.evnovia.hapi.node.state.history.History> ifPresent) {
        if(hasTargetHistory()) ifPresent.accept(targetHistory);
    }

    /**
     * Convenience method to check if optional field {@code chainOfTrustProof} has a value.
     *
     * @return true if {@code chainOfTrustProof} has a value, false otherwise
     */
    public boolean hasChainOfTrustProof() {
        return chainOfTrustProof != null;
    }

    /**
     * Convenience method to get optional field {@code chainOfTrustProof}.
     *
     * @param defaultValue a default value to return if {@code chainOfTrustProof} omitted from this object
     * @return value of {@code chainOfTrustProof} if present, otherwise {@code defaultValue}
     */
    public ChainOfTrustProof chainOfTrustProofOrElse(@NonNull com.evnovia.hapi.block.stream.ChainOfTrustProof defaultValue) {
        return hasChainOfTrustProof() ? chainOfTrustProof : defaultValue;
    }

    /**
     * Convenience method to get optional field {@code chainOfTrustProof}.
     *
     * @return value of {@code chainOfTrustProof}
     * @throws NullPointerException if {@code chainOfTrustProof} is omitted from this object
     */
    public @NonNull ChainOfTrustProof chainOfTrustProofOrThrow() {
        return Objects.requireNonNull(chainOfTrustProof, "Field chainOfTrustProof is null");
    }

    /**
     * Convenience method to check if optional field {@code chainOfTrustProof} has a value.
     *
     * @param ifPresent the thing we should do when there is a value for
     *     {@code chainOfTrustProof}
     */
    public void ifChainOfTrustProof(final @NonNull Consumer<com.evnovia.hapi.block.stream.ChainOfTrustProof> ifPresent) {
        if(hasChainOfTrustProof()) ifPresent.accept(chainOfTrustProof);
    }
}
