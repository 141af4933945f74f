package com.evnovia.hapi.platform.state;

import com.evnovia.hapi.platform.state.codec.AddressBookJsonCodec;
import com.evnovia.hapi.platform.state.codec.AddressBookProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Network address book.
 *
 * <p>A collection of node addresses together with a round value and an optional next node id.
 * @param round The round value of this address book
 * @param nextNodeId The next node id, may be null
 * @param addresses The individual Node Addresses.
 */
public record AddressBook(
        long round, @Nullable NodeId nextNodeId, @NonNull List<Address> addresses) {
    /** Protobuf codec for serializing/deserializing data */
    public static final Codec<AddressBook> PROTOBUF = new AddressBookProtoCodec();
    /** JSON codec for serializing/deserializing data */
    public static final JsonCodec<AddressBook> JSON = new AddressBookJsonCodec();

    /** Default Empty Instance */
    public static final AddressBook DEFAULT = newBuilder().build();

    /** Canonical constructor that replaces a null addresses list with an empty list */
    public AddressBook(long round, NodeId nextNodeId, List<Address> addresses) {
        this.round = round;
        this.nextNodeId = nextNodeId;
        // A null list becomes an empty list, so the accessor, equals, hashCode and both codecs can
        // call list methods without checking for null. It also means DEFAULT holds an empty list.
        this.addresses = addresses == null ? Collections.emptyList() : addresses;
    }

    /** Hash code that skips fields holding their default values. */
    @Override
    public int hashCode() {
        // Fields that hold their default value add nothing to the hash. An all-default book
        // therefore mixes from a starting value of 1.
        int result = 1;
        // compute hash code for field round if not default value
        if (round != DEFAULT.round) result = (31 * result) + Long.hashCode(round);
        // compute hash code for field nextNodeId if not default value
        if (nextNodeId != null && !nextNodeId.equals(DEFAULT.nextNodeId)) result = (31 * result) + nextNodeId.hashCode();
        // compute hash code for each element of addresses
        if (addresses != null) {
            // Each element multiplies the running value by 31 before adding, so the order of
            // addresses changes the hash, in line with List.equals.
            for (var addressValue : addresses) {
                // A null element still multiplies by 31, so its position in the list still affects
                // the result.
                if (addressValue != null) result = (31 * result) + addressValue.hashCode();
                else result = 31 * result;
            }
        }
        // The value is widened to long so the shift-and-xor rounds below can spread bits across 64
        // bits before the result is cut back to int.
        long hashCode = result;
        // mix for long data types
        hashCode += (hashCode << 30);
        hashCode ^= (hashCode >>> 27);
        hashCode += (hashCode << 16);
        hashCode ^= (hashCode >>> 20);
        hashCode += (hashCode << 5);
        hashCode ^= (hashCode >>> 18);
        hashCode += (hashCode << 10);
        hashCode ^= (hashCode >>> 24);
        hashCode += (hashCode << 30);
        // The cast keeps only the low 32 bits of the mixed value.
        return (int) hashCode;
    }

    /** Field by field equality. */
    @Override
    public boolean equals(Object that) {
        if (that == null || getClass() != that.getClass()) return false;
        AddressBook thatObj = (AddressBook) that;
        if (round != thatObj.round) return false;
        // These two checks together mean that two null values are equal and a single null is
        // unequal.
        if (nextNodeId == null && thatObj.nextNodeId != null) return false;
        if (nextNodeId != null && !nextNodeId.equals(thatObj.nextNodeId)) return false;
        if (addresses == null && thatObj.addresses != null) return false;
        // List.equals compares elements in order, so the same addresses in a different order are
        // not equal.
        if (addresses != null && !addresses.equals(thatObj.addresses)) return false;
        return true;
    }

    /** Convenience method to check if the nextNodeId optional field contains a non-null value. */
    public boolean hasNextNodeId() {
        return nextNodeId != null;
    }
    /**
     * Convenience method to get the value of the optional nextNodeId field, or the provided value if it is null.
     * <p>
     * This method is similar to {@link java.util.Optional#orElse(Object)}.
     *
     * @param defaultValue value to return if the nextNodeId field is null
     * @return field value or defaultValue if field is null
     */
    public NodeId nextNodeIdOrElse(@NonNull NodeId defaultValue) {
        // A present value is returned even if it equals NodeId.DEFAULT; defaultValue is used only
        // when the field is null.
        return hasNextNodeId() ? nextNodeId : defaultValue;
    }

    /**
     * Convenience method to get the optional nextNodeId field value, or throw an exception if field is null.
     * <p>
     * This allows callers to use {@link #hasNextNodeId()} and {@link #nextNodeIdOrThrow()} rather than check for
     * null and access directly the {@link #nextNodeId()} field.
     *
     * @return field value
     * @throws NullPointerException if field has no value
     */
    public @NonNull NodeId nextNodeIdOrThrow() {
        return Objects.requireNonNull(nextNodeId, "Field nextNodeId is null");
    }

    /**
     * Convenience method to do something (provided by the Consumer) with the optional nextNodeId field value,
     * if the field has a value.
     * <p>
     * This API is similar to {@link java.util.Optional#ifPresent(Consumer)}.
     *
     * @param ifPresent The action (in the form of a consumer) to take, if the field has a value
     */
    public void ifNextNodeId(@NonNull Consumer<NodeId> ifPresent) {
        if (hasNextNodeId()) ifPresent.accept(nextNodeId);
    }

    /** Create a new Builder initialized with the data from this AddressBook */
    public Builder copyBuilder() {
        // The same list reference is handed to the builder, so the builder and this record share
        // one list.
        return new Builder(
                round,
                nextNodeId,
                addresses);
    }

    /** Create a new Builder */
    public static Builder newBuilder() {
        return new Builder();
    }

    // ################################################################################################################
    // Builder Class

    /** Builder class for easy creation and cloning. */
    public static final class Builder {
        /**
         * These defaults match the parse defaults in both codecs, so DEFAULT is round 0, no
         * nextNodeId and no addresses.
         */
        private long round = 0L;
        private @Nullable NodeId nextNodeId = null;
        private @NonNull List<Address> addresses = Collections.emptyList();

        /** Create empty Builder */
        public Builder() {}
        /** Create Builder with data copied from AddressBook */
        public Builder(final long round, final NodeId nextNodeId, final List<Address> addresses) {
            this.round = round;
            this.nextNodeId = nextNodeId;
            this.addresses = addresses == null ? Collections.emptyList() : addresses;
        }
        /** Call to create a new AddressBook based on contents of the builder */
        public AddressBook build() {
            return new AddressBook(round, nextNodeId, addresses);
        }
        /** Setter for round */
        public Builder round(final long round) {
            this.round = round;
            return this;
        }
        /** Setter for nextNodeId */
        public Builder nextNodeId(@Nullable final NodeId nextNodeId) {
            this.nextNodeId = nextNodeId;
            return this;
        }
        /** Setter for nextNodeId, built from the given builder */
        public Builder nextNodeId(final NodeId.Builder builder) {
            // The given builder is built right away, so later changes to it do not reach this
            // builder.
            this.nextNodeId = builder.build();
            return this;
        }
        /** Setter for addresses, a null list becomes an empty list. */
        public Builder addresses(@NonNull final List<Address> addresses) {
            // The parameter is marked non-null, but a null is still accepted and stored as an
            // empty list.
            this.addresses = addresses != null ? addresses : Collections.emptyList();
            return this;
        }
        /** Setter for addresses from individual values, null becomes an empty list. */
        public Builder addresses(final Address... addresses) {
            // List.of gives an unmodifiable list and throws NullPointerException if any element is
            // null.
            this.addresses = addresses == null ? Collections.emptyList() : List.of(addresses);
            return this;
        }
    }
}
