/*
 * Holds one immutable message made of three optional nested messages (a state proof, a next
 * validator set and a manifest storage proof), two byte blocks, a list of validator-set updates,
 * and any unknown protobuf fields carried along. Instances come from the constructors or from a
 * Builder, and both replace a null byte field with Bytes.EMPTY and a null list with an empty list.
 * protobufSize and hashCode compute their result once and keep it in per-instance fields, and
 * equals uses both objects' cached hashes as a quick reject when both exist. copyBuilder and
 * Builder.build let a caller change fields while keeping the unknown fields, and encoding goes
 * through the static PROTOBUF and JSON codec instances.
 */
package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.state.clpr.codec.ClprSeiBundlePayloadJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.ClprSeiBundlePayloadProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.ClprSeiBundlePayloadSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Payload of a SEI bundle: the state proof, the bundle content, the next validator set, the prior
 * validator-set updates, the manifest storage proof and the endpoint manifest.
 */
public final class ClprSeiBundlePayload {

    /** Codec instance. */
    public static final Codec<ClprSeiBundlePayload> PROTOBUF = new ClprSeiBundlePayloadProtoCodec();

    /** Json codec instance. */
    public static final JsonCodec<ClprSeiBundlePayload> JSON = new ClprSeiBundlePayloadJsonCodec();

    /** Default instance of the message. */
    public static final ClprSeiBundlePayload DEFAULT = newBuilder().build();

    @Nullable private final SeiStateProof stateProof;
    /**
     * Never null once constructed: both constructors and every Builder path map null to
     * Bytes.EMPTY, so an unset byte field reads as empty.
     */
    @NonNull private final Bytes bundleContent;
    @Nullable private final SeiValidatorSet nextValidatorSet;
    /**
     * Never null once constructed, because a null argument becomes Collections.emptyList(); the
     * list passed in is stored as given, and the cached size and hash would not follow later
     * changes made to it.
     */
    @NonNull private final List<SeiValidatorSetUpdate> priorValidatorSetUpdates;
    @Nullable private final SeiStorageProofEntry manifestStorageProof;
    @NonNull private final Bytes endpointManifest;

    /** Whether the state proof is set. */
    public boolean hasStateProof() {
        // Presence means non-null; there is no separate flag.
        return stateProof != null;
    }

    /** Returns the state proof if set, otherwise the supplied default. */
    public SeiStateProof stateProofOrElse(@NonNull final SeiStateProof defaultValue) {
        // The default is only returned, never stored, so a later hasStateProof() still reports
        // false.
        return hasStateProof() ? stateProof : defaultValue;
    }

    /** Returns the state proof if set, otherwise throws. */
    @NonNull
    public SeiStateProof stateProofOrThrow() {
        // Fails with NullPointerException carrying the field name when the proof is absent.
        return Objects.requireNonNull(stateProof, "Field stateProof is null");
    }

    /** Consumes the state proof if set. */
    public void ifStateProof(@NonNull final Consumer<SeiStateProof> ifPresent) {
        // The consumer is not called at all when the proof is absent.
        if (hasStateProof()) ifPresent.accept(stateProof);
    }

    /** Whether the next validator set is set. */
    public boolean hasNextValidatorSet() {
        // Same null-based presence rule as the state proof.
        return nextValidatorSet != null;
    }

    /** Returns the validator set if set, otherwise the supplied default. */
    public SeiValidatorSet nextValidatorSetOrElse(@NonNull final SeiValidatorSet defaultValue) {
        // Returns defaultValue unchanged when absent.
        return hasNextValidatorSet() ? nextValidatorSet : defaultValue;
    }

    /** Returns the validator set if set, otherwise throws. */
    @NonNull
    public SeiValidatorSet nextValidatorSetOrThrow() {
        // Throws NullPointerException naming nextValidatorSet when absent.
        return Objects.requireNonNull(nextValidatorSet, "Field nextValidatorSet is null");
    }

