package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.transaction.codec.TransactionGetFastRecordQueryJsonCodec;
import com.evnovia.hapi.node.transaction.codec.TransactionGetFastRecordQueryProtoCodec;
import com.evnovia.hapi.node.transaction.schema.TransactionGetFastRecordQuerySchema;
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
 * Query for the record of a transaction with the given transaction identifier.
 *
 * @deprecated
 * This query is deprecated.
 */
@Deprecated
public final class TransactionGetFastRecordQuery {
    /**
     * Codec for fast parsing of bytes into {@link TransactionGetFastRecordQuery} and writing them back again
     */
    public static final Codec<TransactionGetFastRecordQuery> PROTOBUF = new TransactionGetFastRecordQueryProtoCodec();

    /**
     * Codec for fast parsing of JSON into {@link TransactionGetFastRecordQuery} and writing them back again
     */
    public static final JsonCodec<TransactionGetFastRecordQuery> JSON = new TransactionGetFastRecordQueryJsonCodec();

    /**
     * A static pointer to the default value for this message
     */
    public static final TransactionGetFastRecordQuery DEFAULT = newBuilder().build();

    /**
     * A standard query header.
     */
    @Nullable
    private final QueryHeader header;

    /**
     * A desired transaction identifier.
     */
    @Nullable
    private final TransactionID transactionID;

    /**
     * Normal Constructor.
     *
     * @param header A standard query header.
     * @param transactionID A desired transaction identifier.
     */
    public TransactionGetFastRecordQuery(QueryHeader header, TransactionID transactionID) {
        this(header, transactionID, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TransactionGetFastRecordQuery(QueryHeader header, TransactionID transactionID, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Either field may be null. A null is kept as null, not replaced by a default message, and
        // hasHeader() and hasTransactionID() report it.
        this.header = header;
        this.transactionID = transactionID;
    }

    /**
     * A standard query header.
     */
    public QueryHeader header() {
        return header;
    }

    /**
     * A desired transaction identifier.
     */
    public TransactionID transactionID() {
        return transactionID;
    }

    /**
     * Gets the unknown fields from parsing this {@code TransactionGetFastRecordQuery}.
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
        // -1 marks an uncomputed size; a computed size is never negative, so it is never mistaken
        // for the marker.
        if (cachedProtobufEncodedSize != -1) return cachedProtobufEncodedSize;

        int size = 0;
        // Embedded Message Field
        size += ProtoWriterTools.sizeOfMessage(TransactionGetFastRecordQuerySchema.HEADER,  header, QueryHeader.PROTOBUF);
        // Embedded Message Field
        size += ProtoWriterTools.sizeOfMessage(TransactionGetFastRecordQuerySchema.TRANSACTION_ID,  transactionID, TransactionID.PROTOBUF);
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
        // A mixed hash of exactly -1 is not retained and is recomputed on each call, with the same
        // result.
        if (cachedHashCode == -1) {
            int result = 1;
            // DEFAULT's fields are null because the Builder starts them at null. So this test
            // skips only an absent header, which leaves result unchanged.
            if (header != null && !header.equals(DEFAULT.header)) result = 31 * result + header.hashCode();
            if (transactionID != null && !transactionID.equals(DEFAULT.transactionID)) result = 31 * result + transactionID.hashCode();

            // Mix the bits of the accumulated result into the final hash
            long hash64 = result;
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

        final TransactionGetFastRecordQuery thatObj = (TransactionGetFastRecordQuery)that;
        // A null field equals only a null field. The following line covers the case where this
        // side is present.
        if (this.header == null && thatObj.header != null) return false;
        if (this.header != null && !this.header.equals(thatObj.header)) return false;
        if (this.transactionID == null && thatObj.transactionID != null) return false;
        if (this.transactionID != null && !this.transactionID.equals(thatObj.transactionID)) return false;
        return true;
    }

    /**
     * Override toString for easier debugging
     */
    @Override
    public String toString() {
        return "TransactionGetFastRecordQuery["
            + "header=" + header
            + ", transactionID=" + transactionID
            + ']';
    }

    public static final class Builder {
        /**
         * A standard query header.
         */
        @Nullable
        private QueryHeader header = null;

        /**
         * A desired transaction identifier.
         */
        @Nullable
        private TransactionID transactionID = null;

        public Builder() {
        }

        public Builder(QueryHeader header, TransactionID transactionID) {
            this.header = header;
            this.transactionID = transactionID;
        }

        public TransactionGetFastRecordQuery build() {
            return new TransactionGetFastRecordQuery(header, transactionID);
        }

        public Builder header(@Nullable final QueryHeader header) {
            this.header = header;
            return this;
        }

        public Builder header(final QueryHeader.Builder builder) {
            // The given builder is built at once. Passing a null builder throws
            // NullPointerException.
            this.header = builder.build();
            return this;
        }

        public Builder transactionID(@Nullable final TransactionID transactionID) {
            this.transactionID = transactionID;
            return this;
        }

        public Builder transactionID(final TransactionID.Builder builder) {
            // As with header, the builder is built immediately, and a null builder throws
            // NullPointerException.
            this.transactionID = builder.build();
            return this;
        }
    }

    public boolean hasHeader() { return header != null; }

    /**
     * defaultValue is returned only when header is null. A present header is returned even if all
     * of its own fields hold defaults.
     */
    public QueryHeader headerOrElse(@NonNull final QueryHeader defaultValue) { return hasHeader() ? header : defaultValue; }

    @NonNull
    public QueryHeader headerOrThrow() {
        // An absent header throws NullPointerException carrying this message rather than returning
        // null.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * The consumer is not called at all when the header is absent.
     */
    public void ifHeader(@NonNull final Consumer<QueryHeader> ifPresent) {
        if (hasHeader()) ifPresent.accept(header);
    }

    public boolean hasTransactionID() { return transactionID != null; }

    public TransactionID transactionIDOrElse(@NonNull final TransactionID defaultValue) { return hasTransactionID() ? transactionID : defaultValue; }

    @NonNull
    public TransactionID transactionIDOrThrow() {
        // An absent transaction ID throws NullPointerException with this message.
        return Objects.requireNonNull(transactionID, "Field transactionID is null");
    }

    public void ifTransactionID(@NonNull final Consumer<TransactionID> ifPresent) {
        if (hasTransactionID()) ifPresent.accept(transactionID);
    }

    private int cachedHashCode = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;
    private int cachedProtobufEncodedSize = -1;

    public Builder copyBuilder() {
        // The builder receives the same header and transactionID instances, not copies.
        return new Builder(header, transactionID);
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
