package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.codec.CryptoGetStakersQueryJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoGetStakersQueryProtoCodec;
import com.evnovia.hapi.node.token.schema.CryptoGetStakersQuerySchema;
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
 * Get the stakers of the given account
 */
@Deprecated()
public final class CryptoGetStakersQuery {
    /**
     * The Protobuf codec for parsing and writing instances of {@link CryptoGetStakersQuery}.
     */
    public static final Codec<CryptoGetStakersQuery> PROTOBUF = new CryptoGetStakersQueryProtoCodec();

    /**
     * The JSON codec for parsing and writing instances of {@link CryptoGetStakersQuery}.
     */
    public static final JsonCodec<CryptoGetStakersQuery> JSON = new CryptoGetStakersQueryJsonCodec();

    /**
     * Default instance of {@link CryptoGetStakersQuery}, with all fields set
     * to their default values.
     */
    public static final CryptoGetStakersQuery DEFAULT =
        newBuilder().build();

    /**
     * Standard info sent from client to node querying about the
     * stakers of an account.
     */
    @Nullable
    private final QueryHeader header;

    /**
     * The account to get the list of stakers for.
     */
    @Nullable
    private final AccountID accountID;

    /**
     * Cached hash code for this object.
     */
    private int $hashCode = -1;

    /**
     * Cached Protobuf serialized size for this object.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a {@link CryptoGetStakersQuery} object with the given field values.
     */
    public CryptoGetStakersQuery(
        @Nullable final QueryHeader header,
        @Nullable final AccountID accountID) {
        this(header, accountID, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public CryptoGetStakersQuery(
        @Nullable final QueryHeader header,
        @Nullable final AccountID accountID,
        @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Null is kept as given and means unset. Nothing is validated here.
        this.header = header;
        this.accountID = accountID;
    }

    /**
     * Gets the value of the 'header' field.
     */
    public QueryHeader header() {
        return this.header;
    }

    /**
     * Gets the value of the 'accountID' field.
     */
    public AccountID accountID() {
        return this.accountID;
    }

    /**
     * Gets the unknown fields from parsing this {@code CryptoGetStakersQuery}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Gets the serialized size of this object when encoded to Protobuf format.
     */
    public int protobufSize() {
        // -1 means the size has not been computed yet, since real sizes are never negative.
        // Caching is valid because header and accountID are final.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(CryptoGetStakersQuerySchema.HEADER, header, QueryHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(CryptoGetStakersQuerySchema.ACCOUNT_ID, accountID, AccountID.PROTOBUF);

            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            this.$protobufEncodedSize = _size;
        }

        return $protobufEncodedSize;
    }

    /**
     * Generates a hash code for this object.
     */
    @Override
    public int hashCode() {
        // -1 means the hash has not been computed yet. A mixed result of exactly -1 is simply
        // recomputed on each call, still giving the same value.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to DEFAULT's value (null, since the builder starts them at null) add
            // nothing. With both unset, result stays 1 before mixing.
            if (header != null && !header.equals(DEFAULT.header)) {
                // The order matters because each step multiplies the running result by 31. For
                // example, only accountID set gives 31 * 1 + accountID.hashCode().
                result = 31 * result + header.hashCode();
            }
            if (accountID != null && !accountID.equals(DEFAULT.accountID)) {
                result = 31 * result + accountID.hashCode();
            }

            // The shift-and-mix steps run on a long. The cast back keeps the low 32 bits.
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
            this.$hashCode = (int)hashCode;
        }

        return $hashCode;
    }

