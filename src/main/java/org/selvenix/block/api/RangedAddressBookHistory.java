/*
 * Holds an ordered list of RangedNodeAddressBook values together with any unknown fields a parser
 * kept, and gives it protobuf and JSON codecs, a cached encoded size, a cached hash and a builder.
 * Size, hash and equality of the list depend on each RangedNodeAddressBook, whose own size, hash
 * and equality come only from its unknown fields. protobufSize and hashCode compute once into
 * fields that start at -1, and equals uses the hash cache for an early reject. Unknown fields come
 * in only through the two-argument constructor.
 */
package org.selvenix.block.api;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.codec.RangedAddressBookHistoryJsonCodec;
import org.selvenix.block.api.codec.RangedAddressBookHistoryProtoCodec;
import org.selvenix.block.api.schema.RangedAddressBookHistorySchema;

/**
 * The history of the node address book, one book for each range of blocks.
 */
public final class RangedAddressBookHistory {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<RangedAddressBookHistory> PROTOBUF = new RangedAddressBookHistoryProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<RangedAddressBookHistory> JSON = new RangedAddressBookHistoryJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * RangedAddressBookHistory objects that are just the default value.
     */
    public static final RangedAddressBookHistory DEFAULT = newBuilder().build();
    /**
     * The address books, each with its block range.
     */
    @Nullable
    private final List<RangedNodeAddressBook> addressBooks;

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
     * @param addressBooks the address books, each with its block range
     */
    public RangedAddressBookHistory(
        final List<RangedNodeAddressBook> addressBooks) {
        // Null marks no unknown fields; getUnknownFields, protobufSize, equals and toString all
        // accept null.
        $unknownFields = null;
        // A null list becomes an empty list, so addressBooks is never null after construction. A
        // non-null list is stored as the same reference, so it must not be changed later or the
        // cached size and hash would no longer match.
        this.addressBooks = addressBooks == null ? Collections.emptyList() : addressBooks;
    }

    /**
     * Full constructor for this record.
     *
     * @param addressBooks the address books, each with its block range
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public RangedAddressBookHistory(
        final List<RangedNodeAddressBook> addressBooks,
        final List<UnknownField> $unknownFields) {
        // The unmodifiable view keeps callers of getUnknownFields from editing the list; null
        // stays null to mean none.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.addressBooks = addressBooks == null ? Collections.emptyList() : addressBooks;
    }

    /**
     * The address books, each with its block range.
     */
    public List<RangedNodeAddressBook> addressBooks() {
        return addressBooks;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Returns an empty list for null so callers can iterate without a check.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // -1 means not yet computed; the first call fills the cache and later calls only read it.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each book is sized with RangedNodeAddressBook.PROTOBUF under the ADDRESS_BOOKS
            // field, so the total depends on the unknown fields inside every book.
            _size += ProtoWriterTools.sizeOfMessageList(RangedAddressBookHistorySchema.ADDRESS_BOOKS, addressBooks, RangedNodeAddressBook.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field adds its tag varint, the field number shifted left three
                    // bits with the wire type ordinal in the low bits, plus its stored bytes;
                    // field 5 with ordinal 2 gives tag 42, one byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException when a byte length does not fit
                    // in an int.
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
        // A mixed hash of exactly -1 looks uncomputed and is recomputed on every call.
        if ($hashCode == -1) {
            int result = 1;
            // An empty list matches the default and adds nothing, so an empty history hashes like
            // DEFAULT. Otherwise List.hashCode combines each book's hashCode in order, so
            // reordering books changes the hash.
            if (addressBooks != null && !addressBooks.equals(DEFAULT.addressBooks)) {
                result = 31 * result + addressBooks.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    // Unknown fields are folded in list order as well.
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The result is widened to long and mixed by alternating shift-add and shift-xor
            // rounds before being cut back to int.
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
        final RangedAddressBookHistory thatObj = (RangedAddressBookHistory) that;
        // Early reject only when both hashes are already cached and differ.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // Books compare in order through List.equals, which calls RangedNodeAddressBook.equals and
        // so compares only the unknown fields of each book.
        if (addressBooks == null && (thatObj.addressBooks != null)) {
            return false;
        } else if (addressBooks != null && !addressBooks.equals(thatObj.addressBooks)) {
            return false;
        }
        // An empty unknown-field list counts the same as null on either side.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            // Different sizes are rejected before the element-by-element List.equals call.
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
        // DEFAULT prints as RangedAddressBookHistory[addressBooks=[]]; unknown fields follow a
        // comma only when there is at least one.
        return "RangedAddressBookHistory[" + "addressBooks=" + addressBooks
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Only the book list is copied, so a record built from this builder has no unknown fields
        // and is not equal to this one when this one has any.
        return new Builder(addressBooks);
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
     * @see RangedAddressBookHistory#copyBuilder()
     * @see RangedAddressBookHistory#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: addressBooks
         */
        private @Nullable List<RangedNodeAddressBook> addressBooks = Collections.emptyList();

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final List<RangedNodeAddressBook> addressBooks) {
            // The builder keeps null as given; build passes it to the constructor, which turns it
            // into an empty list.
            this.addressBooks = addressBooks;
        }

        /**
         * Build a new RangedAddressBookHistory using the fields set in this builder.
         *
         * @return A new RangedAddressBookHistory built from the fields set in this builder.
         */
        public RangedAddressBookHistory build() {
            // Always uses the constructor without unknown fields.
            return new RangedAddressBookHistory(addressBooks);
        }

        /**
         * Set the address books, each with its block range.
         *
         * @param addressBooks the value to set for field addressBooks
         * @return builder to continue using.
         */
        public Builder addressBooks(@Nullable final List<RangedNodeAddressBook> addressBooks) {
            // Returns this builder for chaining; the last list set before build wins.
            this.addressBooks = addressBooks;
            return this;
        }
    }
}
