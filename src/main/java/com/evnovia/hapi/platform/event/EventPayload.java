package com.evnovia.hapi.platform.event;

import com.evnovia.hapi.platform.event.codec.EventPayloadJsonCodec;
import com.evnovia.hapi.platform.event.codec.EventPayloadProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * Payload of an event
 */
public record EventPayload(OneOf<PayloadOneOfType> payload) {
    /**
     * Constant for the codec responsible for serializing this object to protobuf
     */
    public static final Codec<EventPayload> PROTOBUF = new EventPayloadProtoCodec();
    /**
     * Constant for the codec responsible for serializing this object to JSON
     */
    public static final JsonCodec<EventPayload> JSON = new EventPayloadJsonCodec();
    /**
     * Constant used to access the default values of this object, as an instance
     */
    public static final EventPayload DEFAULT = newBuilder().build();

    /**
     * compact canonical constructor for cases when buffer is allocated
     * We are not doing any defensive copies here
     *
     * @param payload set field value
     */
    public EventPayload {
        // Ensure some of the non-optional fields are not null
        Objects.requireNonNull(payload, "Parameter 'payload' must be supplied and can not be null");
    }

    /**
     * Override the default hashCode method for this record
     *
     * @return hash code of this object
     */
    @Override
    public int hashCode() {
        // Fields equal to DEFAULT's add nothing, so an UNSET payload leaves result at 1 and hashes
        // the same as DEFAULT.
        int result = 1;
        if ((payload != null) && !payload.equals(DEFAULT.payload)) {
            result = (31 * result) + payload.hashCode();
        }
        // The shift/xor rounds spread the bits of the 31-based result across the long before
        // truncation to int. The mix depends only on result, so it stays consistent with equals.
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
        return (int) hashCode;
    }

    /**
     * Override equals for this record
     *
     * @param that object to compare to
     * @return true if this object is the same as that object
     */
    @Override
    public boolean equals(final Object that) {
        // This requires the exact same class, not a subclass match.
        if (that == null || getClass() != that.getClass()) return false;
        final EventPayload thatObj = (EventPayload) that;
        // The constructor rejects null, so payload is non-null here. Equality is delegated to
        // OneOf.equals on kind and value.
        if ((payload == null) && (thatObj.payload != null)) return false;
        if ((payload != null) && !payload.equals(thatObj.payload)) return false;
        return true;
    }

    /**
     * application transaction.
     *
     * @return value of {@code applicationPayload} or {@code null} if not set
     */
    public @Nullable com.evnovia.pbj.runtime.io.buffer.Bytes applicationPayload() {
        // The kind is checked before as(), so a value is only returned as the matching type. UNSET
        // and the other choice both give null.
        return payload.kind() == PayloadOneOfType.APPLICATION_PAYLOAD ? payload.as() : null;
    }

    /**
     * Has the one of oneOf {@link #applicationPayload()} field.
     *
     * @return true if the one of is set
     */
    public boolean hasApplicationPayload() {
        return payload.kind() == PayloadOneOfType.APPLICATION_PAYLOAD;
    }

    /**
     * application transaction.
     *
     * @param defaultValue to use if the one of is not present
     * @return value of {@link #applicationPayload()} or the passed {@code defaultValue} if not set
     */
    public com.evnovia.pbj.runtime.io.buffer.Bytes applicationPayloadOrElse(
            @NonNull final com.evnovia.pbj.runtime.io.buffer.Bytes defaultValue) {
        // The choice is decided by kind alone. A STATE_SIGNATURE_PAYLOAD-style choice set with a
        // null value yields null, not defaultValue.
        return hasApplicationPayload() ? applicationPayload() : defaultValue;
    }

    /**
     * application transaction.
     *
     * @return value of {@link #applicationPayload()}
     * @throws NullPointerException if not set
     */
    public @NonNull com.evnovia.pbj.runtime.io.buffer.Bytes applicationPayloadOrThrow() {
        // Throws NullPointerException when the payload is UNSET or holds the other choice.
        return Objects.requireNonNull(applicationPayload(), "Field applicationPayload is null");
    }

    /**
     * payload to gather signatures for a state at round {@code stateSignaturePayload.round}
     *
     * @return value of {@code stateSignaturePayload} or {@code null} if not set
     */
    public @Nullable StateSignaturePayload stateSignaturePayload() {
        return payload.kind() == PayloadOneOfType.STATE_SIGNATURE_PAYLOAD ? payload.as() : null;
    }

    /**
     * Has the one of oneOf {@link #stateSignaturePayload()} field.
     *
     * @return true if the one of is set
     */
    public boolean hasStateSignaturePayload() {
        return payload.kind() == PayloadOneOfType.STATE_SIGNATURE_PAYLOAD;
    }

    /**
     * payload to gather signatures for a state at round {@code stateSignaturePayload.round}
     *
     * @param defaultValue to use if the one of is not present
     * @return value of {@link #stateSignaturePayload()} or the passed {@code defaultValue} if not set
     */
    public StateSignaturePayload stateSignaturePayloadOrElse(@NonNull final StateSignaturePayload defaultValue) {
        return hasStateSignaturePayload() ? stateSignaturePayload() : defaultValue;
    }

