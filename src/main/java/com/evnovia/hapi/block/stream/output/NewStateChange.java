package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.NewStateChangeJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.NewStateChangeProtoCodec;
import com.evnovia.hapi.block.stream.output.schema.NewStateChangeSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A change involved a new State being added to the merkle tree.
 */
public final class NewStateChange {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<NewStateChange> PROTOBUF = new NewStateChangeProtoCodec();
    /**
     * JSON codec for reading and writing JSON format.
     */
    public static final JsonCodec<NewStateChange> JSON = new NewStateChangeJsonCodec();
    /**
     * Default instance used to check for default value for all fields.
     */
    public static final NewStateChange DEFAULT = newBuilder().build();
    /**
     * The type of the state that was added.
     */
    /**
     * Holds a NewStateType, or the raw Integer ordinal of a value parsed that the enum does not know.
     */
    private final Object stateType;
    /**
     * Internal field used to store the hash code for this object.<br/>
     * A value of −1 (negative one) means the hash code has <b>not</b> been computed.
     */
    private int $hashCode = -1;
    /**
     * Internal field used to store the protobuf encoded size.<br/>
     * A value of −1 (negative one) means that value has not yet been computed.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor of {@code NewStateChange}.
     * @param stateType
     * 	The type of the state that was added.
     */
    public NewStateChange(
            final NewStateType stateType) {
        this(stateType, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public NewStateChange(final Object stateType, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Stored as given. No null check is done here, although the builder starts from the
        // ordinal-0 value rather than null.
        this.stateType = stateType;
    }

    /**
     * Getter for the field {@code stateType}.
     * @return
     * 	The {@code stateType} field.
     * </ul>
     */
    public NewStateType stateType() {
        return NewStateType.fromObject(stateType);
    }

    /**
     * The protobuf ordinal of stateType, also for a value the enum does not know; 0 if null.
     */
    public int stateTypeProtoOrdinal() {
        return EnumWithProtoMetadata.protoOrdinal(stateType);
    }

    /**
     * Gets the unknown fields from parsing this {@code NewStateChange}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Return the size of the protobuf encoding of this object. This method will precompute the protobuf encoded size and cache it in a field.
     * @return
     * 	The size of the protobuf-encoded object.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The only field is the enum, so its encoded size under STATE_TYPE is the whole
            // message size.
            _size += ProtoWriterTools.sizeOfEnum(NewStateChangeSchema.STATE_TYPE, stateType);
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
     * Overrides the default {@code hashCode()} method. This method will compute the hash code and cache it in a field. This will make the
     * first invocation of this method expensive, but any further calls relatively cheap.
     */
    @Override
    public int hashCode() {
        // -1 means the hash has not been computed yet. A mixed result of exactly -1 is recomputed
        // on every call, with the same outcome.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT.stateType is the ordinal-0 value, so that value adds nothing and hashes like
            // a null stateType (result 1). equals still tells the two apart.
            if (stateType != null && !stateType.equals(DEFAULT.stateType)) {
                // Uses the proto ordinal rather than the enum's own hashCode. Enum.hashCode is
                // identity-based and can differ between JVM runs, while the ordinal gives the same
                // hash every run.
                result = (31 * result) + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(stateType));
            }
            // Widened to long for the mixing rounds. The final cast keeps only the low 32 bits.
            long hash = result;
            hash += (hash << 30);
            hash ^= (hash >>> 27);
            hash += (hash << 16);
            hash ^= (hash >>> 20);
            hash += (hash << 5);
            hash ^= (hash >>> 18);
            hash += (hash << 10);
            hash ^= (hash >>> 24);
            hash += (hash << 30);
            $hashCode = (int) hash;
        }
        return $hashCode;
    }

    /**
     * Overrides the default {@code equals()} method.
     */
    @Override
    public boolean equals(final Object that) {
        // Requires the exact same class, which also rejects null.
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        NewStateChange thatObj = (NewStateChange) that;
        // Two null stateTypes are equal. A null never equals a set value.
        if (stateType == null && thatObj.stateType != null) {
            return false;
        } else if ((stateType != null) && !stateType.equals(thatObj.stateType)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Overrides the default {@code toString()} method.
     */
    @Override
    public String toString() {
        // A null stateType prints as "stateType=null".
        return "NewStateChange["
                + "stateType=" + stateType
                + "]";
    }

    /**
     * Return a builder initialized with copies of all data in this object.
     * @return
     * 	a new {@code Builder} instance initialized from all data in this {@code NewStateChange}
     * </ul>
     */
    public Builder copyBuilder() {
        // The new builder starts from this object's stateType.
        return new Builder(stateType());
    }

    /**
     * Factory method for creating a {@code Builder} that provides complete control over setting each field.
     * @return
     * 	a new {@code Builder} instance for creating immutable {@code NewStateChange} data.
     * </ul>
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Mutable builder class, for setting each field individually.
     */
    public static final class Builder {
        /**
         * The type of the state that was added.
         */
        private NewStateType stateType = NewStateType.fromProtobufOrdinal(0);

        /**
         * Creates an empty builder.
         */
        public Builder() {
        }

        /**
         * Creates a builder initialized with provided field values.
         */
        public Builder(
                final NewStateType stateType) {
            this.stateType = stateType;
        }

        /**
         * Return an immutable instance of {@code NewStateChange} built from the fields set on this builder.
         * @return
         * 	an immutable instance of {@code NewStateChange} built from the fields set on this builder.
         * </ul>
         */
        public NewStateChange build() {
            // Each call makes a new instance from the current stateType, which may be null if it
            // was set to null.
            return new NewStateChange(this.stateType);
        }

        /**
         * Set the value for the {@code stateType} field.
         * <p>
         * The type of the state that was added.
         * @param stateType
         * 	The type of the state that was added.
         * </ul>
         * @return
         * 	this builder.
         */
        public Builder stateType(
                final NewStateType stateType) {
            // null is accepted and is carried into the built object.
            this.stateType = stateType;
            return this;
        }
    }
}
