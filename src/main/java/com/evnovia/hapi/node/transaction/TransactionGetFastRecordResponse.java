package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.transaction.codec.TransactionGetFastRecordResponseJsonCodec;
import com.evnovia.hapi.node.transaction.codec.TransactionGetFastRecordResponseProtoCodec;
import com.evnovia.hapi.node.transaction.schema.TransactionGetFastRecordResponseSchema;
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
 * Response carrying a response header and the record of the requested transaction.
 *
 * @deprecated
 * This response is deprecated.
 */
@Deprecated
public final class TransactionGetFastRecordResponse {
    /**
     * Codec for fast parsing of bytes into {@link TransactionGetFastRecordResponse} and writing them back again
     */
    public static final Codec<TransactionGetFastRecordResponse> PROTOBUF = new TransactionGetFastRecordResponseProtoCodec();

    /**
     * Codec for fast parsing of JSON into {@link TransactionGetFastRecordResponse} and writing them back again
     */
    public static final JsonCodec<TransactionGetFastRecordResponse> JSON = new TransactionGetFastRecordResponseJsonCodec();

    /**
     * A static pointer to the default value for this message
     */
    public static final TransactionGetFastRecordResponse DEFAULT = newBuilder().build();

    /**
     * The standard response header.
     */
    @Nullable
    private final ResponseHeader header;

    /**
     * The record of the requested transaction, if any.
     */
    @Nullable
    private final TransactionRecord transactionRecord;

