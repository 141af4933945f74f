package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.codec.ContractGetBytecodeQueryJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractGetBytecodeQueryProtoCodec;
import com.evnovia.hapi.node.contract.schema.ContractGetBytecodeQuerySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Immutable query for a contract's bytecode. Both fields may be null, and null means the field is
 * absent. The cached hash and size below depend on these fields being final.
 */
public final class ContractGetBytecodeQuery {
    public static final Codec<ContractGetBytecodeQuery> PROTOBUF = new ContractGetBytecodeQueryProtoCodec();
    public static final JsonCodec<ContractGetBytecodeQuery> JSON = new ContractGetBytecodeQueryJsonCodec();
    /**
     * Declared after the two codecs, so it is initialised once they exist. Both of its fields are
     * null, and hashCode compares against them.
     */
    public static final ContractGetBytecodeQuery DEFAULT = newBuilder().build();
    /**
     * The query header sent with this query.
     */
    @Nullable
    private final QueryHeader header;
    /**
     * The contract ID for which the bytecode is being requested.
     */
    @Nullable
    private final ContractID contractID;
    // Cache calculated hash code value
    private int $hashCode = -1;
    // Cache calculated protobuf size
    private int $protobufEncodedSize = -1;

    /**
     * Stores the references as given. A null is kept as null and is not swapped for a default.
     */
    public ContractGetBytecodeQuery(
            @Nullable QueryHeader header,
            @Nullable ContractID contractID) {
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
     * The contract ID for which the bytecode is being requested.
     */
    @Nullable
    public ContractID contractID() {
        return contractID;
    }

    /**
     * Returns the number of bytes in the protobuf binary format
     */
    public int protobufSize() {
        // -1 means "not yet computed". An encoded size is never negative, so once set the cache is
        // always hit. The field is not synchronised, but threads that race here each compute the
        // same sum from the same final fields.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(ContractGetBytecodeQuerySchema.HEADER, header, QueryHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(ContractGetBytecodeQuerySchema.CONTRACT_ID, contractID, ContractID.PROTOBUF);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override of hash code value for this object based on a hash of all fields.
     */
    @Override
    public int hashCode() {
        // -1 is also the "not computed" marker. An instance whose mixed hash happens to be exactly
        // -1 recomputes it on every call and gets the same value each time.
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to DEFAULT's value is skipped, so absent fields add nothing. With only
            // contractID set, result is 31 + contractID.hashCode(). With both set, it is 961 + 31
            // * header.hashCode() + contractID.hashCode().
            if (this.header != null && !this.header.equals(DEFAULT.header)) {
                result = 31 * result + this.header.hashCode();
            }
            if (this.contractID != null && !this.contractID.equals(DEFAULT.contractID)) {
                result = 31 * result + this.contractID.hashCode();
            }
            // Final bit mixing of the combined hash
            long hashCode = result;
            // The mixing runs in a long, so the right shifts bring bits above 32 back down before
            // the cast keeps only the low 32. Doing the same steps in int would give different
            // hashes.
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
        // Requires the exact same class. A null field matches only a null field, and the cached
        // values are never compared.
        if (that == null || this.getClass() != that.getClass()) return false;
        final ContractGetBytecodeQuery thatObj = (ContractGetBytecodeQuery)that;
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
        final StringBuilder builder = new StringBuilder("ContractGetBytecodeQuery[");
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
        // defaultValue is returned unchecked, even if it is null, and only when header is null.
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
            // The consumer is not called when header is null.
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

    /**
     * The builder starts from this instance's field references. Later setter calls change only the
     * builder, never this instance.
     */
    public ContractGetBytecodeQuery.Builder copyBuilder() {
        return new ContractGetBytecodeQuery.Builder(header, contractID);
    }

    public static ContractGetBytecodeQuery.Builder newBuilder() {
        return new ContractGetBytecodeQuery.Builder();
    }

    /**
     * Class to build instances of {@code ContractGetBytecodeQuery} class.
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
         * Builds the {@link ContractGetBytecodeQuery}.
         * @return an instance of ContractGetBytecodeQuery
         */
        public ContractGetBytecodeQuery build() {
            return new ContractGetBytecodeQuery(header, contractID);
        }

        /**
         * Set the {@link #header} field.
         * @param value the field's new value
         * @return {@code this} builder
         */
        public ContractGetBytecodeQuery.Builder header(@Nullable final QueryHeader value) {
            this.header = value;
            return this;
        }

        /**
         * Set the {@link #header} field.
         * @param builder the field's builder
         * @return {@code this} builder
         */
        public ContractGetBytecodeQuery.Builder header(final QueryHeader.Builder builder) {
            // The nested builder is built right away, so later edits to it are not seen here. A
            // null builder throws NullPointerException.
            this.header = builder.build();
            return this;
        }

        /**
         * Set the {@link #contractID} field.
         * @param value the field's new value
         * @return {@code this} builder
         */
        public ContractGetBytecodeQuery.Builder contractID(@Nullable final ContractID value) {
            this.contractID = value;
            return this;
        }

        /**
         * Set the {@link #contractID} field.
         * @param builder the field's builder
         * @return {@code this} builder
         */
        public ContractGetBytecodeQuery.Builder contractID(final ContractID.Builder builder) {
            // Builds the ContractID now, and later changes to the passed builder have no effect. A
            // null builder throws NullPointerException.
            this.contractID = builder.build();
            return this;
        }
    }
}
