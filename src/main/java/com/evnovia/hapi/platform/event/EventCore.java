package com.evnovia.hapi.platform.event;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.platform.event.codec.EventCoreJsonCodec;
import com.evnovia.hapi.platform.event.codec.EventCoreProtoCodec;
import com.evnovia.hapi.platform.event.schema.EventCoreSchema;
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
 * Core data of an event: the creator node ID, the birth round, the creation time and the coin.
 */
public final class EventCore {
    /** The PBJ Protobuf Codec for reading and writing in PROTOBUF format */
    public static final Codec<EventCore> PROTOBUF = new EventCoreProtoCodec();
    /** The PBJ JSON Codec for reading and writing JSON format */
    public static final JsonCodec<EventCore> JSON = new EventCoreJsonCodec();
    /** The default instance, where every field is set to the default value */
    public static final EventCore DEFAULT = newBuilder().build();

    private final long creatorNodeId;
    private final long birthRound;
    @Nullable
    private final Timestamp timeCreated;
    private final long coin;

    /**
     * Both caches use -1 to mean "not yet computed". They depend on the fields not changing after
     * construction.
     */
    private int hashCode = -1;
    private int protobufEncodedSize = -1;
    /** Bytes for unknown fields. */
    @Nullable private final List<UnknownField> $unknownFields;

    public EventCore(long creatorNodeId, long birthRound, Timestamp timeCreated, long coin) {
        this(creatorNodeId, birthRound, timeCreated, coin, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public EventCore(long creatorNodeId, long birthRound, Timestamp timeCreated, long coin, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.creatorNodeId = creatorNodeId;
        this.birthRound = birthRound;
        this.timeCreated = timeCreated;
        this.coin = coin;
    }

    public long creatorNodeId() {
        return creatorNodeId;
    }

    public long birthRound() {
        return birthRound;
    }

    public Timestamp timeCreated() {
        return timeCreated;
    }

    public long coin() {
        return coin;
    }

    /**
     * Gets the unknown fields from parsing this {@code EventCore}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    public int protobufSize() {
        if (protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(EventCoreSchema.CREATOR_NODE_ID, creatorNodeId, true);
            _size += ProtoWriterTools.sizeOfLong(EventCoreSchema.BIRTH_ROUND, birthRound, true);
            _size += ProtoWriterTools.sizeOfMessage(EventCoreSchema.TIME_CREATED, timeCreated, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(EventCoreSchema.COIN, coin, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            protobufEncodedSize = _size;
        }
        return protobufEncodedSize;
    }

    @SuppressWarnings("NonFinalFieldReferenceInEquals")
    @Override
    public int hashCode() {
        if (hashCode == -1) {
            int result = 1;
            // Because default fields are skipped, a field's position does not enter the sum. For
            // example, an instance with only creatorNodeId 5 and one with only birthRound 5 both
            // reach result 31*1+5 = 36. They collide before mixing, but equals still tells them
            // apart.
            if (creatorNodeId != DEFAULT.creatorNodeId) result = 31 * result + Long.hashCode(creatorNodeId);
            if (birthRound != DEFAULT.birthRound) result = 31 * result + Long.hashCode(birthRound);
            if (timeCreated != null && !timeCreated.equals(DEFAULT.timeCreated)) result = 31 * result + timeCreated.hashCode();
            if (coin != DEFAULT.coin) result = 31 * result + Long.hashCode(coin);
            // The shift-add and shift-xor rounds spread the bits of the 31-based sum across the
            // long. The cast then keeps the low 32 bits.
            long hashCode = (long) result;
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            this.hashCode = (int)hashCode;
        }
        return this.hashCode;
    }

    @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "NonFinalFieldReferenceInEquals", "SimplifiableIfStatement"})
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        EventCore thatObj = (EventCore) that;
        if (this.creatorNodeId != thatObj.creatorNodeId) return false;
        if (this.birthRound != thatObj.birthRound) return false;
        if (this.timeCreated == null && thatObj.timeCreated != null) return false;
        if (this.timeCreated != null && !this.timeCreated.equals(thatObj.timeCreated)) return false;
        if (this.coin != thatObj.coin) return false;
        return true;
    }

    @Override
    public String toString() {
        return "EventCore[" + "creatorNodeId=" + this.creatorNodeId + ", " + "birthRound=" + this.birthRound + ", " + "timeCreated=" + this.timeCreated + ", " + "coin=" + this.coin + ']';
    }

    public boolean hasTimeCreated() { return timeCreated != null; }
    
    public Timestamp timeCreatedOrElse(@NonNull Timestamp defaultValue) { return hasTimeCreated() ? timeCreated : defaultValue; }

    @NonNull
    public Timestamp timeCreatedOrThrow() { return Objects.requireNonNull(timeCreated, "Field timeCreated is null"); }

    public void ifTimeCreated(@NonNull Consumer<Timestamp> ifPresent) { if (hasTimeCreated()) ifPresent.accept(timeCreated); }

    /**
     * Return a builder that is configured with the same value as this instance.
     *
     * @return A builder configured to build an instance that is equal to this object
     */
    public Builder copyBuilder() {
        return new Builder(creatorNodeId, birthRound, timeCreated, coin);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder for EventCore
     */
    @SuppressWarnings("unused")
    public static final class Builder {
        private long creatorNodeId = 0L;

        private long birthRound = 0L;

        @Nullable
        private Timestamp timeCreated = null;

        private long coin = 0L;

        public Builder() {
        }

        public Builder (long creatorNodeId, long birthRound, Timestamp timeCreated, long coin) {
            this.creatorNodeId = creatorNodeId;
            this.birthRound = birthRound;
            this.timeCreated = timeCreated;
            this.coin = coin;
        }

        /** Build an instance of EventCore */
        public EventCore build() {
            return new EventCore(creatorNodeId, birthRound, timeCreated, coin);
        }

        /** A setter for creatorNodeId */
        public Builder creatorNodeId(long creatorNodeId) {
            this.creatorNodeId = creatorNodeId;
            return this;
        }

        /** A setter for birthRound */
        public Builder birthRound(long birthRound) {
            this.birthRound = birthRound;
            return this;
        }

        /** A setter for timeCreated */
        public Builder timeCreated(@Nullable Timestamp timeCreated) {
            this.timeCreated = timeCreated;
            return this;
        }
        /** A setter for timeCreated */
        public Builder timeCreated(Timestamp.Builder builder) {
            this.timeCreated = builder.build();
            return this;
        }

        /** A setter for coin */
        public Builder coin(long coin) {
            this.coin = coin;
            return this;
        }

    }

}