    /**
     * Normal Constructor.
     *
     * @param header The standard response header.
     * @param transactionRecord The record of the requested transaction.
     */
    public TransactionGetFastRecordResponse(ResponseHeader header, TransactionRecord transactionRecord) {
        this(header, transactionRecord, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TransactionGetFastRecordResponse(ResponseHeader header, TransactionRecord transactionRecord, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Both fields are optional and stored exactly as passed. Null means absent, and the has*
        // methods below test for it.
        this.header = header;
        this.transactionRecord = transactionRecord;
    }

    /**
     * The standard response header.
     */
    public ResponseHeader header() {
        return header;
    }

    /**
     * The record of the requested transaction, if any.
     */
    public TransactionRecord transactionRecord() {
        return transactionRecord;
    }

    /**
     * Gets the unknown fields from parsing this {@code TransactionGetFastRecordResponse}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Computes the exact number of bytes needed to write this object to PBJ bytes. This size is computed once and cached.
     * @return The exact number of bytes needed to write this object to PBJ bytes.
     */
    public int protobufSize() {
        // A negative size cannot occur, so -1 safely marks the size as not yet computed. The cache
        // is unsynchronized, and a race only recomputes the value.
        if (cachedProtobufEncodedSize != -1) return cachedProtobufEncodedSize;

        int size = 0;
        // Embedded Message Field
        size += ProtoWriterTools.sizeOfMessage(TransactionGetFastRecordResponseSchema.HEADER,  header, ResponseHeader.PROTOBUF);
        // Embedded Message Field
        size += ProtoWriterTools.sizeOfMessage(TransactionGetFastRecordResponseSchema.TRANSACTION_RECORD,  transactionRecord, TransactionRecord.PROTOBUF);
        if ($unknownFields != null) {
            for (int i = 0; i < $unknownFields.size(); i++) {
                final UnknownField uf = $unknownFields.get(i);
                // each unknown field is written back as its tag varint followed by its bytes
                size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                size += Math.toIntExact(uf.bytes().length());
            }
        }
        return cachedProtobufEncodedSize = size;
    }

    /**
     * Override hashCode so we can store in collections and maps etc. Note we implicitly cache the hash code.
     */
    @Override
    public int hashCode() {
        // When the mixed hash equals -1, it is never stored, so every call recomputes it. The
        // answer stays correct.
        if (cachedHashCode == -1) {
            int result = 1;
            // DEFAULT holds null in both fields, since the Builder initializes them to null. Only
            // a missing header is left out of the hash.
            if (header != null && !header.equals(DEFAULT.header)) result = 31 * result + header.hashCode();
            // Likewise, only an absent record is skipped; any present record is folded into
            // result.
            if (transactionRecord != null && !transactionRecord.equals(DEFAULT.transactionRecord)) result = 31 * result + transactionRecord.hashCode();

            // Mix the bits of the accumulated result into the final hash
            long hash64 = result;
            // The shifts spread bits in both directions, so the int kept after the cast below
            // depends on the whole of result.
            hash64 += (hash64 << 30);
            hash64 ^= (hash64 >>> 27);
            hash64 += (hash64 << 16);
            hash64 ^= (hash64 >>> 20);
            hash64 += (hash64 << 5);
            hash64 ^= (hash64 >>> 18);
            hash64 += (hash64 << 10);
            hash64 ^= (hash64 >>> 24);
            hash64 += (hash64 << 30);

            cachedHashCode = (int)hash64;
        }

        return cachedHashCode;
    }

    /**
     * Override equals so we can compare for equality.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;

        final TransactionGetFastRecordResponse thatObj = (TransactionGetFastRecordResponse)that;
        // A null field equals only a null field; the next check handles a present header.
        if (this.header == null && thatObj.header != null) return false;
        if (this.header != null && !this.header.equals(thatObj.header)) return false;
        if (this.transactionRecord == null && thatObj.transactionRecord != null) return false;
        if (this.transactionRecord != null && !this.transactionRecord.equals(thatObj.transactionRecord)) return false;
        return true;
    }

    /**
     * Override toString for easier debugging
     */
    @Override
    public String toString() {
        return "TransactionGetFastRecordResponse["
            + "header=" + header
            + ", transactionRecord=" + transactionRecord
            + ']';
    }

    public static final class Builder {
        /**
         * The standard response header.
         */
        @Nullable
        private ResponseHeader header = null;

        /**
         * The record of the requested transaction, if any.
         */
        @Nullable
        private TransactionRecord transactionRecord = null;

        public Builder() {
        }

        public Builder(ResponseHeader header, TransactionRecord transactionRecord) {
            this.header = header;
            this.transactionRecord = transactionRecord;
        }

        public TransactionGetFastRecordResponse build() {
            return new TransactionGetFastRecordResponse(header, transactionRecord);
        }

        public Builder header(@Nullable final ResponseHeader header) {
            this.header = header;
            return this;
        }

        public Builder header(final ResponseHeader.Builder builder) {
            // The builder is built right away. A null builder throws NullPointerException.
            this.header = builder.build();
            return this;
        }

        public Builder transactionRecord(@Nullable final TransactionRecord transactionRecord) {
            this.transactionRecord = transactionRecord;
            return this;
        }

        public Builder transactionRecord(final TransactionRecord.Builder builder) {
            // The record builder is built at this point. A null builder throws
            // NullPointerException.
            this.transactionRecord = builder.build();
            return this;
        }
    }

    public boolean hasHeader() { return header != null; }

    /**
     * The fallback is used only when header is null, not when it is present but holds default
     * values.
     */
    public ResponseHeader headerOrElse(@NonNull final ResponseHeader defaultValue) { return hasHeader() ? header : defaultValue; }

    @NonNull
    public ResponseHeader headerOrThrow() {
        // An absent header raises NullPointerException with this message.
        return Objects.requireNonNull(header, "Field header is null");
    }

    public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent) {
        if (hasHeader()) ifPresent.accept(header);
    }

    public boolean hasTransactionRecord() { return transactionRecord != null; }

    /**
     * defaultValue is returned only when no record is set. A present record is returned unchanged.
     */
    public TransactionRecord transactionRecordOrElse(@NonNull final TransactionRecord defaultValue) { return hasTransactionRecord() ? transactionRecord : defaultValue; }

    @NonNull
    public TransactionRecord transactionRecordOrThrow() {
        // Throws NullPointerException with this message when no record is present.
        return Objects.requireNonNull(transactionRecord, "Field transactionRecord is null");
    }

    public void ifTransactionRecord(@NonNull final Consumer<TransactionRecord> ifPresent) {
        // The consumer runs only when a record is present; otherwise nothing happens.
        if (hasTransactionRecord()) ifPresent.accept(transactionRecord);
    }

    private int cachedHashCode = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;
    private int cachedProtobufEncodedSize = -1;

    public Builder copyBuilder() {
        // The builder shares this response's header and record instances rather than copies.
        return new Builder(header, transactionRecord);
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
