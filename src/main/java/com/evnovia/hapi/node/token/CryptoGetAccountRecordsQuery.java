/*
 * Holds one immutable query for an account's records: an optional query header and an optional
 * account ID, plus any unknown protobuf fields kept from parsing. It is built through the nested
 * Builder or changed through copyBuilder, and it is encoded by the PROTOBUF and JSON codecs. The
 * encoded size and hash code are cached lazily in mutable fields marked -1 until first computed,
 * which relies on every data field being final. DEFAULT is an empty-builder record, and hashCode
 * uses it to decide which fields contribute.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.codec.CryptoGetAccountRecordsQueryJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoGetAccountRecordsQueryProtoCodec;
import com.evnovia.hapi.node.token.schema.CryptoGetAccountRecordsQuerySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A query for the records of the transactions of an account.
 */
public final class CryptoGetAccountRecordsQuery {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<CryptoGetAccountRecordsQuery> PROTOBUF = new CryptoGetAccountRecordsQueryProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<CryptoGetAccountRecordsQuery> JSON = new CryptoGetAccountRecordsQueryJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * CryptoGetAccountRecordsQuery objects that are just the default value.
     */
    public static final CryptoGetAccountRecordsQuery DEFAULT = newBuilder().build();
    /**
     * The header.
     */
    @Nullable
    private final QueryHeader header;
    /**
     * The account ID.
     */
    @Nullable
    private final AccountID accountID;

    /**
     * Cache of the hash code; -1 means not yet computed.
     */
    private int $hashCode = -1;

    /**
     * Cache of the protobuf encoded size; -1 means not yet computed.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Unknown fields found while parsing, written back out when re-serialized.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor without unknown fields.
     *
     * @param header the header.
     * @param accountID the account ID.
     */
    public CryptoGetAccountRecordsQuery(
        final QueryHeader header,
        final AccountID accountID) {
        // Records from this constructor, which is the one build() uses, never carry unknown
        // fields. getUnknownFields then returns an empty list.
        $unknownFields = null;
        this.header = header;
        this.accountID = accountID;
    }

    /**
     * Full constructor for this record.
     *
     * @param header the header.
     * @param accountID the account ID.
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public CryptoGetAccountRecordsQuery(
        final QueryHeader header,
        final AccountID accountID,
        final List<UnknownField> $unknownFields) {
        // A null list stays null and a non-null one is wrapped as an unmodifiable view. equals
        // later treats null and empty as the same.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.header = header;
        this.accountID = accountID;
    }

    /**
     * The header.
     */
    public QueryHeader header() {
        return header;
    }

    /**
     * The account ID.
     */
    public AccountID accountID() {
        return accountID;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null, so callers can iterate the result directly.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // The size is computed once and reused, because header, accountID and the unknown fields
        // cannot change after construction.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The header and account ID are each sized as a nested message under their own schema
            // field number.
            _size += ProtoWriterTools.sizeOfMessage(CryptoGetAccountRecordsQuerySchema.HEADER, header, QueryHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(CryptoGetAccountRecordsQuerySchema.ACCOUNT_ID, accountID, AccountID.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field's tag is rebuilt from its number shifted left by three,
                    // combined with the wire-type ordinal. For example, field 9 with ordinal 0
                    // gives 72, which is a one-byte varint.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Only the stored raw bytes are counted. A length that does not fit in an int
                    // makes Math.toIntExact throw ArithmeticException.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override of the default hashCode implementation for this record, as specified by the equals.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public int hashCode() {
        // A finished hash equal to -1 still looks uncached, so it is recomputed on each call.
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to DEFAULT's value adds nothing. A record with no header, no account
            // ID and no unknown fields keeps result at 1 before mixing.
            if (header != null && !header.equals(DEFAULT.header)) {
                result = 31 * result + header.hashCode();
            }
            if (accountID != null && !accountID.equals(DEFAULT.accountID)) {
                result = 31 * result + accountID.hashCode();
            }
            // The unknown fields are folded in their stored order, so the same fields in a
            // different order usually give a different hash.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The sum is widened to long, scrambled by alternating shift-add and shift-xor steps,
            // and cut back to its low 32 bits.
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
     * Override of the default equals implementation for this record, as specified by the hashcode.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final CryptoGetAccountRecordsQuery thatObj = (CryptoGetAccountRecordsQuery) that;
        // Two cached hashes that differ prove the records are not equal, without comparing any
        // fields.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // A null header equals only a null header. A non-null header defers to its own equals.
        if (header == null && (thatObj.header != null)) {
            return false;
        } else if (header != null && !header.equals(thatObj.header)) {
            return false;
        }
        if (accountID == null && (thatObj.accountID != null)) {
            return false;
        } else if (accountID != null && !accountID.equals(thatObj.accountID)) {
            return false;
        }
        // A null unknown-field list and an empty one are equal. A non-empty list must match the
        // other side in size and in element order.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Override of the default toString() implementation for this record.
     *
     * @see java.lang.Object#toString
     */
    @Override
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // The unknown-field text is added only when some exist. A default record prints as
        // CryptoGetAccountRecordsQuery[header=null, accountID=null].
        return "CryptoGetAccountRecordsQuery[" + "header=" + header + ", " + "accountID=" + accountID
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // The unknown fields are not copied, so a record rebuilt from this builder has none.
        return new Builder(header, accountID);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see CryptoGetAccountRecordsQuery#copyBuilder()
     * @see CryptoGetAccountRecordsQuery#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: header
         */
        private @Nullable QueryHeader header = null;
        /**
         * Returns the builder data for field: accountID
         */
        private @Nullable AccountID accountID = null;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final QueryHeader header,
            final AccountID accountID) {
            this.header = header;
            this.accountID = accountID;
        }

        /**
         * Build a new CryptoGetAccountRecordsQuery using the fields set in this builder.
         *
         * @return A new CryptoGetAccountRecordsQuery built from the fields set in this builder.
         */
        public CryptoGetAccountRecordsQuery build() {
            // The record is built with the two-argument constructor, so it never has unknown
            // fields.
            return new CryptoGetAccountRecordsQuery(header, accountID);
        }

        /**
         * Set the the header.
         *
         * @param header the value to set for field header
         * @return builder to continue using.
         */
        public Builder header(@Nullable final QueryHeader header) {
            this.header = header;
            return this;
        }

        /**
         * Set the the account ID.
         *
         * @param accountID the value to set for field accountID
         * @return builder to continue using.
         */
        public Builder accountID(@Nullable final AccountID accountID) {
            this.accountID = accountID;
            return this;
        }
    }
}
