package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.MintTokenOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.MintTokenOutputProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The output of a mint token
 */
public final class MintTokenOutput {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<MintTokenOutput> PROTOBUF = new MintTokenOutputProtoCodec();
    /**
     * JSON codec for reading and writing JSON format.
     */
    public static final JsonCodec<MintTokenOutput> JSON = new MintTokenOutputJsonCodec();
    /**
     * Default instance used to check for default value for all fields.
     */
    public static final MintTokenOutput DEFAULT = newBuilder().build();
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
     * Constructor of {@code MintTokenOutput}.
     */
    public MintTokenOutput() {
        this(null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public MintTokenOutput(@Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Gets the unknown fields from parsing this {@code MintTokenOutput}.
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
        // With no fields the size is always 0. An empty instance encodes to zero bytes.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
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
        // result is always 1, so every instance gets the same hash. This matches equals treating
        // all instances as equal.
        if ($hashCode == -1) {
            int result = 1;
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
            // The cast keeps only the low 32 bits of the mixed long.
            $hashCode = (int) hash;
        }
        return $hashCode;
    }

    /**
     * Overrides the default {@code equals()} method.
     */
    @Override
    public boolean equals(final Object that) {
        // Any two instances are equal, since there are no fields to compare. Only null and other
        // classes are rejected.
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        MintTokenOutput thatObj = (MintTokenOutput) that;
        return true;
    }

    /**
     * Overrides the default {@code toString()} method.
     */
    @Override
    public String toString() {
        // Always "MintTokenOutput[]".
        return "MintTokenOutput["
                + "]";
    }

    /**
     * Return a builder initialized with copies of all data in this object.
     * @return
     * 	a new {@code Builder} instance initialized from all data in this {@code MintTokenOutput}
     * </ul>
     */
    public Builder copyBuilder() {
        // There is no state to copy, so this is the same as newBuilder().
        return new Builder();
    }

    /**
     * Factory method for creating a {@code Builder} that provides complete control over setting each field.
     * @return
     * 	a new {@code Builder} instance for creating immutable {@code MintTokenOutput} data.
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
         * Creates an empty builder.
         */
        public Builder() {
        }

        /**
         * Return an immutable instance of {@code MintTokenOutput} built from the fields set on this builder.
         * @return
         * 	an immutable instance of {@code MintTokenOutput} built from the fields set on this builder.
         * </ul>
         */
        public MintTokenOutput build() {
            // Returns a new instance on each call, not DEFAULT. It is still equal to DEFAULT.
            return new MintTokenOutput();
        }
    }
}
