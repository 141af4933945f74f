package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.codec.TokenGetAccountNftInfosQueryJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenGetAccountNftInfosQueryProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenGetAccountNftInfosQuerySchema;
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
 * A query to retrieve information about all NFTs owned by an account.
 */
public final class TokenGetAccountNftInfosQuery {
    /**
     * Shared {@link Codec} for parsing and writing for protobuf format
     */
    public static final Codec<TokenGetAccountNftInfosQuery> PROTOBUF = new TokenGetAccountNftInfosQueryProtoCodec();

    /**
     * Shared {@link JsonCodec} for parsing and writing for json format
     */
    public static final JsonCodec<TokenGetAccountNftInfosQuery> JSON = new TokenGetAccountNftInfosQueryJsonCodec();

    /**
     * Default instance of TokenGetAccountNftInfosQuery */
    public static final TokenGetAccountNftInfosQuery DEFAULT = newBuilder().build();

    /** Standard information sent with every query operation. This includes the signed payment, and what kind of response is requested (cost, state proof, both, or neither). */
    @Nullable
    private final QueryHeader header;
    /** The account ID for which the NFT transfers should be sent */
    @Nullable
    private final AccountID accountID;
    /** the start index for the returning the NFT transfers */
    private final long start;
    /** the end index for the returning the NFT transfers */
    private final long end;

    /**
     * -1 is the "not computed" marker. A hash that is really -1 is recomputed on each call and is
     * never cached.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /** Creates an instance with all fields */
    public TokenGetAccountNftInfosQuery(QueryHeader header, AccountID accountID, long start, long end) {
        this(header, accountID, start, end, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TokenGetAccountNftInfosQuery(QueryHeader header, AccountID accountID, long start, long end, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.header = header;
        this.accountID = accountID;
        // No range check is done: negative indexes, or a start greater than end, are stored as
        // given.
        this.start = start;
        this.end = end;
    }

    public QueryHeader header() {
        return header;
    }

    public AccountID accountID() {
        return accountID;
    }

    public long start() {
        return start;
    }

    public long end() {
        return end;
    }

    /**
     * Gets the unknown fields from parsing this {@code TokenGetAccountNftInfosQuery}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /** Returns the protobuf encoded size of this object */
    public int protobufSize() {
        // The size is computed once over all four fields and then cached. Every field is final, so
        // the cached value stays valid.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(TokenGetAccountNftInfosQuerySchema.HEADER, header, QueryHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TokenGetAccountNftInfosQuerySchema.ACCOUNT_ID, accountID, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(TokenGetAccountNftInfosQuerySchema.START, start, true);
            _size += ProtoWriterTools.sizeOfLong(TokenGetAccountNftInfosQuerySchema.END, end, true);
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

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT.header is null, so any set header is mixed in. The same holds for accountID
            // on the next line.
            if ((header != null) && !header.equals(DEFAULT.header)) result = 31 * result + header.hashCode();
            if ((accountID != null) && !accountID.equals(DEFAULT.accountID)) result = 31 * result + accountID.hashCode();
            // DEFAULT.start is 0, so a zero index adds nothing and does not multiply by 31. A
            // non-zero index adds Long.hashCode, which XORs the two 32-bit halves: 5 gives 5, and
            // -1 gives 0.
            if (start != DEFAULT.start) result = 31 * result + Long.hashCode(start);
            // Because of this rule, end = 0 leaves result unchanged, while end = -1 still
            // multiplies it by 31 and adds 0. The two values therefore hash differently.
            if (end != DEFAULT.end) result = 31 * result + Long.hashCode(end);
            // The value is widened to long so the mixing shifts keep the high bits until the cast.
            // For an all-default query, result is 1 and the first step gives 1073741825.
            long l = result;
            l += (l << 30);
            l ^= (l >>> 27);
            l += (l << 16);
            l ^= (l >>> 20);
            l += (l << 5);
            l ^= (l >>> 18);
            l += (l << 10);
            l ^= (l >>> 24);
            l += (l << 30);
            $hashCode = (int) l;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null || getClass() != that.getClass()) {
            return false;
        } else {
            var thatObj = (TokenGetAccountNftInfosQuery) that;
            if (header == null && thatObj.header != null) {
                return false;
            }
            else if (header != null && !header.equals(thatObj.header)) {
                return false;
            }
            if (accountID == null && thatObj.accountID != null) {
                return false;
            }
            else if (accountID != null && !accountID.equals(thatObj.accountID)) {
                return false;
            }
            // The indexes are primitive, so they are compared by value. A zero index equals only
            // another zero index.
            if (start != thatObj.start) {
                return false;
            }
            if (end != thatObj.end) {
                return false;
            }
            return true;
        }
    }

    @Override
    public String toString() {
        // All four fields are always printed, including zero indexes and null messages.
        return "TokenGetAccountNftInfosQuery[" +
                "header=" + header + ", " +
                "accountID=" + accountID + ", " +
                "start=" + start + ", " +
                "end=" + end + ']';
    }

    /** Returns true if the field {@code header} has been set */
    public boolean hasHeader() {
        return header != null;
    }

    /** Returns the value of the {@code header} field if it has been set, otherwise returns {@code defaultValue} */
    public QueryHeader headerOrElse(@NonNull final QueryHeader defaultValue) {
        // The default is returned only when header is null.
        return hasHeader() ? header : defaultValue;
    }

    /** Returns the value of the {@code header} field if it has been set, otherwise throws {@link NullPointerException} */
    @NonNull
    public QueryHeader headerOrThrow() {
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Call this method if you want to do something when the {@code header} field is set.
     * For example:
     * <code>
     * protobufObject.ifHeader(value -> doSomething(value));
     * </code>
     * @param ifPresent The consumer to call if the field is present. The {@link QueryHeader} is passed in.
     */
    public void ifHeader(@NonNull final Consumer<QueryHeader> ifPresent) {
        if (hasHeader()) {
            ifPresent.accept(header);
        }
    }

    /** Returns true if the field {@code accountID} has been set */
    public boolean hasAccountID() {
        return accountID != null;
    }

    /** Returns the value of the {@code accountID} field if it has been set, otherwise returns {@code defaultValue} */
    public AccountID accountIDOrElse(@NonNull final AccountID defaultValue) {
        return hasAccountID() ? accountID : defaultValue;
    }

    /** Returns the value of the {@code accountID} field if it has been set, otherwise throws {@link NullPointerException} */
    @NonNull
    public AccountID accountIDOrThrow() {
        return Objects.requireNonNull(accountID, "Field accountID is null");
    }

    /**
     * Call this method if you want to do something when the {@code accountID} field is set.
     * For example:
     * <code>
     * protobufObject.ifAccountID(value -> doSomething(value));
     * </code>
     * @param ifPresent The consumer to call if the field is present. The {@link AccountID} is passed in.
     */
    public void ifAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAccountID()) {
            ifPresent.accept(accountID);
        }
    }

