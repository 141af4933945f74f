/*
 * Groups the state changes made at one consensus time into an immutable value. It holds an
 * optional Timestamp, an ordered list of StateChange records, and any unknown protobuf fields kept
 * from parsing. The list is never null after construction, because both constructors turn null
 * into an empty list, but the timestamp may stay null. protobufSize and hashCode are computed on
 * first use and cached in fields that start at -1, and equals checks those cached hashes before it
 * compares fields. Builder collects the values and passes them to the constructor without unknown
 * fields.
 */
package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.StateChangesJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.StateChangesProtoCodec;
import com.evnovia.hapi.block.stream.output.schema.StateChangesSchema;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The changes to state made at one consensus time, in order.
 */
public final class StateChanges {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<StateChanges> PROTOBUF = new StateChangesProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<StateChanges> JSON = new StateChangesJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * StateChanges objects that are just the default value.
     */
    public static final StateChanges DEFAULT = newBuilder().build();
    /**
     * The consensus time of the changes.
     */
    @Nullable
    private final Timestamp consensusTimestamp;
    /**
     * The changes, in order.
     */
    @Nullable
    private final List<StateChange> stateChanges;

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
     * @param consensusTimestamp the consensus time of the changes
     * @param stateChanges the changes, in order
     */
    public StateChanges(
        final Timestamp consensusTimestamp,
        final List<StateChange> stateChanges) {
        // Unknown fields stay null here, and all readers treat null like an empty list.
        $unknownFields = null;
        // The timestamp is kept as given and may be null.
        this.consensusTimestamp = consensusTimestamp;
        // Null becomes an empty list. Any other list is stored as given, not copied or wrapped, so
        // it stays shared with the caller. Later changes to that list would not reach the size or
        // hash once they are cached.
        this.stateChanges = stateChanges == null ? Collections.emptyList() : stateChanges;
    }

    /**
     * Full constructor for this record.
     *
     * @param consensusTimestamp the consensus time of the changes
     * @param stateChanges the changes, in order
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public StateChanges(
        final Timestamp consensusTimestamp,
        final List<StateChange> stateChanges,
        final List<UnknownField> $unknownFields) {
        // Unlike stateChanges, the unknown fields are wrapped in an unmodifiable view, and null
        // stays null.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.consensusTimestamp = consensusTimestamp;
        this.stateChanges = stateChanges == null ? Collections.emptyList() : stateChanges;
    }

    /**
     * The consensus time of the changes.
     */
    public Timestamp consensusTimestamp() {
        return consensusTimestamp;
    }

    /**
     * The changes, in order.
     */
    public List<StateChange> stateChanges() {
        // This returns the stored list itself, which is the caller's own list unless null was
        // passed at construction.
        return stateChanges;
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
            // The timestamp and then every change in the list are sized as nested messages under
            // their schema fields, using their PROTOBUF codecs.
            _size += ProtoWriterTools.sizeOfMessage(StateChangesSchema.CONSENSUS_TIMESTAMP, consensusTimestamp, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(StateChangesSchema.STATE_CHANGES, stateChanges, StateChange.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field counts a varint tag, built from its field number and wire
                    // type ordinal, plus its raw bytes. A byte length beyond the int range makes
                    // toIntExact throw ArithmeticException.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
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
        // The hash is computed once, with -1 meaning not yet computed, so a hash of exactly -1 is
        // recomputed on each call.
        if ($hashCode == -1) {
            int result = 1;
            // A null timestamp adds nothing, and neither does an empty list of changes, because
            // DEFAULT holds an empty list. So a record with neither and no unknown fields hashes
            // from result 1.
            if (consensusTimestamp != null && !consensusTimestamp.equals(DEFAULT.consensusTimestamp)) {
                result = 31 * result + consensusTimestamp.hashCode();
            }
            // List.hashCode depends on element order, so the same changes in another order usually
            // hash differently.
            if (stateChanges != null && !stateChanges.equals(DEFAULT.stateChanges)) {
                result = 31 * result + stateChanges.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The bits are mixed in a long by shift-add and shift-xor steps, then truncated to
            // int.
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
        final StateChanges thatObj = (StateChanges) that;
        // Differing cached hashes settle inequality early. Unless both hashes are cached, every
        // field is compared.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // The timestamps match when both are null or when they are equal by Timestamp.equals.
        if (consensusTimestamp == null && (thatObj.consensusTimestamp != null)) {
            return false;
        } else if (consensusTimestamp != null && !consensusTimestamp.equals(thatObj.consensusTimestamp)) {
            return false;
        }
        // The lists are compared element by element in order with StateChange.equals, so a
        // reordered list is not equal.
        if (stateChanges == null && (thatObj.stateChanges != null)) {
            return false;
        } else if (stateChanges != null && !stateChanges.equals(thatObj.stateChanges)) {
            return false;
        }
        // For unknown fields, null and empty count as equal. Otherwise both lists need the same
        // size and the same elements in order.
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
        // The timestamp and the list print through their own toString. For DEFAULT this gives
        // StateChanges[consensusTimestamp=null, stateChanges=[]].
        return "StateChanges[" + "consensusTimestamp=" + consensusTimestamp + ", stateChanges=" + stateChanges
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // The builder gets the same timestamp and list references and no unknown fields.
        return new Builder(consensusTimestamp, stateChanges);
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
     * @see StateChanges#copyBuilder()
     * @see StateChanges#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: consensusTimestamp
         */
        private @Nullable Timestamp consensusTimestamp = null;
        /**
         * Returns the builder data for field: stateChanges
         */
        private @Nullable List<StateChange> stateChanges = Collections.emptyList();

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final Timestamp consensusTimestamp,
            final List<StateChange> stateChanges) {
            this.consensusTimestamp = consensusTimestamp;
            // A null list is accepted here and becomes an empty list when build calls the
            // constructor.
            this.stateChanges = stateChanges;
        }

        /**
         * Build a new StateChanges using the fields set in this builder.
         *
         * @return A new StateChanges built from the fields set in this builder.
         */
        public StateChanges build() {
            // This always uses the constructor without unknown fields.
            return new StateChanges(consensusTimestamp, stateChanges);
        }

        /**
         * Set the consensus time of the changes.
         *
         * @param consensusTimestamp the value to set for field consensusTimestamp
         * @return builder to continue using.
         */
        public Builder consensusTimestamp(@Nullable final Timestamp consensusTimestamp) {
            this.consensusTimestamp = consensusTimestamp;
            return this;
        }

        /**
         * Set the changes, in order.
         *
         * @param stateChanges the value to set for field stateChanges
         * @return builder to continue using.
         */
        public Builder stateChanges(@Nullable final List<StateChange> stateChanges) {
            // Null is allowed, and build turns it into an empty list. A non-null list ends up
            // shared with every record built from this builder.
            this.stateChanges = stateChanges;
            return this;
        }
    }
}