    /** Consumes the validator set if set. */
    public void ifNextValidatorSet(@NonNull final Consumer<SeiValidatorSet> ifPresent) {
        // Skips the consumer when absent.
        if (hasNextValidatorSet()) ifPresent.accept(nextValidatorSet);
    }

    /** Whether the manifest storage proof is set. */
    public boolean hasManifestStorageProof() {
        // Presence is again plain non-null.
        return manifestStorageProof != null;
    }

    /** Returns the manifest storage proof if set, otherwise the supplied default. */
    public SeiStorageProofEntry manifestStorageProofOrElse(@NonNull final SeiStorageProofEntry defaultValue) {
        // Returns defaultValue when absent, without storing it.
        return hasManifestStorageProof() ? manifestStorageProof : defaultValue;
    }

    /** Returns the manifest storage proof if set, otherwise throws. */
    @NonNull
    public SeiStorageProofEntry manifestStorageProofOrThrow() {
        // Throws NullPointerException naming manifestStorageProof when absent.
        return Objects.requireNonNull(manifestStorageProof, "Field manifestStorageProof is null");
    }

    /** Consumes the manifest storage proof if set. */
    public void ifManifestStorageProof(@NonNull final Consumer<SeiStorageProofEntry> ifPresent) {
        // The consumer runs at most once, and only when the entry is set.
        if (hasManifestStorageProof()) ifPresent.accept(manifestStorageProof);
    }

    /**
     * -1 means not yet computed; hashCode fills it on its first call and equals reads it to reject
     * unequal objects early.
     */
    private int cachedHashCode = -1;
    /**
     * -1 means not yet computed; protobufSize fills it on its first call and then returns the
     * stored value.
     */
    private int cachedProtobufSize = -1;
    /**
     * Either null or an unmodifiable view; getUnknownFields, equals and toString all treat null
     * like an empty list.
     */
    private final List<UnknownField> unknownFields;

    /**
     * Leaves unknownFields null, so an object built here compares equal to one built with an empty
     * unknown-field list and the same other values.
     */
    public ClprSeiBundlePayload(
            final @Nullable SeiStateProof stateProof,
            final @NonNull Bytes bundleContent,
            final @Nullable SeiValidatorSet nextValidatorSet,
            final @NonNull List<SeiValidatorSetUpdate> priorValidatorSetUpdates,
            final @Nullable SeiStorageProofEntry manifestStorageProof,
            final @NonNull Bytes endpointManifest) {
        this.unknownFields = null;
        this.stateProof = stateProof;
        // A null byte argument becomes Bytes.EMPTY, which is the same value DEFAULT holds.
        this.bundleContent = bundleContent != null ? bundleContent : Bytes.EMPTY;
        this.nextValidatorSet = nextValidatorSet;
        this.priorValidatorSetUpdates = priorValidatorSetUpdates == null ? Collections.emptyList() : priorValidatorSetUpdates;
        this.manifestStorageProof = manifestStorageProof;
        this.endpointManifest = endpointManifest != null ? endpointManifest : Bytes.EMPTY;
    }

    /**
     * The unknown-field list is wrapped in an unmodifiable view, which still reflects later
     * changes made through the list the caller passed in.
     */
    public ClprSeiBundlePayload(
            final @Nullable SeiStateProof stateProof,
            final @NonNull Bytes bundleContent,
            final @Nullable SeiValidatorSet nextValidatorSet,
            final @NonNull List<SeiValidatorSetUpdate> priorValidatorSetUpdates,
            final @Nullable SeiStorageProofEntry manifestStorageProof,
            final @NonNull Bytes endpointManifest,
            final @Nullable List<UnknownField> unknownFields) {
        this.unknownFields =
                unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        this.stateProof = stateProof;
        this.bundleContent = bundleContent != null ? bundleContent : Bytes.EMPTY;
        this.nextValidatorSet = nextValidatorSet;
        this.priorValidatorSetUpdates = priorValidatorSetUpdates == null ? Collections.emptyList() : priorValidatorSetUpdates;
        this.manifestStorageProof = manifestStorageProof;
        this.endpointManifest = endpointManifest != null ? endpointManifest : Bytes.EMPTY;
    }