    /** Convert an object of type TokenGetAccountNftInfosQuery to the builder. */
    public Builder copyBuilder() {
        // The builder receives all four current values. Changing the builder leaves this query as
        // it is.
        return new Builder(header,accountID,start,end);
    }

    /** Return a builder initialized to default values. */
    public static Builder newBuilder() {
        return new Builder();
    }
    /**
     * Builder class for TokenGetAccountNftInfosQuery. */
    public static final class Builder {
        /** Standard information sent with every query operation. This includes the signed payment, and what kind of response is requested (cost, state proof, both, or neither). */
        @Nullable
        private QueryHeader header = null;
        /** The account ID for which the NFT transfers should be sent */
        @Nullable
        private AccountID accountID = null;
        /** the start index for the returning the NFT transfers */
        private long start = 0L;
        /** the end index for the returning the NFT transfers */
        private long end = 0L;


        /** Default constructor */
        public Builder() { }
        public Builder(final QueryHeader header, final AccountID accountID, final long start, final long end) {
            this.header = header;
            this.accountID = accountID;
            // Any long values are accepted here without checks.
            this.start = start;
            this.end = end;
        }

        /** Return a TokenGetAccountNftInfosQuery built from this builder */
        public TokenGetAccountNftInfosQuery build() {
            // Fields never set keep their defaults: null messages and zero indexes.
            return new TokenGetAccountNftInfosQuery(header, accountID, start, end);
        }

        /** Standard information sent with every query operation. This includes the signed payment, and what kind of response is requested (cost, state proof, both, or neither). */
        public Builder header(@Nullable final QueryHeader header) {
            this.header = header;
            return this;
        }

        /** Standard information sent with every query operation. This includes the signed payment, and what kind of response is requested (cost, state proof, both, or neither). */
        public Builder header(final QueryHeader.Builder builder) {
            // The header builder is built immediately, so later edits to it are not seen. A null
            // builder throws NullPointerException.
            this.header = builder.build();
            return this;
        }
        /** The account ID for which the NFT transfers should be sent */
        public Builder accountID(@Nullable final AccountID accountID) {
            this.accountID = accountID;
            return this;
        }

        /** The account ID for which the NFT transfers should be sent */
        public Builder accountID(final AccountID.Builder builder) {
            this.accountID = builder.build();
            return this;
        }
        /** The start index for the returning the NFT transfers */
        public Builder start(final long start) {
            // Any value is accepted, including a negative one. Zero makes no contribution to
            // hashCode.
            this.start = start;
            return this;
        }
        /** The end index for the returning the NFT transfers */
        public Builder end(final long end) {
            this.end = end;
            return this;
        }

    }
}
