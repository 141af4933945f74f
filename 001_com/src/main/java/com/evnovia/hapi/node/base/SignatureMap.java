package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.SignatureMapJsonCodec;
import com.evnovia.hapi.node.base.codec.SignatureMapProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * List of signatures where each signature corresponds to a
 * given public key.
 */
public record SignatureMap(
        @Nullable
        List<SignaturePair> sigPair) {

    // =================================================================================================================
    // Record Builder Class

    /**
     * A builder class for creating a new {@link SignatureMap}.
     */
    public static final class Builder {
        /**
         * The default is an empty list, not null. A built SignatureMap therefore reports
         * hasSigPair() true unless sigPair(null) was called, and DEFAULT holds this empty list
         * too.
         */
        private List<SignaturePair> sigPair = Collections.emptyList();

        public Builder() {}

        public Builder(final List<SignaturePair> sigPair) {
            // Pre-fills the builder; used by copyBuilder().
            this.sigPair = sigPair;
        }

        /**
         * Create an instance of {@link SignatureMap} based on the pre-set values of this builder.
         *
         * @return A new {@link SignatureMap} based on this builder
         */
        public SignatureMap build() {
            // The record has no null check, so a null list gives a SignatureMap whose hasSigPair()
            // is false.
            return new SignatureMap(sigPair);
        }

        /**
         * Sets the new value for the sigPair field
         *
         * @param sigPair The new value of sigPair.
         * @return The builder to facilitate chaining
         */
        public Builder sigPair(List<SignaturePair> sigPair) {
            // Keeps the caller's list as given, without copying. Later changes to that list show
            // through the built record.
            this.sigPair = sigPair;
            return this;
        }

        public Builder sigPair(SignaturePair... sigPair) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // on a null element. Calling sigPair() with no arguments gives an empty list.
            this.sigPair = List.of(sigPair);
            return this;
        }
    }

    // =================================================================================================================
    // Thread Safe Convenience Getters
    /**
     * A convenience method to test if the sigPair field is set.
     *
     * @return true if field sigPair is set.
     */
    public boolean hasSigPair() {
        // Only null counts as unset; an empty list counts as set.
        return sigPair != null;
    }

    /**
     * A convenience method to get the sigPair field if set.
     *
     * @param defaultValue - The default value to return if the sigPair field is not set.
     * @return the sigPair field if set, otherwise the supplied default value.
     */
    public List<SignaturePair> sigPairOrElse(@NonNull final List<SignaturePair> defaultValue) {
        return hasSigPair() ? sigPair : defaultValue;
    }

    /**
     * A convenience method to get the sigPair field if set.
     *
     * @return the sigPair field if set otherwise a null pointer exception is thrown.
     * @throws NullPointerException if the sigPair field is not set.
     */
    @NonNull
    public List<SignaturePair> sigPairOrThrow() {
        return Objects.requireNonNull(sigPair, "Field sigPair is null");
    }

    /**
     * A convenience method to invoke a consumer if the sigPair field is set.
     *
     * @param ifPresent - a caller-specified operator that accepts the contained sigPair field value, if set.
     */
    public void ifSigPair(@NonNull final Consumer<List<SignaturePair>> ifPresent) {
        if (hasSigPair()) {
            // Also runs for an empty list, since only null is treated as absent.
            ifPresent.accept(sigPair);
        }
    }

    // =================================================================================================================
    // Codec Constants

    /**
     * Protobuf JSON codec, exposed for efficiency of parsing.
     */
    public static final JsonCodec<SignatureMap> JSON = new SignatureMapJsonCodec();
    /**
     * Protobuf codec, exposed for efficiency of parsing.
     */
    public static final Codec<SignatureMap> PROTOBUF = new SignatureMapProtoCodec();
    /**
     * A SignatureMap with all fields unset
     */
    public static final SignatureMap DEFAULT = newBuilder().build();

    // =================================================================================================================
    // Builder Methods

    /**
     * Create a copy builder, pre-filled with all the data in this record instance.
     *
     * @return A builder to further configure and eventually build a new
     * {@link SignatureMap}
     */
    public com.evnovia.hapi.node.base.SignatureMap.Builder copyBuilder() {
        // Passes the same list reference, so the copy and this record share it until the builder
        // is given another list.
        return new com.evnovia.hapi.node.base.SignatureMap.Builder(sigPair);
    }
    /**
     * Create a new builder, with all fields set to defaults.
     *
     * @return a builder to configure and eventually build a new
     * {@link SignatureMap}
     */
    public static com.evnovia.hapi.node.base.SignatureMap.Builder newBuilder() {
        return new com.evnovia.hapi.node.base.SignatureMap.Builder();
    }
}
