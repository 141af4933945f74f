package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.codec.ContractGetRecordsQueryJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractGetRecordsQueryProtoCodec;
import com.evnovia.hapi.node.contract.schema.ContractGetRecordsQuerySchema;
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
 * Deprecated, so code that uses this type gets deprecation warnings at compile time. Both fields
 * may be null, and hash and size are cached on the basis of the final fields.
 */
@Deprecated
public final class ContractGetRecordsQuery {
    public static final Codec<ContractGetRecordsQuery> PROTOBUF = new ContractGetRecordsQueryProtoCodec();
    public static final JsonCodec<ContractGetRecordsQuery> JSON = new ContractGetRecordsQueryJsonCodec();
    /**
     * Initialised after the codecs. Its null fields are what hashCode treats as contributing
     * nothing.
     */
    public static final ContractGetRecordsQuery DEFAULT = newBuilder().build();
    /**
     * The query header sent with this query.
     */
    @Nullable
    private final QueryHeader header;
    /**
     * ContractID for which this request is made.
     */
    @Nullable
    private final ContractID contractID;
    // Cache calculated hash code value
    private int $hashCode = -1;
    // Cache calculated protobuf size
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Keeps both arguments exactly as passed, nulls included.
     */
    public ContractGetRecordsQuery(
            @Nullable QueryHeader header,
            @Nullable ContractID contractID) {
        this(header, contractID, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public ContractGetRecordsQuery(
            @Nullable QueryHeader header,
            @Nullable ContractID contractID,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.header = header;
        this.contractID = contractID;
    }

    /**
     * The query header sent with this query.
     */
    @Nullable
    public QueryHeader header() {
        return header;
    }

    /**
     * ContractID for which this request is made.
     */
    @Nullable
    public ContractID contractID() {
        return contractID;
    }

    /**
     * Gets the unknown fields from parsing this {@code ContractGetRecordsQuery}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the number of bytes in the protobuf binary format
     */
    public int protobufSize() {
        // -1 stands for "not computed". A size can never be -1, so the value is cached after the
        // first call. Concurrent callers compute identical sums.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(ContractGetRecordsQuerySchema.HEADER, header, QueryHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(ContractGetRecordsQuerySchema.CONTRACT_ID, contractID, ContractID.PROTOBUF);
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
     * Override of hash code value for this object based on a hash of all fields.
     */
    @Override
    public int hashCode() {
        // The sentinel collides with a real hash of -1. Such an instance recomputes on each call,
        // but the result is unchanged.
        if ($hashCode == -1) {
            int result = 1;
            // Skips fields equal to DEFAULT's, so an empty query starts from 1. With both set,
            // result is 961 + 31 * header.hashCode() + contractID.hashCode().
            if (this.header != null && !this.header.equals(DEFAULT.header)) {
                result = 31 * result + this.header.hashCode();
            }
            if (this.contractID != null && !this.contractID.equals(DEFAULT.contractID)) {
                result = 31 * result + this.contractID.hashCode();
            }
            // Final bit mixing of the combined hash
            long hashCode = result;
            // The steps run on a long so bits shifted above 32 are folded back by the right
            // shifts. The cast then keeps the low 32 bits.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    /**
     * Override of equality implementation based on a comparison of all fields.
     */
    @Override
    public boolean equals(final Object that) {
        // Exact class only. Two null fields compare equal, and the cached fields are not compared.
        if (that == null || this.getClass() != that.getClass()) return false;
        final ContractGetRecordsQuery thatObj = (ContractGetRecordsQuery)that;
        if (this.header == null && thatObj.header != null) return false;
        if (this.header != null && !this.header.equals(thatObj.header)) return false;
        if (this.contractID == null && thatObj.contractID != null) return false;
        if (this.contractID != null && !this.contractID.equals(thatObj.contractID)) return false;
        return true;
    }

    /**
     * Override toString in an attempt to provide something readable and useful.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("ContractGetRecordsQuery[");
        builder.append("header=").append(header).append(", ");
        builder.append("contractID=").append(contractID);
        return builder.append("]").toString();
    }

    /**
     * Convenience query method to check for the presence of the {@code header} field.
     * {@code true} if the field is <b>not</b> null; {@code false} if the field is null
     */
    public boolean hasHeader() {
        return (header != null);
    }

    /**
     * Convenience getter method to see the field {@code header} or a provided default if not present.
     * @param defaultValue to provide if the field is not present
     * @return the value of the field {@code header} if present, or the provided value is that field is missing
     */
    public QueryHeader headerOrElse(@NonNull QueryHeader defaultValue) {
        // defaultValue comes back as passed, even null, and only when header is missing.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Convenience getter method for presence checked access to the field {@code header}
     * @return the value of the field {@code header}
     * @throws NullPointerException if the field was not present
     */
    @NonNull
    public QueryHeader headerOrThrow() {
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Convenience stream method for safe access to the <b>value</b> of the field {@code header}
     * @param ifPresent consumer for the value found in the field {@code header} if present
     */
    public void ifHeader(@NonNull Consumer<QueryHeader> ifPresent) {
        if (hasHeader()) {
            // Runs only when header is non-null.
            ifPresent.accept(this.header);
        }
    }

    /**
     * Convenience query method to check for the presence of the {@code contractID} field.
     * {@code true} if the field is <b>not</b> null; {@code false} if the field is null
     */
    public boolean hasContractID() {
        return (contractID != null);
    }

    /**
     * Convenience getter method to see the field {@code contractID} or a provided default if not present.
     * @param defaultValue to provide if the field is not present
     * @return the value of the field {@code contractID} if present, or the provided value is that field is missing
     */
    public ContractID contractIDOrElse(@NonNull ContractID defaultValue) {
        return hasContractID() ? contractID : defaultValue;
    }

    /**
     * Convenience getter method for presence checked access to the field {@code contractID}
     * @return the value of the field {@code contractID}
     * @throws NullPointerException if the field was not present
     */
    @NonNull
    public ContractID contractIDOrThrow() {
        return Objects.requireNonNull(contractID, "Field contractID is null");
    }

    /**
     * Convenience stream method for safe access to the <b>value</b> of the field {@code contractID}
     * @param ifPresent consumer for the value found in the field {@code contractID} if present
     */
    public void ifContractID(@NonNull Consumer<ContractID> ifPresent) {
        if (hasContractID()) {
            ifPresent.accept(this.contractID);
        }
    }

    public ContractGetRecordsQuery.Builder copyBuilder() {
        // The builder gets these field references. Changing the builder never alters this
        // instance.
        return new ContractGetRecordsQuery.Builder(header, contractID);
    }

    public static ContractGetRecordsQuery.Builder newBuilder() {
        return new ContractGetRecordsQuery.Builder();
    }

    /**
     * Class to build instances of {@code ContractGetRecordsQuery} class.
     */
    public static final class Builder {

        @Nullable
        private QueryHeader header = null;

        @Nullable
        private ContractID contractID = null;

        public Builder() {}

        public Builder(final QueryHeader header, final ContractID contractID) {
            this.header = header;
            this.contractID = contractID;
        }

        /**
         * Builds the {@link ContractGetRecordsQuery}.
         * @return an instance of ContractGetRecordsQuery
         */
        public ContractGetRecordsQuery build() {
            return new ContractGetRecordsQuery(header, contractID);
        }

        /**
         * Set the {@link #header} field.
         * @param value the field's new value
         * @return {@code this} builder
         */
        public ContractGetRecordsQuery.Builder header(@Nullable final QueryHeader value) {
            this.header = value;
            return this;
        }

        /**
         * Set the {@link #header} field.
         * @param builder the field's builder
         * @return {@code this} builder
         */
        public ContractGetRecordsQuery.Builder header(final QueryHeader.Builder builder) {
            // The nested builder is built at once, so later changes to it are not picked up. A
            // null builder throws NullPointerException.
            this.header = builder.build();
            return this;
        }

        /**
         * Set the {@link #contractID} field.
         * @param value the field's new value
         * @return {@code this} builder
         */
        public ContractGetRecordsQuery.Builder contractID(@Nullable final ContractID value) {
            this.contractID = value;
            return this;
        }

        /**
         * Set the {@link #contractID} field.
         * @param builder the field's builder
         * @return {@code this} builder
         */
        public ContractGetRecordsQuery.Builder contractID(final ContractID.Builder builder) {
            // Builds the ContractID immediately. A null builder throws NullPointerException.
            this.contractID = builder.build();
            return this;
        }
    }
}
