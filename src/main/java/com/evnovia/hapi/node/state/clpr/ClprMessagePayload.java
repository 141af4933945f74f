package com.evnovia.hapi.node.state.clpr;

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
 * Payload types that can be carried by the CLPR service.
 */
public final class ClprMessagePayload {
    public static final Codec<ClprMessagePayload> PROTOBUF = new com.evnovia.hapi.node.state.clpr.codec.ClprMessagePayloadProtoCodec();
    public static final JsonCodec<ClprMessagePayload> JSON = new com.evnovia.hapi.node.state.clpr.codec.ClprMessagePayloadJsonCodec();
    /**
     * DEFAULT holds the codec's PAYLOAD_UNSET value, because that is what a fresh Builder starts
     * with. hashCode leaves out a payload equal to it.
     */
    public static final ClprMessagePayload DEFAULT = newBuilder().build();
    /**
     * Mutual exclusion among all payload variations.
     */
    private final OneOf<PayloadOneOfType> payload;
    /**
     * Both caches use -1 to mean "not yet computed". They derive only from final fields, so a race
     * only repeats the work. A real hash of -1 is recomputed on every call.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    private final java.util.List<UnknownField> $unknownFields;

    /**
     * Creates a new instance of ClprMessagePayload.
     * <p>
     * When used in the context of a Builder, parameters can be assumed
     * to be deeply immutable.
     *
     * @param payload
     * Mutual exclusion among all payload variations.
     */
    public ClprMessagePayload(final OneOf<PayloadOneOfType> payload) {
        this.$unknownFields = null;
        // Unlike the Bytes fields of ClprMessage, a null payload is rejected rather than
        // defaulted. To express "no variation", pass an UNSET OneOf.
        if (payload == null) {
            throw new NullPointerException("Parameter 'payload' must be supplied and can not be null");
        }
        this.payload = payload;
    }

    /**
     * Creates a new instance of ClprMessagePayload.
     * <p>
     * When used in the context of a Builder, parameters can be assumed
     * to be deeply immutable.
     *
     * @param payload
     * Mutual exclusion among all payload variations.
     */
    public ClprMessagePayload(final OneOf<PayloadOneOfType> payload,
            final java.util.List<UnknownField> $unknownFields) {
        // The list is wrapped, not copied. The caller must not change it afterwards, or the cached
        // hash and size could disagree with the contents.
        this.$unknownFields = $unknownFields == null ? null : java.util.Collections.unmodifiableList($unknownFields);
        if (payload == null) {
            throw new NullPointerException("Parameter 'payload' must be supplied and can not be null");
        }
        this.payload = payload;
    }

    /**
     * Mutual-exclusive set of fields of this object.
     *
     * @return the value of the field.
     */
    public OneOf<PayloadOneOfType> payload() {
        return payload;
    }

