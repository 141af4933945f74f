/*
 * Models a version report as two optional SemanticVersion values plus a list of PluginVersion
 * entries; each entry holds a string id, an optional SemanticVersion and a list of feature-name
 * strings. Both types keep any unknown protobuf fields passed to them, so those fields count
 * toward the encoded size and also affect equality, hashing and printing. Instances come from the
 * constructors or a Builder: newBuilder starts empty, copyBuilder starts from an existing
 * instance, and build() hands the builder's state to the four-argument constructor. Encoded size
 * and hash code are computed on the first call and cached per instance, so the lists must not
 * change after construction.
 */
package org.selvenix.block.api;

import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import org.selvenix.block.api.codec.BlockNodeVersionsJsonCodec;
import org.selvenix.block.api.codec.BlockNodeVersionsProtoCodec;
import org.selvenix.block.api.schema.BlockNodeVersionsSchema;

/**
 * All fields are final, and lists are stored as the reference passed in. After construction, only
 * the two lazily filled caches (hash and size) change.
 */
public final class BlockNodeVersions {
    public static final Codec<BlockNodeVersions> PROTOBUF = new BlockNodeVersionsProtoCodec();
    public static final JsonCodec<BlockNodeVersions> JSON = new BlockNodeVersionsJsonCodec();
    /**
     * Built from an empty builder, so both versions are null, the plugin list is empty and there
     * are no unknown fields. hashCode compares against these values and leaves out any field equal
     * to them. It is declared after PROTOBUF and JSON, so both codecs already exist when it is
     * built.
     */
    public static final BlockNodeVersions DEFAULT = newBuilder().build();
    @Nullable
    private final SemanticVersion streamProtoVersion;
    @Nullable
    private final SemanticVersion blockNodeVersion;
    @NonNull
    private final List<PluginVersion> installedPluginVersions;
    /**
     * -1 means not yet computed. If the mixed hash happens to come out as -1, it is recomputed on
     * every call, but the result is the same each time.
     */
    private int $hashCode = -1;
    /**
     * Same -1 convention as the hash cache. It is filled by protobufSize and never reset, so it
     * assumes the contents never change.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Null when no unknown fields were supplied. getUnknownFields, equals and toString treat null
     * the same as an empty list.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Leaves unknown fields null. A null plugin list becomes an empty list, so
     * installedPluginVersions never returns null. A non-null list is kept as the same reference,
     * without copying.
     */
    public BlockNodeVersions(SemanticVersion streamProtoVersion, SemanticVersion blockNodeVersion, List<PluginVersion> installedPluginVersions) {
        this.$unknownFields = null;
        this.streamProtoVersion = streamProtoVersion;
        this.blockNodeVersion = blockNodeVersion;
        this.installedPluginVersions = installedPluginVersions == null ? Collections.emptyList() : installedPluginVersions;
    }

    /**
     * Wraps unknown fields in an unmodifiable view. The view blocks writes through this object but
     * still reflects later changes to the caller's list. The other arguments are handled exactly
     * as in the three-argument constructor.
     */
    public BlockNodeVersions(SemanticVersion streamProtoVersion, SemanticVersion blockNodeVersion, List<PluginVersion> installedPluginVersions, List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.streamProtoVersion = streamProtoVersion;
        this.blockNodeVersion = blockNodeVersion;
        this.installedPluginVersions = installedPluginVersions == null ? Collections.emptyList() : installedPluginVersions;
    }

    public SemanticVersion streamProtoVersion() {
        return this.streamProtoVersion;
    }

    public SemanticVersion blockNodeVersion() {
        return this.blockNodeVersion;
    }

    public List<PluginVersion> installedPluginVersions() {
        return this.installedPluginVersions;
    }

