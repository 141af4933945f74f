package com.evnovia.hapi.block.stream.trace;

import static java.util.Objects.requireNonNull;
import static java.util.Objects.requireNonNullElse;

import com.evnovia.hapi.block.stream.trace.codec.EvmTransactionLogJsonCodec;
import com.evnovia.hapi.block.stream.trace.codec.EvmTransactionLogProtoCodec;
import com.evnovia.hapi.block.stream.trace.schema.EvmTransactionLogSchema;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * A log emitted from a smart contract transaction.
 *
 * @param contractId The id of the contract that emitted the log.
 * @param data The data of the log.
 * @param topics The topics of the log.
 *
 * @see com.evnovia.hapi.block.stream.trace.schema.EvmTransactionLogSchema
 */
public final class EvmTransactionLog {

    public static final Codec<EvmTransactionLog> PROTOBUF = new EvmTransactionLogProtoCodec();

    public static final JsonCodec<EvmTransactionLog> JSON = new EvmTransactionLogJsonCodec();

    /**
     * Instance with no contractId, empty data and no topics. hashCode compares each field with
     * this instance so that default values add nothing to the hash.
     */
    public static final EvmTransactionLog DEFAULT = newBuilder().build();

    private final @Nullable ContractID contractId;

    private final @NonNull Bytes data;

    private final @NonNull List<Bytes> topics;

    /**
     * -1 means not yet computed. All fields are final, so the hash is computed once and reused. A
     * hash that itself comes out as -1 is just recomputed on each call.
     */
    private int cachedHashCode = -1;

    /**
     * -1 means not yet computed. The size cannot change once set, because every field it depends
     * on is final.
     */
    private int protobufEncodedSize = -1;

    private final List<UnknownField> unknownFields;

    /**
     * Null data or topics become empty values, so those accessors never return null. A null
     * contractId is kept and means unset.
     */
    public EvmTransactionLog(final ContractID contractId, final Bytes data, final List<Bytes> topics) {
        unknownFields = null;
        this.contractId = contractId;
        this.data = requireNonNullElse(data, Bytes.EMPTY);
        this.topics = requireNonNullElse(topics, Collections.emptyList());
    }

    public EvmTransactionLog(
            final ContractID contractId,
            final Bytes data,
            final List<Bytes> topics,
            @Nullable final List<UnknownField> unknownFields) {
        // Wrapped read-only so callers cannot change the fields through getUnknownFields. It is a
        // view, so later changes to the passed list still show through.
        this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        this.contractId = contractId;
        this.data = requireNonNullElse(data, Bytes.EMPTY);
        this.topics = requireNonNullElse(topics, Collections.emptyList());
    }

    /**
     * The id of the contract that emitted the log.
     */
    public ContractID contractId() {
        return contractId;
    }

    public Bytes data() {
        return data;
    }

