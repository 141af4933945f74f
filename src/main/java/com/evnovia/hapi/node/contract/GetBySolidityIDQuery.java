package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.codec.GetBySolidityIDQueryJsonCodec;
import com.evnovia.hapi.node.contract.codec.GetBySolidityIDQueryProtoCodec;
import com.evnovia.hapi.node.contract.schema.GetBySolidityIDQuerySchema;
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
 * Deprecated legacy mechanism to find entities based on Solidity addresses.
 * <p>
 * Each Query defined by this message is applicable to the corresponding
 * entity type, Contract, Account, or File.
 */
@Deprecated
public final class GetBySolidityIDQuery {
    /**
     * The default instance of {@link GetBySolidityIDQuery}.
     */
    public static final GetBySolidityIDQuery DEFAULT = newBuilder().build();

    /**
     * Codec for reading and writing a {@link GetBySolidityIDQuery} object in protobuf binary format.
     */
    public static final Codec<GetBySolidityIDQuery> PROTOBUF = new GetBySolidityIDQueryProtoCodec();

    /**
     * Codec for reading and writing a {@link GetBySolidityIDQuery} object in JSON format.
     */
    public static final JsonCodec<GetBySolidityIDQuery> JSON = new GetBySolidityIDQueryJsonCodec();

    /**
     * Standard information sent with every query operation.<br/>
     * • This includes payment sent with the query (when applicable)
     * and the level of PRECHECK validation to perform.
     */
    @Nullable
    private final QueryHeader header;
    /**
     * A Solidity address.
     */
    @NonNull
    private final String solidityID;
    // Cache of the hash code for this instance
    private int $hashCode = -1;

