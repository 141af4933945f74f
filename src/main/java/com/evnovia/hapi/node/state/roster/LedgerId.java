package com.evnovia.hapi.node.state.roster;

import com.evnovia.hapi.node.state.roster.codec.LedgerIdJsonCodec;
import com.evnovia.hapi.node.state.roster.codec.LedgerIdProtoCodec;
import com.evnovia.hapi.node.state.roster.schema.LedgerIdSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * State of a distributed ledger; used to bootstrap a new network of nodes.
 *
 */
public final class LedgerId {
    /**
     * A codec for serializing and deserializing {@link LedgerId} instances
     * to/from protobuf format
     */
    public static final Codec<LedgerId> PROTOBUF = new LedgerIdProtoCodec();

    /**
     * A codec for serializing and deserializing {@link LedgerId} instances
     * to/from JSON format
     */
    public static final JsonCodec<LedgerId> JSON = new LedgerIdJsonCodec();

    /**
     * Default instance with all fields set to their default values.
     */
    public static final LedgerId DEFAULT = newBuilder().build();

    /**
     * A stream of bytes representing the ledger ID.
     *
     */
    @NonNull private final Bytes ledgerId;

    /**
     * Round in which the ledger ID is published on the ledger.
     *
     */
    private final long round;

    /**
     * A stream of bytes representing the ledger signature on the <tt>round</tt> for this <tt>ledger_id</tt>.
     *
     */
    @NonNull private final Bytes ledgerSignature;

    /**
     * A signature by node(s) to serve as proof that the information in the ledger_id and
     * ledger_signature fields came from the proper ledger.
     *
     */
    @Nullable private final RosterSignatures rosterSignatures;

