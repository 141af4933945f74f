/*
 * Holds one receipt entry, a node id, an optional transaction id and a status, plus any unknown
 * protobuf fields kept while parsing. All fields are final, so the protobuf size and hash code are
 * computed once on first use and cached, with -1 meaning not yet computed. equals compares fields
 * directly but uses both cached hashes as a quick rejection when available. The Builder holds the
 * same fields, and copyBuilder and build carry unknown fields across so a rebuilt entry keeps
 * them.
 */
package com.evnovia.hapi.node.state.recordcache;

import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.state.recordcache.codec.TransactionReceiptEntryJsonCodec;
import com.evnovia.hapi.node.state.recordcache.codec.TransactionReceiptEntryProtoCodec;
import com.evnovia.hapi.node.state.recordcache.schema.TransactionReceiptEntrySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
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
 * A receipt entry holding a node id, a transaction id and a status.
 */
public final class TransactionReceiptEntry {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<TransactionReceiptEntry> PROTOBUF = new TransactionReceiptEntryProtoCodec();
    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<TransactionReceiptEntry> JSON = new TransactionReceiptEntryJsonCodec();
    /** Default instance with all fields set to default values */
    public static final TransactionReceiptEntry DEFAULT = newBuilder().build();

    private final long nodeId;
    @Nullable
    private final TransactionID transactionId;
    /** Either a ResponseCodeEnum or a raw value for an unrecognized enum ordinal */
    private final Object status;
    /**
     * A computed hash of exactly -1 looks uncomputed, so such a value is recalculated on every
     * call.
     */
    private int $hashCode = -1;
    /**
     * Safe to cache because every field that feeds the size is final.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Null when no unknown fields were kept; getUnknownFields returns an empty list in that case.
     */
    private final List<UnknownField> $unknownFields;

    public TransactionReceiptEntry(long nodeId, TransactionID transactionId, ResponseCodeEnum status) {
        $unknownFields = null;
        this.nodeId = nodeId;
        this.transactionId = transactionId;
        this.status = status;
    }

    /**
     * Takes the status as Object, so the builder can pass through whatever form it holds.
     */
    public TransactionReceiptEntry(long nodeId, TransactionID transactionId, Object status) {
        $unknownFields = null;
        this.nodeId = nodeId;
        this.transactionId = transactionId;
        this.status = status;
    }

    public TransactionReceiptEntry(long nodeId, TransactionID transactionId, ResponseCodeEnum status,
            List<UnknownField> $unknownFields) {
        // Stores a read-only view of the given list, not a copy.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.nodeId = nodeId;
        this.transactionId = transactionId;
        this.status = status;
    }

    public TransactionReceiptEntry(long nodeId, TransactionID transactionId, Object status,
            List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.nodeId = nodeId;
        this.transactionId = transactionId;
        this.status = status;
    }

    public long nodeId() {
        return nodeId;
    }

    public TransactionID transactionId() {
        return transactionId;
    }

    public ResponseCodeEnum status() {
        // Converts the stored form to the enum on each call.
        return ResponseCodeEnum.fromObject(status);
    }

