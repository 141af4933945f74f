package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.transaction.codec.TransactionGetRecordQueryJsonCodec;
import com.evnovia.hapi.node.transaction.codec.TransactionGetRecordQueryProtoCodec;
import com.evnovia.hapi.node.transaction.schema.TransactionGetRecordQuerySchema;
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
 * A Query to get the record for a transaction.
 * <p>
 * The payment for this query will be deducted from the operator of the node,
 * which receives this query. A TransactionGetRecord request is NOT
 * accepted if it is received as part of a Transaction. The node that receives
 * this query does NOT have to be the node that originally processed the
 * transaction. The requesting client needs to ensure that they are requesting
 * the transaction record from a node in the same shard and realm from the
 * original processing node.
 */
public final class TransactionGetRecordQuery {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<TransactionGetRecordQuery> PROTOBUF = new TransactionGetRecordQueryProtoCodec();

    /**
     * JSON codec for reading and writing in json format.
     */
    public static final JsonCodec<TransactionGetRecordQuery> JSON = new TransactionGetRecordQueryJsonCodec();

    /**
     * Default instance of TransactionGetRecordQuery for convenience.
     */
    public static final TransactionGetRecordQuery DEFAULT = newBuilder().build();

    /**
     * A standard query response header.
     */
    @Nullable private final QueryHeader header;

    /**
     * The Transaction ID for which the record is requested
     * <p>
     * An INVALID_TRANSACTION_ID will be returned if this transactionID
     * was not submitted to this node or if no record is still available
     * for this transaction. Records are only available for a successful
     * transaction or a transaction failing with its payer paying for it.
     */
    @Nullable private final TransactionID transactionID;

    /**
     * Include records of processing duplicate transactions.
     * <p>
     * If this flag is set, duplicate transaction processing records are returned,
     * along with other charged transaction fee records.
     * <p>
     * This will include duplicate UNIQUE_PREFIX_ALREADY_EXISTS failures for
     * DuplicateTransactions with the same TransactionID.
     */
    private final boolean includeDuplicates;

    /**
     * Include child records of processing transactions.
     * <p>
     * If this flag is set, only child transaction processing records are returned,
     * along with other charged transaction fee records.
     * <p>
     * This will include only the child record of submitted transactions,
     * if requested (i.e. only a child record of a ContractCall or ContractCreate
     * transaction).
     */
    private final boolean includeChildRecords;

    /**
     * Cached result of calling {@link #hashCode()}.
     */
    private int $hashCode = -1;

