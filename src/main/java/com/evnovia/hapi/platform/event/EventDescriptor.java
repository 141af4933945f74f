package com.evnovia.hapi.platform.event;

import com.evnovia.hapi.platform.event.codec.EventDescriptorJsonCodec;
import com.evnovia.hapi.platform.event.codec.EventDescriptorProtoCodec;
import com.evnovia.hapi.platform.event.schema.EventDescriptorSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * Descriptor of an event: its hash, creator node ID and birth round.
 */
public final class EventDescriptor {
    /** The PBJ Protobuf Codec for reading and writing in PROTOBUF format */
    public static final Codec<EventDescriptor> PROTOBUF = new EventDescriptorProtoCodec();
    /** The PBJ JSON Codec for reading and writing JSON format */
    public static final JsonCodec<EventDescriptor> JSON = new EventDescriptorJsonCodec();
    /** The default instance, where every field is set to the default value */
    public static final EventDescriptor DEFAULT = newBuilder().build();

    /**
     * Never null: a null hash becomes Bytes.EMPTY in the constructor and in the builder. An
     * instance built with null therefore equals one built with empty bytes.
     */
    @NonNull
    private final Bytes hash;
    private final long creatorNodeId;
    private final long birthRound;

    /**
     * Both caches use -1 to mean "not yet computed". They stay valid because every field is final
     * and the hash bytes are held by reference.
     */
    private int hashCode = -1;
    private int protobufEncodedSize = -1;
    /** Bytes for unknown fields. */
    private final List<UnknownField> $unknownFields;

    public EventDescriptor(Bytes hash, long creatorNodeId, long birthRound) {
        this(hash, creatorNodeId, birthRound, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public EventDescriptor(Bytes hash, long creatorNodeId, long birthRound, final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.hash = hash != null ? hash : Bytes.EMPTY;
        this.creatorNodeId = creatorNodeId;
        this.birthRound = birthRound;
    }

    public Bytes hash() {
        return hash;
    }

    public long creatorNodeId() {
        return creatorNodeId;
    }

    public long birthRound() {
        return birthRound;
    }

    /**
     * Gets the unknown fields from parsing this {@code EventDescriptor}.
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
            // The hash is sized as a length-delimited bytes field under the HASH tag. The two
            // longs follow under their own tags.
            _size += ProtoWriterTools.sizeOfBytes(EventDescriptorSchema.HASH, hash, true);
            _size += ProtoWriterTools.sizeOfLong(EventDescriptorSchema.CREATOR_NODE_ID, creatorNodeId, true);
            _size += ProtoWriterTools.sizeOfLong(EventDescriptorSchema.BIRTH_ROUND, birthRound, true);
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
            // A hash equal to the default, empty bytes adds nothing, and neither do zero longs.
            // For example, creatorNodeId 3 and birthRound 7 with the other fields at their
            // defaults give (31*1+3)*31+7 = 1061 before mixing.
            if (hash != null && !hash.equals(DEFAULT.hash)) result = 31 * result + hash.hashCode();
            if (creatorNodeId != DEFAULT.creatorNodeId) result = 31 * result + Long.hashCode(creatorNodeId);
            if (birthRound != DEFAULT.birthRound) result = 31 * result + Long.hashCode(birthRound);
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
        EventDescriptor thatObj = (EventDescriptor) that;
        if (this.hash == null && thatObj.hash != null) return false;
        // Bytes are compared by content, so two descriptors built from separate buffers with the
        // same bytes are equal.
        if (this.hash != null && !this.hash.equals(thatObj.hash)) return false;
        if (this.creatorNodeId != thatObj.creatorNodeId) return false;
        if (this.birthRound != thatObj.birthRound) return false;
        return true;
    }

    @Override
    public String toString() {
        return "EventDescriptor[" + "hash=" + this.hash + ", " + "creatorNodeId=" + this.creatorNodeId + ", " + "birthRound=" + this.birthRound + ']';
    }

    /**
     * Return a builder that is configured with the same value as this instance.
     *
     * @return A builder configured to build an instance that is equal to this object
     */
    public Builder copyBuilder() {
        return new Builder(hash, creatorNodeId, birthRound);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder for EventDescriptor
     */
    @SuppressWarnings("unused")
    public static final class Builder {
        @NonNull
        private Bytes hash = Bytes.EMPTY;

        private long creatorNodeId = 0L;

        private long birthRound = 0L;

        public Builder() {
        }

        public Builder (Bytes hash, long creatorNodeId, long birthRound) {
            this.hash = hash != null ? hash : Bytes.EMPTY;
            this.creatorNodeId = creatorNodeId;
            this.birthRound = birthRound;
        }

        /** Build an instance of EventDescriptor */
        public EventDescriptor build() {
            return new EventDescriptor(hash, creatorNodeId, birthRound);
        }

        /** A setter for hash */
        public Builder hash(@NonNull Bytes hash) {
            // Null is accepted despite the annotation and stored as empty bytes.
            this.hash = hash != null ? hash : Bytes.EMPTY;
            return this;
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

    }

}
