package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.SignatureListJsonCodec;
import com.evnovia.hapi.node.base.codec.SignatureListProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Each {@code sigs} array element contains one signature
 * corresponding to some public key required to sign a request.
 *
 * @deprecated marked for deletion
 */
@Deprecated
public record SignatureList(
        @Nullable
        List<Signature> sigs) {

    // =================================================================================================================
    // Record Builder Class

    /**
     * A builder class for creating a new {@link SignatureList}.
     */
    public static final class Builder {
        /**
         * The default is an empty list, not null. A built SignatureList therefore reports
         * hasSigs() true unless sigs(null) was called, and DEFAULT holds this empty list too.
         */
        private List<Signature> sigs = Collections.emptyList();

        public Builder() {}

        public Builder(final List<Signature> sigs) {
            // Pre-fills the builder; used by copyBuilder().
            this.sigs = sigs;
        }

        /**
         * Create an instance of {@link SignatureList} based on the pre-set values of this builder.
         *
         * @return A new {@link SignatureList} based on this builder
         */
        public SignatureList build() {
            // The record has no null check, so a null list gives a SignatureList whose hasSigs()
            // is false.
            return new SignatureList(sigs);
        }

        /**
         * Sets the new value for the sigs field
         *
         * @param sigs The new value of sigs.
         * @return The builder to facilitate chaining
         */
        public Builder sigs(List<Signature> sigs) {
            // Keeps the caller's list as given, without copying. Later changes to that list show
            // through the built record.
            this.sigs = sigs;
            return this;
        }

        public Builder sigs(Signature... sigs) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // on a null element. Calling sigs() with no arguments gives an empty list.
            this.sigs = List.of(sigs);
            return this;
        }
    }

    // =================================================================================================================
    // Thread Safe Convenience Getters
    /**
     * A convenience method to test if the sigs field is set.
     *
     * @return true if field sigs is set.
     */
    public boolean hasSigs() {
        // Only null counts as unset; an empty list counts as set.
        return sigs != null;
    }

    /**
     * A convenience method to get the sigs field if set.
     *
     * @param defaultValue - The default value to return if the sigs field is not set.
     * @return the sigs field if set, otherwise the supplied default value.
     */
    public List<Signature> sigsOrElse(@NonNull final List<Signature> defaultValue) {
        return hasSigs() ? sigs : defaultValue;
    }

    /**
     * A convenience method to get the sigs field if set.
     *
     * @return the sigs field if set otherwise a null pointer exception is thrown.
     * @throws NullPointerException if the sigs field is not set.
     */
    @NonNull
    public List<Signature> sigsOrThrow() {
        return Objects.requireNonNull(sigs, "Field sigs is null");
    }

    /**
     * A convenience method to invoke a consumer if the sigs field is set.
     *
     * @param ifPresent - a caller-specified operator that accepts the contained sigs field value, if set.
     */
    public void ifSigs(@NonNull final Consumer<List<Signature>> ifPresent) {
        if (hasSigs()) {
            // Also runs for an empty list, since only null is treated as absent.
            ifPresent.accept(sigs);
        }
    }

    // =================================================================================================================
    // Codec Constants

    /**
     * Protobuf JSON codec, exposed for efficiency of parsing.
     */
    public static final JsonCodec<SignatureList> JSON = new SignatureListJsonCodec();
    /**
     * Protobuf codec, exposed for efficiency of parsing.
     */
    public static final Codec<SignatureList> PROTOBUF = new SignatureListProtoCodec();
    /**
     * A SignatureList with all fields unset
     */
    public static final SignatureList DEFAULT = newBuilder().build();

    // =================================================================================================================
    // Builder Methods

    /**
     * Create a copy builder, pre-filled with all the data in this record instance.
     *
     * @return A builder to further configure and eventually build a new
     * {@link SignatureList}
     */
    public com.evnovia.hapi.node.base.SignatureList.Builder copyBuilder() {
        // Passes the same list reference, so the copy and this record share it until the builder
        // is given another list.
        return new com.evnovia.hapi.node.base.SignatureList.Builder(sigs);
    }
    /**
     * Create a new builder, with all fields set to defaults.
     *
     * @return a builder to configure and eventually build a new
     * {@link SignatureList}
     */
    public static com.evnovia.hapi.node.base.SignatureList.Builder newBuilder() {
        return new com.evnovia.hapi.node.base.SignatureList.Builder();
    }
}