    /** Getter for stateProof */
    public SeiStateProof stateProof() { return stateProof; }

    /** Getter for bundleContent */
    public Bytes bundleContent() { return bundleContent; }

    /** Getter for nextValidatorSet */
    public SeiValidatorSet nextValidatorSet() { return nextValidatorSet; }

    /** Getter for priorValidatorSetUpdates */
    public List<SeiValidatorSetUpdate> priorValidatorSetUpdates() { return priorValidatorSetUpdates; }

    /** Getter for manifestStorageProof */
    public SeiStorageProofEntry manifestStorageProof() { return manifestStorageProof; }

    /** Getter for endpointManifest */
    public Bytes endpointManifest() { return endpointManifest; }

    /**
     * Callers get an empty list instead of null when no unknown fields were kept.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return unknownFields == null ? Collections.emptyList() : unknownFields;
    }

    /**
     * The size is the sum of each field's encoded size plus that of every unknown field, computed
     * on the first call only.
     */
    public int protobufSize() {
        if (cachedProtobufSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(ClprSeiBundlePayloadSchema.STATE_PROOF, stateProof, SeiStateProof.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(ClprSeiBundlePayloadSchema.BUNDLE_CONTENT, bundleContent, true);
            _size += ProtoWriterTools.sizeOfMessage(ClprSeiBundlePayloadSchema.NEXT_VALIDATOR_SET, nextValidatorSet, SeiValidatorSet.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(ClprSeiBundlePayloadSchema.PRIOR_VALIDATOR_SET_UPDATES, priorValidatorSetUpdates, SeiValidatorSetUpdate.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(ClprSeiBundlePayloadSchema.MANIFEST_STORAGE_PROOF, manifestStorageProof, SeiStorageProofEntry.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(ClprSeiBundlePayloadSchema.ENDPOINT_MANIFEST, endpointManifest, true);
            // Each unknown field adds its tag varint plus the length of its stored bytes.
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    final UnknownField uf = unknownFields.get(i);
                    // The tag is the field number shifted left by three with the wire type's
                    // ordinal in the low three bits; for example, field 7 with ordinal 2 gives (7
                    // << 3) | 2 = 58, which fits in one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException if a length does not fit in an int,
                    // instead of letting the size wrap.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            cachedProtobufSize = _size;
        }
        return cachedProtobufSize;
    }

    @Override
    public int hashCode() {
        // Computed once; later calls return the stored value.
        if (cachedHashCode == -1) {
            // Starts at 1, and each field that differs from DEFAULT's value does result = 31 *
            // result + its hash, so default-valued fields add nothing and DEFAULT itself reaches
            // the mixing steps with result 1.
            int result = 1;
            // DEFAULT.stateProof is null, so under the usual equals contract any set proof passes
            // this test and is mixed in.
            if (stateProof != null && !stateProof.equals(ClprSeiBundlePayload.DEFAULT.stateProof)) result = 31 * result + stateProof.hashCode();
            // An empty byte block is skipped because DEFAULT.bundleContent is Bytes.EMPTY.
            if (bundleContent != null && !bundleContent.equals(ClprSeiBundlePayload.DEFAULT.bundleContent)) result = 31 * result + bundleContent.hashCode();
            if (nextValidatorSet != null && !nextValidatorSet.equals(ClprSeiBundlePayload.DEFAULT.nextValidatorSet)) result = 31 * result + nextValidatorSet.hashCode();
            // The list is not compared with DEFAULT's; every element is mixed in order, so an
            // empty list leaves result unchanged and [a, b] and [b, a] usually hash differently.
            final List priorValidatorSetUpdates = this.priorValidatorSetUpdates;
            if (priorValidatorSetUpdates != null) {
                for (Object o : priorValidatorSetUpdates) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        // A null element still shifts the hash by one multiply, so its position
                        // affects the result.
                        result = 31 * result;
                    }
                }
            }
            if (manifestStorageProof != null && !manifestStorageProof.equals(ClprSeiBundlePayload.DEFAULT.manifestStorageProof)) result = 31 * result + manifestStorageProof.hashCode();
            if (endpointManifest != null && !endpointManifest.equals(ClprSeiBundlePayload.DEFAULT.endpointManifest)) result = 31 * result + endpointManifest.hashCode();
            // Unknown fields are mixed in list order after all known fields.
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    result = 31 * result + unknownFields.get(i).hashCode();
                }
            }
            // Widening to long and applying a fixed run of shift-add and shift-xor steps spreads
            // the bits of result, and the final cast keeps the low 32 bits; for result 1 the first
            // step gives 1 + (1 << 30) = 1073741825.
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
            cachedHashCode = (int) hashCode;
        }
        return cachedHashCode;
    }

