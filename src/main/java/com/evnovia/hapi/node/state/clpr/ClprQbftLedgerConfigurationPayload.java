/*
 * Immutable value that pairs a genesis block header, a ledger configuration and a current block
 * header with two proof lists: raw account-proof byte strings and storage-proof entries. Instances
 * come from the constructors or from Builder, and the static PROTOBUF and JSON codec instances
 * handle their encoding. Fields the schema does not name can be carried as UnknownField entries,
 * which count toward size, hashing, equality and toString. protobufSize and hashCode compute once
 * and store their result, using -1 as the "not yet computed" marker, and equals uses the stored
 * hashes as a quick mismatch check.
 */
package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.state.clpr.codec.ClprQbftLedgerConfigurationPayloadJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.ClprQbftLedgerConfigurationPayloadProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.ClprQbftLedgerConfigurationPayloadSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public final class ClprQbftLedgerConfigurationPayload {

    public static final Codec<ClprQbftLedgerConfigurationPayload> PROTOBUF = new ClprQbftLedgerConfigurationPayloadProtoCodec();
    public static final JsonCodec<ClprQbftLedgerConfigurationPayload> JSON = new ClprQbftLedgerConfigurationPayloadJsonCodec();
    /**
     * Built from an empty Builder, so the three message fields are null and both lists are empty.
     * It is declared after the two codec fields, so they are already set when this initializer
     * runs; hashCode reads this instance to skip fields that match the default.
     */
    public static final ClprQbftLedgerConfigurationPayload DEFAULT = newBuilder().build();
    @Nullable private final BlockHeader genesisBlockHeader;
    @Nullable private final ClprLedgerConfiguration ledgerConfiguration;
    @Nullable
    private final BlockHeader currentBlockHeader;

    @NonNull
    private final List<Bytes> clprServiceAccountProof;

    @NonNull
    private final List<StorageProofEntry> clprServiceStorageProofs;

    /**
     * Both caches start at -1 and are filled lazily. They are safe to keep only because every
     * other field is final, so the inputs to size and hash cannot change after construction.
     */
    private int cachedHashCode = -1;
    private int cachedProtobufSize = -1;
    private final List<UnknownField> unknownFields;

    /**
     * Builds an instance with no unknown fields. A null proof list becomes an empty list, while a
     * non-null list is stored as passed, not copied, so later changes to the caller's list show
     * through this object.
     */
    public ClprQbftLedgerConfigurationPayload(
            BlockHeader genesisBlockHeader,
            ClprLedgerConfiguration ledgerConfiguration,
            BlockHeader currentBlockHeader,
            List<Bytes> clprServiceAccountProof,
            List<StorageProofEntry> clprServiceStorageProofs) {
        this.unknownFields = null;
        this.genesisBlockHeader = genesisBlockHeader;
        this.ledgerConfiguration = ledgerConfiguration;
        this.currentBlockHeader = currentBlockHeader;
        this.clprServiceAccountProof = clprServiceAccountProof != null ? clprServiceAccountProof : Collections.emptyList();
        this.clprServiceStorageProofs = clprServiceStorageProofs != null ? clprServiceStorageProofs : Collections.emptyList();
    }

    public ClprQbftLedgerConfigurationPayload(
            BlockHeader genesisBlockHeader,
            ClprLedgerConfiguration ledgerConfiguration,
            BlockHeader currentBlockHeader,
            List<Bytes> clprServiceAccountProof,
            List<StorageProofEntry> clprServiceStorageProofs,
            List<UnknownField> unknownFields) {
        // A null list stays null, which getUnknownFields, equals, hashCode and toString all treat
        // like an empty one. A non-null list is wrapped in an unmodifiable view, so this object
        // cannot alter it, but the view still reflects changes made through the caller's
        // reference.
        this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        this.genesisBlockHeader = genesisBlockHeader;
        this.ledgerConfiguration = ledgerConfiguration;
        this.currentBlockHeader = currentBlockHeader;
        this.clprServiceAccountProof = clprServiceAccountProof != null ? clprServiceAccountProof : Collections.emptyList();
        this.clprServiceStorageProofs = clprServiceStorageProofs != null ? clprServiceStorageProofs : Collections.emptyList();
    }

    public BlockHeader genesisBlockHeader() {
        return this.genesisBlockHeader;
    }

    public ClprLedgerConfiguration ledgerConfiguration() {
        return this.ledgerConfiguration;
    }

    public BlockHeader currentBlockHeader() {
        return this.currentBlockHeader;
    }

    public List<Bytes> clprServiceAccountProof() {
        return this.clprServiceAccountProof;
    }

    public List<StorageProofEntry> clprServiceStorageProofs() {
        return this.clprServiceStorageProofs;
    }

    @NonNull public List<UnknownField> getUnknownFields() {
        // Hides the null-versus-empty difference from callers by returning the shared empty list
        // when nothing was stored.
        return this.unknownFields == null ? Collections.EMPTY_LIST : this.unknownFields;
    }

    /**
     * Sums the encoded size of each field through ProtoWriterTools, then adds each unknown field's
     * tag and payload length. The first call stores the total, and later calls return the stored
     * value.
     */
    public int protobufSize() {
        if (cachedProtobufSize == -1) {
            int size = 0;
            size += ProtoWriterTools.sizeOfMessage(ClprQbftLedgerConfigurationPayloadSchema.GENESIS_BLOCK_HEADER, genesisBlockHeader, BlockHeader.PROTOBUF);
            size += ProtoWriterTools.sizeOfMessage(ClprQbftLedgerConfigurationPayloadSchema.LEDGER_CONFIGURATION, ledgerConfiguration, ClprLedgerConfiguration.PROTOBUF);
            size += ProtoWriterTools.sizeOfMessage(ClprQbftLedgerConfigurationPayloadSchema.CURRENT_BLOCK_HEADER, currentBlockHeader, BlockHeader.PROTOBUF);
            size += ProtoWriterTools.sizeOfBytesList(ClprQbftLedgerConfigurationPayloadSchema.CLPR_SERVICE_ACCOUNT_PROOF, clprServiceAccountProof);
            size += ProtoWriterTools.sizeOfMessageList(ClprQbftLedgerConfigurationPayloadSchema.CLPR_SERVICE_STORAGE_PROOFS, clprServiceStorageProofs, StorageProofEntry.PROTOBUF);
            if (unknownFields != null) {
                for (int i = 0, n = unknownFields.size(); i < n; i++) {
                    UnknownField uf = unknownFields.get(i);
                    // tag: field number above the 3 wire-type bits
                    size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException rather than wrapping if a payload
                    // length does not fit in an int.
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            cachedProtobufSize = size;
        }
        return cachedProtobufSize;
    }

    @Override
    public int hashCode() {
        // Accumulates a 31-based polynomial over the fields in declaration order, then scrambles
        // it through the long shift-and-mix steps below. The result is cached under the same -1
        // marker as protobufSize.
        if (cachedHashCode == -1) {
            int result = 1;
            // A header that equals the one in DEFAULT adds nothing, the same as a null header.
            // Since DEFAULT holds null here, the outcome depends on how BlockHeader.equals treats
            // a null argument.
            if (genesisBlockHeader != null && !genesisBlockHeader.equals(DEFAULT.genesisBlockHeader)) result = (31 * result) + genesisBlockHeader.hashCode();
            if (ledgerConfiguration != null && !ledgerConfiguration.equals(DEFAULT.ledgerConfiguration)) result = (31 * result) + ledgerConfiguration.hashCode();
            if (currentBlockHeader != null && !currentBlockHeader.equals(DEFAULT.currentBlockHeader)) result = (31 * result) + currentBlockHeader.hashCode();
            {
                List accountProofList = this.clprServiceAccountProof;
                if (accountProofList != null) {
                    for (var a : accountProofList) {
                        // A null element still shifts the accumulator by multiplying by 31, so its
                        // position in the list affects the result.
                        if (a != null) result = (31 * result) + a.hashCode();
                        else result = 31 * result;
                    }
                }
            }
            {
                List storageProofList = this.clprServiceStorageProofs;
                if (storageProofList != null) {
                    for (var a : storageProofList) {
                        if (a != null) result = (31 * result) + a.hashCode();
                        else result = 31 * result;
                    }
                }
            }
            // Null and empty unknown-field lists both add nothing, which keeps this method
            // consistent with equals, where the two count as equal.
            if (this.unknownFields != null) {
                for (int i = 0; i < this.unknownFields.size(); i++) {
                    result = (31 * result) + this.unknownFields.get(i).hashCode();
                }
            }
            // Widening to long lets the shifts carry bits above bit 31 before they are folded
            // back. Example: a result of 1 becomes 1 + (1 << 30) = 1073741825 after the first
            // step. The final cast keeps only the low 32 bits.
            long longHash = result;
            longHash += longHash << 30;
            longHash ^= longHash >>> 27;
            longHash += longHash << 16;
            longHash ^= longHash >>> 20;
            longHash += longHash << 5;
            longHash ^= longHash >>> 18;
            longHash += longHash << 10;
            longHash ^= longHash >>> 24;
            longHash += longHash << 30;
            cachedHashCode = (int) longHash;
        }
        return cachedHashCode;
    }

    @Override
    public boolean equals(final Object that) {
        // Uses an exact class comparison rather than instanceof. This works because the class is
        // final, so no subclass instance can compare equal.
        if ((that == null) || (this.getClass() != that.getClass())) {
            return false;
        }
        ClprQbftLedgerConfigurationPayload thatObj = (ClprQbftLedgerConfigurationPayload) that;
        // Only a short-circuit for inequality. It applies when both sides have already cached a
        // hash and the hashes differ; otherwise the field-by-field comparison decides.
        if (cachedHashCode != -1 && thatObj.cachedHashCode != -1 && cachedHashCode != thatObj.cachedHashCode) return false;
        if (this.genesisBlockHeader == null) {
            if (thatObj.genesisBlockHeader != null) return false;
        } else if (!this.genesisBlockHeader.equals(thatObj.genesisBlockHeader)) return false;
        if (this.ledgerConfiguration == null) {
            if (thatObj.ledgerConfiguration != null) return false;
        } else if (!this.ledgerConfiguration.equals(thatObj.ledgerConfiguration)) return false;
        if (this.currentBlockHeader == null) {
            if (thatObj.currentBlockHeader != null) return false;
        } else if (!this.currentBlockHeader.equals(thatObj.currentBlockHeader)) return false;

        // The constructors never store a null list, so in practice only the else branch runs. That
        // branch compares the lists element by element using List.equals.
        if (this.clprServiceAccountProof == null) {
            if (thatObj.clprServiceAccountProof != null) return false;
        } else if (!this.clprServiceAccountProof.equals(thatObj.clprServiceAccountProof)) return false;

        if (this.clprServiceStorageProofs == null) {
            if (thatObj.clprServiceStorageProofs != null) return false;
        } else if (!this.clprServiceStorageProofs.equals(thatObj.clprServiceStorageProofs)) return false;

        // Treats null and empty unknown-field lists as equal. For non-empty lists, the size check
        // rejects most mismatches before the element-wise comparison runs.
        if (this.unknownFields == null || this.unknownFields.isEmpty()) {
            if (thatObj.unknownFields != null && !thatObj.unknownFields.isEmpty()) return false;
        } else {
            if (thatObj.unknownFields == null || (this.unknownFields.size() != thatObj.unknownFields.size()))
                return false;
            if (!this.unknownFields.equals(thatObj.unknownFields)) return false;
        }
        return true;
    }

    @Override
    public String toString() {
        String unknownFieldsString = null;
        // The unknown-field section is added only when there is at least one unknown field. Each
        // field writes itself into the shared builder, separated by commas.
        if (this.unknownFields != null && !this.unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < this.unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                this.unknownFields.get(i).printToString(sb);
            }
            unknownFieldsString = sb.toString();
        }
        return "ClprQbftLedgerConfigurationPayload[" + "genesisBlockHeader=" + this.genesisBlockHeader + ", "
                + "ledgerConfiguration=" + this.ledgerConfiguration + ", " + "currentBlockHeader="
                + this.currentBlockHeader + ", " + "clprServiceAccountProof=" + this.clprServiceAccountProof  + ", "
                + "clprServiceStorageProofs=" + this.clprServiceStorageProofs
                + (unknownFieldsString == null ? "" : ", " + unknownFieldsString) + "]";
    }

    public boolean hasGenesisBlockHeader() {
        return genesisBlockHeader != null;
    }

    /**
     * Returns the stored header when present. Otherwise it returns defaultValue unchanged, so a
     * null default yields null.
     */
    public BlockHeader genesisBlockHeaderOrElse(@NonNull BlockHeader defaultValue) {
        return hasGenesisBlockHeader() ? genesisBlockHeader : defaultValue;
    }

    @NonNull public BlockHeader genesisBlockHeaderOrThrow() {
        // Throws NullPointerException with the given message when the header is absent.
        return Objects.requireNonNull(genesisBlockHeader, "Field genesisBlockHeader is null");
    }

    /**
     * The consumer is not called at all when the field is null.
     */
    public void ifGenesisBlockHeader(@NonNull Consumer<BlockHeader> ifPresent) {
        if (hasGenesisBlockHeader()) {
            ifPresent.accept(genesisBlockHeader);
        }
    }

    public boolean hasLedgerConfiguration() {
        return ledgerConfiguration != null;
    }

    /**
     * Same pattern as genesisBlockHeaderOrElse, applied to the ledger configuration.
     */
    public ClprLedgerConfiguration ledgerConfigurationOrElse(@NonNull ClprLedgerConfiguration defaultValue) {
        return hasLedgerConfiguration() ? ledgerConfiguration : defaultValue;
    }

    @NonNull public ClprLedgerConfiguration ledgerConfigurationOrThrow() {
        // Throws NullPointerException naming the field when it is absent.
        return Objects.requireNonNull(ledgerConfiguration, "Field ledgerConfiguration is null");
    }

    public void ifLedgerConfiguration(@NonNull Consumer<ClprLedgerConfiguration> ifPresent) {
        if (hasLedgerConfiguration()) {
            ifPresent.accept(ledgerConfiguration);
        }
    }

    public boolean hasCurrentBlockHeader() {
        return currentBlockHeader != null;
    }

    /**
     * Same pattern as genesisBlockHeaderOrElse, applied to the current header.
     */
    public BlockHeader currentBlockHeaderOrElse(@NonNull BlockHeader defaultValue) {
        return hasCurrentBlockHeader() ? currentBlockHeader : defaultValue;
    }

    @NonNull public BlockHeader currentBlockHeaderOrThrow() {
        return Objects.requireNonNull(currentBlockHeader, "Field currentBlockHeader is null");
    }

    public void ifCurrentBlockHeader(@NonNull Consumer<BlockHeader> ifPresent) {
        if (hasCurrentBlockHeader()) {
            ifPresent.accept(currentBlockHeader);
        }
    }

    /**
     * Seeds a builder with this instance's current values, unknown fields included. The proof
     * lists are passed by reference, so the builder and this object share them until a setter
     * replaces one.
     */
    public Builder copyBuilder() {
        return new Builder(genesisBlockHeader, ledgerConfiguration, currentBlockHeader, clprServiceAccountProof, clprServiceStorageProofs, unknownFields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Mutable counterpart used to assemble an instance. Each setter returns this, so calls can be
     * chained, and build can be called more than once.
     */
    public static final class Builder {

        @Nullable private BlockHeader genesisBlockHeader = null;
        @Nullable private ClprLedgerConfiguration ledgerConfiguration = null;
        @Nullable
        private BlockHeader currentBlockHeader = null;

        @NonNull private List<Bytes> clprServiceAccountProof = Collections.emptyList();

        @NonNull private List<StorageProofEntry> clprServiceStorageProofs = Collections.emptyList();

        /**
         * Final and only set through a constructor, so no setter can add or drop unknown fields.
         * They survive only through copyBuilder or the six-argument constructor.
         */
        private final List<UnknownField> unknownFields;

        public Builder() {
            this.unknownFields = null;
        }

        public Builder(
                BlockHeader genesisBlockHeader,
                ClprLedgerConfiguration ledgerConfiguration,
                BlockHeader currentBlockHeader,
                List<Bytes> clprServiceAccountProof,
                List<StorageProofEntry> clprServiceStorageProofs) {
            // Leaves unknown fields unset. A null proof list is replaced with an empty list, the
            // same rule the payload constructors apply.
            this.unknownFields = null;
            this.genesisBlockHeader = genesisBlockHeader;
            this.ledgerConfiguration = ledgerConfiguration;
            this.currentBlockHeader = currentBlockHeader;
            this.clprServiceAccountProof = clprServiceAccountProof != null ? clprServiceAccountProof : Collections.emptyList();
            this.clprServiceStorageProofs = clprServiceStorageProofs != null ? clprServiceStorageProofs : Collections.emptyList();
        }

        public Builder(
                BlockHeader genesisBlockHeader,
                ClprLedgerConfiguration ledgerConfiguration,
                BlockHeader currentBlockHeader,
                List<Bytes> clprServiceAccountProof,
                List<StorageProofEntry> clprServiceStorageProofs,
                List<UnknownField> unknownFields) {
            // A non-null list is wrapped in an unmodifiable view. build later passes it to the
            // payload constructor, which wraps it again.
            this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.genesisBlockHeader = genesisBlockHeader;
            this.ledgerConfiguration = ledgerConfiguration;
            this.currentBlockHeader = currentBlockHeader;
            this.clprServiceAccountProof = clprServiceAccountProof != null ? clprServiceAccountProof : Collections.emptyList();
            this.clprServiceStorageProofs = clprServiceStorageProofs != null ? clprServiceStorageProofs : Collections.emptyList();
        }

        public ClprQbftLedgerConfigurationPayload build() {
            // Passes the builder's current references straight through. Lists given to the builder
            // therefore end up shared with the built instance, not copied.
            return new ClprQbftLedgerConfigurationPayload(
                    genesisBlockHeader, ledgerConfiguration, currentBlockHeader, clprServiceAccountProof, clprServiceStorageProofs, unknownFields);
        }

        public Builder genesisBlockHeader(@Nullable BlockHeader genesisBlockHeader) {
            this.genesisBlockHeader = genesisBlockHeader;
            return this;
        }

        /**
         * Builds the nested header immediately, so changes made to the nested builder afterwards
         * do not reach this builder.
         */
        public Builder genesisBlockHeader(BlockHeader.Builder builder) {
            this.genesisBlockHeader = builder.build();
            return this;        }

        public Builder ledgerConfiguration(@Nullable ClprLedgerConfiguration ledgerConfiguration) {
            this.ledgerConfiguration = ledgerConfiguration;
            return this;
        }

        /**
         * Converts the nested builder with build at call time, the same as the header overloads.
         */
        public Builder ledgerConfiguration(ClprLedgerConfiguration.Builder builder) {
            this.ledgerConfiguration = builder.build();
            return this;        }

        public Builder currentBlockHeader(@Nullable BlockHeader currentBlockHeader) {
            this.currentBlockHeader = currentBlockHeader;
            return this;
        }

        /**
         * The nested builder must be non-null, because build is called on it directly.
         */
        public Builder currentBlockHeader(BlockHeader.Builder builder) {
            this.currentBlockHeader = builder.build();
            return this;        }

        public Builder clprServiceAccountProof(@NonNull List<Bytes> clprServiceAccountProof) {
            // Despite the NonNull annotation, a null argument is accepted and stored as an empty
            // list.
            this.clprServiceAccountProof = clprServiceAccountProof != null ? clprServiceAccountProof : Collections.emptyList();
            return this;
        }

        public Builder clprServiceAccountProof(Bytes... values) {
            // List.of makes an immutable copy of the array and throws NullPointerException if any
            // element is null. A null array yields an empty list.
            this.clprServiceAccountProof = (values == null) ? Collections.emptyList() : List.of(values);
            return this;
        }

        public Builder clprServiceStorageProofs(@NonNull List<StorageProofEntry> clprServiceStorageProofs) {
            // A null argument becomes an empty list. Otherwise the caller's list is kept by
            // reference.
            this.clprServiceStorageProofs = clprServiceStorageProofs != null ? clprServiceStorageProofs : Collections.emptyList();
            return this;
        }

        public Builder clprServiceStorageProofs(StorageProofEntry... values) {
            // Follows the same rules as the Bytes varargs overload: a null array gives an empty
            // list, and a null element throws.
            this.clprServiceStorageProofs = (values == null) ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * Builder getters return the values currently set, so a payload can be inspected before
         * build is called.
         */
        public BlockHeader genesisBlockHeader() {
            return this.genesisBlockHeader;
        }

        public ClprLedgerConfiguration ledgerConfiguration() {
            return this.ledgerConfiguration;
        }

        public BlockHeader currentBlockHeader() {
            return this.currentBlockHeader;
        }

        public List<Bytes> clprServiceAccountProof() {
            return this.clprServiceAccountProof;
        }

        public List<StorageProofEntry> clprServiceStorageProofs() {
            return this.clprServiceStorageProofs;
        }
    }
}
