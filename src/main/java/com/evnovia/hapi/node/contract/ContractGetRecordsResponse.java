package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.contract.codec.ContractGetRecordsResponseJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractGetRecordsResponseProtoCodec;
import com.evnovia.hapi.node.contract.schema.ContractGetRecordsResponseSchema;
import com.evnovia.hapi.node.transaction.TransactionRecord;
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
 * Response holding the records of recent transactions for a contract.
 */
@Deprecated
public final class ContractGetRecordsResponse {
    /**
     * A Codec for parsing ContractGetRecordsResponse objects from protobuf
     */
    public static final Codec<ContractGetRecordsResponse> PROTOBUF = new ContractGetRecordsResponseProtoCodec();

    /**
     * A Codec for parsing ContractGetRecordsResponse objects from JSON streams
     */
    public static final JsonCodec<ContractGetRecordsResponse> JSON = new ContractGetRecordsResponseJsonCodec();

    /**
     * A default instance of ContractGetRecordsResponse containing all default values.
     */
    public static final ContractGetRecordsResponse DEFAULT = ContractGetRecordsResponse.newBuilder().build();

    /**
     * A standard response header.
     */
    @Nullable
    private final ResponseHeader header;
    /**
     * The contract ID.
     */
    @Nullable
    private final ContractID contractID;
    /**
     * The records of recent transactions.
     */
    @NonNull
    private final List<TransactionRecord> records;