    @Override
    public boolean equals(Object that) {
        // Requires the exact same class, so a subclass instance never compares equal.
        if (that == null || this.getClass() != that.getClass()) return false;
        final ClprSeiBundlePayload thatObj = (ClprSeiBundlePayload) that;
        // Differing cached hashes prove inequality, but this check only applies when both objects
        // have already computed their hash; otherwise the field comparison below decides.
        if (cachedHashCode != -1 && thatObj.cachedHashCode != -1 && cachedHashCode != thatObj.cachedHashCode) return false;
        // Each field uses a pair of checks for null on one side; for the byte and list fields the
        // constructors keep null out, so only the second check of those pairs can trigger.
        if(this.stateProof == null && thatObj.stateProof != null) return false;
        if (this.stateProof != null && !this.stateProof.equals(thatObj.stateProof)) return false;
        if(this.bundleContent == null && thatObj.bundleContent != null) return false;
        if (this.bundleContent != null && !this.bundleContent.equals(thatObj.bundleContent)) return false;
        if(this.nextValidatorSet == null && thatObj.nextValidatorSet != null) return false;
        if (this.nextValidatorSet != null && !this.nextValidatorSet.equals(thatObj.nextValidatorSet)) return false;
        if(this.priorValidatorSetUpdates == null && thatObj.priorValidatorSetUpdates != null) return false;
        // List.equals compares element by element in order, matching the order-sensitive hash.
        if (this.priorValidatorSetUpdates != null && !this.priorValidatorSetUpdates.equals(thatObj.priorValidatorSetUpdates)) return false;
        if(this.manifestStorageProof == null && thatObj.manifestStorageProof != null) return false;
        if (this.manifestStorageProof != null && !this.manifestStorageProof.equals(thatObj.manifestStorageProof)) return false;
        if(this.endpointManifest == null && thatObj.endpointManifest != null) return false;
        if (this.endpointManifest != null && !this.endpointManifest.equals(thatObj.endpointManifest)) return false;
        // Null and empty unknown-field lists count as equal; non-empty ones must match in size and
        // then element by element in order, and the size test is only a cheap early exit.
        if (unknownFields != null && !unknownFields.isEmpty()) {
            if (thatObj.unknownFields == null || unknownFields.size() != thatObj.unknownFields.size()) return false;
            if (!unknownFields.equals(thatObj.unknownFields)) return false;
        } else if (thatObj.unknownFields != null && !thatObj.unknownFields.isEmpty()) return false;
        return true;
    }

