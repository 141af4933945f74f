package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.codec.ContractGetBytecodeQueryJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractGetBytecodeQueryProtoCodec;
import com.evnovia.hapi.node.contract.schema.ContractGetBytecodeQuerySchema;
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
 * A query to get the bytecode for a given contract.
 */
public final class ContractGetBytecodeQuery {

    public static final Codec<ContractGetBytecodeQuery> PROTOBUF = new ContractGetBytecodeQueryProtoCodec();

    public static final JsonCodec<ContractGetBytecodeQuery> JSON = new ContractGetBytecodeQueryJsonCodec();

    /**
     * DEFAULT has both fields null. hashCode skips any field equal to these, so only non-null
     * fields are mixed in.
     */
    public static final ContractGetBytecodeQuery DEFAULT =
            newBuilder().build();

    /**
     * Standard information sent with every query operation.
     */
    @Nullable
    private final QueryHeader header;

    /**
     * The contract for which information is requested.
     */
    @Nullable
    private final ContractID contractID;

    /**
     * Class hash; lazily initialized and cached, -1 while not yet computed.
     */
    private int $hashCode = -1;

    // Cached protobuf encoded size, -1 while not yet computed
    private int $protobufEncodedSize = -1;

    // Data fields for non-modeled, unknown values
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor to provide immutability when generating directly with the constructor.
     *
     * @param header the header to use for the constructed object
     * @param contractID the contractID to use for the constructed object
     */
    public ContractGetBytecodeQuery(QueryHeader header, ContractID contractID) {
        // This constructor records no unknown fields, so getUnknownFields reports an empty list.
        this.$unknownFields = null;
        this.header = header;
        // Both fields may be null; nothing is validated.
        this.contractID = contractID;
    }

    /**
     * Constructor to provide immutability when generating directly with the constructor.
     *
     * @param header the header to use for the constructed object
     * @param contractID the contractID to use for the constructed object
     * @param $unknownFields the unknown fields
     */
    public ContractGetBytecodeQuery(QueryHeader header, ContractID contractID, List<UnknownField> $unknownFields) {
        // Null stays null; any other list is wrapped read-only, not copied. Size, hash and equals
        // treat null and an empty list alike.
        this.$unknownFields =
                $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.header = header;
        this.contractID = contractID;
    }

    /**
     * Standard information sent with every query operation.
     * @return the value of the field
     */
    public QueryHeader header() {
        return header;
    }

    /**
     * The contract for which information is requested.
     * @return the value of the field
     */
    public ContractID contractID() {
        return contractID;
    }

