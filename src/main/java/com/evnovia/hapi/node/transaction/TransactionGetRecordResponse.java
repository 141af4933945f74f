package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.transaction.codec.TransactionGetRecordResponseJsonCodec;
import com.evnovia.hapi.node.transaction.codec.TransactionGetRecordResponseProtoCodec;
import com.evnovia.hapi.node.transaction.schema.TransactionGetRecordResponseSchema;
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
 * Response to a query for the record of a transaction.
 */
public final class TransactionGetRecordResponse {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<TransactionGetRecordResponse> PROTOBUF = new TransactionGetRecordResponseProtoCodec();

    /**
     * JSON codec for reading and writing in json format.
     */
    public static final JsonCodec<TransactionGetRecordResponse> JSON = new TransactionGetRecordResponseJsonCodec();

    /**
     * Default instance of TransactionGetRecordResponse for convenience.
     */
    public static final TransactionGetRecordResponse DEFAULT = newBuilder().build();

    /**
     * The standard response information for queries.
     */
    @Nullable private final ResponseHeader header;

    /**
     * The record.
     */
    @Nullable private final TransactionRecord transactionRecord;

    /**
     * The records of processing all consensus transaksion aktions with the
     * same id as the distinguished record given above.
     */
    @NonNull private final List<TransactionRecord> duplicateTransactionRecords;