    /**
     * Cached hash, where -1 means not yet computed. The fields are final, so once computed it
     * stays valid. A hash that truly comes out as -1 is just recomputed on each call, with the
     * same result.
     */
    private int $hashCode = -1;
    /**
     * Cached encoded size, where -1 means not yet computed. A real size is never negative, so -1
     * cannot clash with one.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor with all arguments for LedgerId
     * @param ledgerId A stream of bytes representing the ledger ID.
     * @param round Round in which the ledger ID is published on the ledger.
     * @param ledgerSignature A stream of bytes representing the ledger signature on
     *     the <tt>round</tt> for this <tt>ledger_id</tt>.
     * @param rosterSignatures A signature by node(s) to serve as proof that the information
     *     in the ledger_id and ledger_signature fields came from the
     *     proper ledger.
     */
    public LedgerId (
        @Nullable final Bytes ledgerId,
        final long round,
        @Nullable final Bytes ledgerSignature,
        @Nullable final RosterSignatures rosterSignatures) {
        this(ledgerId, round, ledgerSignature, rosterSignatures, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public LedgerId (
        @Nullable final Bytes ledgerId,
        final long round,
        @Nullable final Bytes ledgerSignature,
        @Nullable final RosterSignatures rosterSignatures,
        @Nullable final List<UnknownField> $unknownFields) {
        // Null becomes Bytes.EMPTY, so ledgerId() never returns null. A null argument and an empty
        // one give equal instances, the same hash and the same encoded size.
        this.ledgerId = ledgerId != null ? ledgerId : Bytes.EMPTY;
        this.round = round;
        this.ledgerSignature = ledgerSignature != null ? ledgerSignature : Bytes.EMPTY;
        // Only this field keeps null, and null means unset; hasRosterSignatures and the
        // OrElse/OrThrow helpers rely on that.
        this.rosterSignatures = rosterSignatures;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Getter for the field <tt>ledger_id</tt>
     * @return A stream of bytes representing the ledger ID.
     */
    public Bytes ledgerId() {
        return ledgerId;
    }

    /**
     * Getter for the field <tt>round</tt>
     * @return Round in which the ledger ID is published on the ledger.
     */
    public long round() {
        return round;
    }

    /**
     * Getter for the field <tt>ledger_signature</tt>
     * @return A stream of bytes representing the ledger signature on the
     *     <tt>round</tt> for this <tt>ledger_id</tt>.
     */
    public Bytes ledgerSignature() {
        return ledgerSignature;
    }

    /**
     * Getter for the field <tt>roster_signatures</tt>
     * @return A signature by node(s) to serve as proof that the information in
     *     the ledger_id and ledger_signature fields came from the proper
     *     ledger.
     */
    public RosterSignatures rosterSignatures() {
        // May return null when unset; hasRosterSignatures, rosterSignaturesOrElse or
        // rosterSignaturesOrThrow handle that case.
        return rosterSignatures;
    }

    /**
     * Gets the unknown fields from parsing this object.
     *
     * @return The unknown fields. Never null.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Gets the encoded protobuf byte size.
     * @return The size in bytes of encoded protobuf
     */
    public int protobufSize() {
        // Concurrent first calls may each compute the size. They all store the same int, and an
        // int write is atomic, so the race is harmless.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(LedgerIdSchema.LEDGER_ID, ledgerId, /*force=*/true);
            _size += ProtoWriterTools.sizeOfLong(LedgerIdSchema.ROUND, round, /*force=*/true);
            _size += ProtoWriterTools.sizeOfBytes(LedgerIdSchema.LEDGER_SIGNATURE, ledgerSignature, /*force=*/true);
            _size += ProtoWriterTools.sizeOfMessage(LedgerIdSchema.ROSTER_SIGNATURES, rosterSignatures, RosterSignatures.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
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
        // The same -1 caching as protobufSize. A race only makes threads compute and store the
        // same value twice.
        if ($hashCode == -1) {
            int hash = 1;
            // Fields equal to their DEFAULT value are skipped, so an all-default instance hashes
            // from the seed 1 alone. This agrees with equals, because equal instances hold equal
            // fields and skip the same ones. Example: round 7 with every other field at its
            // default gives 31 * 1 + 7 = 38 before mixing.
            if (ledgerId != null &&  !ledgerId.equals(DEFAULT.ledgerId)) {
                hash = 31 * hash + ledgerId.hashCode();
            }
            if (round != DEFAULT.round) {
                hash = 31 * hash + Long.hashCode(round);
            }
            if (ledgerSignature != null &&  !ledgerSignature.equals(DEFAULT.ledgerSignature)) {
                hash = 31 * hash + ledgerSignature.hashCode();
            }
            // DEFAULT.rosterSignatures is null, so any set rosterSignatures contributes here.
            if (rosterSignatures != null &&  !rosterSignatures.equals(DEFAULT.rosterSignatures)) {
                hash = 31 * hash + rosterSignatures.hashCode();
            }
            // The sum is widened to 64 bits and run through shift-add and shift-xor rounds so that
            // each input bit affects many output bits. Only the low 32 bits are kept, which
            // spreads values that differed only slightly in the 31-based sum.
            long hash64 = hash;
            hash64 += (hash64 << 30);
            hash64 ^= (hash64 >>> 27);
            hash64 += (hash64 << 16);
            hash64 ^= (hash64 >>> 20);
            hash64 += (hash64 << 5);
            hash64 ^= (hash64 >>> 18);
            hash64 += (hash64 << 10);
            hash64 ^= (hash64 >>> 24);
            hash64 += (hash64 << 30);
            $hashCode = (int)hash64;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        final LedgerId thatObj = (LedgerId) that;
        if (ledgerId == null && thatObj.ledgerId != null) {
            return false;
        } else if (ledgerId != null && !ledgerId.equals(thatObj.ledgerId)) {
            return false;
        }
        if (round != thatObj.round) {
            return false;
        }
        if (ledgerSignature == null && thatObj.ledgerSignature != null) {
            return false;
        } else if (ledgerSignature != null && !ledgerSignature.equals(thatObj.ledgerSignature)) {
            return false;
        }
        // Both unset counts as equal; one set and one unset does not.
        if (rosterSignatures == null && thatObj.rosterSignatures != null) {
            return false;
        } else if (rosterSignatures != null && !rosterSignatures.equals(thatObj.rosterSignatures)) {
            return false;
        }
        return true;
    }

    /**
     * Converts the POJO to a string representation.
     * @return a string representation of this POJO
     */
    @Override
    public String toString() {
        final StringBuilder result = new StringBuilder("LedgerId[");
            result.append("ledgerId=").append(ledgerId).append(", ");
            result.append("round=").append(round).append(", ");
            result.append("ledgerSignature=").append(ledgerSignature).append(", ");
            result.append("rosterSignatures=").append(rosterSignatures);
        return result.append(']').toString();
    }

    /**
     * Convenience method to check if the field {@code rosterSignatures} is set.
     * @return true if field is set, false otherwise
     */
    public boolean hasRosterSignatures() {
        return rosterSignatures != null;
    }

    /**
     * Returns the value of field {@code roster_signatures} if set, otherwise the supplied default
     * @param defaultValue to return if {@code rosterSignatures} is not set. Can
     *     be null
     * @return the value of field {@code rosterSignatures} or {@code defaultValue}
     */
    public RosterSignatures rosterSignaturesOrElse(@NonNull final RosterSignatures defaultValue) {
        // Returns defaultValue exactly as given, and only when rosterSignatures is unset.
        return hasRosterSignatures() ? this.rosterSignatures : defaultValue;
    }

    /**
     * Returns the value of field {@code rosterSignatures} if set, otherwise throws. A shortcut for
     * {@code Objects.requireNonNull(obj.rosterSignatures(), "Field rosterSignatures is null");}
     * @return the value of field {@code rosterSignatures}
     */
    @NonNull
    public RosterSignatures rosterSignaturesOrThrow() {
        // Throws NullPointerException with this message when the field is unset.
        return Objects.requireNonNull(this.rosterSignatures, "Field rosterSignatures is null");
    }

    /**
     * Convenience method to run a supplied worker if field is set
     * @param ifPresent to run if field has data
     */
    public void ifRosterSignatures(@NonNull Consumer<RosterSignatures> ifPresent) {
        if (hasRosterSignatures()) {
            // The consumer is not called at all when the field is unset.
            ifPresent.accept(rosterSignatures) ;
        }
    }

    /**
     * Return a builder that is populated with all the fields from this instance.
     * This returned builder is not linked to this class.
     * @return a new builder populated with all of our fields
     */
    public Builder copyBuilder() {
        // The builder gets the same Bytes and nested message references, not copies. Its setters
        // replace fields rather than change them, so using the builder leaves this instance as it
        // was.
        return new Builder(ledgerId, round, ledgerSignature, rosterSignatures);
    }

    /**
     * Create a new Builder for this class.
     * @return a new builder ready for population
     */
    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * A builder for constructing instances of the LedgerId class.
     *
     */
    public static final class Builder {
        // Will be default if not set
        @NonNull private Bytes ledgerId = Bytes.EMPTY;

        // Will be default if not set
        private long round = 0L;

        // Will be default if not set
        @NonNull private Bytes ledgerSignature = Bytes.EMPTY;

        // Will be default if not set
        @Nullable private RosterSignatures rosterSignatures = null;

        /**
         * Empty constructor for Builder; all fields start at their defaults.
         */
        public Builder() {}

        /**
         * Constructor that populates all fields.
         * @param ledgerId assigns value to the singular field {@code ledgerId}
         * @param round assigns value to the singular field {@code round}
         * @param ledgerSignature assigns value to the singular field {@code ledgerSignature}
         * @param rosterSignatures assigns value to the singular field {@code rosterSignatures}
         */
        public Builder(@Nullable final Bytes ledgerId, final long round, @Nullable final Bytes ledgerSignature, @Nullable final RosterSignatures rosterSignatures) {
                this.ledgerId = ledgerId != null ? ledgerId : Bytes.EMPTY;
                this.round = round;
                this.ledgerSignature = ledgerSignature != null ? ledgerSignature : Bytes.EMPTY;
                this.rosterSignatures = rosterSignatures;
        }

        /**
         * Build a new instance of {@code LedgerId} based off all the values supplied
         * to the builder
         * @return a new instance of {@code LedgerId}
         */
        public LedgerId build() {
            // Each call creates a new instance from the current values, so the builder can be
            // changed and built again.
            return new LedgerId(ledgerId, round,
                                ledgerSignature, rosterSignatures);
        }

        /**
         * Set the field {@code ledgerId} to the supplied value
         * @param ledgerId value to set field to
         * @return the current builder instance, for chaining/cascade calls
         */
        public Builder ledgerId(@NonNull final Bytes ledgerId) {
            // Null resets the field to Bytes.EMPTY, the same as the constructor does.
            this.ledgerId = ledgerId != null ? ledgerId : Bytes.EMPTY;
             return this;
        }
        /**
         * Set the field {@code round} to the supplied value
         * @param round value to set field to
         * @return the current builder instance, for chaining/cascade calls
         */
        public Builder round(final long round) {
            this.round = round;
             return this;
        }
        /**
         * Set the field {@code ledgerSignature} to the supplied value
         * @param ledgerSignature value to set field to
         * @return the current builder instance, for chaining/cascade calls
         */
        public Builder ledgerSignature(@NonNull final Bytes ledgerSignature) {
            this.ledgerSignature = ledgerSignature != null ? ledgerSignature : Bytes.EMPTY;
             return this;
        }
        /**
         * Set the field {@code rosterSignatures} to the supplied value
         * @param rosterSignatures value to set field to
         * @return the current builder instance, for chaining/cascade calls
         */
        public Builder rosterSignatures(@Nullable final RosterSignatures rosterSignatures) {
            // A literal null argument needs a cast to RosterSignatures, since it would match both
            // this overload and the Builder one.
            this.rosterSignatures = rosterSignatures;
             return this;
        }

        /**
         * Convenience method that takes a Builder reference and build()'s it and
         * then calls through to set {@code rosterSignatures}
         * @param builder object reference
         * @return the current builder instance, for chaining/cascade calls
         * @see #rosterSignatures(RosterSignatures)
         */
        public Builder rosterSignatures(@NonNull final RosterSignatures.Builder builder) {
            // The nested builder is built right away, so later changes to it do not reach this
            // builder. A null builder throws NullPointerException.
            this.rosterSignatures = builder.build();
            return this;
        }
    }
}
