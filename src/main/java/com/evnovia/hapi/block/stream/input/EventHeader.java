package com.evnovia.hapi.block.stream.input;

import com.evnovia.hapi.block.stream.input.codec.EventHeaderJsonCodec;
import com.evnovia.hapi.block.stream.input.codec.EventHeaderProtoCodec;
import com.evnovia.hapi.block.stream.input.schema.EventHeaderSchema;
import com.evnovia.hapi.platform.event.EventCore;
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
 * Immutable event header value with lazily cached hash code and protobuf size. The parents list is
 * stored as passed, so changing that list afterwards leaves both caches stale.
 */
public final class EventHeader {
    /**
     * This is a codec for fast serialization and deserialization of the protobuf
     * wire format.
     *
     * @see Codec
     */
    public static final Codec<EventHeader> PROTOBUF = new EventHeaderProtoCodec();

    /**
     * This is a codec for JSON serialization and deserialization.
     */
    public static final JsonCodec<EventHeader> JSON = new EventHeaderJsonCodec();

    /**
     * Instance with all fields set to their default values, used for default equality checks
     * and as a starting point for building modified instances via {@link #copyBuilder()}.
     */
    public static final EventHeader DEFAULT = newBuilder().build();

    /**
     * collated event metadata
     */
    @Nullable
    private final EventCore eventCore;

    /**
     * reference to parent events
     */
    @NonNull
    private final List<ParentEventReference> parents;

    // Cached hash code value for this object.
    private int $hashCode = -1;
    // Cached number of bytes required to serialize this object, or -1 if not yet measured.
    private int $protobufEncodedSize = -1;
    // Unknown fields read by the parser, or null when there are none.
    private final List<UnknownField> $unknownFields;