    /**
     * Gets the {@link UnknownField} with the specific field number.
     * <p>
     * This method will not return status or replacement fields
     * (fields starting with '$'), as they are not encoded by
     * {@link #PROTOBUF}.
     *
     * @return a non-null, possibly empty collection of {@link UnknownField} objects
     */
    @NonNull
    public java.util.List<UnknownField> getUnknownFields() {
        // Null and an empty list both read as an empty list here, and equals treats them as the
        // same.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Computes and returns the Protobuf size
     *
     * @return
     * The probable Protobuf size in bytes
     */
    public int protobufSize() {
        // Computed on first call and cached.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // At most one of these branches matches, because a OneOf holds a single kind. An UNSET
            // payload matches none and adds nothing to the size. Each cast relies on the held
            // value's type matching its kind, which the Builder setters keep.
            if (payload.kind() == PayloadOneOfType.MESSAGE) {
                _size += ProtoWriterTools.sizeOfMessage(com.evnovia.hapi.node.state.clpr.schema.ClprMessagePayloadSchema.MESSAGE, (ClprMessage)payload.as(), ClprMessage.PROTOBUF);
            }
            if (payload.kind() == PayloadOneOfType.MESSAGE_REPLY) {
                _size += ProtoWriterTools.sizeOfMessage(com.evnovia.hapi.node.state.clpr.schema.ClprMessagePayloadSchema.MESSAGE_REPLY, (ClprMessageReply)payload.as(), ClprMessageReply.PROTOBUF);
            }
            if (payload.kind() == PayloadOneOfType.CONTROL) {
                _size += ProtoWriterTools.sizeOfMessage(com.evnovia.hapi.node.state.clpr.schema.ClprMessagePayloadSchema.CONTROL, (ClprControlMessage)payload.as(), ClprControlMessage.PROTOBUF);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag arithmetic is the same as in ClprMessage. For example, field 7 with
                    // wire type ordinal 0 gives 56, which is a one-byte varint.
                    _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // If an unknown field's length exceeds the int range, Math.toIntExact throws
                    // ArithmeticException.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize =_size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override the {@code hashCode()}, using the record-style
     * implementation
     *
     * @return
     * A proper {@code hashCode()} implementation
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A payload equal to DEFAULT.payload adds nothing. With an unset payload and no
            // unknown fields, result stays 1 before mixing. Unknown fields are folded in list
            // order.
            if (payload != null && !payload.equals(DEFAULT.payload)) {
                result = 31 * result + payload.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Alternating shift-add and shift-xor rounds on a long spread small input differences
            // across the word. The cast then keeps the low 32 bits.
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
     * Override the {@code equals()} method, using the record-style
     * implementation
     *
     * @param that
     * The other object against which we are comparing this one
     * @return
     * {@code true} if the objects are equal; {@code false} otherwise
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final ClprMessagePayload thatObj = (ClprMessagePayload) that;
        // Equal objects always have equal hashes, so two cached hashes that differ prove
        // inequality without comparing payloads. If either hash is still -1, the shortcut is
        // skipped.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        if (payload == null && thatObj.payload!= null) {
            return false;
        }
        if (payload!= null && !payload.equals(thatObj.payload)) {
            return false;
        }
        // Null and empty unknown-field lists compare as equal. Non-empty lists must match element
        // by element, in order.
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
     * A human readable version of this object. Useful for debugging and
     * tracing. Do <b>NOT</b> rely on the format of this string, it may
     * change.
     *
     * @return
     * a non-null string of the fields of this object
     */
    @Override
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "ClprMessagePayload[" +
        	"payload=" + payload +
        	($ufstr == null ? "" : ", " + $ufstr) +
        	"]";
    }

    /**
     * Gets an optional value from the 'payload' oneof field.
     * <p>
     * The 'payload' oneof field must hold the value {@link PayloadOneOfType#MESSAGE}
     * to return non-null from this method.
     * <p>
     * Message payload.
     *
     * @return the oneof value, or null if not the expected value.
     */
    @Nullable
    public ClprMessage message() {
        // Returns null for any other kind. Builder.message accepts null, so hasMessage() can be
        // true while this returns null.
        return (payload.kind() == PayloadOneOfType.MESSAGE) ? ((ClprMessage) payload.value()) : null;
    }

    /**
     * Query if this object's 'payload' oneof field is {@link PayloadOneOfType#MESSAGE}.
     * <p>
     * The 'payload' oneof field must hold the value {@link PayloadOneOfType#MESSAGE}
     * to return {@code true} from this method.
     * <p>
     * Message payload.
     *
     * @return {@code true} if the oneof field is the indicated, {@code false} otherwise.
     */
    public boolean hasMessage() {
        return payload.kind() == PayloadOneOfType.MESSAGE;
    }

    /**
     * Gets the value of the oneof field 'payload' when it is held as
     * {@link PayloadOneOfType#MESSAGE}, otherwise the passed default value.
     * <p>
     * Message payload.
     *
     * @param defaultValue The default value that will be used if
     * the field value is not the expected field.
     * @return The held message or the default value.
     */
    public ClprMessage messageOrElse(@NonNull ClprMessage defaultValue) {
        // If the MESSAGE variation holds null, this returns null, not defaultValue.
        return hasMessage() ? message() : defaultValue;
    }

    /**
     * Gets the value of the oneof field 'payload' when it is held as
     * {@link PayloadOneOfType#MESSAGE}, otherwise throws.
     * <p>
     * Message payload.
     *
     * @return The held message.
     * @throws NullPointerException if the payload does not hold a message.
     */
    @NonNull
    public ClprMessage messageOrThrow() {
        // Throws both when another kind is held and when MESSAGE holds null.
        return Objects.requireNonNull(message(), "Field message is null");
    }

    /**
     * Gets an optional value from the 'payload' oneof field.
     * <p>
     * The 'payload' oneof field must hold the value {@link PayloadOneOfType#MESSAGE_REPLY}
     * to return non-null from this method.
     * <p>
     * Message reply payload.
     *
     * @return the oneof value, or null if not the expected value.
     */
    @Nullable
    public ClprMessageReply messageReply() {
        // Returns null for any other kind, and also when MESSAGE_REPLY was set with null.
        return (payload.kind() == PayloadOneOfType.MESSAGE_REPLY) ? ((ClprMessageReply) payload.value()) : null;
    }

    /**
     * Query if this object's 'payload' oneof field is {@link PayloadOneOfType#MESSAGE_REPLY}.
     * <p>
     * The 'payload' oneof field must hold the value {@link PayloadOneOfType#MESSAGE_REPLY}
     * to return {@code true} from this method.
     * <p>
     * Message reply payload.
     *
     * @return {@code true} if the oneof field is the indicated, {@code false} otherwise.
     */
    public boolean hasMessageReply() {
        return payload.kind() == PayloadOneOfType.MESSAGE_REPLY;
    }

    /**
     * Gets the value of the oneof field 'payload' when it is held as
     * {@link PayloadOneOfType#MESSAGE_REPLY}, otherwise the passed default value.
     * <p>
     * Message reply payload.
     *
     * @param defaultValue The default value that will be used if
     * the field value is not the expected field.
     * @return The held message reply or the default value.
     */
    public ClprMessageReply messageReplyOrElse(@NonNull ClprMessageReply defaultValue) {
        // If MESSAGE_REPLY holds null, this returns null, not defaultValue.
        return hasMessageReply() ? messageReply() : defaultValue;
    }

    /**
     * Gets the value of the oneof field 'payload' when it is held as
     * {@link PayloadOneOfType#MESSAGE_REPLY}, otherwise throws.
     * <p>
     * Message reply payload.
     *
     * @return The held message reply.
     * @throws NullPointerException if the payload does not hold a message reply.
     */
    @NonNull
    public ClprMessageReply messageReplyOrThrow() {
        // Throws both when another kind is held and when MESSAGE_REPLY holds null.
        return Objects.requireNonNull(messageReply(), "Field messageReply is null");
    }

    /**
     * Gets an optional value from the 'payload' oneof field.
     * <p>
     * The 'payload' oneof field must hold the value {@link PayloadOneOfType#CONTROL}
     * to return non-null from this method.
     * <p>
     * Control message payload.
     *
     * @return the oneof value, or null if not the expected value.
     */
    @Nullable
    public ClprControlMessage control() {
        // Returns null for any other kind, and also when CONTROL was set with null.
        return (payload.kind() == PayloadOneOfType.CONTROL) ? ((ClprControlMessage) payload.value()) : null;
    }

    /**
     * Query if this object's 'payload' oneof field is {@link PayloadOneOfType#CONTROL}.
     * <p>
     * The 'payload' oneof field must hold the value {@link PayloadOneOfType#CONTROL}
     * to return {@code true} from this method.
     * <p>
     * Control message payload.
     *
     * @return {@code true} if the oneof field is the indicated, {@code false} otherwise.
     */
    public boolean hasControl() {
        return payload.kind() == PayloadOneOfType.CONTROL;
    }

    /**
     * Gets the value of the oneof field 'payload' when it is held as
     * {@link PayloadOneOfType#CONTROL}, otherwise the passed default value.
     * <p>
     * Control message payload.
     *
     * @param defaultValue The default value that will be used if
     * the field value is not the expected field.
     * @return The held control message or the default value.
     */
    public ClprControlMessage controlOrElse(@NonNull ClprControlMessage defaultValue) {
        // If CONTROL holds null, this returns null, not defaultValue.
        return hasControl() ? control() : defaultValue;
    }

    /**
     * Gets the value of the oneof field 'payload' when it is held as
     * {@link PayloadOneOfType#CONTROL}, otherwise throws.
     * <p>
     * Control message payload.
     *
     * @return The held control message.
     * @throws NullPointerException if the payload does not hold a control message.
     */
    @NonNull
    public ClprControlMessage controlOrThrow() {
        // Throws both when another kind is held and when CONTROL holds null.
        return Objects.requireNonNull(control(), "Field control is null");
    }

    /**
     * Identifies the specific oneof variation set in a
     * {@link OneOf<PayloadOneOfType>} object.
     */
    public enum PayloadOneOfType implements EnumWithProtoMetadata {
        /**
         * This enum value indicates that no valid
         * oneof variation is set in {@link OneOf<PayloadOneOfType>}.
         */
        UNSET(-1, "UNSET"),
        /**
         * Oneof variation type indicating that the
         * {@link OneOf<PayloadOneOfType>} object
         * identifies the field 'message'.
         */
        MESSAGE(1, "message"),
        /**
         * Oneof variation type indicating that the
         * {@link OneOf<PayloadOneOfType>} object
         * identifies the field 'message_reply'.
         */
        MESSAGE_REPLY(2, "message_reply"),
        /**
         * Oneof variation type indicating that the
         * {@link OneOf<PayloadOneOfType>} object
         * identifies the field 'control'.
         */
        CONTROL(3, "control");

        /**
         * The number a protobuf encoding carries for each variation. UNSET uses -1, which no
         * variation shares. Declaration order follows this number, and compare() relies on that.
         */
        private final int protoOrdinal;
        private final String protoName;

        PayloadOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        @Override
        public int protoOrdinal(){
            return protoOrdinal;
        }

        @Override
        public String protoName(){
            return protoName;
        }

        /**
         * Utility method to get an instance of this
         * class from a protobuf ordinal.
         *
         * @param ordinal
         * An ordinal from a protobuf encoding.
         * @return
         * A `PayloadOneOfType` instance corresponding
         * to the passed protobuf value.
         */
        public static PayloadOneOfType fromProtobufOrdinal(final int ordinal) {
            // Any number without a variation, including 0 and -1, maps to UNSET instead of
            // throwing.
            return switch (ordinal) {
                case 1 -> MESSAGE;
                case 2 -> MESSAGE_REPLY;
                case 3 -> CONTROL;

                default -> UNSET;
            };
        }

        /**
         * Utility method to get an instance of this
         * class from its proto name or enum constant name.
         *
         * @param name
         * The proto name or the enum constant name.
         * @return
         * The matching `PayloadOneOfType` instance.
         * @throws IllegalArgumentException if the name matches no variation.
         */
        public static PayloadOneOfType fromString(final String name) {
            // Both the proto name and the constant name are accepted. "UNSET" is not accepted and
            // throws. A null name throws NullPointerException from the switch.
            return switch (name) {
                case "message", "MESSAGE" -> MESSAGE;
                case "message_reply", "MESSAGE_REPLY" -> MESSAGE_REPLY;
                case "control", "CONTROL" -> CONTROL;

                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /**
         * Utility method to get an instance of this
         * class from a given object.
         *
         * @param obj
         * An object expected to be an instance of this
         * class (the parameter is typed `Object` for
         * use with the `EnumWithProtoMetadata` interface).
         * @return
         * An `PayloadOneOfType` instance equal to the
         * passed object, if it is an `PayloadOneOfType`.
         */
        public static PayloadOneOfType fromObject(final Object obj) {
            // Null goes through ordinal 0, which yields UNSET. Any other object that is not this
            // enum, including an Integer, also yields UNSET.
            if (obj == null) {
                return fromProtobufOrdinal(0);
            } else if (obj instanceof PayloadOneOfType pbjEnum) {
                return pbjEnum;
            } else {
                return UNSET;
            }
        }

        /**
         * Converts each object of a list with {@link #fromObject(Object)}.
         *
         * @param list
         * A list of objects convertible to individual enum
         * instances. This method is expected to be used
         * with `List<PayloadOneOfType>`, but the param
         * is typed as `List<?>` by necessity.
         * @return
         * A list of `PayloadOneOfType` instances that
         * correspond to the passed objects.
         */
        public static List<PayloadOneOfType> fromObjects(final List<?> list) {
            // Each element is converted on its own, so an unrecognised element becomes UNSET
            // rather than failing the list. The returned list is unmodifiable.
            return list.stream()
                    .map(PayloadOneOfType::fromObject)
                    .toList();
        }

        /**
         * Utility method to get the protobuf ordinal for a value that
         * can be either an instance of this enum or an integer that is
         * expected to correspond to an in-range ordinal.
         *
         * @param obj
         * A value that can be an instance of this enum
         * (typed as `Object` to meet the `EnumWithProtoMetadata`
         * interface) or an integer.
         * @return
         * The int protobuf ordinal for the passed value.
         */
        public static int toProtoOrdinal(final Object obj) {
            // Integers pass through unchecked, so an out-of-range value comes back as given.
            if (obj instanceof PayloadOneOfType pbjEnum)  {
                return pbjEnum.protoOrdinal();
            } else if (obj instanceof Integer i)  {
                return i;
            } else {
                throw new IllegalArgumentException("Neither PayloadOneOfType, nor Integer, but: " +
                        obj.getClass().getName());
            }
        }

        /**
         * Converts each object of a list with {@link #toProtoOrdinal(Object)}.
         *
         * @param list
         * A list of objects that are instances of this enum
         * or Integers. This method is expected to be used
         * with `List<PayloadOneOfType>`, but the param
         * is typed as `List<?>` by necessity.
         * @return
         * A list of ints that represent protobuf ordinals.
         */
        public static List<Integer> toProtoOrdinals(final List<?> list) {
            // One element that is neither enum nor Integer throws for the whole list. The returned
            // list is unmodifiable.
            return list.stream()
                    .map(PayloadOneOfType::toProtoOrdinal)
                    .toList();
        }

        /**
         * A comparing utility for use in sorting lists of values that
         * may contain instances of this enum or Integers.
         *
         * @param o1
         * An object to compare.
         * @param o2
         * The object to compare with 'o1'.
         * @return
         * An integer consistent with the general contract defined
         * by Java's Comparable interface.
         */
        public static int compare(final Object o1, final Object o2) {
            // Two enum values compare by declaration order. Because that order matches
            // protoOrdinal order, this path agrees with the integer path below. Any new constant
            // must keep that order. Null sorts before any non-null value.
            if (o1 instanceof PayloadOneOfType e1
                    && o2 instanceof PayloadOneOfType e2) {
                return e1.compareTo(e2);
            } else if (o1 == null && o2 == null) {
                return 0;
            } else if (o1 == null && o2 != null) {
                return -1;
            } else if (o1 != null && o2 == null) {
                return 1;
            } else {
                int i1;
                int i2;
                if (o1 instanceof PayloadOneOfType e1) {
                    i1 = e1.protoOrdinal();
                } else if (o1 instanceof Integer ii1) {
                    i1 = ii1;
                } else {
                    throw new IllegalArgumentException("o1 is neither PayloadOneOfType, " + 
                            "nor Integer. It's: " + o1.getClass().getName());
                }

                if (o2 instanceof PayloadOneOfType e2) {
                    i2 = e2.protoOrdinal();
                } else if (o2 instanceof Integer ii2) {
                    i2 = ii2;
                } else {
                    throw new IllegalArgumentException("o2 is neither PayloadOneOfType, " + 
                            "nor Integer. It's: " + o2.getClass().getName());
                }

                // Mixed enum and Integer inputs compare by proto ordinal. For example, UNSET (-1)
                // sorts before MESSAGE (1), and an Integer 2 ties with MESSAGE_REPLY.
                return Integer.compare(i1, i2);
            }
        }
    }

    /**
     * Creates and returns a new builder
     * for this immutable object.
     *
     * @return
     * A {@link Builder} object that can be used to create a new
     * instance of this type
     */
    public Builder copyBuilder() {
        // The builder is given this instance's unknown-field list along with its payload.
        return new Builder(payload, $unknownFields);
    }

    /**
     * Creates and returns a new builder
     * to create an instance of this
     * object.
     *
     * @return
     * A {@link Builder} object that can be used to create a new
     * instance of this type
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Holds plain mutable fields with no synchronization. The payload starts at the codec's
     * PAYLOAD_UNSET value.
     */
    public static final class Builder {
        private OneOf<PayloadOneOfType> payload = com.evnovia.hapi.node.state.clpr.codec.ClprMessagePayloadProtoCodec.PAYLOAD_UNSET;
        private final java.util.List<UnknownField> $unknownFields;

        /**
         * Creates a Builder class.
         */
        public Builder() {
            this.$unknownFields = null;
        }

        /**
         * Creates a Builder class.
         *
         * @param payload
         * Mutual exclusion among all payload variations.
         */
        public Builder(final OneOf<PayloadOneOfType> payload) {
            this.$unknownFields = null;
            // A null payload is stored here without a check. The failure only comes later, when
            // build() reaches the ClprMessagePayload constructor.
            this.payload = payload;
        }

        /**
         * Creates a Builder class.
         *
         * @param payload
         * Mutual exclusion among all payload variations.
         */
        public Builder(final OneOf<PayloadOneOfType> payload,
                final java.util.List<UnknownField> $unknownFields) {
            // The list is wrapped, not copied, so later changes to the caller's list show through.
            this.$unknownFields = $unknownFields == null ? null : java.util.Collections.unmodifiableList($unknownFields);
            this.payload = payload;
        }

        /**
         * Builds a new instance of {@link ClprMessagePayload}
         * using the fields set on this builder.
         *
         * @return
         * A new instance of {@link ClprMessagePayload}
         */
        public ClprMessagePayload build() {
            return new ClprMessagePayload(payload, $unknownFields);
        }

        /**
         * A 'builder' method to clear the value in the oneof field 'payload'.
         * <p> The field is reset to the unset variation.
         *
         */
        public void clearPayload() {
            // Returns void, so unlike the setters it cannot be chained.
            payload = com.evnovia.hapi.node.state.clpr.codec.ClprMessagePayloadProtoCodec.PAYLOAD_UNSET;
        }

        /**
         * A 'builder' method to set the oneof field 'payload' to hold
         * the passed value as {@link PayloadOneOfType#MESSAGE}.
         *
         * @param message
         * Message payload to set.
         * @return A reference to this {@link Builder}.
         */
        public Builder message(@Nullable final ClprMessage message) {
            // Setting any variation replaces whichever one was held. A null message is kept as a
            // MESSAGE holding null, not turned into UNSET.
            payload  = new OneOf<>(PayloadOneOfType.MESSAGE, message);
            return this;
        }

        /**
         * A 'builder' method to set the oneof field 'payload' to hold
         * the built value as {@link PayloadOneOfType#MESSAGE}.
         *
         * @param message
         * Builder of the message payload to set.
         * @return A reference to this {@link Builder}.
         */
        public Builder message(ClprMessage.Builder message) {
            // The sub-builder is built at this point, so later changes to it do not reach this
            // payload. A null builder throws NullPointerException.
            payload  = new OneOf<>(PayloadOneOfType.MESSAGE, message.build());
            return this;
        }

        /**
         * A 'builder' method to set the oneof field 'payload' to hold
         * the passed value as {@link PayloadOneOfType#MESSAGE_REPLY}.
         *
         * @param messageReply
         * Message reply payload to set.
         * @return A reference to this {@link Builder}.
         */
        public Builder messageReply(@Nullable final ClprMessageReply messageReply) {
            // Replaces any held variation. A null reply is kept as a MESSAGE_REPLY holding null.
            payload  = new OneOf<>(PayloadOneOfType.MESSAGE_REPLY, messageReply);
            return this;
        }

        /**
         * A 'builder' method to set the oneof field 'payload' to hold
         * the built value as {@link PayloadOneOfType#MESSAGE_REPLY}.
         *
         * @param messageReply
         * Builder of the message reply payload to set.
         * @return A reference to this {@link Builder}.
         */
        public Builder messageReply(ClprMessageReply.Builder messageReply) {
            // The sub-builder is built at this point, so later changes to it are not seen. A null
            // builder throws NullPointerException.
            payload  = new OneOf<>(PayloadOneOfType.MESSAGE_REPLY, messageReply.build());
            return this;
        }

        /**
         * A 'builder' method to set the oneof field 'payload' to hold
         * the passed value as {@link PayloadOneOfType#CONTROL}.
         *
         * @param control
         * Control message payload to set.
         * @return A reference to this {@link Builder}.
         */
        public Builder control(@Nullable final ClprControlMessage control) {
            // Replaces any held variation. A null control message is kept as a CONTROL holding
            // null.
            payload  = new OneOf<>(PayloadOneOfType.CONTROL, control);
            return this;
        }

        /**
         * A 'builder' method to set the oneof field 'payload' to hold
         * the built value as {@link PayloadOneOfType#CONTROL}.
         *
         * @param control
         * Builder of the control message payload to set.
         * @return A reference to this {@link Builder}.
         */
        public Builder control(ClprControlMessage.Builder control) {
            // The sub-builder is built at this point, so later changes to it are not seen. A null
            // builder throws NullPointerException.
            payload  = new OneOf<>(PayloadOneOfType.CONTROL, control.build());
            return this;
        }

        /**
         * Gets the field 'payload'.
         * Mutual exclusion among all payload variations.
         *
         * @return the value of the field.
         */
        public OneOf<PayloadOneOfType> payload() {
            return payload;
        }
    }
}
