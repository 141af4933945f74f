/*
 * Holds one optional ledger configuration as an immutable protobuf record. It also keeps any
 * unknown fields found while parsing, so they can be written back out. Instances come from the two
 * constructors or from Builder, whose build always uses the constructor without unknown fields;
 * the static PROTOBUF and JSON codecs do the serialization. protobufSize and hashCode each compute
 * their answer once and store it in a field where -1 means "not yet computed", and equals reads
 * those stored hash codes to reject mismatches early. A null unknown-field list and an empty one
 * behave the same in every method.
 */
package com.evnovia.hapi.node.clpr;

import com.evnovia.hapi.node.clpr.codec.ClprUpdateLedgerConfigurationTransactionBodyJsonCodec;
import com.evnovia.hapi.node.clpr.codec.ClprUpdateLedgerConfigurationTransactionBodyProtoCodec;
import com.evnovia.hapi.node.clpr.schema.ClprUpdateLedgerConfigurationTransactionBodySchema;
import com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A transaction body to update the configuration of a CLPR ledger.
 */
public final class ClprUpdateLedgerConfigurationTransactionBody {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<ClprUpdateLedgerConfigurationTransactionBody> PROTOBUF = new ClprUpdateLedgerConfigurationTransactionBodyProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<ClprUpdateLedgerConfigurationTransactionBody> JSON = new ClprUpdateLedgerConfigurationTransactionBodyJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * ClprUpdateLedgerConfigurationTransactionBody objects that are just the default value.
     */
    public static final ClprUpdateLedgerConfigurationTransactionBody DEFAULT = newBuilder().build();
    /**
     * The configuration.
     */
    @Nullable
    private final ClprLedgerConfiguration configuration;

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
     * @param configuration the configuration.
     */
    public ClprUpdateLedgerConfigurationTransactionBody(
        final ClprLedgerConfiguration configuration) {
        // No unknown fields are kept, so getUnknownFields reports an empty list and equals,
        // hashCode and toString skip them.
        $unknownFields = null;
        this.configuration = configuration;
    }

    /**
     * Full constructor for this record.
     *
     * @param configuration the configuration.
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public ClprUpdateLedgerConfigurationTransactionBody(
        final ClprLedgerConfiguration configuration,
        final List<UnknownField> $unknownFields) {
        // Wraps the caller's list in an unmodifiable view so it cannot be changed through this
        // record; it is a view, not a copy, so later changes the caller makes to the list it
        // passed in still show through.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.configuration = configuration;
    }

    /**
     * The configuration.
     */
    public ClprLedgerConfiguration configuration() {
        // May be null: both the builder and the first constructor accept null, and DEFAULT holds
        // null here.
        return configuration;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null; a record built without unknown fields yields an empty immutable
        // list.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // -1 marks the size as not yet computed; the record's fields are final, so the first
        // result is stored and reused on later calls.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Adds the size of the configuration as a nested message under the schema's
            // CONFIGURATION field, sized with the nested type's own codec.
            _size += ProtoWriterTools.sizeOfMessage(ClprUpdateLedgerConfigurationTransactionBodySchema.CONFIGURATION, configuration, ClprLedgerConfiguration.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field costs its tag varint plus its stored bytes. The tag is
                    // the field number shifted left three bits, ORed with the wire type's ordinal.
                    // For example, field 20 with ordinal 2 gives 162, which is above 127 and so
                    // takes two varint bytes, while field 5 with ordinal 2 gives 42 and takes one.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException instead of wrapping when a byte length
                    // does not fit in an int.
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
        // Computed lazily. If the mixed result happens to be -1, it looks uncomputed and is
        // recalculated on each call, producing the same value each time.
        if ($hashCode == -1) {
            int result = 1;
            // The configuration contributes only when it is set and differs from DEFAULT's
            // configuration, which is null because DEFAULT is built with nothing set.
            if (configuration != null && !configuration.equals(DEFAULT.configuration)) {
                result = 31 * result + configuration.hashCode();
            }
            // Unknown fields are folded in list order, so the same fields in a different order
            // give a different hash. An empty list leaves result unchanged, matching how equals
            // treats null and empty alike.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Widens to long and applies a fixed series of shift-add and shift-xor steps,
            // spreading the bits of the 31-based result across the word; the cast below keeps only
            // the low 32 bits.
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
        final ClprUpdateLedgerConfigurationTransactionBody thatObj = (ClprUpdateLedgerConfigurationTransactionBody) that;
        // A fast reject that uses cached hash codes only when both sides have already computed
        // theirs. Equal records always hash equal, so two differing cached values prove the
        // records differ.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // A null configuration equals only another null; otherwise comparison is left to the
        // configuration's own equals.
        if (configuration == null && (thatObj.configuration != null)) {
            return false;
        } else if (configuration != null && !configuration.equals(thatObj.configuration)) {
            return false;
        }
        // Null and empty unknown-field lists count as equal; non-empty lists must match element by
        // element in the same order.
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
        // Unknown fields are printed only when present, each through printToString, separated by
        // commas, after the configuration.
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
        return "ClprUpdateLedgerConfigurationTransactionBody[" + "configuration=" + configuration
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Only the configuration is copied, so a record built from the returned builder carries no
        // unknown fields.
        return new Builder(configuration);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        // A fresh builder has a null configuration, so calling build on it straight away yields a
        // record equal to DEFAULT.
        return new Builder();
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see ClprUpdateLedgerConfigurationTransactionBody#copyBuilder()
     * @see ClprUpdateLedgerConfigurationTransactionBody#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: configuration
         */
        private @Nullable ClprLedgerConfiguration configuration = null;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final ClprLedgerConfiguration configuration) {
            this.configuration = configuration;
        }

        /**
         * Build a new ClprUpdateLedgerConfigurationTransactionBody using the fields set in this builder.
         *
         * @return A new ClprUpdateLedgerConfigurationTransactionBody built from the fields set in this builder.
         */
        public ClprUpdateLedgerConfigurationTransactionBody build() {
            // Always goes through the constructor without unknown fields.
            return new ClprUpdateLedgerConfigurationTransactionBody(configuration);
        }

        /**
         * Set the the configuration.
         *
         * @param configuration the value to set for field configuration
         * @return builder to continue using.
         */
        public Builder configuration(@Nullable final ClprLedgerConfiguration configuration) {
            // Null is accepted and clears the field; returning this builder lets calls be chained.
            this.configuration = configuration;
            return this;
        }
    }
}
