package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.state.clpr.codec.ClprBundleContentJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.ClprBundleContentProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.ClprBundleContentSchema;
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
 * Canonical protobuf form of a bundle (metadata + ordered message payloads), with a {@link Codec} for performing
 * serialization, deserialization, and size measurement.
 */
public final class ClprBundleContent {
    /**
     * Protobuf codec for this class, defining how to read and write the object from
     * protobuf binary format.
     */
    public static final Codec<ClprBundleContent> PROTOBUF = new ClprBundleContentProtoCodec();
    /**
     * JSON codec for this class, alongside the protobuf codec above.
     */
    public static final JsonCodec<ClprBundleContent> JSON = new ClprBundleContentJsonCodec();
    /**
     * A public default instance
     */
    public static final ClprBundleContent DEFAULT = newBuilder().build();

    /** Bundle metadata advertised to the receiving side. */
    @Nullable
    private final ClprQueueMetadata metadata;
    /** Messages included in the bundle payload. */
    @NonNull
    private final List<ClprMessagePayload> messages;
    /** Optional trust anchor included with the bundle. */
    @NonNull
    private final Bytes newTrustAnchor;
    /** Optional identifier corresponding to the attached trust anchor. */
    @NonNull
    private final Bytes newTrustAnchorId;
    /** Optional endpoint manifest update. */
    @Nullable
    private final ClprEndpointManifest newEndpointManifest;
    /** Cached hash code, -1 while not yet computed. */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 while not yet computed. */
    private int $protobufEncodedSize = -1;
    /**
     * Fields read from the wire that are not in the schema. This is null when none were given;
     * getUnknownFields() reports that as an empty list. They count toward size, hash, equality and
     * toString.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Null messages become an empty list, and null trust anchor bytes become Bytes.EMPTY. Metadata
     * and manifest stay null, and null means unset for hasMetadata() and hasNewEndpointManifest().
     * The messages list is stored as given, so later changes to it also change this object and
     * make cached hash and size stale.
     */
    public ClprBundleContent(
            final ClprQueueMetadata metadata,
            final List<ClprMessagePayload> messages,
            final Bytes newTrustAnchor,
            final Bytes newTrustAnchorId,
            final ClprEndpointManifest newEndpointManifest) {
        $unknownFields = null;
        this.metadata = metadata;
        this.messages = messages == null ? Collections.emptyList() : messages;
        this.newTrustAnchor = newTrustAnchor != null ? newTrustAnchor : Bytes.EMPTY;
        this.newTrustAnchorId = newTrustAnchorId != null ? newTrustAnchorId : Bytes.EMPTY;
        this.newEndpointManifest = newEndpointManifest;
    }

    public ClprBundleContent(
            final ClprQueueMetadata metadata,
            final List<ClprMessagePayload> messages,
            final Bytes newTrustAnchor,
            final Bytes newTrustAnchorId,
            final ClprEndpointManifest newEndpointManifest,
            final List<UnknownField> $unknownFields) {
        // The unmodifiable wrapper blocks writes through this object. It still reflects later
        // changes made to the caller's list.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.metadata = metadata;
        this.messages = messages == null ? Collections.emptyList() : messages;
        this.newTrustAnchor = newTrustAnchor != null ? newTrustAnchor : Bytes.EMPTY;
        this.newTrustAnchorId = newTrustAnchorId != null ? newTrustAnchorId : Bytes.EMPTY;
        this.newEndpointManifest = newEndpointManifest;
    }

    public ClprQueueMetadata metadata() {
        return metadata;
    }

    public List<ClprMessagePayload> messages() {
        return messages;
    }

    public Bytes newTrustAnchor() {
        return newTrustAnchor;
    }

    public Bytes newTrustAnchorId() {
        return newTrustAnchorId;
    }

