package com.evnovia.hapi.streams;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.streams.codec.AllAccountBalancesJsonCodec;
import com.evnovia.hapi.streams.codec.AllAccountBalancesProtoCodec;
import com.evnovia.hapi.streams.schema.AllAccountBalancesSchema;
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
 * A message array of account IDs and corresponding tinybar balances.
 */
public final class AllAccountBalances {
    /** The protobuf codec for parsing and writing bytes. */
    public static final Codec<AllAccountBalances> PROTOBUF = new AllAccountBalancesProtoCodec();

    /** The JSON codec for parsing and writing JSON. */
    public static final JsonCodec<AllAccountBalances> JSON = new AllAccountBalancesJsonCodec();

    /** A default instance of AllAccountBalances containing default field values */
    public static final AllAccountBalances DEFAULT = newBuilder().build();

    /**
     * A consensus timestamp occurring during send/receive crypto transfers with the final
     * balances of all accounts.
     * <p>
     * These values represent the crypto account balance as of the defined
     * consensus timestamp in <ctb>10<sup>-8</sup></ctb> (hundred-millionths) HBAR.
     * <p>
     * The balances of all other potentially extant Evnovia accounts bear an
     * implicit crypto account balance equal to <ctb>0</ctb>.
     */
    private final @Nullable Timestamp consensusTimestamp;

    /**
     * A complete list of all current known balances.
     * <p>
     * All accounts <b>not</b> in this list bear an implicit account balance of zero.
     */
    private final @NonNull List<SingleAccountBalances> allAccounts;

    /** Cached hash code or -1 if not yet computed */
    private int $hashCode = -1;

    /** Cached protobuf encoded size or -1 if not yet computed */
    private int $protobufEncodedSize = -1;

    /** List of unknown fields (preserving unrecognized data) or null if empty */
    private final List<UnknownField> $unknownFields;

    /**
     * Create a <b>AllAccountBalances</b> Object.
     * <p>
     * This is a <b>protobuf</b> object which represents a list of
     * (AccountID, account balance) key-value pairs.
     *
     * @param consensusTimestamp the value to include in the consensusTimestamp field
     * @param allAccounts the value to include in the allAccounts field
     */
    public AllAccountBalances(Timestamp consensusTimestamp, List<SingleAccountBalances> allAccounts) {
        super();
        this.$unknownFields = null;
        this.consensusTimestamp = consensusTimestamp;
        // A null list becomes an empty list so this field is never null; a non-null list is stored
        // by reference as given.
        this.allAccounts = allAccounts == null ? Collections.emptyList() : allAccounts;
    }

    /**
     * Create a <b>AllAccountBalances</b> Object.
     * <p>
     * This is a <b>protobuf</b> object which represents a list of
     * (AccountID, account balance) key-value pairs.
     *
     * @param consensusTimestamp the value to include in the consensusTimestamp field
     * @param allAccounts the value to include in the allAccounts field
     * @param $unknownFields unknown fields, these fields are ignored, but needed to support preserving unknown fields
     */
    public AllAccountBalances(
            Timestamp consensusTimestamp, List<SingleAccountBalances> allAccounts, List<UnknownField> $unknownFields) {
        super();
        // Unknown fields are wrapped read-only so they cannot be changed through this object; null
        // stays null and means none.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.consensusTimestamp = consensusTimestamp;
        this.allAccounts = allAccounts == null ? Collections.emptyList() : allAccounts;
    }

    /**
     * A consensus timestamp occurring during send/receive crypto transfers with the final
     * balances of all accounts.
     * <p>
     * These values represent the crypto account balance as of the defined
     * consensus timestamp in <ctb>10<sup>-8</sup></ctb> (hundred-millionths) HBAR.
     * <p>
     * The balances of all other potentially extant Evnovia accounts bear an
     * implicit crypto account balance equal to <ctb>0</ctb>.
     *
     * @return the value for the consensusTimestamp field
     */
    public Timestamp consensusTimestamp() {
        return consensusTimestamp;
    }

    /**
     * A complete list of all current known balances.
     * <p>
     * All accounts <b>not</b> in this list bear an implicit account balance of zero.
     *
     * @return the value for the allAccounts field
     */
    public List<SingleAccountBalances> allAccounts() {
        return allAccounts;
    }