    /**
     * Compares this object to another for equality.
     */
    @Override
    public boolean equals(final Object that) {
        // An exact class match is required, so null and every other type compare unequal.
        if (that != null && this.getClass() == that.getClass()) {
            final CryptoGetStakersQuery thatObj = (CryptoGetStakersQuery) that;
            // Two nulls are equal and skip the check. A null on this side against a set field
            // returns false.
            if (this.header != null || thatObj.header != null) {
                if (this.header == null) return false;
                if (!this.header.equals(thatObj.header)) return false;
            }
            if (this.accountID != null || thatObj.accountID != null) {
                if (this.accountID == null) return false;
                if (!this.accountID.equals(thatObj.accountID)) return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Override toString to provide a "nice" representation if a field is not null.
     */
    @Override
    public String toString() {
        // Unset fields appear as "null" in the text.
        return "CryptoGetStakersQuery[header=" + header + ", accountID=" + accountID + "]";
    }

    /**
     * Checks if the 'header' field is set.
     */
    public boolean hasHeader() {
        return this.header != null;
    }

    /**
     * The 'header' field, or else the default value if not set.
     */
    public QueryHeader headerOrElse(@NonNull final QueryHeader defaultValue) {
        // defaultValue is not checked and is returned unchanged when header is unset.
        return hasHeader() ? this.header : defaultValue;
    }

    /**
     * The 'header' field, or else throw a NullPointerException if not set.
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public QueryHeader headerOrThrow() {
        // The requireNonNull branch runs only for a null field, so it always throws "Field header
        // is null" there.
        return this.header ==null ? Objects.requireNonNull(this.header, "Field header is null") : this.header;
    }

    /**
     * Conditionally invoke the given consumer on the 'header' field.
     */
    public void ifHeader(@NonNull final Consumer<QueryHeader> ifPresent) {
        if (hasHeader()) {
            // The consumer runs only for a set field. When header is unset it is never called, so
            // a null consumer causes no exception.
            ifPresent.accept(this.header);
        }
    }

    /**
     * Checks if the 'accountID' field is set.
     */
    public boolean hasAccountID() {
        return this.accountID != null;
    }

    /**
     * The 'accountID' field, or else the default value if not set.
     */
    public AccountID accountIDOrElse(@NonNull final AccountID defaultValue) {
        return hasAccountID() ? this.accountID : defaultValue;
    }

    /**
     * The 'accountID' field, or else throw a NullPointerException if not set.
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public AccountID accountIDOrThrow() {
        // This always throws when accountID is unset and returns the field otherwise.
        return this.accountID ==null ? Objects.requireNonNull(this.accountID, "Field accountID is null") : this.accountID;
    }

    /**
     * Conditionally invoke the given consumer on the 'accountID' field.
     */
    public void ifAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAccountID()) {
            ifPresent.accept(this.accountID);
        }
    }

    /**
     * Create a new {@link Builder} pre-populated with the contents of this "immutable" object.
     */
    public Builder copyBuilder() {
        // The builder gets the same references. Later builder changes leave this object alone,
        // since its fields are final.
        return new Builder(header, accountID);
    }

    /**
     * Create a new {@link Builder} for populating default values for this object.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A mutable builder for constructing immutable {@link CryptoGetStakersQuery} objects.
     */
    public static final class Builder {
        /**
         * Standard info sent from client to node querying about the
         * stakers of an account.
         */
        @Nullable
        private QueryHeader header = null;

        /**
         * The account to get the list of stakers for.
         */
        @Nullable
        private AccountID accountID = null;

        /**
         * Create a {@link Builder} with defaulted values.
         */
        public Builder() {
        }

        /**
         * Create a {@link Builder} with the given initial values.
         */
        public Builder(@Nullable final QueryHeader header, @Nullable final AccountID accountID) {
            this.header = header;
            this.accountID = accountID;
        }

        /**
         * Create a new {@link CryptoGetStakersQuery} object from the contents of this {@link Builder}.
         */
        public CryptoGetStakersQuery build() {
            // Every build creates a new instance, so one builder may produce several.
            return new CryptoGetStakersQuery(header, accountID);
        }

        /**
         * Set the value for the 'header' field (or null, for unset).
         */
        public Builder header(@Nullable final QueryHeader header) {
            this.header =  header;
            return this;
        }

        /**
         * Set the value for the 'header' field with the {@link QueryHeader builder} for that field.
         */
        public Builder header(@NonNull final QueryHeader.Builder builder) {
            // The nested builder is built right away. A null builder throws NullPointerException.
            this.header =  builder.build();
            return this;
        }

        /**
         * Set the value for the 'accountID' field (or null, for unset).
         */
        public Builder accountID(@Nullable final AccountID accountID) {
            this.accountID =  accountID;
            return this;
        }

        /**
         * Set the value for the 'accountID' field with the {@link AccountID builder} for that field.
         */
        public Builder accountID(@NonNull final AccountID.Builder builder) {
            // The accountID builder is built at this call. A null argument throws
            // NullPointerException.
            this.accountID =  builder.build();
            return this;
        }
    }
}