    /**
     * payload to gather signatures for a state at round {@code stateSignaturePayload.round}
     *
     * @return value of {@link #stateSignaturePayload()}
     * @throws NullPointerException if not set
     */
    public @NonNull StateSignaturePayload stateSignaturePayloadOrThrow() {
        return Objects.requireNonNull(stateSignaturePayload(), "Field stateSignaturePayload is null");
    }

    /**
     * Return a builder for building a new model object, initialized with values from this object.
     *
     * @return a new Builder with the values from this object
     */
    public Builder copyBuilder() {
        // The new builder starts from the same OneOf instance; setters replace it rather than
        // modify it.
        return new Builder(payload);
    }

    /**
     * Return a new builder for building a new model object.
     *
     * @return a new Builder
     */
    public static Builder newBuilder() {
        // build() on this fresh builder gives an UNSET payload, the same state as DEFAULT.
        return new Builder();
    }

    /**
     * Builder class for a model object. This help create a new immutable object.
     */
    public static final class Builder {
        /**
         * The builder starts UNSET, so build() with no setter called produces an object equal to
         * DEFAULT.
         */
        private OneOf<PayloadOneOfType> payload = EventPayloadProtoCodec.PAYLOAD_UNSET;

        /**
         * Empty constructor
         */
        public Builder() {}

        /**
         * Initializing constructor
         *
         * @param payload set field value
         */
        public Builder(OneOf<PayloadOneOfType> payload) {
            // There is no null check here. A null payload fails only later, in build(), through
            // the constructor's requireNonNull.
            this.payload = payload;
        }

        /**
         * Build a new model object from this builder, including performing any cleanup required.
         *
         * @return a new model object based on this builder
         */
        public EventPayload build() {
            return new EventPayload(payload);
        }

        /**
         * application transaction.
         *
         * @param applicationPayload new value to set
         * @return Builder with applicationPayload set
         */
        public Builder applicationPayload(@NonNull final com.evnovia.pbj.runtime.io.buffer.Bytes applicationPayload) {
            // Each setter replaces the whole OneOf, so the last setter called wins and any earlier
            // choice is discarded.
            payload = new OneOf<>(PayloadOneOfType.APPLICATION_PAYLOAD, applicationPayload);
            return this;
        }

        /**
         * payload to gather signatures for a state at round {@code stateSignaturePayload.round}
         *
         * @param stateSignaturePayload new value to set
         * @return Builder with stateSignaturePayload set
         */
        public Builder stateSignaturePayload(@Nullable StateSignaturePayload stateSignaturePayload) {
            // The value is not checked, so a null is stored with kind STATE_SIGNATURE_PAYLOAD.
            payload = new OneOf<>(PayloadOneOfType.STATE_SIGNATURE_PAYLOAD, stateSignaturePayload);
            return this;
        }

        /**
         * payload to gather signatures for a state at round {@code stateSignaturePayload.round}
         *
         * @param stateSignaturePayload new value for builder to to create value to set
         * @return Builder with stateSignaturePayload set
         */
        public Builder stateSignaturePayload(final StateSignaturePayload.Builder stateSignaturePayload) {
            // The nested builder is built at call time; later changes to it are not seen by this
            // builder.
            payload = new OneOf<>(PayloadOneOfType.STATE_SIGNATURE_PAYLOAD, stateSignaturePayload.build());
            return this;
        }
    }

    /**
     * Enum defines the possible values for the {@code oneof payload} field.
     */
    public enum PayloadOneOfType implements EnumWithProtoMetadata {
        /**
         * No value set
         */
        UNSET(-1, "UNSET"),
        /**
         * The application_payload choice
         */
        APPLICATION_PAYLOAD(1, "application_payload"),
        /**
         * The state_signature_payload choice
         */
        STATE_SIGNATURE_PAYLOAD(2, "state_signature_payload");
        /**
         * The Protobuf field ordinal for this {@code oneof} choice.
         */
        private final int protoOrdinal;
        /**
         * The Protobuf field name for this {@code oneof} choice.
         */
        private final String protoName;

        /**
         * Default constructor
         *
         * @param ordinal protobuf number for field
         * @param name    proto name for item
         */
        PayloadOneOfType(final int ordinal, String name) {
            // protoOrdinal is the protobuf field number of the choice. UNSET carries -1, which is
            // not a valid field number.
            this.protoOrdinal = ordinal;
            this.protoName = name;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Get Enum from protobuf field number
         *
         * @param fieldNumber protobuf field number
         * @return the Enum for this value
         */
        public static PayloadOneOfType fromProtobufOrdinal(final int fieldNumber) {
            // Only 1 and 2 map to a choice. -1 (UNSET) and any other number throw, so UNSET is
            // never produced from a field number.
            return switch (fieldNumber) {
                case 1 -> APPLICATION_PAYLOAD;
                case 2 -> STATE_SIGNATURE_PAYLOAD;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + fieldNumber);
            };
        }

        /**
         * Get Enum from string field name
         *
         * @param name string for field name
         * @return the Enum for this value
         */
        public static PayloadOneOfType fromString(final String name) {
            // This accepts both the proto snake_case name and the enum constant name. "UNSET" and
            // null-free unknown names throw IllegalArgumentException.
            return switch (name) {
                case "application_payload", "APPLICATION_PAYLOAD" -> APPLICATION_PAYLOAD;
                case "state_signature_payload", "STATE_SIGNATURE_PAYLOAD" -> STATE_SIGNATURE_PAYLOAD;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }
}
