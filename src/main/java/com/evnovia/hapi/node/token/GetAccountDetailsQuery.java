package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.codec.GetAccountDetailsQueryJsonCodec;
import com.evnovia.hapi.node.token.codec.GetAccountDetailsQueryProtoCodec;
import com.evnovia.hapi.node.token.schema.GetAccountDetailsQuerySchema;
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
 * <p>
 * This contains the data specific to a query about the details of an account.
 * </p>
 */
public final class GetAccountDetailsQuery {
    /**
     * The PBJ codec for serializing GetAccountDetailsQuery objects.
     */
    public static final Codec<GetAccountDetailsQuery> PROTOBUF = new GetAccountDetailsQueryProtoCodec();

    /**
     * The PBJ codec for parsing GetAccountDetailsQuery objects from JSON.
     */
    public static final JsonCodec<GetAccountDetailsQuery> JSON = new GetAccountDetailsQueryJsonCodec();
    /**
     * A default instance of GetAccountDetailsQuery that uses the default value for all fields.
     */
    public static final GetAccountDetailsQuery DEFAULT = newBuilder().build();

    /**
     * The query header.
     */
    @Nullable
    private final QueryHeader header;

    /**
     * Identifier AccountID for which information is requested
     */
    @Nullable
    private final AccountID accountId;