    public ClprEndpointManifest newEndpointManifest() {
        return newEndpointManifest;
    }

    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Null and an empty list look the same to callers.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * The size is computed once and cached, with -1 meaning not yet computed. This relies on every
     * field staying unchanged after construction.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(ClprBundleContentSchema.METADATA, metadata,
                    ClprQueueMetadata.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(ClprBundleContentSchema.MESSAGES, messages,
                    ClprMessagePayload.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(ClprBundleContentSchema.NEW_TRUST_ANCHOR, newTrustAnchor, true);
            _size += ProtoWriterTools.sizeOfBytes(ClprBundleContentSchema.NEW_TRUST_ANCHOR_ID, newTrustAnchorId, true);
            _size += ProtoWriterTools.sizeOfMessage(ClprBundleContentSchema.NEW_ENDPOINT_MANIFEST, newEndpointManifest,
                    ClprEndpointManifest.PROTOBUF);
            // Each unknown field adds its tag varint and its raw bytes. For field 20 with wire
            // type ordinal 2, the tag is 20 << 3 | 2 = 162. That is above 127, so the tag takes
            // two bytes.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // tag (field number and wire type) followed by the raw bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Throws ArithmeticException if the raw byte length does not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // The hash is cached with -1 as the not-yet-computed marker. A result that is itself -1
        // gives the same value but is recomputed on every call.
        if ($hashCode == -1) {
            int result = 1;
            // A field is skipped when it equals the DEFAULT instance's value, so an unset field
            // and a field set to its default hash alike. DEFAULT has null metadata and manifest,
            // so any non-null value of either contributes.
            if (metadata != null && !metadata.equals(DEFAULT.metadata)) {
                result = 31 * result + metadata.hashCode();
            }
            // Each element contributes in list order, and a null element still multiplies by 31,
            // so position matters. An empty list adds nothing.
            if (messages != null) {
                for (final Object o : messages) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                        continue;
                    }
                    result = 31 * result;
                }
            }
            if (newTrustAnchor != null && !newTrustAnchor.equals(DEFAULT.newTrustAnchor)) {
                result = 31 * result + newTrustAnchor.hashCode();
            }
            if (newTrustAnchorId != null && !newTrustAnchorId.equals(DEFAULT.newTrustAnchorId)) {
                result = 31 * result + newTrustAnchorId.hashCode();
            }
            if (newEndpointManifest != null && !newEndpointManifest.equals(DEFAULT.newEndpointManifest)) {
                result = 31 * result + newEndpointManifest.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // spread the bits of the result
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
            // Only the low 32 bits of the mixed value are kept.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        if (that != null && getClass() == that.getClass()) {
            final ClprBundleContent thatObj = (ClprBundleContent) that;
            // This is a fast rejection that applies only when both hashes are already cached and
            // differ. It stays correct only while hashCode() and equals() compare the same fields.
            if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                return false;
            }
            if (metadata == null && thatObj.metadata != null) {
                return false;
            }
            if (metadata != null && !metadata.equals(thatObj.metadata)) {
                return false;
            }
            if (messages == null && thatObj.messages != null) {
                return false;
            }
            if (messages != null && !messages.equals(thatObj.messages)) {
                return false;
            }
            if (newTrustAnchor == null && thatObj.newTrustAnchor != null) {
                return false;
            }
            if (newTrustAnchor != null && !newTrustAnchor.equals(thatObj.newTrustAnchor)) {
                return false;
            }
            if (newTrustAnchorId == null && thatObj.newTrustAnchorId != null) {
                return false;
            }
            if (newTrustAnchorId != null && !newTrustAnchorId.equals(thatObj.newTrustAnchorId)) {
                return false;
            }
            if (newEndpointManifest == null && thatObj.newEndpointManifest != null) {
                return false;
            }
            if (newEndpointManifest != null && !newEndpointManifest.equals(thatObj.newEndpointManifest)) {
                return false;
            }
            // A null and an empty unknown-field list count as equal. The size check is a cheap
            // early exit before the element-by-element compare.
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
        return false;
    }

