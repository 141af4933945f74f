package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.SemanticVersionJsonCodec;
import com.evnovia.hapi.node.base.codec.SemanticVersionProtoCodec;
import com.evnovia.hapi.node.base.schema.SemanticVersionSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The entire protobuf API for Evnovia Services or HAPI is defined with a
 * Semantic Version scheme. The format of the version tracked here is
 * `major.minor.patch`, with optional `pre` and `build` strings
 * as defined by SemVer 2.0.0 (see https://SemVer.org).
 * <p>
 * Examples: <ul>
 *     <li>`0.5.0`, with no pre or build string.</li> <li>`1.1.2+abc.1` with
 *     "abc.1"
 *         in the build string and no pre-string.</li> </ul> Section 11
 *         of SemVer provides details regarding precedence.
 */
public final class SemanticVersion {
    /** A {@link Codec} for serializing and deserializing {@link SemanticVersion} */
    public static final Codec<SemanticVersion> PROTOBUF = new SemanticVersionProtoCodec();

    /**
     * A {@link JsonCodec} for parsing and writing {@link SemanticVersion}
     */
    public static final JsonCodec<SemanticVersion> JSON = new SemanticVersionJsonCodec();

    /** The default instance of {@link SemanticVersion} */
    public static final SemanticVersion DEFAULT = newBuilder().build();

    private final int major;
    private final int minor;
    private final int patch;
    @NonNull
    private final String pre;
    @NonNull
    private final String build;

    /**
     * Cached hash and size, where -1 means not yet computed. All fields are final, so both caches
     * stay valid.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;

    /** Unknown fields kept from parsing, or null if there are none. */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * A protobuf constructor for the {@link SemanticVersion} object.
     *
     * @param major The major version of the protobuf (non-negative
     *     number).
     * @param minor The minor version of the protobuf (non-negative
     *     number).
     * @param patch The patch version of the protobuf (non-negative
     *     number).
     * @param pre A pre string (per SemVer).
     * @param build A build string (per SemVer).
     */
    public SemanticVersion(final int major, final int minor, final int patch, @Nullable final String pre, @Nullable final String build) {
        this(major, minor, patch, pre, build, null);
    }

    /**
     * A protobuf constructor for the {@link SemanticVersion} object.
     *
     * @param major The major version of the protobuf (non-negative
     *     number).
     * @param minor The minor version of the protobuf (non-negative
     *     number).
     * @param patch The patch version of the protobuf (non-negative
     *     number).
     * @param pre A pre string (per SemVer).
     * @param build A build string (per SemVer).
     * @param $unknownFields the unknown fields kept from parsing, or null if there are none
     */
    public SemanticVersion(final int major, final int minor, final int patch, @Nullable final String pre, @Nullable final String build,
            @Nullable final List<UnknownField> $unknownFields) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        // Null pre and build become empty strings, so the getters never return null. A version
        // built with null strings equals one built with empty strings.
        this.pre = pre != null ? pre : "";
        this.build = build != null ? build : "";
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * The major version of the protobuf (non-negative number).
     * @return the value of the major field.
     */
    public int major() {
        return major;
    }

    /**
     * The minor version of the protobuf (non-negative number).
     * @return the value of the minor field.
     */
    public int minor() {
        return minor;
    }

    /**
     * The patch version of the protobuf (non-negative number).
     * @return the value of the patch field.
     */
    public int patch() {
        return patch;
    }

    /**
     * A pre string (per SemVer).
     * @return the value of the pre field.
     */
    public String pre() {
        return pre;
    }

    /**
     * A build string (per SemVer).
     * @return the value of the build field.
     */
    public String build() {
        return build;
    }

    /**
     * Gets the unknown fields from parsing this object.
     *
     * @return The unknown fields. Never null.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size of this object when written to protobuf, in bytes.
     *
     * @return the number of bytes that an object will contain when written to protobuf.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Sizes are summed in schema order and cached, since the instance cannot change.
            _size += ProtoWriterTools.sizeOfInteger(SemanticVersionSchema.MAJOR, major, true);
            _size += ProtoWriterTools.sizeOfInteger(SemanticVersionSchema.MINOR, minor, true);
            _size += ProtoWriterTools.sizeOfInteger(SemanticVersionSchema.PATCH, patch, true);
            _size += ProtoWriterTools.sizeOfString(SemanticVersionSchema.PRE, pre, true);
            _size += ProtoWriterTools.sizeOfString(SemanticVersionSchema.BUILD, build, true);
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

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Only fields that differ from DEFAULT (0.0.0 with empty strings) are mixed in.
            // Version 1.1.2 gives 31 * (31 * (31 * 1 + 1) + 1) + 2 = 30785. Versions 0.5.0 and
            // 5.0.0 both give 31 * 1 + 5 = 36, and equals still separates them.
            if (major != DEFAULT.major) result = 31 * result + Integer.hashCode(major);
            if (minor != DEFAULT.minor) result = 31 * result + Integer.hashCode(minor);
            if (patch != DEFAULT.patch) result = 31 * result + Integer.hashCode(patch);
            if (pre != null && !pre.equals(DEFAULT.pre)) result = 31 * result + pre.hashCode();
            if (build != null && !build.equals(DEFAULT.build)) result = 31 * result + build.hashCode();
            // Widens to long and mixes with shift-add and shift-xor rounds. The cast below keeps
            // the low 32 bits.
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

    @Override
    public boolean equals(final Object that) {
        if (that == null || getClass() != that.getClass()) return false;
        final SemanticVersion thatObj = (SemanticVersion) that;
        // Equality is exact on every number and string and does not follow SemVer precedence. For
        // example, 1.0.0+a and 1.0.0+b are not equal here.
        if (major != thatObj.major) return false;
        if (minor != thatObj.minor) return false;
        if (patch != thatObj.patch) return false;
        // pre and build are never null after construction, so only the String.equals checks
        // decide.
        if (pre == null && thatObj.pre != null) return false;
        if (pre != null && !pre.equals(thatObj.pre)) return false;
        if (build == null && thatObj.build != null) return false;
        if (build != null && !build.equals(thatObj.build)) return false;
        return true;
    }

    @Override
    public String toString() {
        return "SemanticVersion["
            + "major=" + major + ", "
            + "minor=" + minor + ", "
            + "patch=" + patch + ", "
            + "pre=" + pre + ", "
            + "build=" + build
        + ']';
    }

    /**
     * Create a new {@link Builder} from this {@link SemanticVersion}
     * @return A builder
     */
    public Builder copyBuilder() {
        // The copy builder starts from this version's values. Later setter calls leave this
        // instance unchanged.
        return new Builder(major, minor, patch, pre, build);
    }

    /**
     * Create a new {@link Builder}
     * @return A builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for {@link SemanticVersion}.
     * @see SemanticVersion
     */
    public static final class Builder {
        /**
         * Builder defaults are zeros and empty strings, which is exactly what DEFAULT holds.
         */
        private int major = 0;
        private int minor = 0;
        private int patch = 0;
        @NonNull
        private String pre = "";
        @NonNull
        private String build = "";

        /**
         * No-arg constructor for {@link Builder}
         */
        public Builder() {}

        /**
         * Construct a builder with the given field values.
         */
        public Builder(final int major, final int minor, final int patch, final @Nullable String pre, final @Nullable String build) {
            this.major = major;
            this.minor = minor;
            this.patch = patch;
            this.pre = pre != null ? pre : "";
            this.build = build != null ? build : "";
        }

        /**
         * Builds a {@link SemanticVersion} object with the current field values in this builder. Unset fields
         * will be set to default values for the reference object.
         *
         * @return A {@link SemanticVersion} constructed from the field values in this builder.
         */
        public SemanticVersion build() {
            // build() with no arguments returns the version, while build(String) below sets the
            // build string. The two overloads share a name with the field and are told apart by
            // arity.
            return new SemanticVersion(major, minor, patch, pre, build);
        }

        /**
         * Setter for the field 'major'.
         *
         * @param major The major version of the protobuf (non-negative number).
         * @return a reference to this Builder.
         */
        public Builder major(final int major) {
            this.major = major;
            return this;
        }
        /**
         * Setter for the field 'minor'.
         *
         * @param minor The minor version of the protobuf (non-negative number).
         * @return a reference to this Builder.
         */
        public Builder minor(final int minor) {
            this.minor = minor;
            return this;
        }
        /**
         * Setter for the field 'patch'.
         *
         * @param patch The patch version of the protobuf (non-negative number).
         * @return a reference to this Builder.
         */
        public Builder patch(final int patch) {
            this.patch = patch;
            return this;
        }
        /**
         * Setter for the field 'pre'.
         *
         * @param pre A pre string (per SemVer).
         * @return a reference to this Builder.
         */
        public Builder pre(@NonNull final String pre) {
            // Null is accepted here despite @NonNull and mapped to an empty string.
            this.pre = pre != null ? pre : "";
            return this;
        }
        /**
         * Setter for the field 'build'.
         *
         * @param build A build string (per SemVer).
         * @return a reference to this Builder.
         */
        public Builder build(@NonNull final String build) {
            // Null becomes an empty string, keeping the field non-null.
            this.build = build != null ? build : "";
            return this;
        }

    }
}