    // Lazily cached hash code and encoded size; -1 means not yet computed.
    private int $hashCode = -1;
    /**
     * Neither cache is ever reset, which holds because both depend only on the final fields. A
     * hash that comes out as exactly -1 is not remembered and is recomputed on each call, with the
     * same result.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor.
     * @param header The query header.
     * @param accountId Identifier AccountID for which information is requested
     */
    public GetAccountDetailsQuery(final QueryHeader header, final AccountID accountId) {
        this(header, accountId, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public GetAccountDetailsQuery(final QueryHeader header, final AccountID accountId, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Fields are stored as passed with no null check. Null means the field is unset, which is
        // what hasHeader and hasAccountId test.
        this.header = header;
        this.accountId = accountId;
    }

    /**
     * Returns the value of the 'header' field.
     * @return the value of the 'header' field.
     */
    public QueryHeader header() {
        return this.header;
    }

    /**
     * Returns the value of the 'accountId' field.
     * @return the value of the 'accountId' field.
     */
    public AccountID accountId() {
        return this.accountId;
    }

    /**
     * Gets the unknown fields from parsing this {@code GetAccountDetailsQuery}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the number of bytes that this model object will occupy in a protobuf encoding.
     * @return The total number of bytes needed to encode this object in protobuf.
     */
    public int protobufSize() {
        // Computed on the first call only. Both inputs are final, so the cached byte count cannot
        // go stale.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(
                    GetAccountDetailsQuerySchema.HEADER,
                    header,
                    QueryHeader.PROTOBUF);
            // The total is the plain sum of the two per-field sizes, so the order of these
            // additions does not change it.
            _size += ProtoWriterTools.sizeOfMessage(
                    GetAccountDetailsQuerySchema.ACCOUNT_ID,
                    accountId,
                    AccountID.PROTOBUF);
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
     * A custom optimized implementation of hashCode to maximize performance.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT is built from a builder whose header starts null, so a non-null header never
            // equals DEFAULT.header and always contributes. A null header leaves result unchanged.
            if (header != null && !header.equals(DEFAULT.header)) {
                result = 31 * result + header.hashCode();
            }
            // Same rule for accountId. With both fields null, result stays 1. With only accountId
            // set, result is 31 * 1 + accountId.hashCode() before mixing.
            if (accountId != null && !accountId.equals(DEFAULT.accountId)) {
                result = 31 * result + accountId.hashCode();
            }
            // The mixing runs in a long, so bits the left shifts push past 32 still feed the later
            // XOR steps. The cast below keeps only the low 32 bits.
            long hashCode = result;
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        // Requires exactly the same class; null and any other type are unequal.
        if (o != null && this.getClass() == o.getClass()) {
            final GetAccountDetailsQuery that = (GetAccountDetailsQuery) o;
            // Null equals only null. When this field is set, comparison goes to its equals, which
            // returns false for a null on the other side.
            if (this.header == null && that.header != null) {
                return false;
            } else {
                if (this.header != null && !this.header.equals(that.header)) {
                    return false;
                }
            }
            if (this.accountId == null && that.accountId != null) {
                return false;
            } else {
                // This last comparison is the result, so two instances with both fields null are
                // equal.
                return this.accountId == null || this.accountId.equals(that.accountId);
            }
        } else {
            return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "GetAccountDetailsQuery[header=" + this.header + ", accountId=" + this.accountId + "]";
    }

    /**
     * Query convenience method to determine whether
     * the 'header' field is set.
     *
     * @return true is the field 'header' is set (not null)
     */
    public boolean hasHeader() {
        return this.header != null;
    }

    /**
     * Query convenience method to return
     * the 'header' field, or a default value if
     * it is not set.
     *
     * @param defaultValue The value to return if 'header' is not set
     * @return The 'header' field, or the default value if not set
     */
    public QueryHeader headerOrElse(@NonNull final QueryHeader defaultValue) {
        return hasHeader() ? this.header : defaultValue;
    }

    /**
     * Query convenience method to return
     * the 'header' field, or throw a {@link NullPointerException}
     * if it is not set.
     *
     * @return The 'header' field
     * @throws NullPointerException If the field is not set
     */
    public @NonNull QueryHeader headerOrThrow() {
        // Unlike header(), which returns null when unset, this throws with a fixed message.
        return Objects.requireNonNull(this.header, "Field header is null");
    }

    /**
     * Query convenience method to apply an operation
     * against the value set in the 'header' field.
     *
     * @param ifPresent The operation to perform when the value in 'header' field is available
     */
    public void ifHeader(@NonNull final Consumer<QueryHeader> ifPresent) {
        // The consumer is used only when the header is set, so a null consumer goes unnoticed for
        // an unset header.
        if (hasHeader()) {
            ifPresent.accept(this.header);
        }
    }

    /**
     * Query convenience method to determine whether
     * the 'accountId' field is set.
     * The 'accountId' field contains the ID of the account
     * to be queried.
     *
     * @return true is the field 'accountId' is set (not null)
     */
    public boolean hasAccountId() {
        return this.accountId != null;
    }

    /**
     * Query convenience method to return
     * the 'accountId' field, or a default value if
     * it is not set.
     * The 'accountId' field contains the ID of the account
     * to be queried.
     *
     * @param defaultValue The value to return if 'accountId' is not set
     * @return The 'accountId' field, or the default value if not set
     */
    public AccountID accountIdOrElse(@NonNull final AccountID defaultValue) {
        return hasAccountId() ? this.accountId : defaultValue;
    }

    /**
     * Query convenience method to return
     * the 'accountId' field, or throw a {@link NullPointerException}
     * if it is not set.
     * The 'accountId' field contains the ID of the account
     * to be queried.
     *
     * @return The 'accountId' field
     * @throws NullPointerException If the field is not set
     */
    public @NonNull AccountID accountIdOrThrow() {
        return Objects.requireNonNull(this.accountId, "Field accountId is null");
    }

    /**
     * Query convenience method to apply an operation
     * against the value set in the 'accountId' field.
     *
     * @param ifPresent The operation to perform when the value in 'accountId' field is available
     */
    public void ifAccountId(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAccountId()) {
            ifPresent.accept(this.accountId);
        }
    }

    /**
     * Returns a builder initialized from the values in this object which can be used to modify some fields and then
     * build a new object.
     */
    public Builder copyBuilder() {
        // The builder gets the same field references, so building it without changes yields an
        // instance equal to this one.
        return new Builder(
            header,
            accountId);
    }

    /**
     * Returns a builder which can be used to create a new GetAccountDetailsQuery object.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A class used to construct instances of GetAccountDetailsQuery objects.
     */
    public static final class Builder {
        /**
         * Both builder fields start null. DEFAULT is built from these starting values, and
         * hashCode compares against it.
         */
        @Nullable
        private QueryHeader header = null;
        @Nullable
        private AccountID accountId = null;

        /**
         * Create a new builder instance
         */
        public Builder() {
        }

        /**
         * Create a new builder instance initialized with the provided values
         */
        public Builder(final QueryHeader header, final AccountID accountId) {
            this.header = header;
            this.accountId = accountId;
        }

        /**
         * Build the GetAccountDetailsQuery object.
         * @return A new GetAccountDetailsQuery object.
         */
        public GetAccountDetailsQuery build() {
            return new GetAccountDetailsQuery(this.header, this.accountId);
        }

        /**
         * Sets the 'header' field value.
         * @param header The query header.
         * @return This builder.
         */
        public Builder header(@Nullable final QueryHeader header) {
            this.header = header;
            return this;
        }

        /**
         * Sets the 'header' field value.
         * @param builder A builder representing the value to set for the field 'header'.
         * @return This builder.
         */
        public Builder header(final QueryHeader.Builder builder) {
            // The nested builder is built right away, so later changes to it are not seen here. A
            // null builder throws NullPointerException.
            this.header = builder.build();
            return this;
        }

        /**
         * Sets the 'accountId' field value.
         * @param accountId Identifier AccountID for which information is requested
         * @return This builder.
         */
        public Builder accountId(@Nullable final AccountID accountId) {
            this.accountId = accountId;
            return this;
        }

        /**
         * Sets the 'accountId' field value.
         * @param builder A builder representing the value to set for the field 'accountId'.
         * @return This builder.
         */
        public Builder accountId(final AccountID.Builder builder) {
            this.accountId = builder.build();
            return this;
        }
    }
}