    /**
     * The topics of the log.
     */
    public List<Bytes> topics() {
        return topics;
    }

    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Null and empty unknown fields both read as an empty list.
        return unknownFields == null ? Collections.emptyList() : unknownFields;
    }

    /**
     * Encoded length in bytes, computed on the first call and cached.
     */
    public int protobufSize() {
        if (protobufEncodedSize == -1) {
            int size = 0;
            size += ProtoWriterTools.sizeOfMessage(EvmTransactionLogSchema.CONTRACT_ID, contractId, ContractID.PROTOBUF);
            size += ProtoWriterTools.sizeOfBytes(EvmTransactionLogSchema.DATA, data, true);
            size += ProtoWriterTools.sizeOfBytesList(EvmTransactionLogSchema.TOPICS, topics);
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    // Unknown fields are re-encoded as a tag plus their raw bytes. For example,
                    // field 3 with wire-type ordinal 2 gives tag 26, which takes one varint byte.
                    UnknownField uf = unknownFields.get(i);
                    // tag: field number above the 3 wire type bits
                    size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Throws ArithmeticException, rather than wrapping, if a field's length does
                    // not fit in an int.
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            protobufEncodedSize = size;
        }
        return protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if (cachedHashCode == -1) {
            int result = 1;
            // Fields equal to their DEFAULT value are skipped, so empty data hashes the same as
            // never-set data. Every topic contributes, and a null topic contributes 0.
            if (contractId != null && !contractId.equals(DEFAULT.contractId)) result = 31 * result + contractId.hashCode();
            if (data != null && !data.equals(DEFAULT.data)) result = 31 * result + data.hashCode();
            if (topics != null) for (Object o : topics)
                if (o != null) result = 31 * result + o.hashCode();
                else result = 31 * result + 0;

            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    result = 31 * result + unknownFields.get(i).hashCode();
                }
            }
            // Spreads the 31-multiplier sum across all bits before it is truncated back to int.
            long mixed = result;
            mixed += mixed << 30;
            mixed ^= mixed >>> 27;
            mixed += mixed << 16;
            mixed ^= mixed >>> 20;
            mixed += mixed << 5;
            mixed ^= mixed >>> 18;
            mixed += mixed << 10;
            mixed ^= mixed >>> 24;
            mixed += mixed << 30;
            cachedHashCode = (int) mixed;
        }
        return cachedHashCode;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        EvmTransactionLog thatObj = (EvmTransactionLog) that;
        // Two differing cached hashes prove inequality. The shortcut applies only when both sides
        // have already computed their hash.
        if (this.cachedHashCode != -1
                && thatObj.cachedHashCode != -1
                && this.cachedHashCode != thatObj.cachedHashCode) return false;
        if (this.contractId == null && thatObj.contractId != null) {
            return false;
        } else if (this.contractId != null && !this.contractId.equals(thatObj.contractId)) return false;
        else if (this.data == null && thatObj.data != null) {
            return false;
        } else if (this.data != null && !this.data.equals(thatObj.data)) return false;
        else if (this.topics == null && thatObj.topics != null) {
            return false;
        } else if (this.topics != null && !this.topics.equals(thatObj.topics)) return false;
        else if (this.unknownFields != null && !this.unknownFields.isEmpty()) {
            if (thatObj.unknownFields == null || this.unknownFields.size() != thatObj.unknownFields.size()) return false;
            if (!this.unknownFields.equals(thatObj.unknownFields)) return false;
        } else if (thatObj.unknownFields != null && !thatObj.unknownFields.isEmpty()) return false;
        return true;
    }

    @Override
    public String toString() {
        String unknownFieldsText = null;
        if (unknownFields != null && !unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                unknownFields.get(i).printToString(sb);
            }
            unknownFieldsText = sb.toString();
        }
        return "EvmTransactionLog[" + "contractId="
                + contractId + ", " + "data="
                + data + ", " + "topics="
                + topics + (unknownFieldsText == null ? "" : ", " + unknownFieldsText) + "]";
    }

    /**
     * Convenience method to determine if {@code contractId} has a value.
     *
     * @return true if {@code contractId} is set
     */
    public boolean hasContractId() {
        return contractId != null;
    }

    /**
     * Convenience method to return the value of {@code contractId} if set, or a default value
     *
     * @param defaultValue The default value
     * @return The value of {@code contractId} if set or default if {@code contractId} is not set.
     */
    public ContractID contractIdOrElse(@NonNull final ContractID defaultValue) {
        // Falls back to defaultValue only when contractId is null.
        return hasContractId() ? contractId : defaultValue;
    }

    /**
     * Convenience method to return the value of {@code contractId} if set, or throw if not set
     *
     * @return The value of {@code contractId} if set to a non-default value
     * @throws NullPointerException if {@code contractId} is not set
     */
    @NonNull
    public ContractID contractIdOrThrow() {
        return requireNonNull(contractId, "Field contractId is null");
    }

    /**
     * Convenience method for conditional processing based on whether {@code contractId} has a value.
     *
     * @param ifPresent This consumer will be called with the value of the {@code contractId} field, if that field has
     *                  a non-default value
     */
    public void ifContractId(@NonNull final Consumer<ContractID> ifPresent) {
        if (hasContractId()) {
            ifPresent.accept(contractId);
        }
    }

    /**
     * Return a builder initialized with the field values of this record.
     */
    public Builder copyBuilder() {
        // The copy starts from the read-only unknown-fields list, and the builder wraps it again.
        return new Builder(contractId, data, topics, unknownFields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, suitable for use by user code.
     */
    public static final class Builder {
        private @Nullable ContractID contractId = null;
        private @NonNull Bytes data = Bytes.EMPTY;
        private @NonNull List<Bytes> topics = Collections.emptyList();
        private final List<UnknownField> unknownFields;

        public Builder() {
            unknownFields = null;
        }

        public Builder(final ContractID contractId, final Bytes data, final List<Bytes> topics) {
            unknownFields = null;
            this.contractId = contractId;
            this.data = requireNonNullElse(data, Bytes.EMPTY);
            this.topics = requireNonNullElse(topics, Collections.emptyList());
        }

        public Builder(
                final ContractID contractId,
                final Bytes data,
                final List<Bytes> topics,
                final List<UnknownField> unknownFields) {
            this.unknownFields =
                    unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.contractId = contractId;
            this.data = requireNonNullElse(data, Bytes.EMPTY);
            this.topics = requireNonNullElse(topics, Collections.emptyList());
        }

        public EvmTransactionLog build() {
            return new EvmTransactionLog(contractId, data, topics, unknownFields);
        }

        /**
         * The id of the contract that emitted the log.
         */
        public Builder contractId(@Nullable final ContractID value) {
            this.contractId = value;
            return this;
        }

        /**
         * The id of the contract that emitted the log.
         */
        public Builder contractId(@NonNull final ContractID.Builder builder) {
            contractId = builder.build();
            return this;
        }

        /**
         * The data of the log.
         */
        public Builder data(@NonNull final Bytes value) {
            this.data = requireNonNullElse(value, Bytes.EMPTY);
            return this;
        }

        /**
         * The topics of the log.
         */
        public Builder topics(@NonNull final List<Bytes> value) {
            this.topics = requireNonNullElse(value, Collections.emptyList());
            return this;
        }

        /**
         * The topics of the log.
         */
        public Builder topics(@Nullable final Bytes... value) {
            this.topics = value == null ? Collections.emptyList() : List.of(value);
            return this;
        }

        /**
         * The id of the contract that emitted the log.
         *
         * @returns the {@code contractId} field.
         */
        public ContractID contractId() {
            return contractId;
        }

        /**
         * The data of the log.
         *
         * @returns the {@code data} field.
         */
        public Bytes data() {
            return data;
        }

        /**
         * The topics of the log.
         *
         * @returns the {@code topics} field.
         */
        public List<Bytes> topics() {
            return topics;
        }
    }
}