    /**
     * Both caches use -1 to mean "not computed yet". The fields are final, so a cached value stays
     * valid as long as the records list passed in is not changed afterwards. A hash that comes out
     * as exactly -1 is simply recomputed on every call.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Response holding the records of recent transactions for a contract.
     * @param header A standard response header.
     * @param contractID The contract ID.
     * @param records The records of recent transactions.
     */
    public ContractGetRecordsResponse(
            final ResponseHeader header, 
            final ContractID contractID, 
            final List<TransactionRecord> records) {
        this(header, contractID, records, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public ContractGetRecordsResponse(
            final ResponseHeader header, 
            final ContractID contractID, 
            final List<TransactionRecord> records,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // header and contractID stay null when absent, so hasHeader and hasContractID can tell an
        // unset field from one that was set.
        this.header = header;
        this.contractID = contractID;
        // A null list becomes an empty one, so records is never null and can be iterated without a
        // check. The list reference is kept as passed, not copied.
        this.records = records == null ? Collections.emptyList() : records;
    }

    /**
     * Gets A standard response header.
     * @return the value of the header field
     */
    public ResponseHeader header() {
        return this.header;
    }

    /**
     * Gets The contract ID.
     * @return the value of the contractID field
     */
    public ContractID contractID() {
        return this.contractID;
    }

    /**
     * Gets The records of recent transactions.
     * @return the value of the records field
     */
    public List<TransactionRecord> records() {
        return this.records;
    }

    /**
     * Gets the unknown fields from parsing this {@code ContractGetRecordsResponse}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Computes the size of this object in protobuf bytes
     * @return size of this object in protobuf bytes
     */
    public int protobufSize() {
        // The size is computed once and cached. It covers both message fields and every element of
        // records.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(ContractGetRecordsResponseSchema.HEADER, header, ResponseHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(ContractGetRecordsResponseSchema.CONTRACT_ID, contractID, ContractID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(ContractGetRecordsResponseSchema.RECORDS, records, TransactionRecord.PROTOBUF);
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
     * Override hashCode for this object
     */
    @Override
    public int hashCode() {
        // Fields equal to DEFAULT's value are skipped, so an unset header or contractID and an
        // empty records list add nothing. This reads DEFAULT, which works only because the hash is
        // computed lazily and never while DEFAULT itself is being built.
        if ($hashCode == -1) {
            int result = 1;
            if (header != null && !header.equals(DEFAULT.header)) result = 31 * result + header.hashCode();
            if (contractID != null && !contractID.equals(DEFAULT.contractID)) result = 31 * result + contractID.hashCode();
            // Each record is folded in with factor 31 in list order, and a null element counts as
            // 0. An empty list leaves result at 1.
            if (records != null) for (Object value : records) result = 31 * result + (value != null ? value.hashCode() : 0);
            // These shift-add and shift-xor steps spread the bits of result across the long before
            // the cast keeps the low 32 bits. Inputs that differ only in a few low bits therefore
            // end up further apart.
            long tmp = result;
            tmp += (tmp << 30);
            tmp ^= (tmp >>> 27);
            tmp += (tmp << 16);
            tmp ^= (tmp >>> 20);
            tmp += (tmp << 5);
            tmp ^= (tmp >>> 18);
            tmp += (tmp << 10);
            tmp ^= (tmp >>> 24);
            tmp += (tmp << 30);
            $hashCode = (int)tmp;
        }
        return $hashCode;
    }

    /**
     * Override equals for this object
     */
    @Override
    public boolean equals(final Object that) {
        // This uses getClass rather than instanceof, so only exact instances of this class can
        // compare equal.
        if (that == null || this.getClass() != that.getClass()) return false;
        ContractGetRecordsResponse thatObj = (ContractGetRecordsResponse) that;
        if (header == null && thatObj.header != null) return false;
        if (header != null && !header.equals(thatObj.header)) return false;
        if (contractID == null && thatObj.contractID != null) return false;
        if (contractID != null && !contractID.equals(thatObj.contractID)) return false;
        if (records == null && thatObj.records != null) return false;
        // List.equals compares element by element in order, so the same records in another order
        // are not equal. This matches the ordered fold in hashCode.
        if (records != null && !records.equals(thatObj.records)) return false;
        return true;
    }

    /**
     * A human readable string for this object. Useful
     * for testing and debugging. 
     */
    @Override
    public String toString() {
        return "ContractGetRecordsResponse" + "[header=" + header + ", contractID=" + contractID + ", records=" + records + "]";
    }

    /**
     * Return true if field header is set
     * @return true if field header is set
     */
    public boolean hasHeader() {
        return header != null;
    }

    /**
     * Return the field if present, else return the defaultValue.
     * @param defaultValue the value to return if the field is not present
     * @return the value of this field if set, else the default value
     */
    public ResponseHeader headerOrElse(@NonNull final ResponseHeader defaultValue) {
        // defaultValue is returned only when header is null. A header that is set is returned as
        // is, even if it equals the default.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Return the field if present, else throw.
     * @return the value of this field if set, else throw
     * @throws NullPointerException if field not present
     */
    @NonNull
    public ResponseHeader headerOrThrow() {
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Run the given callback if this field is present. Do nothing if not present.
     * @param ifPresent callback to be run if present, accepts field value.
     */
    public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent) {
        if (hasHeader()) {
            ifPresent.accept(header);
        }
    }

    /**
     * Return true if field contractID is set
     * @return true if field contractID is set
     */
    public boolean hasContractID() {
        return contractID != null;
    }

    /**
     * Return the field if present, else return the defaultValue.
     * @param defaultValue the value to return if the field is not present
     * @return the value of this field if set, else the default value
     */
    public ContractID contractIDOrElse(@NonNull final ContractID defaultValue) {
        return hasContractID() ? contractID : defaultValue;
    }

    /**
     * Return the field if present, else throw.
     * @return the value of this field if set, else throw
     * @throws NullPointerException if field not present
     */
    @NonNull
    public ContractID contractIDOrThrow() {
        return Objects.requireNonNull(contractID, "Field contractID is null");
    }

    /**
     * Run the given callback if this field is present. Do nothing if not present.
     * @param ifPresent callback to be run if present, accepts field value.
     */
    public void ifContractID(@NonNull final Consumer<ContractID> ifPresent) {
        if (hasContractID()) {
            ifPresent.accept(contractID);
        }
    }

    /**
     * Create a new Builder for this immutable object. Note, unlike normal builders,
     * this builder contains all fields from this object. The {@link Builder#build()} 
     * method will return a new object wrapping the fields from the builder
     * and does not modify this object.
     * @return a new builder containing all the contents of this object
     */
    public Builder copyBuilder() {
        // The builder receives the same records list reference, so build() on an unchanged builder
        // yields an object equal to this one.
        return new Builder(header, contractID, records);
    }
    /**
     * Create a new Builder for this immutable object
     * @return a new builder with all fields set to default values
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for building ContractGetRecordsResponse instances.
     */
    public static final class Builder {
        private ResponseHeader header = null;
        private ContractID contractID = null;
        /**
         * These defaults match DEFAULT: no header, no contract ID and an empty records list.
         */
        private List<TransactionRecord> records = Collections.emptyList();

        /**
         * Create a new Builder with all fields default values
         */
        public Builder() {}

        /**
         * Create a new Builder with supplied field values
         */
        public Builder(final ResponseHeader header, final ContractID contractID, final List<TransactionRecord> records) {
            this.header = header;
            this.contractID = contractID;
            this.records = records == null ? Collections.emptyList() : records;
        }

        /**
         * Build a new ContractGetRecordsResponse from the fields of this builder
         */
        public ContractGetRecordsResponse build() {
            return new ContractGetRecordsResponse(header, contractID, records);
        }

        /**
         * Set the field header
         * A standard response header.
         * @param header field value
         * @return builder
         */
        public Builder header(@Nullable final ResponseHeader header) {
            this.header = header;
            return this;
        }

        /**
         * Set the field header from the supplied builder
         * A standard response header.
         * @param builder field builder value
         * @return builder
         */
        public Builder header(final ResponseHeader.Builder builder) {
            // The nested builder is built right away, so later changes to it don't reach this
            // builder. A null builder throws NullPointerException.
            this.header = builder.build();
            return this;
        }

        /**
         * Set the field contractID
         * The contract ID.
         * @param contractID field value
         * @return builder
         */
        public Builder contractID(@Nullable final ContractID contractID) {
            this.contractID = contractID;
            return this;
        }

        /**
         * Set the field contractID from the supplied builder
         * The contract ID.
         * @param builder field builder value
         * @return builder
         */
        public Builder contractID(final ContractID.Builder builder) {
            this.contractID = builder.build();
            return this;
        }

        /**
         * Set the field records
         * The records of recent transactions.
         * @param records field value
         * @return builder
         */
        public Builder records(@NonNull final List<TransactionRecord> records) {
            // A null argument is tolerated despite the annotation and resets records to the empty
            // list.
            this.records = records != null ? records : Collections.emptyList();
            return this;
        }

        /**
         * Set the field records from the supplied values
         * The records of recent transactions.
         * @param values field values
         * @return builder
         */
        public Builder records(final TransactionRecord... values) {
            // With no arguments this sets an empty list. List.of yields an unmodifiable list and
            // throws NullPointerException if any element is null.
            this.records = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