    /**
     * Cached result of calling {@link #protobufSize()}.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new TransactionGetRecordQuery.
     *
     * @param header A standard query response header.
     * @param transactionID The Transaction ID for which the record is requested
     *     <p>
     *     An INVALID_TRANSACTION_ID will be returned if this transactionID
     *     was not submitted to this node or if no record is still available
     *     for this transaction. Records are only available for a successful
     *     transaction or a transaction failing with its payer paying for it.
     * @param includeDuplicates Include records of processing duplicate transactions.
     *     <p>
     *     If this flag is set, duplicate transaction processing records are returned,
     *     along with other charged transaction fee records.
     *     <p>
     *     This will include duplicate UNIQUE_PREFIX_ALREADY_EXISTS failures for
     *     DuplicateTransactions with the same TransactionID.
     * @param includeChildRecords Include child records of processing transactions.
     *     <p>
     *     If this flag is set, only child transaction processing records are returned,
     *     along with other charged transaction fee records.
     *     <p>
     *     This will include only the child record of submitted transactions,
     *     if requested (i.e. only a child record of a ContractCall or ContractCreate
     *     transaction).
     */
    public TransactionGetRecordQuery(
            final QueryHeader header,
            final TransactionID transactionID,
            final boolean includeDuplicates,
            final boolean includeChildRecords) {
        this(header, transactionID, includeDuplicates, includeChildRecords, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TransactionGetRecordQuery(
            final QueryHeader header,
            final TransactionID transactionID,
            final boolean includeDuplicates,
            final boolean includeChildRecords,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Values are stored as given, with no null check. A null header or transactionID means the
        // field is unset, which the has*, *OrElse and *OrThrow methods below rely on.
        this.header = header;
        this.transactionID = transactionID;
        this.includeDuplicates = includeDuplicates;
        this.includeChildRecords = includeChildRecords;
    }

    /**
     * A standard query response header.
     */
    public QueryHeader header() {
        return header;
    }

    /**
     * The Transaction ID for which the record is requested
     * <p>
     * An INVALID_TRANSACTION_ID will be returned if this transactionID
     * was not submitted to this node or if no record is still available
     * for this transaction. Records are only available for a successful
     * transaction or a transaction failing with its payer paying for it.
     */
    public TransactionID transactionID() {
        return transactionID;
    }

    /**
     * Include records of processing duplicate transactions.
     * <p>
     * If this flag is set, duplicate transaction processing records are returned,
     * along with other charged transaction fee records.
     * <p>
     * This will include duplicate UNIQUE_PREFIX_ALREADY_EXISTS failures for
     * DuplicateTransactions with the same TransactionID.
     */
    public boolean includeDuplicates() {
        return includeDuplicates;
    }

    /**
     * Include child records of processing transactions.
     * <p>
     * If this flag is set, only child transaction processing records are returned,
     * along with other charged transaction fee records.
     * <p>
     * This will include only the child record of submitted transactions,
     * if requested (i.e. only a child record of a ContractCall or ContractCreate
     * transaction).
     */
    public boolean includeChildRecords() {
        return includeChildRecords;
    }

    /**
     * Gets the unknown fields from parsing this {@code TransactionGetRecordQuery}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns (and caches) the protobuf encoded size of this object.
     *
     * @return an {@code int} containing the protobuf encoded size of this object
     */
    public int protobufSize() {
        // -1 marks "not yet computed". An encoded size is never negative, so the marker cannot
        // clash with a real value. The fields are final, so once computed the size stays valid for
        // this instance. There is no locking, but an int write is atomic, so concurrent callers at
        // worst compute it more than once.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each field adds its own size and the four results are summed. A field added to the
            // message needs its own line here, or its bytes are left out of the total.
            _size += ProtoWriterTools.sizeOfMessage(TransactionGetRecordQuerySchema.HEADER, header, QueryHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TransactionGetRecordQuerySchema.TRANSACTION_ID, transactionID, TransactionID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBoolean(TransactionGetRecordQuerySchema.INCLUDE_DUPLICATES, includeDuplicates, true);
            _size += ProtoWriterTools.sizeOfBoolean(TransactionGetRecordQuerySchema.INCLUDE_CHILD_RECORDS, includeChildRecords, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Returns (and caches) a hash code for this instance's fields.
     */
    @Override
    public int hashCode() {
        // -1 again means "not yet computed". If the mixed hash happens to come out as -1, nothing
        // is cached and it is recomputed on every call, which is slower but still correct.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT is built from an empty builder, so DEFAULT.header is null. Under the equals
            // contract, a non-null header is never equal to null, so this test only leaves out an
            // unset header. Any non-null header is mixed in with the usual multiplier 31.
            if (header != null && !header.equals(DEFAULT.header)) {
                result = 31 * result + header.hashCode();
            }
            if (transactionID != null && !transactionID.equals(DEFAULT.transactionID)) {
                result = 31 * result + transactionID.hashCode();
            }
            // DEFAULT has both flags false, so a flag only changes the hash when it is true. For
            // example, with only includeDuplicates set, result = 31 * 1 + Boolean.hashCode(true) =
            // 31 + 1231 = 1262.
            if (includeDuplicates != DEFAULT.includeDuplicates) {
                result = 31 * result + Boolean.hashCode(includeDuplicates);
            }
            if (includeChildRecords != DEFAULT.includeChildRecords) {
                result = 31 * result + Boolean.hashCode(includeChildRecords);
            }
            // The shift-add and shift-xor rounds spread the result across all bits before it is
            // cut back to int, so tables that index on the low bits still feel every field. With
            // all fields unset, result is 1 and the first round gives 1 + (1 << 30) = 1073741825.
            long hashCode = (long) result;
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode =  (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Instances are equal if and only if they are of the same class and all their fields are equal.
     */
    @Override
    public boolean equals(Object that) {
        // The class is final, so comparing getClass() acts like an instanceof test. A null
        // argument returns false.
        if (that == null || this.getClass() != that.getClass()) return false;
        final TransactionGetRecordQuery thatObj = (TransactionGetRecordQuery) that;

        // Two null headers count as equal. A null on only one side fails either here or in the
        // equals call below. Only the fields compared here feed hashCode, so equal instances hash
        // alike as long as the nested types follow the same rule.
        if (header == null && thatObj.header != null) return false;
        if (header != null && !header.equals(thatObj.header)) {
            return false;
        }
        if (transactionID == null && thatObj.transactionID != null) return false;
        if (transactionID != null && !transactionID.equals(thatObj.transactionID)) {
            return false;
        }
        if (includeDuplicates != thatObj.includeDuplicates) {
            return false;
        }
        return includeChildRecords == thatObj.includeChildRecords;
    }

    /*
     * Returns a text representation listing all fields.
     */
    @Override
    public String toString() {
        // String concatenation prints an unset header or transactionID as "null".
        return "TransactionGetRecordQuery[header=" + header + ", transactionID=" + transactionID + ", includeDuplicates=" + includeDuplicates + ", includeChildRecords=" + includeChildRecords + "]";
    }

    /**
     * A convenience method to check if the field {@link #header} is set.
     *
     * @return true if field is set, false otherwise.
     */
    public boolean hasHeader() {
        // "Set" only means non-null. A header whose own fields are all default still counts as
        // set.
        return this.header != null;
    }

    /**
     * A convenience method to get value of the field {@link #header},
     * or the given default value if field is not set.
     *
     * @return value of the field {@link #header} if set, or {@code defaultValue} if not set.
     */
    public QueryHeader headerOrElse(@NonNull final QueryHeader defaultValue) {
        // defaultValue is returned as passed, with no null check of its own.
        return this.hasHeader() ? header : defaultValue;
    }

    /**
     * A convenience method to get value of the field {@link #header} or throw an NPE if it is unset.
     *
     * @return value of the field {@link #header} if it is set.
     */
    @NonNull
    public QueryHeader headerOrThrow() {
        // An unset field throws NullPointerException carrying this message.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * A convenience method to act on the field {@link #header} if it is set.
     *
     * @param ifPresent a {@link Consumer} which action should be applied to the field value if it is set.
     */
    public void ifHeader(@NonNull final Consumer<QueryHeader> ifPresent) {
        if (this.hasHeader()) {
            // The consumer is not called at all when the field is unset.
            ifPresent.accept(header);
        }
    }

    /**
     * A convenience method to check if the field {@link #transactionID} is set.
     *
     * @return true if field is set, false otherwise.
     */
    public boolean hasTransactionID() {
        return this.transactionID != null;
    }

    /**
     * A convenience method to get value of the field {@link #transactionID},
     * or the given default value if field is not set.
     *
     * @return value of the field {@link #transactionID} if set, or {@code defaultValue} if not set.
     */
    public TransactionID transactionIDOrElse(@NonNull final TransactionID defaultValue) {
        return this.hasTransactionID() ? transactionID : defaultValue;
    }

    /**
     * A convenience method to get value of the field {@link #transactionID} or throw an NPE if it is unset.
     *
     * @return value of the field {@link #transactionID} if it is set.
     */
    @NonNull
    public TransactionID transactionIDOrThrow() {
        return Objects.requireNonNull(transactionID, "Field transactionID is null");
    }

    /**
     * A convenience method to act on the field {@link #transactionID} if it is set.
     *
     * @param ifPresent a {@link Consumer} which action should be applied to the field value if it is set.
     */
    public void ifTransactionID(@NonNull final Consumer<TransactionID> ifPresent) {
        if (this.hasTransactionID()) {
            ifPresent.accept(transactionID);
        }
    }

    /**
     * Creates a builder initialized with the values of this instance.
     *
     * @return an instance of the Builder for this class
     */
    public Builder copyBuilder() {
        // The builder gets the same references, not copies of the nested messages. Changing the
        // builder never alters this instance, because its fields are final.
        return new Builder(
            header,
            transactionID,
            includeDuplicates,
            includeChildRecords);
    }


    /**
     * Create a builder for building {@link TransactionGetRecordQuery}.
     *
     * @return builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class to build {@link TransactionGetRecordQuery}.
     */
    public static final class Builder{
        /**
         * DEFAULT is built from these values, and hashCode skips any field equal to DEFAULT's
         * value. Changing a default here changes both.
         */
        @Nullable private QueryHeader header = null;
        @Nullable private TransactionID transactionID = null;
        private boolean includeDuplicates = false;
        private boolean includeChildRecords = false;

        /**
         * Empty constructor. Builder fields are initialized to default values.
         */
        public Builder() {
        }

        /**
         * Constructor. Builder fields are initialized to supplied values.
         */
        public Builder(
            final QueryHeader header,
            final TransactionID transactionID,
            final boolean includeDuplicates,
            final boolean includeChildRecords) {
            this.header = header;
            this.transactionID = transactionID;
            this.includeDuplicates = includeDuplicates;
            this.includeChildRecords = includeChildRecords;
        }

        /**
         * Build method to create a {@link TransactionGetRecordQuery}.
         *
         * @return Newly created TransactionGetRecordQuery instance
         */
        public TransactionGetRecordQuery build(){
            // Each call makes a new instance from the current builder values. The builder can be
            // reused, and later setter calls do not touch instances already built.
            return new TransactionGetRecordQuery(
                header,
                transactionID,
                includeDuplicates,
                includeChildRecords);
        }

        /**
         * A standard query response header.
         *
         * @param header
         *     field value to be set
         * @return builder object
         */
        public Builder header(@Nullable final QueryHeader header) {
            // Passing null clears the field back to unset.
            this.header = header;
            return this;
        }

        /**
         * Set the field header from a builder.
         *
         * @return builder object
         */
        public Builder header(final QueryHeader.Builder builder) {
            // The nested builder is built right away, so later changes to it are not seen here. A
            // null builder throws NullPointerException.
            this.header = builder.build();
            return this;
        }

        /**
         * The Transaction ID for which the record is requested
         * <p>
         * An INVALID_TRANSACTION_ID will be returned if this transactionID
         * was not submitted to this node or if no record is still available
         * for this transaction. Records are only available for a successful
         * transaction or a transaction failing with its payer paying for it.
         *
         * @param transactionID
         *     field value to be set
         * @return builder object
         */
        public Builder transactionID(@Nullable final TransactionID transactionID) {
            this.transactionID = transactionID;
            return this;
        }

        /**
         * Set the field transactionID from a builder.
         *
         * @return builder object
         */
        public Builder transactionID(final TransactionID.Builder builder) {
            // As with the header overload, the nested builder is built now, and a null builder
            // throws NullPointerException.
            this.transactionID = builder.build();
            return this;
        }

        /**
         * Include records of processing duplicate transactions.
         * <p>
         * If this flag is set, duplicate transaction processing records are returned,
         * along with other charged transaction fee records.
         * <p>
         * This will include duplicate UNIQUE_PREFIX_ALREADY_EXISTS failures for
         * DuplicateTransactions with the same TransactionID.
         *
         * @param includeDuplicates
         *     field value to be set
         * @return builder object
         */
        public Builder includeDuplicates(final boolean includeDuplicates) {
            this.includeDuplicates = includeDuplicates;
            return this;
        }

        /**
         * Include child records of processing transactions.
         * <p>
         * If this flag is set, only child transaction processing records are returned,
         * along with other charged transaction fee records.
         * <p>
         * This will include only the child record of submitted transactions,
         * if requested (i.e. only a child record of a ContractCall or ContractCreate
         * transaction).
         *
         * @param includeChildRecords
         *     field value to be set
         * @return builder object
         */
        public Builder includeChildRecords(final boolean includeChildRecords) {
            this.includeChildRecords = includeChildRecords;
            return this;
        }
    }
}
