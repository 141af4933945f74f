/*
 * Represents one change to the network state as an immutable value. It holds the number of the
 * state that changed and a oneof with exactly one kind of operation: adding or removing a state,
 * updating a singleton or map, deleting from a map, or pushing to or popping from a queue. The
 * oneof is a OneOf tagged with a ChangeOperationOneOfType, and each typed accessor checks that tag
 * before it casts. Builder starts with the oneof unset, and each case setter replaces it whole.
 * protobufSize and hashCode are computed once and cached, and equals uses both cached hashes as a
 * shortcut before it compares fields.
 */
package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.StateChangeJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.StateChangeProtoCodec;
import com.evnovia.hapi.block.stream.output.schema.StateChangeSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * One change to one state of the network: the state's number and the operation.
 */
public final class StateChange {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<StateChange> PROTOBUF = new StateChangeProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<StateChange> JSON = new StateChangeJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * StateChange objects that are just the default value.
     */
    public static final StateChange DEFAULT = newBuilder().build();
    /**
     * The number of the state that changed.
     */
    private final int stateId;
    /**
     * The operation that changed the state.
     */
    @NonNull
    private final OneOf<ChangeOperationOneOfType> changeOperation;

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
     * @param stateId the number of the state that changed
     * @param changeOperation the operation that changed the state
     */
    public StateChange(
        final int stateId,
        final OneOf<ChangeOperationOneOfType> changeOperation) {
        // Unknown fields are left null, which every other method treats like an empty list.
        $unknownFields = null;
        this.stateId = stateId;
        // The oneof itself may never be null. A missing operation is expressed by an unset OneOf,
        // as in the Builder's default CHANGE_OPERATION_UNSET, not by null.
        if (changeOperation == null) {
            throw new NullPointerException("Parameter 'changeOperation' must be supplied and can not be null");
        }
        this.changeOperation = changeOperation;
    }

    /**
     * Full constructor for this record.
     *
     * @param stateId the number of the state that changed
     * @param changeOperation the operation that changed the state
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public StateChange(
        final int stateId,
        final OneOf<ChangeOperationOneOfType> changeOperation,
        final List<UnknownField> $unknownFields) {
        // The unknown fields are wrapped in an unmodifiable view of the caller's list, and null
        // stays null.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.stateId = stateId;
        if (changeOperation == null) {
            throw new NullPointerException("Parameter 'changeOperation' must be supplied and can not be null");
        }
        this.changeOperation = changeOperation;
    }

    /**
     * The number of the state that changed.
     */
    public int stateId() {
        return stateId;
    }

    /**
     * The operation that changed the state.
     */
    public OneOf<ChangeOperationOneOfType> changeOperation() {
        return changeOperation;
    }

    /**
     * This returns the added state only when the tag is STATE_ADD, and null otherwise. Checking
     * the tag first keeps the cast from being applied to another case's value. It relies on each
     * tag holding a value of the matching type, which the Builder's typed setters ensure.
     */
    public NewStateChange stateAdd() {
        return changeOperation.kind() == ChangeOperationOneOfType.STATE_ADD ? (NewStateChange) changeOperation.as() : null;
    }

    /**
     * Like stateAdd, this accessor and the ones below each return null unless the tag matches
     * their own case. So at most one of them is non-null for any record, and none is when the
     * oneof is unset.
     */
    public RemovedStateChange stateRemove() {
        return changeOperation.kind() == ChangeOperationOneOfType.STATE_REMOVE ? (RemovedStateChange) changeOperation.as() : null;
    }

    public SingletonUpdateChange singletonUpdate() {
        return changeOperation.kind() == ChangeOperationOneOfType.SINGLETON_UPDATE ? (SingletonUpdateChange) changeOperation.as() : null;
    }

    public MapUpdateChange mapUpdate() {
        return changeOperation.kind() == ChangeOperationOneOfType.MAP_UPDATE ? (MapUpdateChange) changeOperation.as() : null;
    }

    public MapDeleteChange mapDelete() {
        return changeOperation.kind() == ChangeOperationOneOfType.MAP_DELETE ? (MapDeleteChange) changeOperation.as() : null;
    }