    @Override
    public String toString() {
        // Unknown fields are appended only when present and non-empty, so null and empty lists
        // print the same.
        String unknownFieldsString = null;
        if (unknownFields != null && !unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                // Each unknown field appends its own text into the shared builder, separated by
                // commas.
                unknownFields.get(i).printToString(sb);
            }
            unknownFieldsString = sb.toString();
        }
        // Fields print in declaration order, with unknown fields last inside the brackets.
        return "ClprSeiBundlePayload[" +
                "stateProof=" + this.stateProof + ", " +
                "bundleContent=" + this.bundleContent + ", " +
                "nextValidatorSet=" + this.nextValidatorSet + ", " +
                "priorValidatorSetUpdates=" + this.priorValidatorSetUpdates + ", " +
                "manifestStorageProof=" + this.manifestStorageProof + ", " +
                "endpointManifest=" + this.endpointManifest + ((unknownFieldsString == null) ?
                "" : ", " + unknownFieldsString) + "]";
    }

    /** Converts this POJO into its internal builder. */
    public Builder copyBuilder() {
        // Passes the current values, including unknown fields, to the builder; the list and byte
        // values are handed over by reference, and the builder wraps the unknown fields in another
        // unmodifiable view.
        return new Builder(this.stateProof, this.bundleContent, this.nextValidatorSet, this.priorValidatorSetUpdates, this.manifestStorageProof, this.endpointManifest, this.unknownFields);
    }

    /** A builder for {@link ClprSeiBundlePayload}. */
    public static final class Builder {

        /**
         * The builder's initial values are the same defaults DEFAULT holds: nulls, Bytes.EMPTY and
         * an empty list.
         */
        @Nullable private SeiStateProof stateProof = null;
        @NonNull private Bytes bundleContent = Bytes.EMPTY;
        @Nullable private SeiValidatorSet nextValidatorSet = null;
        @NonNull private List<SeiValidatorSetUpdate> priorValidatorSetUpdates = Collections.emptyList();
        @Nullable private SeiStorageProofEntry manifestStorageProof = null;
        @NonNull private Bytes endpointManifest = Bytes.EMPTY;
        /**
         * Final and without a setter, so unknown fields enter a builder only through the
         * seven-argument constructor, which copyBuilder uses.
         */
        private final List<UnknownField> unknownFields;

        /**
         * A builder made here produces objects with no unknown fields.
         */
        public Builder() {
            unknownFields = null;
        }

        /**
         * Applies the same null replacements and unknown-field wrapping as the matching
         * ClprSeiBundlePayload constructor.
         */
        public Builder(final @Nullable SeiStateProof stateProof, final @NonNull Bytes bundleContent, final @Nullable SeiValidatorSet nextValidatorSet, final @NonNull List<SeiValidatorSetUpdate> priorValidatorSetUpdates, final @Nullable SeiStorageProofEntry manifestStorageProof, final @NonNull Bytes endpointManifest, final @Nullable List<UnknownField> unknownFields) {
            this.unknownFields =
                    unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.stateProof = stateProof;
            this.bundleContent = bundleContent != null ? bundleContent : Bytes.EMPTY;
            this.nextValidatorSet = nextValidatorSet;
            this.priorValidatorSetUpdates = priorValidatorSetUpdates == null ? Collections.emptyList() : priorValidatorSetUpdates;
            this.manifestStorageProof = manifestStorageProof;
            this.endpointManifest = endpointManifest != null ? endpointManifest : Bytes.EMPTY;
        }

        /**
         * Same as the seven-argument form but with unknownFields fixed to null.
         */
        public Builder(final @Nullable SeiStateProof stateProof, final @NonNull Bytes bundleContent, final @Nullable SeiValidatorSet nextValidatorSet, final @NonNull List<SeiValidatorSetUpdate> priorValidatorSetUpdates, final @Nullable SeiStorageProofEntry manifestStorageProof, final @NonNull Bytes endpointManifest) {
            unknownFields = null;
            this.stateProof = stateProof;
            this.bundleContent = bundleContent != null ? bundleContent : Bytes.EMPTY;
            this.nextValidatorSet = nextValidatorSet;
            this.priorValidatorSetUpdates = priorValidatorSetUpdates == null ? Collections.emptyList() : priorValidatorSetUpdates;
            this.manifestStorageProof = manifestStorageProof;
            this.endpointManifest = endpointManifest != null ? endpointManifest : Bytes.EMPTY;
        }

        /** The builder build method. Creates the immutable object from this builder. */
        public ClprSeiBundlePayload build() {
            // Builds through the constructor with unknown fields, so any held by this builder are kept.
            return new ClprSeiBundlePayload(stateProof, bundleContent, nextValidatorSet, priorValidatorSetUpdates, manifestStorageProof, endpointManifest, unknownFields);
        }

        /** setter for stateProof */
        public Builder stateProof(@Nullable final SeiStateProof stateProof) {
            // Passing null clears the proof, so hasStateProof() on the built object reports false.
            this.stateProof = stateProof;
            return this;
        }
        /** setter for stateProof from a builder */
        public Builder stateProof(final SeiStateProof.Builder builder) {
            // The nested message is built at the time of this call, so later changes to that
            // nested builder do not reach this field unless it is set again.
            this.stateProof = builder.build();
            return this;
        }

        /** setter for bundleContent */
        public Builder bundleContent(@NonNull final Bytes bundleContent) {
            // A null argument resets the field to Bytes.EMPTY instead of storing null.
            this.bundleContent = bundleContent != null ? bundleContent : Bytes.EMPTY;
            return this;
        }

        /** setter for nextValidatorSet */
        public Builder nextValidatorSet(@Nullable final SeiValidatorSet nextValidatorSet) {
            this.nextValidatorSet = nextValidatorSet;
            return this;
        }
        /** setter for nextValidatorSet from a builder */
        public Builder nextValidatorSet(final SeiValidatorSet.Builder builder) {
            // Built immediately from the given builder, like the state-proof variant.
            this.nextValidatorSet = builder.build();
            return this;
        }

        /** setter for priorValidatorSetUpdates */
        public Builder priorValidatorSetUpdates(@NonNull final List<SeiValidatorSetUpdate> priorValidatorSetUpdates) {
            // The list is stored as given; a null argument becomes an empty list.
            this.priorValidatorSetUpdates = priorValidatorSetUpdates != null ? priorValidatorSetUpdates : Collections.emptyList();
            return this;
        }

        /** populates priorValidatorSetUpdates */
        public Builder priorValidatorSetUpdates(SeiValidatorSetUpdate ... values) {
            // List.of copies the array into an immutable list and throws NullPointerException if
            // any element is null; calling with no arguments yields an empty list.
            this.priorValidatorSetUpdates = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /** setter for manifestStorageProof */
        public Builder manifestStorageProof(@Nullable final SeiStorageProofEntry manifestStorageProof) {
            // Null clears the entry so it counts as not set.
            this.manifestStorageProof = manifestStorageProof;
            return this;
        }
        /** setter for manifestStorageProof from a builder */
        public Builder manifestStorageProof(final SeiStorageProofEntry.Builder builder) {
            // Built immediately, so the value stored is the nested builder's state at this call.
            this.manifestStorageProof = builder.build();
            return this;
        }

        /** setter for endpointManifest */
        public Builder endpointManifest(@NonNull final Bytes endpointManifest) {
            // A null argument becomes Bytes.EMPTY, keeping the field non-null.
            this.endpointManifest = endpointManifest != null ? endpointManifest : Bytes.EMPTY;
            return this;
        }

        /** Getter for stateProof */
        public SeiStateProof stateProof() { return stateProof; }

        /** Getter for bundleContent */
        public Bytes bundleContent() { return bundleContent; }

        /** Getter for nextValidatorSet */
        public SeiValidatorSet nextValidatorSet() { return nextValidatorSet; }

        /** Getter for priorValidatorSetUpdates */
        public List<SeiValidatorSetUpdate> priorValidatorSetUpdates() { return priorValidatorSetUpdates; }

        /** Getter for manifestStorageProof */
        public SeiStorageProofEntry manifestStorageProof() { return manifestStorageProof; }

        /** Getter for endpointManifest */
        public Bytes endpointManifest() { return endpointManifest; }
    }

    /** Returns a builder for this message. */
    public static Builder newBuilder() {
        // Each call returns a fresh builder holding the default values, and DEFAULT is built this
        // way.
        return new Builder();
    }

}
