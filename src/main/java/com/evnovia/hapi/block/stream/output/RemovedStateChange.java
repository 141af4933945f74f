package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.RemovedStateChangeJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.RemovedStateChangeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A state change that marks a removal. It has no fields.
 */
public record RemovedStateChange(
    @Nullable List<UnknownField> $unknownFields
) {
    /**
     * Keeps the unknown fields read by the parser. A null list means none; a non-null list is
     * wrapped in a read-only view, not copied.
     */
    public RemovedStateChange {
        $unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Creates an instance without unknown fields.
     */
    public RemovedStateChange() {
        this(null);
    }

    /**
     * Gets the unknown fields from parsing this {@code RemovedStateChange}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /** Default instance */
    public static final RemovedStateChange DEFAULT = newBuilder().build();
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<RemovedStateChange> PROTOBUF = new RemovedStateChangeProtoCodec();
    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<RemovedStateChange> JSON = new RemovedStateChangeJsonCodec();

    /**
     * Compute the size of this instance encoded in protobuf format.
     */
    public int protobufSize() {
        // The record has no fields, so the encoded form is always empty and its size is always 0.
        int _size = 0;
        if ($unknownFields != null) {
            for (int i = 0; i < $unknownFields.size(); i++) {
                final UnknownField uf = $unknownFields.get(i);
                _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                _size += Math.toIntExact(uf.bytes().length());
            }
        }
        return _size;
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        // With no fields, every instance hashes to the same constant, the mixed form of 1.
        int result = 1;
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
        return (int) hashCode;
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(Object that) {
        // Any two instances are equal; only the exact class is compared.
        return that != null && getClass() == that.getClass();
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return "RemovedStateChange[]";
    }

    /**
     * Create a {@link Builder} initialized with the data in this record.
     *
     * @return a Builder seeded with this instance's data
     */
    public Builder copyBuilder() {
        // There is no state to carry, so this is the same as newBuilder().
        return new Builder();
    }

    /**
     * Create a {@link Builder} for creating {@link RemovedStateChange} instances.
     *
     * @return A new fresh Builder with default values
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder class for creating {@link RemovedStateChange} instances
     */
    public static final class Builder {
        /**
         * Create a default Builder.
         */
        public Builder() {
        }


        /**
         * Build the {@link RemovedStateChange} from this builder.
         */
        public RemovedStateChange build() {
            // Each call makes a new instance, and each one equals DEFAULT.
            return new RemovedStateChange();
        }
    }
}
