package com.evnovia.hapi.platform.event;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.platform.event.codec.EventConsensusDataJsonCodec;
import com.evnovia.hapi.platform.event.codec.EventConsensusDataProtoCodec;
import com.evnovia.hapi.platform.event.schema.EventConsensusDataSchema;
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
 * Consensus data of an event: its consensus timestamp and its consensus order.
 */
public final class EventConsensusData {
    /** The PBJ Protobuf Codec for reading and writing in PROTOBUF format */
    public static final Codec<EventConsensusData> PROTOBUF = new EventConsensusDataProtoCodec();
    /** The PBJ JSON Codec for reading and writing JSON format */
    public static final JsonCodec<EventConsensusData> JSON = new EventConsensusDataJsonCodec();
    /** The default instance, where every field is set to the default value */
    public static final EventConsensusData DEFAULT = newBuilder().build();

    @Nullable
    private final Timestamp consensusTimestamp;
    private final long consensusOrder;

    /**
     * Both caches use -1 to mean "not yet computed". They stay valid because every field is final.
     * A hash that comes out as -1 is recomputed on each call, with the same result.
     */
    private int hashCode = -1;
    private int protobufEncodedSize = -1;
    /** Bytes for unknown fields. */
    @Nullable private final List<UnknownField> $unknownFields;

    public EventConsensusData(Timestamp consensusTimestamp, long consensusOrder) {
        this(consensusTimestamp, consensusOrder, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public EventConsensusData(Timestamp consensusTimestamp, long consensusOrder, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.consensusTimestamp = consensusTimestamp;
        this.consensusOrder = consensusOrder;
    }

    public Timestamp consensusTimestamp() {
        return consensusTimestamp;
    }

    public long consensusOrder() {
        return consensusOrder;
    }

    /**
     * Gets the unknown fields from parsing this {@code EventConsensusData}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    public int protobufSize() {
        // The size is computed on the first call and reused. It is the sum of each field's encoded
        // size under its schema tag.
        if (protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(EventConsensusDataSchema.CONSENSUS_TIMESTAMP, consensusTimestamp, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(EventConsensusDataSchema.CONSENSUS_ORDER, consensusOrder, true);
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
            // A field equal to the default instance's value adds nothing, so an all-default
            // instance mixes the starting value 1. Equal instances still hash alike, because equal
            // fields are skipped or added in the same way.
            if (consensusTimestamp != null && !consensusTimestamp.equals(DEFAULT.consensusTimestamp)) result = 31 * result + consensusTimestamp.hashCode();
            if (consensusOrder != DEFAULT.consensusOrder) result = 31 * result + Long.hashCode(consensusOrder);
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
        EventConsensusData thatObj = (EventConsensusData) that;
        // Two absent timestamps count as equal, and an absent one never equals a present one.
        if (this.consensusTimestamp == null && thatObj.consensusTimestamp != null) return false;
        if (this.consensusTimestamp != null && !this.consensusTimestamp.equals(thatObj.consensusTimestamp)) return false;
        if (this.consensusOrder != thatObj.consensusOrder) return false;
        return true;
    }

    @Override
    public String toString() {
        return "EventConsensusData[" + "consensusTimestamp=" + this.consensusTimestamp + ", " + "consensusOrder=" + this.consensusOrder + ']';
    }

    public boolean hasConsensusTimestamp() { return consensusTimestamp != null; }
    
    /**
     * Returns the given default only when the field is null. A present timestamp is returned even
     * if it holds default values.
     */
    public Timestamp consensusTimestampOrElse(@NonNull Timestamp defaultValue) { return hasConsensusTimestamp() ? consensusTimestamp : defaultValue; }

    /**
     * Throws NullPointerException naming the field when the timestamp is absent.
     */
    @NonNull
    public Timestamp consensusTimestampOrThrow() { return Objects.requireNonNull(consensusTimestamp, "Field consensusTimestamp is null"); }

    public void ifConsensusTimestamp(@NonNull Consumer<Timestamp> ifPresent) { if (hasConsensusTimestamp()) ifPresent.accept(consensusTimestamp); }

    /**
     * Return a builder that is configured with the same value as this instance.
     *
     * @return A builder configured to build an instance that is equal to this object
     */
    public Builder copyBuilder() {
        return new Builder(consensusTimestamp, consensusOrder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder for EventConsensusData
     */
    @SuppressWarnings("unused")
    public static final class Builder {
        @Nullable
        private Timestamp consensusTimestamp = null;

        private long consensusOrder = 0L;

        public Builder() {
        }

        public Builder (Timestamp consensusTimestamp, long consensusOrder) {
            this.consensusTimestamp = consensusTimestamp;
            this.consensusOrder = consensusOrder;
        }

        /** Build an instance of EventConsensusData */
        public EventConsensusData build() {
            return new EventConsensusData(consensusTimestamp, consensusOrder);
        }

        /** A setter for consensusTimestamp */
        public Builder consensusTimestamp(@Nullable Timestamp consensusTimestamp) {
            this.consensusTimestamp = consensusTimestamp;
            return this;
        }
        /** A setter for consensusTimestamp */
        public Builder consensusTimestamp(Timestamp.Builder builder) {
            // The nested builder is built at once, so later changes to it do not reach this
            // builder.
            this.consensusTimestamp = builder.build();
            return this;
        }

        /** A setter for consensusOrder */
        public Builder consensusOrder(long consensusOrder) {
            this.consensusOrder = consensusOrder;
            return this;
        }

    }

}