    @Override
    public String toString() {
        // Unknown fields are appended to the text only when at least one is present.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "ClprBundleContent[metadata=" + metadata + ", messages=" + messages + ", newTrustAnchor="
                + newTrustAnchor + ", newTrustAnchorId=" + newTrustAnchorId + ", newEndpointManifest="
                + newEndpointManifest + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Returns true if field {@code metadata} has a non-default value.
     */
    public boolean hasMetadata() {
        // Set means non-null. A value equal to some default still counts as set.
        return (metadata != null);
    }

    /**
     * Returns the value of the {@code metadata} field, or the given default value if unset.
     */
    public ClprQueueMetadata metadataOrElse(@NonNull final ClprQueueMetadata defaultValue) {
        return hasMetadata() ? metadata : defaultValue;
    }

    /**
     * Returns the value of the {@code metadata} field. When the value was unset, an exception will be thrown.
     *
     * @throws NullPointerException if the value was unset
     */
    @NonNull
    public ClprQueueMetadata metadataOrThrow() {
        // Throws NullPointerException when metadata is unset.
        return Objects.requireNonNull(metadata, "Field metadata is null");
    }

    /**
     * If the {@code metadata} field is set, then calling this method is equivalent to calling
     * {@code ifPresent.accept(metadataOrThrow())}. If the field is not set,
     * the method returns without invoking the {@code ifPresent} argument.
     */
    public void ifMetadata(@NonNull final Consumer<ClprQueueMetadata> ifPresent) {
        if (hasMetadata()) {
            ifPresent.accept(metadata);
        }
    }

    /**
     * Returns true if field {@code newEndpointManifest} has a non-default value.
     */
    public boolean hasNewEndpointManifest() {
        return (newEndpointManifest != null);
    }

    /**
     * Returns the value of the {@code newEndpointManifest} field, or the given default value if unset.
     */
    public ClprEndpointManifest newEndpointManifestOrElse(@NonNull final ClprEndpointManifest defaultValue) {
        return hasNewEndpointManifest() ? newEndpointManifest : defaultValue;
    }

    /**
     * Returns the value of the {@code newEndpointManifest} field. When the value was unset, an exception will be thrown.
     *
     * @throws NullPointerException if the value was unset
     */
    @NonNull
    public ClprEndpointManifest newEndpointManifestOrThrow() {
        return Objects.requireNonNull(newEndpointManifest, "Field newEndpointManifest is null");
    }

    /**
     * If the {@code newEndpointManifest} field is set, then calling this method is equivalent to calling
     * {@code ifPresent.accept(newEndpointManifestOrThrow())}. If the field is not set,
     * the method returns without invoking the {@code ifPresent} argument.
     */
    public void ifNewEndpointManifest(@NonNull final Consumer<ClprEndpointManifest> ifPresent) {
        if (hasNewEndpointManifest()) {
            ifPresent.accept(newEndpointManifest);
        }
    }

    /**
     * Create a Builder instance pre-populated with the contents of this object.
     *
     * @return A new builder
     */
    public Builder copyBuilder() {
        // The builder receives the same messages list and bytes references, not copies.
        return new Builder(metadata, messages, newTrustAnchor, newTrustAnchorId, newEndpointManifest, $unknownFields);
    }

    /**
     * Create a new {@link Builder} instance.
     *
     * @return A new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for a {@link ClprBundleContent}.
     */
    public static final class Builder {
        @Nullable
        private ClprQueueMetadata metadata = null;
        @NonNull
        private List<ClprMessagePayload> messages = Collections.emptyList();
        @NonNull
        private Bytes newTrustAnchor = Bytes.EMPTY;
        @NonNull
        private Bytes newTrustAnchorId = Bytes.EMPTY;
        @Nullable
        private ClprEndpointManifest newEndpointManifest = null;
        private final List<UnknownField> $unknownFields;

        /**
         * Starts with the field defaults: null metadata and manifest, an empty message list, and
         * empty trust anchor bytes.
         */
        public Builder() {
            $unknownFields = null;
        }

        public Builder(
                final ClprQueueMetadata metadata,
                final List<ClprMessagePayload> messages,
                final Bytes newTrustAnchor,
                final Bytes newTrustAnchorId,
                final ClprEndpointManifest newEndpointManifest) {
            $unknownFields = null;
            this.metadata = metadata;
            // Null inputs are normalized here the same way the object's constructors normalize
            // them.
            this.messages = messages == null
            ? Collections.emptyList()
            :
            messages;
            this.newTrustAnchor = newTrustAnchor == null
             ? Bytes.EMPTY
             :
             newTrustAnchor;
            this.newTrustAnchorId = newTrustAnchorId == null
             ? Bytes.EMPTY
             :
             newTrustAnchorId;
            this.newEndpointManifest = newEndpointManifest;
        }

        /**
         * Constructor to be used to help implement #copyBuilder method.
         */
        public Builder(
                final ClprQueueMetadata metadata,
                final List<ClprMessagePayload> messages,
                final Bytes newTrustAnchor,
                final Bytes newTrustAnchorId,
                final ClprEndpointManifest newEndpointManifest,
                final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.metadata = metadata;
            this.messages = messages == null
            ? Collections.emptyList()
            :
            messages;
            this.newTrustAnchor = newTrustAnchor == null
             ? Bytes.EMPTY
             :
             newTrustAnchor;
            this.newTrustAnchorId = newTrustAnchorId == null
             ? Bytes.EMPTY
             :
             newTrustAnchorId;
            this.newEndpointManifest = newEndpointManifest;
        }

        /**
         * Build a {@link ClprBundleContent} object from the fields of this builder.
         *
         * @return A new {@link ClprBundleContent} object, based on this {@link Builder}.
         */
        public ClprBundleContent build() {
            // Goes through the six-argument constructor, so any unknown fields held by the
            // builder are passed on.
            return new ClprBundleContent(
                    metadata ,
                    messages,
                    newTrustAnchor,
                    newTrustAnchorId,
                    newEndpointManifest,
                    $unknownFields)
        ;
        }

        /**
         * Sets the metadata of the bundle.
         *
         * @param metadata the value for the `metadata` field
         * @return the builder
         */
        @NonNull
        public Builder metadata(@Nullable final ClprQueueMetadata metadata) {
            // Passing null returns metadata to unset.
            this.metadata = metadata;
            return this;
        }

        /**
         * Sets the metadata of the bundle.
         *
         * @param builder the builder representing the value for the new field
         * @return the builder
         */
        @NonNull
        public Builder metadata(ClprQueueMetadata.Builder builder) {
            // The nested builder is built right away, so later changes to it do not reach this
            // builder. A null builder throws NullPointerException.
            metadata = ( builder ).build();
            return this;
        }

        /**
         * Sets the ordered list of message payloads.
         *
         * @param messages the value for the `messages` field
         * @return the builder
         */
        @NonNull
        public Builder messages(@NonNull final List<ClprMessagePayload> messages) {

            // Null is accepted despite the annotation and becomes an empty list. A non-null list
            // is kept by reference.
            this.messages = messages != null ? messages : Collections.emptyList();
            return this;
        }

        /**
         * Sets the ordered list of message payloads.
         *
         * @param values the values for the `messages` field
         * @return the builder
         */
        @NonNull
        public Builder messages(@NonNull final ClprMessagePayload... values) {
            // List.of copies the array into an unmodifiable list, so later changes to the array
            // have no effect. Throws NullPointerException if any element is null. A null array
            // gives an empty list.
            this.messages = values == null ? Collections.emptyList()
            : List.of(values);
            return this;
        }

        /**
         * Sets the optional new trust anchor.
         *
         * @param newTrustAnchor the value for the `newTrustAnchor` field
         * @return the builder
         */
        @NonNull
        public Builder newTrustAnchor(@NonNull final Bytes newTrustAnchor) {

            // Null is accepted despite the annotation and becomes Bytes.EMPTY.
            this.newTrustAnchor = newTrustAnchor != null ? newTrustAnchor : Bytes.EMPTY;
            return this;
        }

        /**
         * Sets the optional new trust anchor identifier.
         *
         * @param newTrustAnchorId the value for the `newTrustAnchorId` field
         * @return the builder
         */
        @NonNull
        public Builder newTrustAnchorId(@NonNull final Bytes newTrustAnchorId) {

            // Null is accepted despite the annotation and becomes Bytes.EMPTY.
            this.newTrustAnchorId = newTrustAnchorId != null ? newTrustAnchorId : Bytes.EMPTY;
            return this;
        }

        /**
         * Sets the optional endpoint manifest.
         *
         * @param newEndpointManifest the value for the `newEndpointManifest` field
         * @return the builder
         */
        @NonNull
        public Builder newEndpointManifest(@Nullable final ClprEndpointManifest newEndpointManifest) {
            // Passing null returns the manifest to unset.
            this.newEndpointManifest = newEndpointManifest;
            return this;
        }

        /**
         * Sets the optional endpoint manifest.
         *
         * @param builder the builder representing the value for the new field
         * @return the builder
         */
        @NonNull
        public Builder newEndpointManifest(ClprEndpointManifest.Builder builder) {
            // The nested builder is built right away. A null builder throws NullPointerException.
            newEndpointManifest = ( builder ).build();
            return this;
        }

        /**
         * Gets the metadata.
         */
        public ClprQueueMetadata metadata() {
            return metadata;
        }

        /**
         * Gets the messages.
         */
        public List<ClprMessagePayload> messages() {
            return messages;
        }

        /**
         * Gets the newTrustAnchor.
         */
        public Bytes newTrustAnchor() {
            return newTrustAnchor;
        }

        /**
         * Gets the newTrustAnchorId.
         */
        public Bytes newTrustAnchorId() {
            return newTrustAnchorId;
        }

        /**
         * Gets the newEndpointManifest.
         */
        public ClprEndpointManifest newEndpointManifest() {
            return newEndpointManifest;
        }
    }
}
