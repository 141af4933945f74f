package com.evnovia.hapi.services.auxiliary.history;

import com.evnovia.hapi.node.state.history.WrapsPhase;
import com.evnovia.hapi.services.auxiliary.history.codec.HistoryProofKeyPublicationTransactionBodyJsonCodec;
import com.evnovia.hapi.services.auxiliary.history.codec.HistoryProofKeyPublicationTransactionBodyProtoCodec;
import com.evnovia.hapi.services.auxiliary.history.schema.HistoryProofKeyPublicationTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * Publish the key associated with a specific construction, or a WRAPS message, with the phase it belongs to.
 */
public final class HistoryProofKeyPublicationTransactionBody {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<HistoryProofKeyPublicationTransactionBody> PROTOBUF = new HistoryProofKeyPublicationTransactionBodyProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<HistoryProofKeyPublicationTransactionBody> JSON = new HistoryProofKeyPublicationTransactionBodyJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * HistoryProofKeyPublicationTransactionBody objects that are just the default value.
     */
    public static final HistoryProofKeyPublicationTransactionBody DEFAULT = newBuilder().build();
    @NonNull private final OneOf<DataOneOfType> data;
    private final long constructionId;
    private final Object phase;

    /**
     * Cache of the hash code; -1 means not yet computed.
     */
    private int $hashCode = -1;

    /**
     * Cache of the protobuf encoded size; -1 means not yet computed.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Unknown fields found while parsing, written back out when re-serialized.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor without unknown fields.
     */
    public HistoryProofKeyPublicationTransactionBody(
        final OneOf<DataOneOfType> data,
        final long constructionId,
        final Object phase) {
        $unknownFields = null;
        if (data == null) {
            throw new NullPointerException("Parameter 'data' must be supplied and can not be null");
        }
        this.data = data;
        this.constructionId = constructionId;
        this.phase = phase;
    }

    /**
     * Full constructor, with the unknown fields found while parsing.
     */
    public HistoryProofKeyPublicationTransactionBody(
        final OneOf<DataOneOfType> data,
        final long constructionId,
        final Object phase,
        final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        if (data == null) {
            throw new NullPointerException("Parameter 'data' must be supplied and can not be null");
        }
        this.data = data;
        this.constructionId = constructionId;
        this.phase = phase;
    }

    public OneOf<DataOneOfType> data() {
        return data;
    }

    public Bytes proofKey() {
        return data.kind() == DataOneOfType.PROOF_KEY ? (Bytes) data.as() : null;
    }

    public Bytes wrapsMessage() {
        return data.kind() == DataOneOfType.WRAPS_MESSAGE ? (Bytes) data.as() : null;
    }

    public long constructionId() {
        return constructionId;
    }

    public WrapsPhase phase() {
        return WrapsPhase.fromObject(phase);
    }

    public int phaseProtoOrdinal() {
        return EnumWithProtoMetadata.protoOrdinal(phase);
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            if (data.kind() == DataOneOfType.PROOF_KEY) {
                _size += ProtoWriterTools.sizeOfBytes(HistoryProofKeyPublicationTransactionBodySchema.PROOF_KEY, (Bytes) data.as(), true);
            }
            if (data.kind() == DataOneOfType.WRAPS_MESSAGE) {
                _size += ProtoWriterTools.sizeOfBytes(HistoryProofKeyPublicationTransactionBodySchema.WRAPS_MESSAGE, (Bytes) data.as(), true);
            }
            _size += ProtoWriterTools.sizeOfLong(HistoryProofKeyPublicationTransactionBodySchema.CONSTRUCTION_ID, constructionId, true);
            _size += ProtoWriterTools.sizeOfEnum(HistoryProofKeyPublicationTransactionBodySchema.PHASE, phase);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override of the default hashCode implementation for this record, as specified by the equals.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            if (data != null && !data.equals(DEFAULT.data)) {
                result = 31 * result + data.hashCode();
            }
            if (constructionId != DEFAULT.constructionId) {
                result = 31 * result + Long.hashCode(constructionId);
            }
            if (phase != null && !phase.equals(DEFAULT.phase)) {
                result = 31 * result + phase.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            long hashCode = result;
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Override of the default equals implementation for this record, as specified by the hashcode.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final HistoryProofKeyPublicationTransactionBody thatObj = (HistoryProofKeyPublicationTransactionBody) that;
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (data == null && (thatObj.data != null)) {
            return false;
        } else if (data != null && !data.equals(thatObj.data)) {
            return false;
        }
        if (constructionId != thatObj.constructionId) {
            return false;
        }
        if (phase == null && (thatObj.phase != null)) {
            return false;
        } else if (phase != null && !phase.equals(thatObj.phase)) {
            return false;
        }
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Override of the default toString() implementation for this record.
     *
     * @see java.lang.Object#toString
     */
    @Override
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "HistoryProofKeyPublicationTransactionBody[" + "data=" + data + ", " + "constructionId=" + constructionId + ", " + "phase=" + phase
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        return new Builder(data, constructionId, phase);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Enum for the type of "data" oneof value
     */
    public enum DataOneOfType implements EnumWithProtoMetadata {
        /**
         * When none of the oneof fields is set
         */
        UNSET(-1, "UNSET"),
        PROOF_KEY(1, "proof_key"),
        WRAPS_MESSAGE(2, "wraps_message");

        private final int protoOrdinal;
        private final String protoName;

        DataOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            return protoName;
        }
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see HistoryProofKeyPublicationTransactionBody#copyBuilder()
     * @see HistoryProofKeyPublicationTransactionBody#newBuilder()
     */
    public static final class Builder {
        private OneOf<DataOneOfType> data = HistoryProofKeyPublicationTransactionBodyProtoCodec.DATA_UNSET;
        private long constructionId = 0L;
        private Object phase = WrapsPhase.fromProtobufOrdinal(0);

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final OneOf<DataOneOfType> data,
            final long constructionId,
            final Object phase) {
            this.data = data;
            this.constructionId = constructionId;
            this.phase = phase;
        }

        /**
         * Build a new HistoryProofKeyPublicationTransactionBody using the fields set in this builder.
         *
         * @return A new HistoryProofKeyPublicationTransactionBody built from the fields set in this builder.
         */
        public HistoryProofKeyPublicationTransactionBody build() {
            return new HistoryProofKeyPublicationTransactionBody(data, constructionId, phase);
        }

        public Builder proofKey(final Bytes proofKey) {
            this.data = new OneOf<>(DataOneOfType.PROOF_KEY, proofKey);
            return this;
        }

        public Builder wrapsMessage(final Bytes wrapsMessage) {
            this.data = new OneOf<>(DataOneOfType.WRAPS_MESSAGE, wrapsMessage);
            return this;
        }

        public Builder constructionId(final long constructionId) {
            this.constructionId = constructionId;
            return this;
        }

        public Builder phase(final WrapsPhase phase) {
            this.phase = phase;
            return this;
        }
    }
}