    /**
     * The records of processing all child transaksion aktions with the
     * same id as the distinguished record given above..
     */
    @NonNull private final List<TransactionRecord> childTransactionRecords;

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
     * Create a new TransactionGetRecordResponse.
     *
     * @param header The standard response information for queries.
     * @param transactionRecord The record.
     * @param duplicateTransactionRecords The records of processing all consensus transaksion aktions with the
     *     same id as the distinguished record given above.
     * @param childTransactionRecords The records of processing all child transaksion aktions with the
     *     same id as the distinguished record given above..
     */
    public TransactionGetRecordResponse(
            final ResponseHeader header,
            final TransactionRecord transactionRecord,
            final List<TransactionRecord> duplicateTransactionRecords,
            final List<TransactionRecord> childTransactionRecords) {
        this(header, transactionRecord, duplicateTransactionRecords, childTransactionRecords, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TransactionGetRecordResponse(
            final ResponseHeader header,
            final TransactionRecord transactionRecord,
            final List<TransactionRecord> duplicateTransactionRecords,
            final List<TransactionRecord> childTransactionRecords,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // A null list becomes an empty list, so neither list field is ever null after
        // construction. A non-null list is kept as the same reference, not copied. If the caller
        // changes it afterwards, this instance changes too, and the cached hash and size no longer
        // match.
        this.header = header;
        this.transactionRecord = transactionRecord;
        this.duplicateTransactionRecords = duplicateTransactionRecords == null ?
              Collections.emptyList() : duplicateTransactionRecords;
        this.childTransactionRecords = childTransactionRecords == null ?
                Collections.emptyList() : childTransactionRecords;
    }

    /**
     * The standard response information for queries.
     */
    public ResponseHeader header() {
        return header;
    }

    /**
     * The record.
     */
    public TransactionRecord transactionRecord() {
        return transactionRecord;
    }

    /**
     * The records of processing all consensus transaksion aktions with the
     * same id as the distinguished record given above.
     */
    public List<TransactionRecord> duplicateTransactionRecords() {
        // This is the stored list itself. It is unmodifiable when it came from
        // Collections.emptyList() or List.of; otherwise writes to it show up in this instance.
        return duplicateTransactionRecords;
    }

    /**
     * The records of processing all child transaksion aktions with the
     * same id as the distinguished record given above..
     */
    public List<TransactionRecord> childTransactionRecords() {
        return childTransactionRecords;
    }

    /**
     * Gets the unknown fields from parsing this {@code TransactionGetRecordResponse}.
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
        // This uses the same -1 marker as hashCode. The cache is only correct while the lists
        // passed in are left unchanged.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(TransactionGetRecordResponseSchema.HEADER, header, ResponseHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TransactionGetRecordResponseSchema.TRANSACTION_RECORD, transactionRecord, TransactionRecord.PROTOBUF);
            // Repeated fields are sized over every element of the list.
            _size += ProtoWriterTools.sizeOfMessageList(TransactionGetRecordResponseSchema.DUPLICATE_TRANSACTION_RECORDS, duplicateTransactionRecords, TransactionRecord.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(TransactionGetRecordResponseSchema.CHILD_TRANSACTION_RECORDS, childTransactionRecords, TransactionRecord.PROTOBUF);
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
        // -1 means "not yet computed". A hash that really comes out as -1 is simply recomputed on
        // every call.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT.header and DEFAULT.transactionRecord are null, so only an unset field is
            // left out; any non-null one is mixed in.
            if (header != null && !header.equals(DEFAULT.header)) {
                result = 31 * result + header.hashCode();
            }
            if (transactionRecord != null && !transactionRecord.equals(DEFAULT.transactionRecord)) {
                result = 31 * result + transactionRecord.hashCode();
            }
            // The lists are not compared with DEFAULT. Every element is mixed in, in order, and an
            // empty list leaves result unchanged. A null element still multiplies by 31, so its
            // position affects the hash.
            if (duplicateTransactionRecords != null) {
                for(var element : duplicateTransactionRecords) {
                    if (element != null) {
                        result = 31 * result + element.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            // Both lists feed the same running result. One record in the duplicate list with an
            // empty child list hashes the same as the reverse; equals below still tells the two
            // apart.
            if (childTransactionRecords != null) {
                for(var element : childTransactionRecords) {
                    if (element != null) {
                        result = 31 * result + element.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            // These are the same mixing rounds as in the query class. With every field unset and
            // both lists empty, result is 1 and the first round gives 1073741825.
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
        // The class is final, so getClass() acts like an instanceof test. A null argument returns
        // false.
        if (that == null || this.getClass() != that.getClass()) return false;
        final TransactionGetRecordResponse thatObj = (TransactionGetRecordResponse) that;

        if (header == null && thatObj.header != null) return false;
        if (header != null && !header.equals(thatObj.header)) {
            return false;
        }
        if (transactionRecord == null && thatObj.transactionRecord != null) return false;
        if (transactionRecord != null && !transactionRecord.equals(thatObj.transactionRecord)) {
            return false;
        }
        if (duplicateTransactionRecords == null && thatObj.duplicateTransactionRecords != null) return false;
        // List.equals compares size and then elements in order. Lists of different classes, such
        // as one from List.of and an ArrayList, are equal when their elements are.
        if (duplicateTransactionRecords != null && !duplicateTransactionRecords.equals(thatObj.duplicateTransactionRecords)) {
            return false;
        }
        if (childTransactionRecords == null && thatObj.childTransactionRecords != null) return false;
        if (childTransactionRecords != null && !childTransactionRecords.equals(thatObj.childTransactionRecords)) {
            return false;
        }
        return true;
    }

    /*
     * Returns a text representation listing all fields.
     */
    @Override
    public String toString() {
        return "TransactionGetRecordResponse[header=" + header + ", transactionRecord=" + transactionRecord + ", duplicateTransactionRecords=" + duplicateTransactionRecords + ", childTransactionRecords=" + childTransactionRecords + "]";
    }

    /**
     * A convenience method to check if the field {@link #header} is set.
     *
     * @return true if field is set, false otherwise.
     */
    public boolean hasHeader() {
        return this.header != null;
    }

    /**
     * A convenience method to get value of the field {@link #header},
     * or the given default value if field is not set.
     *
     * @return value of the field {@link #header} if set, or {@code defaultValue} if not set.
     */
    public ResponseHeader headerOrElse(@NonNull final ResponseHeader defaultValue) {
        return this.hasHeader() ? header : defaultValue;
    }

    /**
     * A convenience method to get value of the field {@link #header} or throw an NPE if it is unset.
     *
     * @return value of the field {@link #header} if it is set.
     */
    @NonNull
    public ResponseHeader headerOrThrow() {
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * A convenience method to act on the field {@link #header} if it is set.
     *
     * @param ifPresent a {@link Consumer} which action should be applied to the field value if it is set.
     */
    public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent) {
        if (this.hasHeader()) {
            ifPresent.accept(header);
        }
    }

    /**
     * A convenience method to check if the field {@link #transactionRecord} is set.
     *
     * @return true if field is set, false otherwise.
     */
    public boolean hasTransactionRecord() {
        return this.transactionRecord != null;
    }

    /**
     * A convenience method to get value of the field {@link #transactionRecord},
     * or the given default value if field is not set.
     *
     * @return value of the field {@link #transactionRecord} if set, or {@code defaultValue} if not set.
     */
    public TransactionRecord transactionRecordOrElse(@NonNull final TransactionRecord defaultValue) {
        return this.hasTransactionRecord() ? transactionRecord : defaultValue;
    }

    /**
     * A convenience method to get value of the field {@link #transactionRecord} or throw an NPE if it is unset.
     *
     * @return value of the field {@link #transactionRecord} if it is set.
     */
    @NonNull
    public TransactionRecord transactionRecordOrThrow() {
        return Objects.requireNonNull(transactionRecord, "Field transactionRecord is null");
    }

    /**
     * A convenience method to act on the field {@link #transactionRecord} if it is set.
     *
     * @param ifPresent a {@link Consumer} which action should be applied to the field value if it is set.
     */
    public void ifTransactionRecord(@NonNull final Consumer<TransactionRecord> ifPresent) {
        if (this.hasTransactionRecord()) {
            ifPresent.accept(transactionRecord);
        }
    }

    /**
     * Creates a builder initialized with the values of this instance.
     *
     * @return an instance of the Builder for this class
     */
    public Builder copyBuilder() {
        // The builder shares the same list references as this instance, not copies.
        return new Builder(
            header,
            transactionRecord,
            duplicateTransactionRecords,
            childTransactionRecords);
    }


    /**
     * Create a builder for building {@link TransactionGetRecordResponse}.
     *
     * @return builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class to build {@link TransactionGetRecordResponse}.
     */
    public static final class Builder{
        @Nullable private ResponseHeader header = null;
        @Nullable private TransactionRecord transactionRecord = null;
        /**
         * Empty lists match what the constructor substitutes for null, so DEFAULT holds two empty
         * lists.
         */
        @NonNull private List<TransactionRecord> duplicateTransactionRecords = Collections.emptyList();
        @NonNull private List<TransactionRecord> childTransactionRecords = Collections.emptyList();

        /**
         * Empty constructor. Builder fields are initialized to default values.
         */
        public Builder() {
        }

        /**
         * Constructor. Builder fields are initialized to supplied values.
         */
        public Builder(
            final ResponseHeader header,
            final TransactionRecord transactionRecord,
            final List<TransactionRecord> duplicateTransactionRecords,
            final List<TransactionRecord> childTransactionRecords) {
            this.header = header;
            this.transactionRecord = transactionRecord;
            // Null lists become empty ones here as well as in the instance constructor, so a
            // builder list field is never null either.
            this.duplicateTransactionRecords = duplicateTransactionRecords == null ?
                Collections.emptyList() : duplicateTransactionRecords;
            this.childTransactionRecords = childTransactionRecords == null ?
                Collections.emptyList() : childTransactionRecords;
        }

        /**
         * Build method to create a {@link TransactionGetRecordResponse}.
         *
         * @return Newly created TransactionGetRecordResponse instance
         */
        public TransactionGetRecordResponse build(){
            return new TransactionGetRecordResponse(
                header,
                transactionRecord,
                duplicateTransactionRecords,
                childTransactionRecords);
        }

        /**
         * The standard response information for queries.
         *
         * @param header
         *     field value to be set
         * @return builder object
         */
        public Builder header(@Nullable final ResponseHeader header) {
            this.header = header;
            return this;
        }

        /**
         * Set the field header from a builder.
         *
         * @return builder object
         */
        public Builder header(final ResponseHeader.Builder builder) {
            this.header = builder.build();
            return this;
        }

        /**
         * The record.
         *
         * @param transactionRecord
         *     field value to be set
         * @return builder object
         */
        public Builder transactionRecord(@Nullable final TransactionRecord transactionRecord) {
            this.transactionRecord = transactionRecord;
            return this;
        }

        /**
         * Set the field transactionRecord from a builder.
         *
         * @return builder object
         */
        public Builder transactionRecord(final TransactionRecord.Builder builder) {
            this.transactionRecord = builder.build();
            return this;
        }

        /**
         * The records of processing all consensus transaksion aktions with the
         * same id as the distinguished record given above.
         *
         * @param duplicateTransactionRecords
         *     field value to be set
         * @return builder object
         */
        public Builder duplicateTransactionRecords(@NonNull final List<TransactionRecord> duplicateTransactionRecords) {
            // A null argument is still accepted and stored as an empty list. A non-null list is
            // kept as the same reference.
            this.duplicateTransactionRecords = duplicateTransactionRecords != null ?
                duplicateTransactionRecords : Collections.emptyList();
            return this;
        }

        /**
         * The records of processing all consensus transaksion aktions with the
         * same id as the distinguished record given above.
         *
         * @param values
         *     field values to be set
         * @return builder object
         */
        public Builder duplicateTransactionRecords(final TransactionRecord... values) {
            // List.of copies the array into an unmodifiable list, so later changes to the array
            // are not seen. It throws NullPointerException if any element is null. No arguments or
            // a null array both give an empty list.
            this.duplicateTransactionRecords = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * The records of processing all child transaksion aktions with the
         * same id as the distinguished record given above..
         *
         * @param childTransactionRecords
         *     field value to be set
         * @return builder object
         */
        public Builder childTransactionRecords(@NonNull final List<TransactionRecord> childTransactionRecords) {
            // A null argument becomes an empty list; any other list is kept by reference.
            this.childTransactionRecords = childTransactionRecords != null ?
                childTransactionRecords : Collections.emptyList();
            return this;
        }

        /**
         * The records of processing all child transaksion aktions with the
         * same id as the distinguished record given above..
         *
         * @param values
         *     field values to be set
         * @return builder object
         */
        public Builder childTransactionRecords(final TransactionRecord... values) {
            // As in the duplicate overload, List.of copies the values and throws on a null
            // element, and a null array gives an empty list.
            this.childTransactionRecords = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