    public int statusProtoOrdinal() {
        // Gives the protobuf ordinal of whatever form status is stored in.
        return ResponseCodeEnum.toProtoOrdinal(status);
    }

    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Callers get an empty list, never null, when no unknown fields were kept.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Returns the encoded protobuf size, computed once and cached.
     *
     * @return the encoded size in bytes
     */
    public int protobufSize() {
        // The size sums each known field's encoded size plus, for each unknown field, its tag
        // varint and raw byte length; Math.toIntExact throws if a length does not fit in an int.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(TransactionReceiptEntrySchema.NODE_ID, nodeId, true);
            _size += ProtoWriterTools.sizeOfMessage(TransactionReceiptEntrySchema.TRANSACTION_ID, transactionId,
                    TransactionID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfEnum(TransactionReceiptEntrySchema.STATUS, status);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // Fields equal to DEFAULT's are left out of the hash, so an entry with all default values
        // and no unknown fields hashes from a starting result of 1.
        if ($hashCode == -1) {
            int result = 1;
            if (nodeId != DEFAULT.nodeId) {
                result = 31 * result + Long.hashCode(nodeId);
            }
            if (transactionId != null && !transactionId.equals(DEFAULT.transactionId)) {
                result = 31 * result + transactionId.hashCode();
            }
            if (status != null && !status.equals(DEFAULT.status)) {
                // Status is hashed by its protobuf ordinal, so it does not matter which form is
                // stored.
                result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(status));
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // spread the bits of the combined hash
            long hashCode = result;
            // The shift and xor steps spread the combined bits before the low 32 bits are kept by
            // the cast.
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

    @Override
    public boolean equals(Object that) {
        if (that != null && getClass() == that.getClass()) {
            TransactionReceiptEntry thatObj = (TransactionReceiptEntry) that;
            // This shortcut applies only when both hashes are already cached; unequal hashes prove
            // the objects differ.
            if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                return false;
            }
            if (nodeId != thatObj.nodeId) {
                return false;
            }
            if (transactionId == null && thatObj.transactionId != null) {
                return false;
            }
            if (transactionId != null && !transactionId.equals(thatObj.transactionId)) {
                return false;
            }
            if (status == null && thatObj.status != null) {
                return false;
            }
            if (status != null && !status.equals(thatObj.status)) {
                return false;
            }
            // A null unknown field list and an empty one count as equal; non-empty lists must
            // match in size and in order.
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
        return false;
    }

    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are added to the text only when there are some.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "TransactionReceiptEntry[nodeId=" + nodeId + ", transactionId=" + transactionId + ", status=" + status
                + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    public boolean hasTransactionId() {
        return transactionId != null;
    }

    public TransactionID transactionIdOrElse(@NonNull TransactionID defaultValue) {
        return hasTransactionId() ? transactionId : defaultValue;
    }

    @NonNull
    public TransactionID transactionIdOrThrow() {
        // Throws NullPointerException with this message when no transaction id is set.
        return Objects.requireNonNull(transactionId, "Field transactionId is null");
    }

    public void ifTransactionId(@NonNull Consumer<TransactionID> ifPresent) {
        if (hasTransactionId()) {
            ifPresent.accept(transactionId);
        }
    }

    public Builder copyBuilder() {
        // The unknown fields are handed to the builder, and build() passes them on to the rebuilt
        // entry.
        return new Builder(nodeId, transactionId, status, $unknownFields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder for TransactionReceiptEntry.
     */
    public static final class Builder {
        /**
         * These defaults match the values the JSON codec starts from when parsing.
         */
        private long nodeId = 0L;
        @Nullable
        private TransactionID transactionId = null;
        private Object status = ResponseCodeEnum.fromProtobufOrdinal(0);
        /**
         * Fixed at construction, so unknown fields can be set only through the builder's
         * constructor, not through its setters.
         */
        private final List<UnknownField> $unknownFields;

        public Builder() {
            $unknownFields = null;
        }

        public Builder(long nodeId, TransactionID transactionId, ResponseCodeEnum status) {
            $unknownFields = null;
            this.nodeId = nodeId;
            this.transactionId = transactionId;
            this.status = status;
        }

        public Builder(long nodeId, TransactionID transactionId, Object status) {
            $unknownFields = null;
            this.nodeId = nodeId;
            this.transactionId = transactionId;
            this.status = status;
        }

        public Builder(long nodeId, TransactionID transactionId, ResponseCodeEnum status,
                List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.nodeId = nodeId;
            this.transactionId = transactionId;
            this.status = status;
        }

        public Builder(long nodeId, TransactionID transactionId, Object status, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.nodeId = nodeId;
            this.transactionId = transactionId;
            this.status = status;
        }

        /**
         * Each build makes a new entry whose size and hash caches start uncomputed.
         */
        public TransactionReceiptEntry build() {
            // The three declared fields and any unknown fields go into the new entry.
            return new TransactionReceiptEntry(nodeId, transactionId, status, $unknownFields);
        }

        public Builder nodeId(long nodeId) {
            this.nodeId = nodeId;
            return this;
        }

        public Builder transactionId(@Nullable TransactionID transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        public Builder transactionId(TransactionID.Builder builder) {
            // The nested builder is built at once, so later changes to it do not reach this
            // builder.
            transactionId = builder.build();
            return this;
        }

        public Builder status(ResponseCodeEnum status) {
            this.status = status;
            return this;
        }

        public long nodeId() {
            return nodeId;
        }

        public TransactionID transactionId() {
            return transactionId;
        }

        public ResponseCodeEnum status() {
            return ResponseCodeEnum.fromObject(status);
        }

        public int statusProtoOrdinal() {
            return ResponseCodeEnum.toProtoOrdinal(status);
        }
    }
}
