/*
 * Holds an immutable list of account amounts, plus any unrecognized protobuf fields kept from
 * parsing, with protobuf and JSON codecs. The constructors and builder replace a null list with an
 * empty one, so accountAmounts is never null and callers can iterate over it without checks. The
 * protobuf size and hash code are computed on first use and cached behind a -1 marker. The
 * caller's list is stored as given, so it must stay unchanged after construction, or the caches
 * and equals would disagree. equals and hashCode cover the same data, and both treat null and
 * empty unknown-field lists alike.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TransferListJsonCodec;
import com.evnovia.hapi.node.base.codec.TransferListProtoCodec;
import com.evnovia.hapi.node.base.schema.TransferListSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A list of account amounts, each an hbar debit or credit to one account.
 */
public final class TransferList {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<TransferList> PROTOBUF = new TransferListProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<TransferList> JSON = new TransferListJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * TransferList objects that are just the default value.
     */
    public static final TransferList DEFAULT = newBuilder().build();
    /**
     * The account amounts of this transfer list.
     */
    @NonNull
    private final List<AccountAmount> accountAmounts;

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
     * @param accountAmounts the account amounts, null is stored as an empty list
     */
    public TransferList(
        final List<AccountAmount> accountAmounts) {
        $unknownFields = null;
        // Null becomes the shared empty list; a given list is kept by reference, not copied.
        this.accountAmounts = accountAmounts != null ? accountAmounts : Collections.emptyList();
    }

    /**
     * Full constructor for this record.
     *
     * @param accountAmounts the account amounts, null is stored as an empty list
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public TransferList(
        final List<AccountAmount> accountAmounts,
        final List<UnknownField> $unknownFields) {
        // Unknown fields get a read-only view over the caller's list, and the same rule applies:
        // the original must not change afterwards.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.accountAmounts = accountAmounts != null ? accountAmounts : Collections.emptyList();
    }

    /**
     * The account amounts of this transfer list.
     */
    public List<AccountAmount> accountAmounts() {
        // Returns the stored list itself; the empty list used in place of null cannot be modified.
        return accountAmounts;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Every element is sized through AccountAmount.PROTOBUF under the ACCOUNT_AMOUNTS
            // field, so the total depends on each amount's own encoded size.
            _size += ProtoWriterTools.sizeOfMessageList(TransferListSchema.ACCOUNT_AMOUNTS, accountAmounts, AccountAmount.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left three bits with the wire type's
                    // ordinal below it; for example, field 9 with ordinal 0 gives 72, one varint
                    // byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException instead of letting an oversized byte
                    // count wrap the total.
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
        // Cached after the first call; a mixed result of exactly -1 is simply recomputed on each
        // call.
        if ($hashCode == -1) {
            int result = 1;
            if (accountAmounts != null) {
                // Elements are folded in order with multiplier 31, and null elements count as 0,
                // so the same amounts in another order give a different hash; an empty list with
                // no unknown fields leaves result at 1.
                for (final Object field : accountAmounts) {
                    result = 31 * result + (field == null ? 0 : field.hashCode());
                }
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The shift-and-xor rounds mix the 31-based sum through 64 bits, and then the cast
            // keeps the low 32.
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
        final TransferList thatObj = (TransferList) that;
        // If both hashes are cached and they differ, the lists cannot match, so the element
        // comparison is skipped.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (accountAmounts == null && (thatObj.accountAmounts != null)) {
            return false;
        } else if (accountAmounts != null && !accountAmounts.equals(thatObj.accountAmounts)) {
            return false;
        }
        // A null and an empty unknown-field list count as equal, which matches hashCode, since it
        // adds nothing for either.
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
        // Unknown fields are printed only when present; the amounts print through the list's own
        // toString.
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
        return "TransferList[" + "accountAmounts=" + accountAmounts
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Unknown fields are dropped, and the builder starts with this record's list by reference.
        return new Builder(accountAmounts);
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
     * @see TransferList#copyBuilder()
     * @see TransferList#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: accountAmounts
         */
        private @NonNull List<AccountAmount> accountAmounts = Collections.emptyList();

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final List<AccountAmount> accountAmounts) {
            // Null is replaced with the empty list, so build never receives null.
            this.accountAmounts = accountAmounts != null ? accountAmounts : Collections.emptyList();
        }

        /**
         * Build a new TransferList using the fields set in this builder.
         *
         * @return A new TransferList built from the fields set in this builder.
         */
        public TransferList build() {
            // Setters swap the stored reference rather than change the list, so a record that was
            // already built keeps the list it was given.
            return new TransferList(accountAmounts);
        }

        /**
         * Set the account amounts of this transfer list.
         *
         * @param accountAmounts the value to set for field accountAmounts, null is stored as an empty list
         * @return builder to continue using.
         */
        public Builder accountAmounts(@NonNull final List<AccountAmount> accountAmounts) {
            // Null is still accepted here and stored as the empty list, matching the constructors.
            this.accountAmounts = accountAmounts != null ? accountAmounts : Collections.emptyList();
            return this;
        }
    }
}
