package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.codec.ContractGetInfoQueryJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractGetInfoQueryProtoCodec;
import com.evnovia.hapi.node.contract.schema.ContractGetInfoQuerySchema;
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
 * Immutable query for contract info. Either field may be null to mark it absent. The hash and
 * encoded size are cached, which holds only because both fields are final.
 */
public final class ContractGetInfoQuery {
    public static final Codec<ContractGetInfoQuery> PROTOBUF = new ContractGetInfoQueryProtoCodec();
    public static final JsonCodec<ContractGetInfoQuery> JSON = new ContractGetInfoQueryJsonCodec();
    /**
     * Declared after PROTOBUF and JSON so those exist first. Its fields are both null, and
     * hashCode skips any field equal to them.
     */
    public static final ContractGetInfoQuery DEFAULT = newBuilder().build();
    /**
     * The query header sent with this query.
     */
    @Nullable
    private final QueryHeader header;
    /**
     * The contract ID for which information is requested.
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
     * No defaults are applied, so null arguments stay null.
     */
    public ContractGetInfoQuery(
            @Nullable QueryHeader header,
            @Nullable ContractID contractID) {
        this(header, contractID, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public ContractGetInfoQuery(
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
     * The contract ID for which information is requested.
     */
    @Nullable
    public ContractID contractID() {
        return contractID;
    }

    /**
     * Gets the unknown fields from parsing this {@code ContractGetInfoQuery}.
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
        // -1 is the "not computed" marker. Sizes are never negative, so the sum is computed at
        // most once per thread that sees -1, and every such thread stores the same value.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(ContractGetInfoQuerySchema.HEADER, header, QueryHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(ContractGetInfoQuerySchema.CONTRACT_ID, contractID, ContractID.PROTOBUF);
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
        // A mixed hash of exactly -1 looks uncomputed, so it is recalculated on every call. The
        // value itself stays the same.
        if ($hashCode == -1) {
            int result = 1;
            // Fields matching DEFAULT's add nothing. With only header set, result is 31 +
            // header.hashCode(). With both, it is 961 + 31 * header.hashCode() +
            // contractID.hashCode().
            if (this.header != null && !this.header.equals(DEFAULT.header)) {
                result = 31 * result + this.header.hashCode();
            }
            if (this.contractID != null && !this.contractID.equals(DEFAULT.contractID)) {
                result = 31 * result + this.contractID.hashCode();
            }
            // Final bit mixing of the combined hash
            long hashCode = result;
            // Uses long arithmetic so the unsigned right shifts mix bits above 32 into the low
            // half before the int cast. The int version of these steps would hash differently.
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
        // Needs the same class. A null field is equal only to null, and the cached values take no
        // part.
        if (that == null || this.getClass() != that.getClass()) return false;
        final ContractGetInfoQuery thatObj = (ContractGetInfoQuery)that;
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
        final StringBuilder builder = new StringBuilder("ContractGetInfoQuery[");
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
        // Gives back defaultValue unchecked, null included, and only when header is null.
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
            // Skipped entirely when header is null.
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

    public ContractGetInfoQuery.Builder copyBuilder() {
        // Seeds the builder with these references. Edits made through the builder do not reach
        // this instance.
        return new ContractGetInfoQuery.Builder(header, contractID);
    }

    public static ContractGetInfoQuery.Builder newBuilder() {
        return new ContractGetInfoQuery.Builder();
    }

    /**
     * Class to build instances of {@code ContractGetInfoQuery} class.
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
         * Builds the {@link ContractGetInfoQuery}.
         * @return an instance of ContractGetInfoQuery
         */
        public ContractGetInfoQuery build() {
            return new ContractGetInfoQuery(header, contractID);
        }

        /**
         * Set the {@link #header} field.
         * @param value the field's new value
         * @return {@code this} builder
         */
        public ContractGetInfoQuery.Builder header(@Nullable final QueryHeader value) {
            this.header = value;
            return this;
        }

        /**
         * Set the {@link #header} field.
         * @param builder the field's builder
         * @return {@code this} builder
         */
        public ContractGetInfoQuery.Builder header(final QueryHeader.Builder builder) {
            // Calls build() on the nested builder now, so later edits to it are ignored. A null
            // builder throws NullPointerException.
            this.header = builder.build();
            return this;
        }

        /**
         * Set the {@link #contractID} field.
         * @param value the field's new value
         * @return {@code this} builder
         */
        public ContractGetInfoQuery.Builder contractID(@Nullable final ContractID value) {
            this.contractID = value;
            return this;
        }

        /**
         * Set the {@link #contractID} field.
         * @param builder the field's builder
         * @return {@code this} builder
         */
        public ContractGetInfoQuery.Builder contractID(final ContractID.Builder builder) {
            // The ContractID is fixed at this call, not at build(). A null builder throws
            // NullPointerException.
            this.contractID = builder.build();
            return this;
        }
    }
}