    // Cache of the protobuf encoded size of this object
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor.
     * @param header Standard information sent with every query operation.
     * @param solidityID A Solidity address.
     */
    public GetBySolidityIDQuery(@Nullable final QueryHeader header, @NonNull final String solidityID) {
        this(header, solidityID, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public GetBySolidityIDQuery(@Nullable final QueryHeader header, @NonNull final String solidityID, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.header = header;
        // A null address is stored as the empty string, so solidityID is never null after
        // construction and the null checks on it in equals and hashCode never fire.
        this.solidityID = solidityID != null ? solidityID : "";
    }

    /**
     * Standard information sent with every query operation.<br/>
     * • This includes payment sent with the query (when applicable)
     * and the level of PRECHECK validation to perform.
     */
    public QueryHeader header() {
        return header;
    }

    /**
     * A Solidity address.
     */
    public String solidityID() {
        return solidityID;
    }

    /**
     * Gets the unknown fields from parsing this {@code GetBySolidityIDQuery}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the number of bytes that will be needed to write out this object in protobuf wire format.
     */
    public int protobufSize() {
        // -1 marks a size not yet computed, and a byte count is never negative. The first call
        // sums the fields and later calls reuse that sum, which stays valid only because both
        // fields are final.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each field adds its own tagged size. A field added to the class needs its own term
            // here, or the total undercounts.
            _size += ProtoWriterTools.sizeOfMessage(GetBySolidityIDQuerySchema.HEADER, header, QueryHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfString(GetBySolidityIDQuerySchema.SOLIDITY_ID, solidityID, true);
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
     * Override of hashCode method that generates a hash code based on the values that make this object unique.
     * @return a calculated hash code value for this object
     */
    @Override
    public int hashCode() {
        // -1 marks a hash not yet computed. A mixed value that happens to be -1 is not cached, so
        // it is recomputed on every call, with the same result.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to the DEFAULT value add nothing, so an explicitly empty address hashes
            // the same as one never set. For example, with header unset and solidityID "abc",
            // result = 31 * 1 + 96354 = 96385 before mixing.
            if (header != null && !header.equals(DEFAULT.header)) result = 31 * result + header.hashCode();
            if (solidityID != null && !solidityID.equals(DEFAULT.solidityID))
                result = 31 * result + solidityID.hashCode();
            // Widening to long lets the left shifts carry bits above 32 before the
            // xor-right-shifts fold them back down, and the cast keeps the low 32 bits. Every
            // instance with both fields at their defaults starts from result 1 and so gets the
            // same hash.
            long hashCode = result;
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Override of equals method that compares the values that make this object unique.
     * @param that The object to be compared.
     * @return if the two objects are equal
     */
    @Override
    public boolean equals(final Object that) {
        // Only an exact class match can be equal, and null or any other type is unequal. A null
        // header equals only a null header.
        if (that != null && this.getClass() == that.getClass()) {
            final GetBySolidityIDQuery thatObj = (GetBySolidityIDQuery) that;
            if (this.header == null && thatObj.header != null) return false;
            if (this.header != null && !this.header.equals(thatObj.header)) return false;
            if (this.solidityID == null && thatObj.solidityID != null) return false;
            if (this.solidityID != null && !this.solidityID.equals(thatObj.solidityID)) return false;
            return true;
        }
        return false;
    }

    /**
     * Override of the toString method that generates a human readable view of this object.
     *
     * @return a human readable string representing this object's state.
     */
    @Override
    public String toString() {
        return "GetBySolidityIDQuery[header=" + this.header + ", " + "solidityID=" + this.solidityID + "]";
    }

    /* --- Helper Methods --- */
    /**
     * Check if the {@link #header()} submessage is present.
     *
     * @return true if the submessage is present, otherwise false.
     */
    public boolean hasHeader() {
        return this.header != null;
    }

    /**
     * Return the value if populated, the given default value otherwise.
     * @param defaultValue A default value to return in the case this field is not set.
     * @return This field value, or the given default value if not set.
     */
    public QueryHeader headerOrElse(@NonNull final QueryHeader defaultValue) {
        // The default is returned as given, so passing null yields null.
        return hasHeader() ? this.header : defaultValue;
    }

    /**
     * Return the value if populated, Otherwise, throw {@link NullPointerException}.
     * @return This field value if not null.
     * @throws NullPointerException if the field is not populated.
     */
    @NonNull
    public QueryHeader headerOrThrow() {
        return Objects.requireNonNull(this.header, "Field header is null");
    }

    /**
     * Accessor for the field, with a functional assist to perform work if (and only if) the value is set.
     * @param ifPresent A <i>consumer</i> callback that will be invoked with this property if it is present.
     */
    public void ifHeader(@NonNull final Consumer<QueryHeader> ifPresent) {
        if (hasHeader()) {
            ifPresent.accept(this.header);
        }
    }

    /**
     * Creates a builder initialized with the contents of this object.<br/>
     * This method is used to convert this immutable object to a mutable builder.
     * @return A new builder initialized with this value.
     */
    @NonNull
    public Builder copyBuilder() {
        // The builder receives the current field values. Changing it later never alters this
        // instance, whose fields are final.
        return new Builder(header, solidityID);
    }

    /**
     * Creates a new builder for constructing a new immutable {@link GetBySolidityIDQuery} object.<br/>
     * The builder initially contains the default property values and is equivalent
     * to the {@link #DEFAULT} instance of {@link GetBySolidityIDQuery}.<br/>
     * Instances are constructed by setting values into a builder, then invoking the
     * {@link Builder#build()} method to create the immutable instance.
     * @return A new empty builder.
     */
    @NonNull
    public static GetBySolidityIDQuery.Builder newBuilder() {
        // An untouched builder builds an object equal to DEFAULT.
        return new Builder();
    }

    /**
     * Builder class for building immutable {@link GetBySolidityIDQuery} objects.
     */
    public static final class Builder {
        /**
         * Standard information sent with every query operation.<br/>
         * • This includes payment sent with the query (when applicable)
         * and the level of PRECHECK validation to perform.
         */
        @Nullable
        private QueryHeader header = null;
        /**
         * A Solidity address.
         */
        @NonNull
        private String solidityID = "";

        /**
         * Constructor.
         * @param header Standard information sent with every query operation.
         * @param solidityID A Solidity address.
         */
        public Builder(@Nullable final QueryHeader header, @NonNull final String solidityID) {
            this.header = header;
            // This follows the same null-to-empty rule as the class constructor, so build() never
            // passes a null address along.
            this.solidityID = solidityID != null ? solidityID : "";
        }

        /**
         * Constructor.
         */
        public Builder() {}

        /**
         * Build the {@link GetBySolidityIDQuery} instance. This will generate a new object each time, even if called twice.
         * @return A newly created {@link GetBySolidityIDQuery} object that contains the values previously set through this
         * builder.
         */
        @NonNull
        public GetBySolidityIDQuery build() {
            // Each call returns a fresh instance with empty caches, and the builder stays usable
            // afterwards.
            return new GetBySolidityIDQuery(this.header, this.solidityID);
        }

        /**
         * Set the value for the {@code header} field.
         * @param header Standard information sent with every query operation.
         * @return A reference to this Builder
         */
        @NonNull
        public Builder header(@Nullable QueryHeader header) {
            this.header = header;
            return this;
        }

        /**
         * Set the value for the {@code header} field.<br/>
         * Convenience method for building a submessage value with a sub-builder.
         * @param header The builder for a new QueryHeader to use
         * for the message in the {@code QueryHeader} field.
         * @return A reference to this Builder
         */
        @NonNull
        public Builder header(@NonNull QueryHeader.Builder header) {
            // The sub-builder is built at this call, so later changes to it do not reach this
            // builder.
            this.header = header.build();
            return this;
        }

        /**
         * Set the value for the {@code solidityID} field.
         * @param solidityID A Solidity address.
         * @return A reference to this Builder
         */
        @NonNull
        public Builder solidityID(@NonNull String solidityID) {
            // Null is stored as the empty string, matching the constructors.
            this.solidityID = solidityID != null ? solidityID : "";
            return this;
        }
    }
}
