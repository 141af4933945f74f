package com.evnovia.hapi.platform.event;

import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.platform.event.codec.EventCoreJsonCodec;
import com.evnovia.hapi.platform.event.codec.EventCoreProtoCodec;
import com.evnovia.hapi.platform.event.schema.EventCoreSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Core data of an event: the creator node ID, the birth round, the creation time, the parent event
 * descriptors and the software version.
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
    /**
     * Never null: the constructor and both builder setters turn null into an empty list. The list
     * is kept as passed, not copied. The cached size and hash stay right only if the caller does
     * not change the list afterwards.
     */
    @NonNull
    private final List<EventDescriptor> parents;
    @Nullable
    private final SemanticVersion version;

    /**
     * Both caches use -1 to mean "not yet computed". They depend on the fields, and on the parents
     * list, not changing after construction.
     */
    private int hashCode = -1;
    private int protobufEncodedSize = -1;

    public EventCore(long creatorNodeId, long birthRound, Timestamp timeCreated, List<EventDescriptor> parents, SemanticVersion version) {
        this.creatorNodeId = creatorNodeId;
        this.birthRound = birthRound;
        this.timeCreated = timeCreated;
        // Replacing null here lets parents(), hashing and sizing use the list without a null
        // check.
        this.parents = parents == null ? Collections.emptyList() : parents;
        this.version = version;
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

    public List<EventDescriptor> parents() {
        return parents;
    }

    public SemanticVersion version() {
        return version;
    }

    public int protobufSize() {
        if (protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(EventCoreSchema.CREATOR_NODE_ID, creatorNodeId, true);
            _size += ProtoWriterTools.sizeOfLong(EventCoreSchema.BIRTH_ROUND, birthRound, true);
            _size += ProtoWriterTools.sizeOfMessage(EventCoreSchema.TIME_CREATED, timeCreated, Timestamp.PROTOBUF);
            // Each parent is sized as a nested message under the repeated PARENTS tag.
            _size += ProtoWriterTools.sizeOfMessageList(EventCoreSchema.PARENTS, parents, EventDescriptor.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(EventCoreSchema.VERSION, version, SemanticVersion.PROTOBUF);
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
            List<EventDescriptor> parents =  this.parents;
            if (parents != null) {
                // Every element multiplies the sum by 31, null elements included. This means both
                // the order and the count of parents change the hash.
                for (final EventDescriptor _item : parents) {
                    if (_item != null)
                        result = 31 * result + _item.hashCode();
                    else
                        result = 31 * result;
                }
            }
            if (version != null && !version.equals(DEFAULT.version)) result = 31 * result + version.hashCode();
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
        if (this.parents == null && thatObj.parents != null) return false;
        // List equality is element-wise and order-sensitive, which matches the order-sensitive
        // hash loop.
        if (this.parents != null && !this.parents.equals(thatObj.parents)) return false;
        if (this.version == null && thatObj.version != null) return false;
        if (this.version != null && !this.version.equals(thatObj.version)) return false;
        return true;
    }

    @Override
    public String toString() {
        return "EventCore[" + "creatorNodeId=" + this.creatorNodeId + ", " + "birthRound=" + this.birthRound + ", " + "timeCreated=" + this.timeCreated + ", " + "parents=" + this.parents + ", " + "version=" + this.version + ']';
    }

    public boolean hasTimeCreated() { return timeCreated != null; }
    
    public Timestamp timeCreatedOrElse(@NonNull Timestamp defaultValue) { return hasTimeCreated() ? timeCreated : defaultValue; }

    @NonNull
    public Timestamp timeCreatedOrThrow() { return Objects.requireNonNull(timeCreated, "Field timeCreated is null"); }

    public void ifTimeCreated(@NonNull Consumer<Timestamp> ifPresent) { if (hasTimeCreated()) ifPresent.accept(timeCreated); }

    public boolean hasVersion() { return version != null; }
    
    public SemanticVersion versionOrElse(@NonNull SemanticVersion defaultValue) { return hasVersion() ? version : defaultValue; }

    @NonNull
    public SemanticVersion versionOrThrow() { return Objects.requireNonNull(version, "Field version is null"); }

    public void ifVersion(@NonNull Consumer<SemanticVersion> ifPresent) { if (hasVersion()) ifPresent.accept(version); }

    /**
     * Return a builder that is configured with the same value as this instance.
     *
     * @return A builder configured to build an instance that is equal to this object
     */
    public Builder copyBuilder() {
        // The builder receives the same list reference, so a list built from it is shared with
        // this instance.
        return new Builder(creatorNodeId, birthRound, timeCreated, parents, version);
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

        @NonNull
        private List<EventDescriptor> parents = Collections.emptyList();

        @Nullable
        private SemanticVersion version = null;

        public Builder() {
        }

        public Builder (long creatorNodeId, long birthRound, Timestamp timeCreated, List<EventDescriptor> parents, SemanticVersion version) {
            this.creatorNodeId = creatorNodeId;
            this.birthRound = birthRound;
            this.timeCreated = timeCreated;
            this.parents = parents == null ? Collections.emptyList() : parents;
            this.version = version;
        }

        /** Build an instance of EventCore */
        public EventCore build() {
            return new EventCore(creatorNodeId, birthRound, timeCreated, parents, version);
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

        /** A setter for parents */
        public Builder parents(@NonNull List<EventDescriptor> parents) {
            // A null list becomes empty here as well, so build() never passes null parents.
            this.parents = parents != null ? parents : Collections.emptyList();
            return this;
        }

        /** A setter for parents */
        public Builder parents(EventDescriptor... values) {
            // List.of gives an unmodifiable list and throws NullPointerException if any element is
            // null. A null array itself becomes an empty list.
            this.parents = (values == null) ? Collections.emptyList() : List.of(values);
            return this;
        }

        /** A setter for version */
        public Builder version(@Nullable SemanticVersion version) {
            this.version = version;
            return this;
        }
        /** A setter for version */
        public Builder version(SemanticVersion.Builder builder) {
            // The nested builder is built at once, so later changes to it do not reach this
            // builder.
            this.version = builder.build();
            return this;
        }

    }

}