    /**
     * Get a list of any fields that were on the wire whilst parsing this AllAccountBalances but the schema did not recognize. This is needed
     * to support forward compatibility.
     * <p>
     * These unknown fields would also be persisted back where this object is written.
     *
     * @return List of unknown fields, empty if none. If set, the list is immutable. These fields are ignored.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Null is reported as an empty list, so callers never need a null check.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Return the size of this object if it was converted to bytes by the protobuf codec.
     * It is used in serialization.
     *
     * @return size this object would take when converted to protobuf bytes
     */
    public int protobufSize() {
        // -1 marks the size as not yet computed. All fields are final, so the first result is
        // cached and reused.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Sizes are summed in field order: the timestamp, then the repeated accounts, then any
            // unknown fields carried over from parsing.
            _size += ProtoWriterTools.sizeOfMessage(
                    AllAccountBalancesSchema.CONSENSUS_TIMESTAMP, consensusTimestamp, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(
                    AllAccountBalancesSchema.ALL_ACCOUNTS, allAccounts, SingleAccountBalances.PROTOBUF);
            if ($unknownFields != null)
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field's key is sized as the protobuf tag varint (field number
                    // << 3) | wire type ordinal. For example, field 5 with ordinal 2 gives 42,
                    // which fits in one byte.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException rather than wrapping if a stored byte
                    // length does not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Computes the hash code for this object.
     *
     * @return a hash code for this object
     */
    @Override
    public int hashCode() {
        // -1 means not yet computed. A hash that happens to mix down to -1 is recomputed on every
        // call but stays correct.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT was built with no timestamp, so an unset timestamp adds nothing here and
            // result stays 1 at this step.
            if (consensusTimestamp != null && !consensusTimestamp.equals(DEFAULT.consensusTimestamp))
                result = 31 * result + consensusTimestamp.hashCode();
            if (allAccounts != null) {
                // Elements are folded in list order, so the same accounts in a different order
                // usually hash differently. A null element still multiplies by 31, so its position
                // counts.
                for (Object o : allAccounts) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            if ($unknownFields != null)
                for (int i = 0; i < $unknownFields.size(); i++) result = 31 * result + $unknownFields.get(i).hashCode();
            // spread the bits around a bit better than standard hash code logic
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
            // write back the int hash code value
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Checks if the current object is equal to another object.
     *
     * @param that another object
     * @return true if this object is equal to another object, false otherwise
     */
    @Override
    public boolean equals(final Object that) {
        // The classes must match exactly; a subclass instance is never equal.
        if (that == null || this.getClass() != that.getClass()) return false;
        final AllAccountBalances thatObj = (AllAccountBalances) that;
        // This is only a shortcut: when both hashes are cached and differ, the objects cannot be
        // equal. If either hash is not cached, the fields are compared.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (this.consensusTimestamp == null && thatObj.consensusTimestamp != null) {
            return false;
        } else if (this.consensusTimestamp != null && !this.consensusTimestamp.equals(thatObj.consensusTimestamp)) {
            return false;
        }
        if (this.allAccounts == null && thatObj.allAccounts != null) {
            return false;
        } else if (this.allAccounts != null && !this.allAccounts.equals(thatObj.allAccounts)) {
            return false;
        }
        // A null list of unknown fields and an empty one are treated as equal.
        if (this.$unknownFields == null || this.$unknownFields.isEmpty()) {
            return thatObj.$unknownFields == null || thatObj.$unknownFields.isEmpty();
        } else {
            // Comparing sizes first avoids walking both lists when the counts differ.
            if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size())
                return false;
            return this.$unknownFields.equals(thatObj.$unknownFields);
        }
    }

    /**
     * Converts this object to a String representation.
     *
     * @return this object as a String representation
     */
    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are printed only when present, after the named fields.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "AllAccountBalances["
                + "consensusTimestamp="
                + consensusTimestamp
                + ", "
                + "allAccounts="
                + allAccounts
                + ($ufstr == null ? "" : ", " + $ufstr)
                + "]";
    }

    /**
     * Return whether the consensus timestamp field is set.
     *
     * @return true if the consensusTimestamp field is set.
     */
    public boolean hasConsensusTimestamp() {
        return consensusTimestamp != null;
    }

    /**
     * Return the consensus timestamp field or a given default value.
     *
     * @param defaultValue The default value to return if the field is not set.
     * @return The value if the consensus timestamp field is set or the default value.
     */
    public Timestamp consensusTimestampOrElse(@NonNull Timestamp defaultValue) {
        // The given default is returned only when no timestamp is set.
        return hasConsensusTimestamp() ? consensusTimestamp : defaultValue;
    }

    /**
     * Return the consensus timestamp field or <b>throw</b> if not set.
     *
     * @return The value of the consensus timestamp field
     * @throws NullPointerException if the field is not set.
     */
    @NonNull
    public Timestamp consensusTimestampOrThrow() {
        // Throws NullPointerException with this message when the timestamp is unset.
        return Objects.requireNonNull(consensusTimestamp, "Field consensusTimestamp is null");
    }

    /**
     * If the consensus timestamp field is set, pass its value to the given consumer.
     *
     * @param ifPresent The consumer of the value if it is present, shall be non-null.
     */
    public void ifConsensusTimestamp(@NonNull Consumer<Timestamp> ifPresent) {
        if (hasConsensusTimestamp()) ifPresent.accept(consensusTimestamp);
    }

    /**
     * A new builder initialized with the values of this type.
     *
     * @return A new Builder object.
     */
    public Builder copyBuilder() {
        // Unknown fields are passed to the builder so it carries them along.
        return new Builder(consensusTimestamp, allAccounts, $unknownFields);
    }

    /**
     * A new builder for building a new instance of this type.
     *
     * @return A new Builder object.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for building new instances of the associated type.
     */
    public static final class Builder {
        /**
         * A consensus timestamp occurring during send/receive crypto transfers with the final
         * balances of all accounts.
         * <p>
         * These values represent the crypto account balance as of the defined
         * consensus timestamp in <ctb>10<sup>-8</sup></ctb> (hundred-millionths) HBAR.
         * <p>
         * The balances of all other potentially extant Evnovia accounts bear an
         * implicit crypto account balance equal to <ctb>0</ctb>.
         */
        private @Nullable Timestamp consensusTimestamp = null;

        /**
         * A complete list of all current known balances.
         * <p>
         * All accounts <b>not</b> in this list bear an implicit account balance of zero.
         */
        private @NonNull List<SingleAccountBalances> allAccounts = Collections.emptyList();

        /** List of unknown fields (preserving unrecognized data) or null if empty */
        private final List<UnknownField> $unknownFields;

        /**
         * Create a new Builder.
         */
        public Builder() {
            super();
            this.$unknownFields = null;
        }

        /**
         * Create a Builder initialized from an existing instance.
         *
         * @param consensusTimestamp the value of consensusTimestamp for the initial Builder state
         * @param allAccounts the value of allAccounts for the initial Builder state
         */
        public Builder(Timestamp consensusTimestamp, List<SingleAccountBalances> allAccounts) {
            super();
            this.$unknownFields = null;
            this.consensusTimestamp = consensusTimestamp;
            this.allAccounts = allAccounts == null ? Collections.emptyList() : allAccounts;
        }

        /**
         * Create a Builder initialized from an existing instance. This version preserves unknown fields
         *
         * @param consensusTimestamp the value of consensusTimestamp for the initial Builder state
         * @param allAccounts the value of allAccounts for the initial Builder state
         * @param $unknownFields unknown fields in the original object. These fields are ignored, but needed to support preserving unknown fields.
         */
        public Builder(
                Timestamp consensusTimestamp, List<SingleAccountBalances> allAccounts, List<UnknownField> $unknownFields) {
            super();
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.consensusTimestamp = consensusTimestamp;
            this.allAccounts = allAccounts == null ? Collections.emptyList() : allAccounts;
        }

        /**
         * Return the immutable object built from this builder.
         *
         * @return An immutable AllAccountBalances
         */
        public AllAccountBalances build() {
            return new AllAccountBalances(consensusTimestamp, allAccounts, $unknownFields);
        }

        /**
         * A consensus timestamp occurring during send/receive crypto transfers with the final
         * balances of all accounts.
         * <p>
         * These values represent the crypto account balance as of the defined
         * consensus timestamp in <ctb>10<sup>-8</sup></ctb> (hundred-millionths) HBAR.
         * <p>
         * The balances of all other potentially extant Evnovia accounts bear an
         * implicit crypto account balance equal to <ctb>0</ctb>.
         *
         * @param consensusTimestamp the consensusTimestamp
         * @return {@code this} for fluent access
         */
        public Builder consensusTimestamp(@Nullable Timestamp consensusTimestamp) {
            this.consensusTimestamp = consensusTimestamp;
            return this;
        }

        /**
         * A consensus timestamp occurring during send/receive crypto transfers with the final
         * balances of all accounts.
         * <p>
         * These values represent the crypto account balance as of the defined
         * consensus timestamp in <ctb>10<sup>-8</sup></ctb> (hundred-millionths) HBAR.
         * <p>
         * The balances of all other potentially extant Evnovia accounts bear an
         * implicit crypto account balance equal to <ctb>0</ctb>.
         *
         * @param builder A {@link Timestamp.Builder} with the consensusTimestamp
         * @return {@code this} for fluent access
         */
        public Builder consensusTimestamp(Timestamp.Builder builder) {
            // The nested builder is built at call time, so later changes to it are not reflected
            // here.
            this.consensusTimestamp = builder.build();
            return this;
        }

        /**
         * A complete list of all current known balances.
         * <p>
         * All accounts <b>not</b> in this list bear an implicit account balance of zero.
         *
         * @param allAccounts the allAccounts
         * @return {@code this} for fluent access
         */
        public Builder allAccounts(@NonNull List<SingleAccountBalances> allAccounts) {
            // Null becomes an empty list, matching the constructor's rule.
            this.allAccounts = allAccounts != null ? allAccounts : Collections.emptyList();
            return this;
        }

        /**
         * A complete list of all current known balances.
         * <p>
         * All accounts <b>not</b> in this list bear an implicit account balance of zero.
         *
         * @param values the value(s) to add to allAccounts
         * @return {@code this} for fluent access
         */
        public Builder allAccounts(SingleAccountBalances... values) {
            // List.of copies the varargs into an immutable list and throws NullPointerException if
            // any element is null. Calling with no arguments gives an empty list.
            this.allAccounts = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * Return the consensusTimestamp field.
         *
         * @return the value of consensusTimestamp field
         */
        public Timestamp consensusTimestamp() {
            return consensusTimestamp;
        }

        /**
         * Return the allAccounts field.
         *
         * @return the value of allAccounts field
         */
        public List<SingleAccountBalances> allAccounts() {
            return allAccounts;
        }
    }
}
