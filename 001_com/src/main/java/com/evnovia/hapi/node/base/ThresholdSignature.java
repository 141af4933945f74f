package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.ThresholdSignatureJsonCodec;
import com.evnovia.hapi.node.base.codec.ThresholdSignatureProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Signatures from this key list that are part of a threshold key.
 *
 * @param sigs the list of signatures
 */
@Deprecated
public record ThresholdSignature(
        @Nullable SignatureList sigs) {

    /**
     * The default instance of {@link ThresholdSignature}, where every primitive
     * field is zero and every message field is null.
     */
    public static final ThresholdSignature DEFAULT = newBuilder().build();

    /**
     * The list of signatures
     *
     * @return the current value of this field, or null if this field is not set
     */
    @Nullable
    public SignatureList sigs(){
        return sigs;
    }

    /**
     * Convenience method to check if the sigs has a value
     *
     * @return true of the sigs has a value
     */
    public boolean hasSigs() {
        // Only null counts as unset. A non-null SignatureList makes this true even if it holds no
        // signatures.
        return sigs != null;
    }

    /**
     * Gets the value for sigs if it has a value, or else returns the default
     * value for the type.
     *
     * @param defaultValue the default value to return if sigs is null
     * @return the value for sigs if it has a value, or else returns the default value
     */
    public SignatureList sigsOrElse(@NonNull final SignatureList defaultValue) {
        // Falls back only when sigs is null. A null defaultValue is returned as is.
        return hasSigs() ? sigs : defaultValue;
    }

    /**
     * Gets the value for sigs if it has a value, or else throws an NPE.
     *
     * @return the value for sigs if it has a value
     * @throws NullPointerException if sigs is null
     */
    @NonNull
    public SignatureList sigsOrThrow() {
        // Throws NullPointerException with the field name when sigs was never set.
        return Objects.requireNonNull(sigs, "Field sigs is null");
    }

    /**
     * Executes the supplied {@link Consumer} if, and only if, the sigs has a value
     *
     * @param ifPresent the {@link Consumer} to execute
     */
    public void ifSigs(@NonNull final Consumer<SignatureList> ifPresent) {
        // The consumer runs at most once and only for a non-null sigs.
        if (hasSigs()) {
            ifPresent.accept(sigs);
        }
    }

    /**
     * Mutable builder starting from DEFAULT's value, a null sigs. build() may be called
     * repeatedly, and each call makes a new record from the current value.
     */
    public static final class Builder {
        // Initialized to default values
        private SignatureList sigs = null;

        /**
        * Constructor
        */
        public Builder() {
        }

        public Builder(
                SignatureList sigs) {
            // Initialize according to current values of the "to be built"
            // record, or change as needed
            this.sigs = sigs;
        }

        /**
         * Builds a ThresholdSignature from the current values of this builder.
         *
         * @return the new built ThresholdSignature
         */
        public ThresholdSignature build() {
            return new ThresholdSignature(sigs);
        }

        /**
         * Sets the sigs field
         *
         * @param sigs the list of signatures
         * @return the Builder with this field set, facilitates method chaining
         */
        public Builder sigs(SignatureList sigs) {
            this.sigs = sigs;
            return this;
        }

        /**
         * Sets the sigs field using a builder
         *
         * @param builder The builder to use to build SignatureList
         * @return the Builder with this field set, facilitates method chaining
         */
        public Builder sigs(SignatureList.Builder builder) {
            // Snapshots the given builder by building it now. Later edits to that builder do not
            // carry over.
            this.sigs = builder.build();
            return this;
        }
    }

    /**
     * Return a builder initialized with all the field values of this message.
     * @return A builder with all the same field values set.
     */
    public Builder copyBuilder() {
        // The new builder shares this record's SignatureList reference.
        return new Builder(sigs);
    }

    /**
     * Return a builder initialized with default field values (all fields left unset).
     *
     * @return A builder with {@link ThresholdSignature ThresholdSignature}
     * field values.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * JSON processing codec
     */
    public static final JsonCodec<ThresholdSignature> JSON = new ThresholdSignatureJsonCodec();

    /**
     * Protobuf processing codec
     */
    public static final Codec<ThresholdSignature> PROTOBUF = new ThresholdSignatureProtoCodec();

}