    public QueuePushChange queuePush() {
        return changeOperation.kind() == ChangeOperationOneOfType.QUEUE_PUSH ? (QueuePushChange) changeOperation.as() : null;
    }

    public QueuePopChange queuePop() {
        return changeOperation.kind() == ChangeOperationOneOfType.QUEUE_POP ? (QueuePopChange) changeOperation.as() : null;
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
        // This uses the same -1 caching as hashCode.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The state number is sized first, through its schema definition and ProtoWriterTools.
            _size += ProtoWriterTools.sizeOfInteger(StateChangeSchema.STATE_ID, stateId, true);
            // The oneof holds one kind only, so at most one of these seven checks adds to the
            // size. An unset operation adds nothing for the oneof.
            if (changeOperation.kind() == ChangeOperationOneOfType.STATE_ADD) {
                // Each case is sized as a nested message under its own schema field, using that
                // message type's PROTOBUF codec.
                _size += ProtoWriterTools.sizeOfMessage(StateChangeSchema.STATE_ADD, (NewStateChange) changeOperation.as(), NewStateChange.PROTOBUF);
            }
            if (changeOperation.kind() == ChangeOperationOneOfType.STATE_REMOVE) {
                _size += ProtoWriterTools.sizeOfMessage(StateChangeSchema.STATE_REMOVE, (RemovedStateChange) changeOperation.as(), RemovedStateChange.PROTOBUF);
            }
            if (changeOperation.kind() == ChangeOperationOneOfType.SINGLETON_UPDATE) {
                _size += ProtoWriterTools.sizeOfMessage(StateChangeSchema.SINGLETON_UPDATE, (SingletonUpdateChange) changeOperation.as(), SingletonUpdateChange.PROTOBUF);
            }
            if (changeOperation.kind() == ChangeOperationOneOfType.MAP_UPDATE) {
                _size += ProtoWriterTools.sizeOfMessage(StateChangeSchema.MAP_UPDATE, (MapUpdateChange) changeOperation.as(), MapUpdateChange.PROTOBUF);
            }
            if (changeOperation.kind() == ChangeOperationOneOfType.MAP_DELETE) {
                _size += ProtoWriterTools.sizeOfMessage(StateChangeSchema.MAP_DELETE, (MapDeleteChange) changeOperation.as(), MapDeleteChange.PROTOBUF);
            }
            if (changeOperation.kind() == ChangeOperationOneOfType.QUEUE_PUSH) {
                _size += ProtoWriterTools.sizeOfMessage(StateChangeSchema.QUEUE_PUSH, (QueuePushChange) changeOperation.as(), QueuePushChange.PROTOBUF);
            }
            if (changeOperation.kind() == ChangeOperationOneOfType.QUEUE_POP) {
                _size += ProtoWriterTools.sizeOfMessage(StateChangeSchema.QUEUE_POP, (QueuePopChange) changeOperation.as(), QueuePopChange.PROTOBUF);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field adds a varint tag, the field number shifted left three
                    // bits OR the wire type ordinal, and then its raw byte count. For example,
                    // field 20 with ordinal 2 gives tag 162, which needs two varint bytes.
                    // toIntExact throws ArithmeticException if the byte length does not fit in an
                    // int.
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
        // This uses the same -1 caching as protobufSize, so a hash equal to -1 is recomputed on
        // every call.
        if ($hashCode == -1) {
            int result = 1;
            // A value equal to DEFAULT's adds nothing. For example, stateId 3 with DEFAULT's unset
            // operation and no unknown fields gives 31 * 1 + 3 = 34 before mixing.
            if (stateId != DEFAULT.stateId) {
                result = 31 * result + Integer.hashCode(stateId);
            }
            if (changeOperation != null && !changeOperation.equals(DEFAULT.changeOperation)) {
                result = 31 * result + changeOperation.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The bits are mixed in a long by shift-add and shift-xor steps, then the low 32 bits
            // are kept, so small differences in the input change many bits of the output.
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
        final StateChange thatObj = (StateChange) that;
        // If both sides have cached hashes and they differ, the records are unequal at once. If
        // either side has not cached its hash, the fields are compared instead.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (stateId != thatObj.stateId) {
            return false;
        }
        // changeOperation is never null after construction, so in practice this compares the two
        // OneOf values with their equals.
        if (changeOperation == null && (thatObj.changeOperation != null)) {
            return false;
        } else if (changeOperation != null && !changeOperation.equals(thatObj.changeOperation)) {
            return false;
        }
        // Null and empty unknown-field lists count as equal. Non-empty lists must match in size
        // and in their elements, in order.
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
        // The oneof prints through OneOf's own toString. Unknown fields are appended after a comma
        // only when there are some.
        return "StateChange[" + "stateId=" + stateId + ", changeOperation=" + changeOperation
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // The builder receives the same OneOf instance and no unknown fields, so a record rebuilt
        // from it drops them.
        return new Builder(stateId, changeOperation);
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
     * Enum for the type of "change_operation" oneof value
     */
    public enum ChangeOperationOneOfType implements EnumWithProtoMetadata {
        /**
         * When none of the oneof fields is set
         */
        UNSET(-1, "UNSET"),
        /**
         * Each case carries its proto ordinal and name. UNSET uses -1 and the name UNSET, which no
         * real case has.
         */
        STATE_ADD(2, "state_add"),
        STATE_REMOVE(3, "state_remove"),
        SINGLETON_UPDATE(4, "singleton_update"),
        MAP_UPDATE(5, "map_update"),
        MAP_DELETE(6, "map_delete"),
        QUEUE_PUSH(7, "queue_push"),
        QUEUE_POP(8, "queue_pop");

        private final int protoOrdinal;
        private final String protoName;

        ChangeOperationOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            return protoName;
        }
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see StateChange#copyBuilder()
     * @see StateChange#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: stateId
         */
        private int stateId = 0;
        /**
         * Returns the builder data for field: changeOperation
         */
        private OneOf<ChangeOperationOneOfType> changeOperation = StateChangeProtoCodec.CHANGE_OPERATION_UNSET;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final int stateId,
            final OneOf<ChangeOperationOneOfType> changeOperation) {
            // The OneOf is taken as given, even null, in which case build throws
            // NullPointerException from the constructor.
            this.stateId = stateId;
            this.changeOperation = changeOperation;
        }

        /**
         * Build a new StateChange using the fields set in this builder.
         *
         * @return A new StateChange built from the fields set in this builder.
         */
        public StateChange build() {
            // This always uses the constructor without unknown fields.
            return new StateChange(stateId, changeOperation);
        }

        /**
         * Set the number of the state that changed.
         *
         * @param stateId the value to set for field stateId
         * @return builder to continue using.
         */
        public Builder stateId(final int stateId) {
            this.stateId = stateId;
            return this;
        }

        public Builder stateAdd(final NewStateChange stateAdd) {
            // Each case setter replaces the whole oneof, so calling stateAdd and then mapDelete
            // leaves only the map delete. The passed value is stored as given.
            this.changeOperation = new OneOf<>(ChangeOperationOneOfType.STATE_ADD, stateAdd);
            return this;
        }

        public Builder stateRemove(final RemovedStateChange stateRemove) {
            this.changeOperation = new OneOf<>(ChangeOperationOneOfType.STATE_REMOVE, stateRemove);
            return this;
        }

        public Builder singletonUpdate(final SingletonUpdateChange singletonUpdate) {
            this.changeOperation = new OneOf<>(ChangeOperationOneOfType.SINGLETON_UPDATE, singletonUpdate);
            return this;
        }

        public Builder mapUpdate(final MapUpdateChange mapUpdate) {
            this.changeOperation = new OneOf<>(ChangeOperationOneOfType.MAP_UPDATE, mapUpdate);
            return this;
        }

        public Builder mapDelete(final MapDeleteChange mapDelete) {
            this.changeOperation = new OneOf<>(ChangeOperationOneOfType.MAP_DELETE, mapDelete);
            return this;
        }

        public Builder queuePush(final QueuePushChange queuePush) {
            this.changeOperation = new OneOf<>(ChangeOperationOneOfType.QUEUE_PUSH, queuePush);
            return this;
        }

        public Builder queuePop(final QueuePopChange queuePop) {
            // Like the other case setters, this discards whichever case was set before.
            this.changeOperation = new OneOf<>(ChangeOperationOneOfType.QUEUE_POP, queuePop);
            return this;
        }
    }
}
