package com.evnovia.hapi.block.stream.input;

import com.evnovia.hapi.block.stream.input.codec.ParentEventReferenceJsonCodec;
import com.evnovia.hapi.block.stream.input.codec.ParentEventReferenceProtoCodec;
import com.evnovia.hapi.block.stream.input.schema.ParentEventReferenceSchema;
import com.evnovia.hapi.platform.event.EventDescriptor;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Reference to a parent Event from either its EventDescriptor or its index in the block.
 */
public final class ParentEventReference {
    /** use this to get the protobuf binary codec for the object */
    public static final Codec<ParentEventReference> PROTOBUF = new ParentEventReferenceProtoCodec();
    /** use this to get the json codec for the object */
    public static final JsonCodec<ParentEventReference> JSON = new ParentEventReferenceJsonCodec();
    /** a default instance of this object */
    public static final ParentEventReference DEFAULT = ParentEventReference.newBuilder().build();

    /**
     * Never null; an unset reference is held as an UNSET OneOf, not as null.
     */
    private final OneOf<ParentOneOfType> parent;
    /** cached hash code, -1 until computed */
    private int cachedHashCode = -1;
    /** cached protobuf encoded size, -1 until computed */
    private int protobufEncodedSize = -1;
    /** this field exists to store unknown fields that were parsed */
    private final List<UnknownField> unknownFields;

    /** Java Builder type to help with building. This object is mutable. */
    public static final class Builder {
        /**
         * Starts unset, so DEFAULT and newBuilder() produce a reference with neither
         * eventDescriptor nor index.
         */
        private OneOf<ParentOneOfType> parent = ParentEventReferenceProtoCodec.PARENT_UNSET;
        private final List<UnknownField> unknownFields;

        public Builder() {
            unknownFields = null;
        }

        public Builder(final OneOf<ParentOneOfType> parent) {
            unknownFields = null;
            this.parent = parent;
        }

        public Builder(final OneOf<ParentOneOfType> parent,
                @Nullable final List<UnknownField> unknownFields) {
            this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields) ;
            this.parent = parent;
        }

        /**
         * Both parent and any unknown fields are carried into the built object.
         */
        public ParentEventReference build() {
            return new ParentEventReference(parent, unknownFields);
        }

        /**
         * Clears the value of parent
         */
        public void clearParent() {
            parent = ParentEventReferenceProtoCodec.PARENT_UNSET;
        }

        /**
         * set the value of eventDescriptor
         *
         * @param eventDescriptor The EventDescriptor to identify a parent with
         */
        public Builder eventDescriptor(@Nullable final EventDescriptor eventDescriptor) {
            // A null descriptor still marks the kind as EVENT_DESCRIPTOR, so hasEventDescriptor()
            // is true while eventDescriptor() returns null.
            parent = new OneOf<>(ParentOneOfType.EVENT_DESCRIPTOR, eventDescriptor);
            return this;
        }

        /** 
         * set the value of eventDescriptor using {@link EventDescriptor.Builder}
         *
         * @param builder builder to create new instance from with applied operations
         */
        public Builder eventDescriptor(@NonNull final EventDescriptor.Builder builder) {
            this.parent = new OneOf<>(ParentOneOfType.EVENT_DESCRIPTOR, builder.build());
            return this;
        }

        /**
         * set the value of index
         *
         * @param index The zero based index of the parent event in the current block
         */
        public Builder index(final int index) {
            // Setting one choice replaces the other, so only the last call among eventDescriptor
            // and index takes effect.
            parent = new OneOf<>(ParentOneOfType.INDEX, index);
            return this;
        }