    /**
     * Never returns null: when no unknown fields were given, it returns the shared raw empty list
     * instead.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return this.$unknownFields == null ? Collections.EMPTY_LIST : this.$unknownFields;
    }

    /**
     * Sums the tagged size of each known field, then each unknown field's tag and raw bytes. The
     * total is cached on the first call, so later calls return it without walking the lists.
     */
    public int protobufSize() {
        if (this.$protobufEncodedSize == -1) {
            int _size = 0;
            // The absent-value case for the two optional messages is handled inside
            // ProtoWriterTools; this method only passes the field, value and codec through.
            _size += ProtoWriterTools.sizeOfMessage(BlockNodeVersionsSchema.STREAM_PROTO_VERSION, this.streamProtoVersion, SemanticVersion.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(BlockNodeVersionsSchema.BLOCK_NODE_VERSION, this.blockNodeVersion, SemanticVersion.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(BlockNodeVersionsSchema.INSTALLED_PLUGIN_VERSIONS, this.installedPluginVersions, PluginVersion.PROTOBUF);
            // Unknown fields are added after the known fields, so they count toward the same total
            // that a writer would emit.
            if (this.$unknownFields != null) {
                for(int i = 0; i < this.$unknownFields.size(); ++i) {
                    UnknownField uf = this.$unknownFields.get(i);
                    // The tag varint packs the field number above three bits of wire type. For
                    // example, field 5 with wire type ordinal 2 gives 5<<3|2 = 42, which fits in
                    // one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // The byte length is a long. Math.toIntExact throws ArithmeticException if it
                    // exceeds the int range, rather than silently wrapping the total.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }

            // Caching here means a later change to any held list does not update the size
            // returned.
            this.$protobufEncodedSize = _size;
        }

        return this.$protobufEncodedSize;
    }

    /**
     * Uses a 31-multiplier fold over the fields, then a fixed shift-add/xor mix, and caches the
     * result. A field equal to the DEFAULT instance's value is left out of the fold entirely.
     */
    public int hashCode() {
        if (this.$hashCode == -1) {
            int result = 1;
            // DEFAULT holds null here, so in practice every non-null version contributes and a
            // null one is skipped.
            if (this.streamProtoVersion != null && !this.streamProtoVersion.equals(DEFAULT.streamProtoVersion)) {
                result = 31 * result + this.streamProtoVersion.hashCode();
            }

            if (this.blockNodeVersion != null && !this.blockNodeVersion.equals(DEFAULT.blockNodeVersion)) {
                result = 31 * result + this.blockNodeVersion.hashCode();
            }

            // Each element contributes, including nulls, so list order and length both change the
            // result.
            List<PluginVersion> list$installedPluginVersions = this.installedPluginVersions;
            if (list$installedPluginVersions != null) {
                Iterator iterator = list$installedPluginVersions.iterator();

                while(iterator.hasNext()) {
                    Object o = iterator.next();
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        // A null element still shifts the accumulator, so [a, null] and [a] give
                        // different values.
                        result = 31 * result;
                    }
                }
            }

            // Unknown fields are folded in order, matching equals, which treats unknown lists as
            // equal only when their order and contents match.
            if (this.$unknownFields != null) {
                for(int i = 0; i < this.$unknownFields.size(); ++i) {
                    result = 31 * result + this.$unknownFields.get(i).hashCode();
                }
            }

            // Widening to long lets the shifts carry bits past bit 31, and the xor-shifts fold
            // them back down. This spreads small differences across the whole value before the
            // final cast.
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
            // The cast keeps only the low 32 bits of the mixed long.
            this.$hashCode = (int)hashCode;
        }

        return this.$hashCode;
    }

    /**
     * Requires the exact same class, then compares each field in turn. The first mismatch returns
     * false.
     */
    public boolean equals(Object that) {
        if (that != null && this.getClass() == that.getClass()) {
            BlockNodeVersions thatObj = (BlockNodeVersions)that;
            // This shortcut runs only when both objects already cached a hash. Different cached
            // hashes prove inequality; equal hashes still fall through to the field checks.
            if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
                return false;
            } else if (this.streamProtoVersion == null && thatObj.streamProtoVersion != null) {
                return false;
            } else if (this.streamProtoVersion != null && !this.streamProtoVersion.equals(thatObj.streamProtoVersion)) {
                return false;
            } else if (this.blockNodeVersion == null && thatObj.blockNodeVersion != null) {
                return false;
            } else if (this.blockNodeVersion != null && !this.blockNodeVersion.equals(thatObj.blockNodeVersion)) {
                return false;
            } else if (this.installedPluginVersions == null && thatObj.installedPluginVersions != null) {
                return false;
            } else if (this.installedPluginVersions != null && !this.installedPluginVersions.equals(thatObj.installedPluginVersions)) {
                return false;
            } else {
                // Null and empty unknown-field lists count as equal. Otherwise sizes are compared
                // first, then contents in order.
                if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
                    if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) {
                        return false;
                    }

                    if (!this.$unknownFields.equals(thatObj.$unknownFields)) {
                        return false;
                    }
                } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Unknown fields are printed only when present. Each one writes itself into a shared builder,
     * separated by ", ".
     */
    public String toString() {
        String $ufstr = null;
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();

            for(int i = 0; i < this.$unknownFields.size(); ++i) {
                if (i > 0) {
                    sb.append(", ");
                }

                this.$unknownFields.get(i).printToString(sb);
            }

            $ufstr = sb.toString();
        }

        // Nothing is appended for unknown fields when there are none, so the output stays at the
        // three known fields.
        return "BlockNodeVersions[streamProtoVersion=" + this.streamProtoVersion + ", blockNodeVersion=" + this.blockNodeVersion + ", installedPluginVersions=" + this.installedPluginVersions + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Presence means non-null. There is no matching check for installedPluginVersions, because the
     * constructors never leave it null.
     */
    public boolean hasStreamProtoVersion() {
        return this.streamProtoVersion != null;
    }

    /**
     * The default is returned only when the field is null; a stored value always wins.
     */
    public SemanticVersion streamProtoVersionOrElse(@NonNull SemanticVersion defaultValue) {
        return this.hasStreamProtoVersion() ? this.streamProtoVersion : defaultValue;
    }

    /**
     * Throws NullPointerException with the field name when the version is absent.
     */
    @NonNull
    public SemanticVersion streamProtoVersionOrThrow() {
        return Objects.requireNonNull(this.streamProtoVersion, "Field streamProtoVersion is null");
    }

    /**
     * The consumer is not called at all when the version is absent.
     */
    public void ifStreamProtoVersion(@NonNull Consumer<SemanticVersion> ifPresent) {
        if (this.hasStreamProtoVersion()) {
            ifPresent.accept(this.streamProtoVersion);
        }

    }

    public boolean hasBlockNodeVersion() {
        return this.blockNodeVersion != null;
    }

    public SemanticVersion blockNodeVersionOrElse(@NonNull SemanticVersion defaultValue) {
        return this.hasBlockNodeVersion() ? this.blockNodeVersion : defaultValue;
    }

    @NonNull
    public SemanticVersion blockNodeVersionOrThrow() {
        return Objects.requireNonNull(this.blockNodeVersion, "Field blockNodeVersion is null");
    }

    public void ifBlockNodeVersion(@NonNull Consumer<SemanticVersion> ifPresent) {
        if (this.hasBlockNodeVersion()) {
            ifPresent.accept(this.blockNodeVersion);
        }

    }

    /**
     * Passes the unknown fields along, so the copy builds an equal instance until a setter changes
     * something. The plugin list is passed by reference, not copied.
     */
    public Builder copyBuilder() {
        return new Builder(this.streamProtoVersion, this.blockNodeVersion, this.installedPluginVersions, this.$unknownFields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A mutable staging object whose defaults match DEFAULT: both versions null and an empty
     * plugin list.
     */
    public static final class Builder {
        @Nullable
        private SemanticVersion streamProtoVersion = null;
        @Nullable
        private SemanticVersion blockNodeVersion = null;
        @NonNull
        private List<PluginVersion> installedPluginVersions = Collections.emptyList();
        /**
         * Final with no setter, so a builder carries unknown fields only when created through the
         * four-argument constructor or copyBuilder.
         */
        private final List<UnknownField> $unknownFields;

        public Builder() {
            this.$unknownFields = null;
        }

        public Builder(SemanticVersion streamProtoVersion, SemanticVersion blockNodeVersion, List<PluginVersion> installedPluginVersions) {
            this.$unknownFields = null;
            this.streamProtoVersion = streamProtoVersion;
            this.blockNodeVersion = blockNodeVersion;
            this.installedPluginVersions = installedPluginVersions == null ? Collections.emptyList() : installedPluginVersions;
        }

        /**
         * Used by copyBuilder. The unknown fields are wrapped again, and build() hands that list
         * to the instance constructor, which wraps it once more.
         */
        public Builder(SemanticVersion streamProtoVersion, SemanticVersion blockNodeVersion, List<PluginVersion> installedPluginVersions, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.streamProtoVersion = streamProtoVersion;
            this.blockNodeVersion = blockNodeVersion;
            this.installedPluginVersions = installedPluginVersions == null ? Collections.emptyList() : installedPluginVersions;
        }

        /**
         * Each call creates a new instance from the current state. Later setter calls do not
         * affect instances already built.
         */
        public BlockNodeVersions build() {
            return new BlockNodeVersions(this.streamProtoVersion, this.blockNodeVersion, this.installedPluginVersions, this.$unknownFields);
        }

        public Builder streamProtoVersion(@Nullable SemanticVersion streamProtoVersion) {
            this.streamProtoVersion = streamProtoVersion;
            return this;
        }

        /**
         * Builds the nested value immediately. Later changes to the passed builder are not seen.
         */
        public Builder streamProtoVersion(SemanticVersion.Builder builder) {
            this.streamProtoVersion = builder.build();
            return this;
        }

        public Builder blockNodeVersion(@Nullable SemanticVersion blockNodeVersion) {
            this.blockNodeVersion = blockNodeVersion;
            return this;
        }

        public Builder blockNodeVersion(SemanticVersion.Builder builder) {
            this.blockNodeVersion = builder.build();
            return this;
        }

        /**
         * A null argument is replaced by an empty list, so build() never receives a null list.
         */
        public Builder installedPluginVersions(@NonNull List<PluginVersion> installedPluginVersions) {
            this.installedPluginVersions = installedPluginVersions != null ? installedPluginVersions : Collections.emptyList();
            return this;
        }

        /**
         * A null array gives an empty list. Otherwise List.of makes an immutable copy, which
         * throws NullPointerException if any element is null.
         */
        public Builder installedPluginVersions(PluginVersion... values) {
            this.installedPluginVersions = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        public SemanticVersion streamProtoVersion() {
            return this.streamProtoVersion;
        }

        public SemanticVersion blockNodeVersion() {
            return this.blockNodeVersion;
        }

        public List<PluginVersion> installedPluginVersions() {
            return this.installedPluginVersions;
        }
    }

    /**
     * Has the same structure as the outer type. The string id and the feature list are never null
     * after construction, and only pluginSoftwareVersion is optional.
     */
    public static final class PluginVersion {
        public static final Codec<PluginVersion> PROTOBUF = new BlockNodeVersionsProtoCodec.PluginVersionProtoCodec();
        public static final JsonCodec<PluginVersion> JSON = new BlockNodeVersionsJsonCodec.PluginVersionJsonCodec();
        /**
         * Built from an empty builder, so its id is "" and its hashCode uses that as the value to
         * skip.
         */
        public static final PluginVersion DEFAULT = newBuilder().build();
        @NonNull
        private final String pluginId;
        @Nullable
        private final SemanticVersion pluginSoftwareVersion;
        @NonNull
        private final List<String> pluginFeatureNames;
        /**
         * Same -1 sentinel caching as the outer type. A computed value of -1 is recomputed on each
         * call.
         */
        private int $hashCode = -1;
        private int $protobufEncodedSize = -1;
        private final List<UnknownField> $unknownFields;

        public PluginVersion(String pluginId, SemanticVersion pluginSoftwareVersion, List<String> pluginFeatureNames) {
            this.$unknownFields = null;
            // A null id becomes "". This is why there is no hasPluginId: the id is always present.
            this.pluginId = pluginId != null ? pluginId : "";
            this.pluginSoftwareVersion = pluginSoftwareVersion;
            this.pluginFeatureNames = pluginFeatureNames != null ? pluginFeatureNames : Collections.emptyList();
        }

        public PluginVersion(String pluginId, SemanticVersion pluginSoftwareVersion, List<String> pluginFeatureNames, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.pluginId = pluginId != null ? pluginId : "";
            this.pluginSoftwareVersion = pluginSoftwareVersion;
            this.pluginFeatureNames = pluginFeatureNames != null ? pluginFeatureNames : Collections.emptyList();
        }

        public String pluginId() {
            return this.pluginId;
        }

        public SemanticVersion pluginSoftwareVersion() {
            return this.pluginSoftwareVersion;
        }

        public List<String> pluginFeatureNames() {
            return this.pluginFeatureNames;
        }

        @NonNull
        public List<UnknownField> getUnknownFields() {
            return this.$unknownFields == null ? Collections.EMPTY_LIST : this.$unknownFields;
        }

        /**
         * Adds the id string, the optional version message and each feature name, then the unknown
         * fields as tag varint plus raw bytes. The total is cached after the first call.
         */
        public int protobufSize() {
            if (this.$protobufEncodedSize == -1) {
                int _size = 0;
                // The boolean argument is passed through to ProtoWriterTools unchanged.
                _size += ProtoWriterTools.sizeOfString(BlockNodeVersionsSchema.PluginVersionSchema.PLUGIN_ID, this.pluginId, true);
                _size += ProtoWriterTools.sizeOfMessage(BlockNodeVersionsSchema.PluginVersionSchema.PLUGIN_SOFTWARE_VERSION, this.pluginSoftwareVersion, SemanticVersion.PROTOBUF);
                _size += ProtoWriterTools.sizeOfStringList(BlockNodeVersionsSchema.PluginVersionSchema.PLUGIN_FEATURE_NAMES, this.pluginFeatureNames);
                if (this.$unknownFields != null) {
                    for(int i = 0; i < this.$unknownFields.size(); ++i) {
                        UnknownField uf = this.$unknownFields.get(i);
                        _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                        _size += Math.toIntExact(uf.bytes().length());
                    }
                }

                this.$protobufEncodedSize = _size;
            }

            return this.$protobufEncodedSize;
        }

        /**
         * An id equal to DEFAULT's is left out of the fold, so an empty id and an id of "" hash
         * the same (both become "" in the constructor). A non-null version is always folded in.
         */
        public int hashCode() {
            if (this.$hashCode == -1) {
                int result = 1;
                // pluginId is never null after construction, so only the comparison with DEFAULT
                // decides whether it contributes.
                if (this.pluginId != null && !this.pluginId.equals(DEFAULT.pluginId)) {
                    result = 31 * result + this.pluginId.hashCode();
                }

                if (this.pluginSoftwareVersion != null && !this.pluginSoftwareVersion.equals(DEFAULT.pluginSoftwareVersion)) {
                    result = 31 * result + this.pluginSoftwareVersion.hashCode();
                }

                List<String> list$pluginFeatureNames = this.pluginFeatureNames;
                if (list$pluginFeatureNames != null) {
                    Iterator iterator = list$pluginFeatureNames.iterator();

                    while(iterator.hasNext()) {
                        Object o = iterator.next();
                        if (o != null) {
                            result = 31 * result + o.hashCode();
                        } else {
                            result = 31 * result;
                        }
                    }
                }

                if (this.$unknownFields != null) {
                    for(int i = 0; i < this.$unknownFields.size(); ++i) {
                        result = 31 * result + this.$unknownFields.get(i).hashCode();
                    }
                }

                // The same widening and shift-add/xor mix as the outer hashCode, with the low 32
                // bits kept.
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
                this.$hashCode = (int)hashCode;
            }

            return this.$hashCode;
        }

        /**
         * Compares the id, version and feature list in turn, then the unknown fields with null
         * treated as empty. It requires the exact same class.
         */
        public boolean equals(Object that) {
            if (that != null && this.getClass() == that.getClass()) {
                PluginVersion thatObj = (PluginVersion)that;
                // Different cached hashes prove inequality; if either side has not cached a hash,
                // the full field comparison runs.
                if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
                    return false;
                } else if (this.pluginId == null && thatObj.pluginId != null) {
                    return false;
                } else if (this.pluginId != null && !this.pluginId.equals(thatObj.pluginId)) {
                    return false;
                } else if (this.pluginSoftwareVersion == null && thatObj.pluginSoftwareVersion != null) {
                    return false;
                } else if (this.pluginSoftwareVersion != null && !this.pluginSoftwareVersion.equals(thatObj.pluginSoftwareVersion)) {
                    return false;
                } else if (this.pluginFeatureNames == null && thatObj.pluginFeatureNames != null) {
                    return false;
                } else if (this.pluginFeatureNames != null && !this.pluginFeatureNames.equals(thatObj.pluginFeatureNames)) {
                    return false;
                } else {
                    // Sizes are compared before contents, so lists of different lengths are
                    // rejected without walking them.
                    if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
                        if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) {
                            return false;
                        }

                        if (!this.$unknownFields.equals(thatObj.$unknownFields)) {
                            return false;
                        }
                    } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                        return false;
                    }

                    return true;
                }
            } else {
                return false;
            }
        }

        /**
         * Same layout as the outer toString. Unknown fields appear only when at least one is
         * present.
         */
        public String toString() {
            String $ufstr = null;
            if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
                StringBuilder sb = new StringBuilder();

                for(int i = 0; i < this.$unknownFields.size(); ++i) {
                    if (i > 0) {
                        sb.append(", ");
                    }

                    this.$unknownFields.get(i).printToString(sb);
                }

                $ufstr = sb.toString();
            }

            return "PluginVersion[pluginId=" + this.pluginId + ", pluginSoftwareVersion=" + this.pluginSoftwareVersion + ", pluginFeatureNames=" + this.pluginFeatureNames + ($ufstr == null ? "" : ", " + $ufstr) + "]";
        }

        /**
         * Presence means non-null. It is the only optional field in this type.
         */
        public boolean hasPluginSoftwareVersion() {
            return this.pluginSoftwareVersion != null;
        }

        public SemanticVersion pluginSoftwareVersionOrElse(@NonNull SemanticVersion defaultValue) {
            return this.hasPluginSoftwareVersion() ? this.pluginSoftwareVersion : defaultValue;
        }

        @NonNull
        public SemanticVersion pluginSoftwareVersionOrThrow() {
            return Objects.requireNonNull(this.pluginSoftwareVersion, "Field pluginSoftwareVersion is null");
        }

        public void ifPluginSoftwareVersion(@NonNull Consumer<SemanticVersion> ifPresent) {
            if (this.hasPluginSoftwareVersion()) {
                ifPresent.accept(this.pluginSoftwareVersion);
            }

        }

        /**
         * Carries the unknown fields, so building from the copy yields an equal PluginVersion
         * until something is changed.
         */
        public Builder copyBuilder() {
            return new Builder(this.pluginId, this.pluginSoftwareVersion, this.pluginFeatureNames, this.$unknownFields);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Defaults match PluginVersion.DEFAULT: an empty id, no version and an empty feature list.
         */
        public static final class Builder {
            @NonNull
            private String pluginId = "";
            @Nullable
            private SemanticVersion pluginSoftwareVersion = null;
            @NonNull
            private List<String> pluginFeatureNames = Collections.emptyList();
            /**
             * Final and without a setter, so only the four-argument constructor or copyBuilder can
             * supply unknown fields.
             */
            private final List<UnknownField> $unknownFields;

            public Builder() {
                this.$unknownFields = null;
            }

            public Builder(String pluginId, SemanticVersion pluginSoftwareVersion, List<String> pluginFeatureNames) {
                this.$unknownFields = null;
                // Applies the same null-to-empty rules as the PluginVersion constructor, so
                // build() never passes a null id or list.
                this.pluginId = pluginId != null ? pluginId : "";
                this.pluginSoftwareVersion = pluginSoftwareVersion;
                this.pluginFeatureNames = pluginFeatureNames != null ? pluginFeatureNames : Collections.emptyList();
            }

            public Builder(String pluginId, SemanticVersion pluginSoftwareVersion, List<String> pluginFeatureNames, List<UnknownField> $unknownFields) {
                this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
                this.pluginId = pluginId != null ? pluginId : "";
                this.pluginSoftwareVersion = pluginSoftwareVersion;
                this.pluginFeatureNames = pluginFeatureNames != null ? pluginFeatureNames : Collections.emptyList();
            }

            public PluginVersion build() {
                return new PluginVersion(this.pluginId, this.pluginSoftwareVersion, this.pluginFeatureNames, this.$unknownFields);
            }

            /**
             * A null argument is stored as "" despite the NonNull annotation, keeping the
             * builder's id non-null.
             */
            public Builder pluginId(@NonNull String pluginId) {
                this.pluginId = pluginId != null ? pluginId : "";
                return this;
            }

            public Builder pluginSoftwareVersion(@Nullable SemanticVersion pluginSoftwareVersion) {
                this.pluginSoftwareVersion = pluginSoftwareVersion;
                return this;
            }

            public Builder pluginSoftwareVersion(SemanticVersion.Builder builder) {
                this.pluginSoftwareVersion = builder.build();
                return this;
            }

            /**
             * A null list is replaced by an empty one. A non-null list is stored by reference, so
             * changing it before build() changes what is built.
             */
            public Builder pluginFeatureNames(@NonNull List<String> pluginFeatureNames) {
                this.pluginFeatureNames = pluginFeatureNames != null ? pluginFeatureNames : Collections.emptyList();
                return this;
            }

            /**
             * A null array gives an empty list. Otherwise List.of makes an immutable copy and
             * rejects null elements with NullPointerException.
             */
            public Builder pluginFeatureNames(String... values) {
                this.pluginFeatureNames = values == null ? Collections.emptyList() : List.of(values);
                return this;
            }

            public String pluginId() {
                return this.pluginId;
            }

            public SemanticVersion pluginSoftwareVersion() {
                return this.pluginSoftwareVersion;
            }

            public List<String> pluginFeatureNames() {
                return this.pluginFeatureNames;
            }
        }
    }
}