    /**
     * Create a event header. This is a protobuf object holding event metadata.
     *
     * @param eventCore collated event metadata
     * @param parents reference to parent events
     */
    public EventHeader(EventCore eventCore, List<ParentEventReference> parents) {
        this(eventCore, parents, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public EventHeader(EventCore eventCore, List<ParentEventReference> parents, final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.eventCore = eventCore;
        // A null list is replaced by an empty one, so parents() never returns null.
        this.parents = parents == null ? Collections.emptyList() : parents;
    }

    /**
     * collated event metadata
     *
     * @return the value of the event_core field, or null if not set
     */
    public EventCore eventCore() {
        return eventCore;
    }

    /**
     * reference to parent events
     *
     * @return the list of parent event references, never null
     */
    public List<ParentEventReference> parents() {
        return parents;
    }

    /**
     * Gets the unknown fields from parsing this {@code EventHeader}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Calculate the number of bytes needed to serialize this object in protobuf format.
     * The result is cached after the first call.
     *
     * @return the protobuf encoded size in bytes
     */
    public int protobufSize() {
        // The cache field is not synchronised, so concurrent first calls may each compute it. They
        // all produce the same size as long as the fields are unchanged.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(EventHeaderSchema.EVENT_CORE, eventCore, EventCore.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(EventHeaderSchema.PARENTS, parents,
                    ParentEventReference.PROTOBUF);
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

    /**
     * Calculate the hash of this object by combining the hash codes of each non-default field
     * and mixing the bits of the result.
     *
     * @return Calculated hash value for this object.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to their default are left out, so a default-valued instance hashes like
            // DEFAULT.
            if (eventCore != null && !eventCore.equals(DEFAULT.eventCore)) {
                result = 31 * result + eventCore.hashCode();
            }
            for (final Object value : parents) {
                // Null entries still multiply the result, so the position of each parent affects
                // the hash.
                if (value != null) result = 31 * result + value.hashCode();
                else result = 31 * result;
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Mix the bits to spread the hash value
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
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Checks if some other object is equal to this object by first checking if
     * the other object is null or a different class before then checking if
     * every field is equal.
     *
     * @param that The other object to be compared for equality with this object.
     * @return {@code true} if the specified object is equal to this object.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        EventHeader thatObj = (EventHeader) that;
        // A null eventCore is equal only to another null eventCore.
        if ((this.eventCore == null) && (thatObj.eventCore != null)) return false;
        if ((this.eventCore != null) && !this.eventCore.equals(thatObj.eventCore)) return false;
        if ((this.parents == null) && (thatObj.parents != null)) return false;
        // List equality is order-sensitive, so the same parents in a different order are not
        // equal.
        if ((this.parents != null) && !this.parents.equals(thatObj.parents)) return false;
        return getUnknownFields().equals(thatObj.getUnknownFields());
    }

    /**
     * Converts this object to a string representation, mostly useful for debugging.
     *
     * @return A string representing this object.
     */
    @Override
    public String toString() {
        return "EventHeader[" + "eventCore=" + eventCore + ", parents=" + parents + "]";
    }

    /**
     * <b>This is a helper method.</b>
     * <p>
     * Check if the field {@link #eventCore} is non-null.
     *
     * @return if <b>event_core</b> is set (non-null)
     */
    public boolean hasEventCore() {
        return eventCore != null;
    }

    /**
     * <b>This is a helper method.</b>
     * <p>
     * Get the value of {@link #eventCore} field if it is non-null, otherwise return {@code defaultValue}.
     *
     * @param defaultValue the value to return when {@link #eventCore} field is null
     * @return the value of the <b>event_core</b> field, if not null, otherwise {@code defaultValue}
     */
    public EventCore eventCoreOrElse(@NonNull final EventCore defaultValue) {
        return hasEventCore() ? eventCore : defaultValue;
    }

    /**
     * <b>This is a helper method.</b>
     * <p>
     * Get the value of {@link #eventCore} field if it is non-null, otherwise throw a {@link NullPointerException}.
     *
     * @return the value of the <b>event_core</b> field.
     * @throws NullPointerException if the {@link #eventCore} field is null.
     */
    @NonNull
    public EventCore eventCoreOrThrow() {
        return Objects.requireNonNull(eventCore, "Field eventCore is null");
    }

    /**
     * <b>This is a helper method.</b>
     * <p>
     * Execute a {@link Consumer} on the value of the {@link #eventCore} field if it is non-null.
     *
     * @param ifPresent a {@link Consumer} to execute using the value of the <b>event_core</b> field, if not null
     */
    public void ifEventCore(@NonNull final Consumer<EventCore> ifPresent) {
        if (hasEventCore()) ifPresent.accept(eventCore);
    }

    /**
     * Return a builder, initialized with the values of all fields of this object.
     *
     * @return a {@link Builder}, pre-initialized with all values of this object
     */
    public Builder copyBuilder() {
        // The builder receives this instance's parents list itself, not a copy.
        return new Builder(eventCore, parents);
    }

    /**
     * Return a new builder for this object with all fields initially set to their default values.
     *
     * @return {@link Builder}, a new builder for this object with all fields initially set to their default values
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder for {@link EventHeader},
     * to build an instance of this object, call {@link #build()}.
     */
    public static final class Builder {
        /**
         * These field defaults must match the values in DEFAULT, since newBuilder().build()
         * creates it.
         */
        @Nullable
        private EventCore eventCore = null;

        @NonNull
        private List<ParentEventReference> parents = Collections.emptyList();

        // Empty constructor
        public Builder() {}

        /**
         * Create a builder for an event header, initialized with the given values.
         *
         * @param eventCore collated event metadata
         * @param parents reference to parent events
         */
        public Builder(EventCore eventCore, List<ParentEventReference> parents) {
            this.eventCore = eventCore;
            // Null parents are normalised here too, so build() never passes a null list.
            this.parents = parents == null ? Collections.emptyList() : parents;
        }

        /**
         * Build a {@link EventHeader} from this partially complete {@code Builder}
         * @return a {@link EventHeader}, set with all the current field values in this builder
         */
        public EventHeader build() {
            return new EventHeader(eventCore, parents);
        }

        /**
         * collated event metadata
         *
         * @param eventCore the value to set for the eventCore field
         * @return this builder
         */
        public Builder eventCore(@Nullable EventCore eventCore) {
            this.eventCore = eventCore;
            return this;
        }

        /**
         * <b>This is a helper method.</b>
         * <p>
         * Set the {@link #eventCore} field value by building the provided {@link EventCore.Builder}.
         * <br/>See: {@link #eventCore(EventCore)}
         *
         * @param builder the builder of the value to set for the {@link #eventCore} field
         * @return this builder
         */
        public Builder eventCore(EventCore.Builder builder) {
            // The given builder is built immediately; later changes to it do not affect this
            // builder.
            this.eventCore = builder.build();
            return this;
        }

        /**
         * reference to parent events
         *
         * @param parents the value to set for the parents field
         * @return this builder
         */
        public Builder parents(@NonNull List<ParentEventReference> parents) {
            // Despite the annotation, null is accepted and stored as an empty list.
            this.parents = parents != null ? parents : Collections.emptyList();
            return this;
        }

        /**
         * reference to parent events
         *
         * @param values the value to set for the parents field
         * @return this builder
         */
        public Builder parents(ParentEventReference... values) {
            // List.of makes an unmodifiable copy of the array and throws NullPointerException if
            // any element is null. A null array gives an empty list.
            this.parents = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