        public OneOf<ParentOneOfType> parent() {
            return parent;
        }
    }

    /**
     * Constructor
     * @param parent the parent event's reference
     */
    public ParentEventReference(
            @NonNull final OneOf<ParentOneOfType> parent) {
        this(parent, null);
    }

    /**
     * Constructor
     * @param parent the parent event's reference
     */
    public ParentEventReference(
            @NonNull final OneOf<ParentOneOfType> parent,
            @Nullable final List<UnknownField> unknownFields) {
        // This is a read-only view, not a copy, so later changes to the caller's list still show
        // through.
        this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields) ;
        // Unset must be passed as the UNSET OneOf; null is rejected here so later kind() calls
        // need no null check.
        if (parent == null) {
            throw new NullPointerException("Parameter 'parent' must be supplied and can not be null");
        }
        this.parent = parent;
    }

    public OneOf<ParentOneOfType> parent() {
        return parent;
    }

    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Null and empty unknown fields read the same to callers.
        return unknownFields == null ? Collections.emptyList() : unknownFields;
    }

    public int protobufSize() {
        // Computed once and cached; -1 marks "not yet computed".
        if (protobufEncodedSize == -1) {
            int size = 0;
            // At most one of these two branches adds to the size, because the OneOf has a single
            // kind; UNSET adds nothing.
            if (parent.kind() == ParentOneOfType.EVENT_DESCRIPTOR) {
                size += ProtoWriterTools.sizeOfMessage(ParentEventReferenceSchema.EVENT_DESCRIPTOR,
                        (EventDescriptor) parent.as(), EventDescriptor.PROTOBUF);
            }
            if (parent.kind() == ParentOneOfType.INDEX) {
                size += ProtoWriterTools.sizeOfInteger(ParentEventReferenceSchema.INDEX, (Integer) parent.as(), true);
            }
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    final UnknownField uf = unknownFields.get(i);
                    // Each unknown field costs its tag varint plus its stored bytes; field 5 with
                    // wire type 2 gives tag 42, one varint byte. The wire type's ordinal is used
                    // as its wire number.
                    size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // Throws ArithmeticException if a stored field is longer than an int can hold.
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            protobufEncodedSize = size;
        }
        return protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // A hash that happens to mix to -1 is recomputed on every call, still giving the same
        // value.
        if (cachedHashCode == -1) {
            int result = 1;
            // An unset parent adds nothing, so a default reference hashes to the mix of 1.
            if (parent != null && !parent.equals(DEFAULT.parent)) {
                result = 31 * result + parent.hashCode();
            }
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    result = 31 * result + unknownFields.get(i).hashCode();
                }
            }
            // mix the bits of the result
            long hashCode = result;
            // Mixes the 64-bit value so that nearby raw results spread across the int range before
            // truncation.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            cachedHashCode = (int) hashCode;
        }
        return cachedHashCode;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        final ParentEventReference thatObj = (ParentEventReference) that;
        // Differing cached hashes prove inequality, but only when both sides have already computed
        // theirs.
        if (cachedHashCode != -1 && thatObj.cachedHashCode != -1 && cachedHashCode != thatObj.cachedHashCode) {
            return false;
        }
        if (parent == null && thatObj.parent != null) {
            return false;
        }
        if (parent != null && !parent.equals(thatObj.parent)) {
            return false;
        }
        // Null and empty unknown-field lists count as equal, matching getUnknownFields().
        if (unknownFields != null && !unknownFields.isEmpty()) {
            if (thatObj.unknownFields == null || unknownFields.size() != thatObj.unknownFields.size()) {
                return false;
            }
            if (!unknownFields.equals(thatObj.unknownFields)) {
                return false;
            }
        } else if (thatObj.unknownFields != null && !thatObj.unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        String unknownFieldsString = null;
        if (unknownFields != null && !unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                unknownFields.get(i).printToString(sb);
            }
            unknownFieldsString = sb.toString();
        }
        // Unknown fields are appended only when present, so the common case prints just the
        // parent.
        return "ParentEventReference[parent=" + parent
                + (unknownFieldsString == null ? "" : ", " + unknownFieldsString) + "]";
    }

        /**
         * This method gets the field 'event_descriptor' from the field 'parent'.
         * This is a convenience method for code clarity.
         */
        @Nullable
        public EventDescriptor eventDescriptor() {
            if (parent.kind() == ParentOneOfType.EVENT_DESCRIPTOR) {
                // Uses value(), not as(), so a descriptor set to null comes back as null here.
                return (EventDescriptor) parent.value();
            } else {
                return null;
            }
        }

        /**
         * This method checks if the field 'event_descriptor' from the field 'parent' is set.
         * It the value of 'parent.kind()' is 'ParentOneOfType.EVENT_DESCRIPTOR' this returns true.
         */
        public boolean hasEventDescriptor() {
            return parent.kind() == ParentOneOfType.EVENT_DESCRIPTOR;
        }

        /**
         * This method returns the field 'event_descriptor' from the field 'parent' only
         * if it exists, otherwise returns the passed default value.
         */
        public EventDescriptor eventDescriptorOrElse(@NonNull final EventDescriptor defaultValue) {
            return hasEventDescriptor() ? this.eventDescriptor() : defaultValue;
        }

        /**
         * This method returns the field 'event_descriptor' from the field 'parent' only
         * if it exists, otherwise throws an Exception
         */
        public @NonNull EventDescriptor eventDescriptorOrThrow() {
            // Throws NullPointerException both when index is set and when the descriptor itself is
            // null.
            return Objects.requireNonNull(eventDescriptor(),"Field eventDescriptor is null");
        }

        /**
         * This method gets the field 'index' from the field 'parent'.
         * This is a convenience method for code clarity.
         */
        @Nullable
        public Integer index() {
            if (parent.kind() == ParentOneOfType.INDEX) {
                return (Integer) parent.value();
            } else {
                return null;
            }
        }

        /**
         * This method checks if the field 'index' from the field 'parent' is set.
         * It the value of 'parent.kind()' is 'ParentOneOfType.INDEX' this returns true.
         */
        public boolean hasIndex() {
            return parent.kind() == ParentOneOfType.INDEX;
        }

        /**
         * This method returns the field 'index' from the field 'parent' only
         * if it exists, otherwise returns the passed default value.
         */
        public Integer indexOrElse(@NonNull final Integer defaultValue) {
            // Returns null, not the default, if index is set with a null value.
            return hasIndex() ? this.index() : defaultValue;
        }

        /**
         * This method returns the field 'index' from the field 'parent' only
         * if it exists, otherwise throws an Exception
         */
        public @NonNull Integer indexOrThrow() {
            return Objects.requireNonNull(index(),"Field index is null");
        }

    /**
     * Return a builder for building a copy of this model object.
     */
    public Builder copyBuilder() {
        // The builder receives the unknown fields, and build() carries them into the new object.
        return new Builder(parent, unknownFields);
    }

    /**
     * Return a new builder for building a model object.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Proto ordinals match the oneof field numbers 1 and 2; UNSET uses -1, which no field can
     * have.
     */
    public enum ParentOneOfType implements EnumWithProtoMetadata {
        UNSET(-1, "UNSET"),
        // 1
        EVENT_DESCRIPTOR(1, "event_descriptor"),
        // 2
        INDEX(2, "index");
    
        private final int protoOrdinal;
        private final String protoName;
    
        ParentOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }
    
        @Override
        public int protoOrdinal() { return protoOrdinal; }
    
        @Override
        public String protoName() { return protoName; }
    
        /**
         * Any number other than 1 or 2, including 0 and negatives, maps to UNSET instead of
         * failing.
         */
        public static ParentOneOfType fromProtobufOrdinal(final int index) {
            return switch (index) {
                case 1 -> EVENT_DESCRIPTOR;
                case 2 -> INDEX;
                default -> UNSET;
            };
        }
    
        public static ParentOneOfType fromString(@NonNull final String name) {
            return switch (name) {
                // Accepts both the proto field name and the Java constant name.
                case "event_descriptor", "EVENT_DESCRIPTOR" -> EVENT_DESCRIPTOR;
                case "index", "INDEX" -> INDEX;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    
        public static ParentOneOfType fromObject(Object o) {
            if (o == null) {
                // Null maps to UNSET, since 0 is not a field number of this oneof.
                return fromProtobufOrdinal(0);
            } else if (o instanceof ParentOneOfType pbjEnum) {
                return pbjEnum;
            } else {
                // Objects of any other type also become UNSET instead of throwing.
                return UNSET;
            }
        }
    
        public static List<ParentOneOfType> fromObjects(List<?> list) {
            return list.stream().map(ParentOneOfType::fromObject).toList();
        }
    
        public static int toProtoOrdinal(Object o) {
            if (o instanceof ParentOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal();
            } else if (o instanceof Integer i) {
                // Integers pass through unchecked, so values that are not valid ordinals are
                // returned as is.
                return i;
            } else {
                throw new IllegalArgumentException("Neither ParentOneOfType, nor Integer, but: " + o.getClass().getName());
            }
        }
    
        public static List<Integer> toProtoOrdinals(List<?> list) {
            return list.stream().map(ParentOneOfType::toProtoOrdinal).toList();
        }
    
        public static int compare(Object o1, Object o2) {
            // Declaration order is UNSET, EVENT_DESCRIPTOR, INDEX, the same order as the proto
            // ordinals -1, 1, 2, so this agrees with the Integer path below.
            if (o1 instanceof ParentOneOfType e1 && o2 instanceof ParentOneOfType e2) return e1.compareTo(e2);
            // A null sorts before any non-null value.
            if (o1 == null && o2 == null) return 0;
            if (o1 == null && o2 != null) return -1;
            if (o1 != null && o2 == null) return 1;
            int i1, i2;
            if (o1 instanceof ParentOneOfType e1) {
                i1 = e1.protoOrdinal();
            } else if (o1 instanceof Integer ii1) {
                i1 = ii1;
            } else {
                throw new IllegalArgumentException("o1 is neither ParentOneOfType, nor Integer. It's: " + o1.getClass().getName());
            }
        
            if (o2 instanceof ParentOneOfType e2) {
                i2 = e2.protoOrdinal();
            } else if (o2 instanceof Integer ii2) {
                i2 = ii2;
            } else {
                throw new IllegalArgumentException("o2 is neither ParentOneOfType, nor Integer. It's: " + o2.getClass().getName());
            }
        
            // Mixed enum and Integer arguments are compared by proto ordinal, so INDEX equals the
            // Integer 2.
            return Integer.compare(i1, i2);
        }
    }
}