    /**
     * Read accessor for the Unknown Fields found while parsing this object, if any are present.
     * Returns List of UnknownField which contain the unknown field tag, value, and wireType.
     *
     * @return the unknown fields in this record, or an empty list if there are none
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * <b>INTERNAL METHOD</b>
     * <p>
     * Computes the expected size of this object in its protobuf wire format, in
     * bytes, and caches the result.
     *
     * @return The expected size of this object.
     */
    public int protobufSize() {
        // The object is immutable, so the size is computed once and cached; -1 marks "not yet
        // computed".
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(ContractGetBytecodeQuerySchema.HEADER, header, QueryHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(ContractGetBytecodeQuerySchema.CONTRACT_ID, contractID, ContractID.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left three bits, ORed with the wire type
                    // ordinal: field 7 with ordinal 0 gives 56, one varint byte.
                    _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfVarInt32((uf.field() << 3 | uf.wireType().ordinal()));
                    // Math.toIntExact throws ArithmeticException instead of wrapping when a length
                    // exceeds the int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }

            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override of {@link Object#hashCode} to implement hash code generation for this data class.
     * Fields holding their default value are skipped; the result is mixed and memoized.
     *
     * @return possibly memoized value of the hashcode for this instance.
     */
    @Override
    public int hashCode() {
        // -1 means not yet computed. A mixed result of exactly -1 is recomputed on every call,
        // with the same value each time.
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to DEFAULT's, which here means null, adds nothing. Two instances with
            // both fields null and no unknown fields hash alike.
            if (header != null && !header.equals(DEFAULT.header))  {
                result = 31 * result + header.hashCode();
            }
            if (contractID != null && !contractID.equals(DEFAULT.contractID)) {
                result = 31 * result + contractID.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }

            // The sum is widened to long and put through alternating shift-add and shift-xor
            // rounds to spread its bits. Only the low 32 bits survive the cast.
            long hashCode = result;
            hashCode += (hashCode << (30));
            hashCode ^= (hashCode >>> (27));
            hashCode += (hashCode << (16));
            hashCode ^= (hashCode >>> (20));
            hashCode += (hashCode << (5));
            hashCode ^= (hashCode >>> (18));
            hashCode += (hashCode << (10));
            hashCode ^= (hashCode >>> (24));
            hashCode += (hashCode << (30));

            $hashCode = (int) hashCode;
        }

        return $hashCode;
    }

    /**
     * Override of {@link Object#equals(Object)} to implement equals logic for this data class.
     * Field by field equality is performed.
     *
     * @param that is the object to compare to
     * @return true if the objects are equal
     */
    @Override
    @SuppressWarnings("ArrayEquality")
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else {
            var thatObj = (ContractGetBytecodeQuery) that;
            // Shortcut: when both hashes are cached and differ, the objects cannot be equal. An
            // uncomputed hash (-1) never triggers it.
            if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) return false;
            if (this.header == null && thatObj.header != null) {
                return false;
            } else if (this.header != null  && !this.header.equals(thatObj.header)) {
                return false;
            }
            if (this.contractID == null && thatObj.contractID != null) {
                return false;
            } else if (this.contractID != null  && !this.contractID.equals(thatObj.contractID)) {
                return false;
            }
            // A null and an empty unknown-field list compare equal. Otherwise both lists must
            // match element by element, in order.
            if ((this.$unknownFields != null) && !this.$unknownFields.isEmpty()) {
                if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) return false;
                if (!this.$unknownFields.equals(thatObj.$unknownFields)) return false;
            } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Override of {@link Object#toString()} to create a readable string from this object data.
     *
     * @return string for this ContractGetBytecodeQuery
     */
    @Override
    @SuppressWarnings("StringConcatenationInLoop")
    public String toString() {
        String $ufstr = null;
        // Unknown fields are appended after the modeled fields only when there are some.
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
        return "ContractGetBytecodeQuery[" +
            "header=" + header +
            ", contractID=" + contractID +
            ($ufstr == null ? "" : (", " + $ufstr)) +
        "]";
    }

    /**
     * Query accessor for whether header is set.
     *
     * @return true if this field is set, else false
     */
    public boolean hasHeader() {
        return header != null;
    }

    /**
     * Optional convenience accessor for header. Returns the header
     * or the default value if unset.
     * @param defaultValue default value to return if header is unset
     * @return the value of header, or its default value if unset
     */
    public QueryHeader headerOrElse(@NonNull QueryHeader defaultValue) {
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Optional convenience accessor for header. Returns the header or
     * throws if it is unset.
     * @return the value of header
     */
    public @NonNull QueryHeader headerOrThrow() {
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Calls a consumer with the header if it is present.
     *
     * @param ifPresent a consumer which will accept header if it is present
     */
    public void ifHeader(@NonNull Consumer<QueryHeader> ifPresent) {
        if (hasHeader()) {
            ifPresent.accept(header);
        }
    }

    /**
     * Query accessor for whether contractID is set.
     *
     * @return true if this field is set, else false
     */
    public boolean hasContractID() {
        return contractID != null;
    }

    /**
     * Optional convenience accessor for contractID. Returns the contractID
     * or the default value if unset.
     * @param defaultValue default value to return if contractID is unset
     * @return the value of contractID, or its default value if unset
     */
    public ContractID contractIDOrElse(@NonNull ContractID defaultValue) {
        return hasContractID() ? contractID : defaultValue;
    }

    /**
     * Optional convenience accessor for contractID. Returns the contractID or
     * throws if it is unset.
     * @return the value of contractID
     */
    public @NonNull ContractID contractIDOrThrow() {
        return Objects.requireNonNull(contractID, "Field contractID is null");
    }

    /**
     * Calls a consumer with the contractID if it is present.
     *
     * @param ifPresent a consumer which will accept contractID if it is present
     */
    public void ifContractID(@NonNull Consumer<ContractID> ifPresent) {
        if (hasContractID()) {
            ifPresent.accept(contractID);
        }
    }

    /**
     * Builder factory from current object values to support reuse with changes.
     * @return builder initialized with the values of this object
     */
    public Builder copyBuilder() {
        // The unknown fields are carried into the builder along with header and contractID.
        return new Builder(header, contractID, $unknownFields);
    }

    /**
     * Create a new builder for creating instances of this class.
     *
     * @return builder for this class
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for a ContractGetBytecodeQuery object.
     */
    public static final class Builder {

        /**
         * Standard information sent with every query operation.
         */
        @Nullable
        private QueryHeader header = null;

        /**
         * The contract for which information is requested.
         */
        @Nullable
        private ContractID contractID = null;

        // Data fields for non-modeled, unknown values
        private final List<UnknownField> $unknownFields;

        /**
         * Create an empty builder.
         */
        public Builder() {
            this.$unknownFields = null;
        }

        /**
         * Create a builder, initialized with a non-builder object.
         * @param header the value used to initialize the builder
         * @param contractID the value used to initialize the builder
         */
        public Builder(QueryHeader header, ContractID contractID) {
            this.$unknownFields = null;
            this.header = header;
            this.contractID = contractID;
        }

        /**
         * Create a builder, initialized with a non-builder object.
         * @param header the value used to initialize the builder
         * @param contractID the value used to initialize the builder
         * @param $unknownFields the unknown fields to initialize this object with
         */
        public Builder(QueryHeader header, ContractID contractID, List<UnknownField> $unknownFields) {
            this.$unknownFields =
                    $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.header = header;
            this.contractID = contractID;
        }

        /**
         * Build the ContractGetBytecodeQuery object, based on the current state of the Builder.
         *
         * @return built ContractGetBytecodeQuery object
         */
        public ContractGetBytecodeQuery build() {
            // Both fields may be null; nothing is checked when building.
            return new ContractGetBytecodeQuery(header, contractID, $unknownFields);
        }

        /**
         * Standard information sent with every query operation.
         *
         * @param header value to set
         * @return builder to continue working with
         */
        public Builder header(@Nullable QueryHeader header) {
            this.header = header;
            return this;
        }

        /**
         * Standard information sent with every query operation.
         *
         * @param builder the builder of the QueryHeader to set
         * @return builder to continue working with
         */
        public Builder header(QueryHeader.Builder builder) {
            // The nested builder is built at once, so later changes to it do not reach this
            // builder.
            this.header = builder.build();
            return this;
        }

        /**
         * The contract for which information is requested.
         *
         * @param contractID value to set
         * @return builder to continue working with
         */
        public Builder contractID(@Nullable ContractID contractID) {
            this.contractID = contractID;
            return this;
        }

        /**
         * The contract for which information is requested.
         *
         * @param builder the builder of the ContractID to set
         * @return builder to continue working with
         */
        public Builder contractID(ContractID.Builder builder) {
            // The nested builder is built at once, so later changes to it do not reach this
            // builder.
            this.contractID = builder.build();
            return this;
        }

        /**
         * Standard information sent with every query operation.
         * @return the current builder's value
         */
        public QueryHeader header() {
            return header;
        }

        /**
         * The contract for which information is requested.
         * @return the current builder's value
         */
        public ContractID contractID() {
            return contractID;
        }
    }
}
