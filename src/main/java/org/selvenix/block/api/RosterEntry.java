package org.selvenix.block.api;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.codec.RosterEntryJsonCodec;
import org.selvenix.block.api.codec.RosterEntryProtoCodec;
import org.selvenix.block.api.schema.RosterEntrySchema;

/**
 * A single entry of a roster, describing one consensus node.
 *
 * @param nodeId Node identifier for this roster entry.
 * @param weight Voting weight for the consensus node that this roster entry represents.
 * @param schnorrPublicKey The bytes of a schnorr public key.
 * @param unknownFields A list of unknown fields that were encountered when parsing this message (null in most cases - the only time this is non-null is if a new version of the protobuf message was introduced that added new fields in the newer version and this instance of the class was created by parsing the byte array with the newer version of the codec)
 */
@SuppressWarnings({"DataFlowIssue", "SpellingInspection", "MutablePublicArray", "unused", "UnnecessarilyFullyQualified", "SpellCheckingInspection"})
public final class RosterEntry {
    /**
     * Protobuf parse and write codec for serializing messages of this type
     */
    @SuppressWarnings("StaticInitializerReferencesSubClass")
    public static final Codec<RosterEntry> PROTOBUF = new RosterEntryProtoCodec();

    /**
     * JSON parse and write codec for serializing messages of this type
     */
    @SuppressWarnings("StaticInitializerReferencesSubClass")
    public static final JsonCodec<RosterEntry> JSON = new RosterEntryJsonCodec();

    /**
     * Default instance of this object with all default values set
     */
    @SuppressWarnings("StaticInitializerReferencesSubClass")
    public static final RosterEntry DEFAULT = newBuilder().build();

    // nodeId and weight have no presence flag: 0 is both the builder default and the DEFAULT
    // value, so an entry that sets nodeId to 0 reads the same as one that never set it.
    private final long nodeId;
    private final long weight;
    @NonNull
    private final Bytes schnorrPublicKey;
    // -1 means "not yet computed" for both caches. Every field they read is final, so threads that
    // race here just compute the same value twice.
    private int cachedHashCode = -1;
    private int cachedProtobufSize = -1;
    // Null when no unknown fields were supplied. getUnknownFields turns null into an empty list,
    // and equals treats null and empty as the same.
    private final List<UnknownField> unknownFields;

    /**
     * Constructor for RosterEntry.
     * @param nodeId
     * 		Node identifier for this roster entry.
     * @param weight
     * 		Voting weight for the consensus node that this roster entry represents.
     * @param schnorrPublicKey
     * 		The bytes of a schnorr public key.
     */
    public RosterEntry(
            final long nodeId,
            final long weight,
            final Bytes schnorrPublicKey) {
        this.unknownFields = null;
        this.nodeId = nodeId;
        this.weight = weight;
        // A null key is stored as Bytes.EMPTY, so schnorrPublicKey() never returns null and
        // hashCode and equals never see null.
        this.schnorrPublicKey = (schnorrPublicKey != null) ? schnorrPublicKey : Bytes.EMPTY;
    }

    /**
     * Constructor for RosterEntry.
     * @param nodeId
     * 		Node identifier for this roster entry.
     * @param weight
     * 		Voting weight for the consensus node that this roster entry represents.
     * @param schnorrPublicKey
     * 		The bytes of a schnorr public key.
     * @param unknownFields A list of unknown fields that were encountered when parsing this message (null in most cases - the only time this is non-null is if a new version of the protobuf message was introduced that added new fields in the newer version and this instance of the class was created by parsing the byte array with the newer version of the codec)
     */
    public RosterEntry(
            final long nodeId,
            final long weight,
            final Bytes schnorrPublicKey,
            final List<UnknownField> unknownFields) {
        // unmodifiableList wraps the caller's list rather than copying it. This object cannot
        // change the entries, but changes made through the caller's own reference still show
        // through.
        this.unknownFields = (unknownFields == null) ? null : Collections.unmodifiableList(unknownFields);
        this.nodeId = nodeId;
        this.weight = weight;
        this.schnorrPublicKey = (schnorrPublicKey != null) ? schnorrPublicKey : Bytes.EMPTY;
    }

    /**
     * Getter for the field {@link #nodeId}.
     * @return
     * 		Node identifier for this roster entry.
     */
    public long nodeId() {
        return nodeId;
    }

    /**
     * Getter for the field {@link #weight}.
     * @return
     * 		Voting weight for the consensus node that this roster entry represents.
     */
    public long weight() {
        return weight;
    }

    /**
     * Getter for the field {@link #schnorrPublicKey}.
     * @return
     * 		The bytes of a schnorr public key.
     */
    public Bytes schnorrPublicKey() {
        return schnorrPublicKey;
    }

    /**
     * Access the unknown fields of the object.
     * <p>
     * These are fields from a future version of the protocol buffer that are not
     * understood by this version of the software.
     * </p><p>
     * Unknown fields in received proto3 messages must be preserved when building the message for forwarding.
     * See, for example, <a href="https://protobuf.dev/programming-guides/proto3/#unknowns">
     *     Unknowns in the Proto3 Language Guide</a>.
     * </p>
     * @return The unknownFields, or an empty list if there are none
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // EMPTY_LIST is the shared raw empty list, so no list is allocated per call; callers
        // cannot add to it.
        return (unknownFields == null) ? Collections.EMPTY_LIST : unknownFields;
    }

    /**
     * Return the size of this object in <a href="https://protobuf.dev/programming-guides/encoding/">protobuf format</a>.
     * @return The size in bytes of the protobuf bytes that would be produced by writing this object into a PBJ Bytes.
     */
    public int protobufSize() {
        // Computed on first call and then reused, which is valid because the inputs are final
        // fields.
        if (cachedProtobufSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(RosterEntrySchema.NODE_ID, nodeId, true);
            _size += ProtoWriterTools.sizeOfLong(RosterEntrySchema.WEIGHT, weight, true);
            _size += ProtoWriterTools.sizeOfBytes(RosterEntrySchema.SCHNORR_PUBLIC_KEY, schnorrPublicKey, true);
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    UnknownField uf = unknownFields.get(i);
                    // Each unknown field adds its tag varint plus its stored bytes. Example: field
                    // 4 with wire type ordinal 2 gives tag 4 << 3 | 2 = 34, which fits in one
                    // varint byte, so 10 stored bytes add 11 to the size.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException instead of wrapping to a negative size
                    // if a stored length exceeds the int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            cachedProtobufSize = _size;
        }
        return cachedProtobufSize;
    }

    /**
     * Overriding to match the equals method
     */
    @Override
    public int hashCode() {
        if (cachedHashCode == -1) {
            int result = 1;
            // A field equal to its DEFAULT value is left out of the hash, so it changes nothing.
            // Example: nodeId 5, weight 0, an empty key and no unknown fields give result = 31 * 1
            // + Long.hashCode(5) = 36 before mixing.
            if(this.nodeId != DEFAULT.nodeId) {
                result = 31 * result + Long.hashCode(this.nodeId);
            }
            if(this.weight != DEFAULT.weight) {
                result = 31 * result + Long.hashCode(this.weight);
            }
            if(this.schnorrPublicKey != null && !this.schnorrPublicKey.equals(DEFAULT.schnorrPublicKey)) {
                result = 31 * result + this.schnorrPublicKey.hashCode();
            }
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    result = 31 * result + unknownFields.get(i).hashCode();
                }
            }
            // Force the hash to spread the bits around some more.
            long hashCode = result;
            // These shift-add and xor rounds run on a long so no bits are lost midway. Only the
            // low 32 bits are kept by the cast at the end.
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            cachedHashCode = (int)hashCode;
        }
        return cachedHashCode;
    }

    /**
     * Overriding equals method
     */
    @Override
    public boolean equals(Object that) {
        // An exact class check, not instanceof. The class is final, so the two give the same
        // answer here.
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        final RosterEntry thatObj = (RosterEntry)that;
        // Check the hash code, if it is calculated on both that and this. Note that
        // we don't require that the hash is calculated on `that`, because we are ok
        // doing the additional work of checking more fields when we know that `this`
        // was used in a map or was compared, but have no idea the same thing is true
        // for `that`.
        if (this.cachedHashCode != -1 && thatObj.cachedHashCode != -1 && this.cachedHashCode != thatObj.cachedHashCode) {
            return false;
        }
        // Primitive fields are compared first because they cost the least. The key and
        // unknown-field lists are compared after them.
        if (nodeId != thatObj.nodeId) {
            return false;
        }
        if (weight != thatObj.weight) {
            return false;
        }
        if ((schnorrPublicKey == null) && (thatObj.schnorrPublicKey != null)) {
            return false;
        }
        if (schnorrPublicKey != null && !schnorrPublicKey.equals(thatObj.schnorrPublicKey)) {
            return false;
        }
        // A null list and an empty list count as equal. This matches hashCode, where neither one
        // adds anything to the result.
        if (unknownFields != null && !unknownFields.isEmpty()) {
            if (thatObj.unknownFields == null || unknownFields.size() != thatObj.unknownFields.size()) {
                return false;
            }
            // they are both present and both have a value
            if (!unknownFields.equals(thatObj.unknownFields)) {
                return false;
            }
        } else if (thatObj.unknownFields != null && !thatObj.unknownFields.isEmpty()) {
            // this set of unknown fields is null/empty but the other is not
            return false;
        }
        return true;
    }

    /**
     * Overriding toString method for debugging
     */
    @Override
    public String toString() {
        String unknownFieldsString = null;
        if (unknownFields != null && !unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                unknownFields.get(i).printToString(sb);
            }
            unknownFieldsString = sb.toString();
        }
        return "RosterEntry["
                +"nodeId=" + nodeId
                +", weight=" + weight
                +", schnorrPublicKey=" + schnorrPublicKey
                + ((unknownFieldsString == null) ? "" : ", " + unknownFieldsString)
                + "]";
    }

    /**
     * Create a {@link Builder} pre-populated with the values of this {@link RosterEntry} object,
     * including its unknown fields.
     *
     * @return A builder holding a copy of this object's values
     */
    public Builder copyBuilder() {
        // The current unknownFields list goes to the builder along with the three field values.
        return new Builder(nodeId, weight, schnorrPublicKey, unknownFields);
    }

    /**
     * Create a new {@link Builder} object. This is a convenience method that is
     * equivalent to calling `new RosterEntry.Builder()`.
     *
     * @return A new Builder object
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation
     */
    public static final class Builder {
        private long nodeId = 0L;
        private long weight = 0L;
        @NonNull
        private Bytes schnorrPublicKey = Bytes.EMPTY;

        private final List<UnknownField> unknownFields;

        /**
         * Create empty builder
         */
        public Builder() {
            this.unknownFields = null;
        }

        /**
         * Pre-populate all fields from the given values
         */
        public Builder(long nodeId, long weight, Bytes schnorrPublicKey) {
            this.unknownFields = null;
            this.nodeId = nodeId;
            this.weight = weight;
            // Same null-to-Bytes.EMPTY rule as the constructors, so the builder's key is never
            // null either.
            this.schnorrPublicKey = (schnorrPublicKey != null) ? schnorrPublicKey : Bytes.EMPTY;
        }

        /**
         * Pre-populate all fields from the given values
         */
        public Builder(long nodeId, long weight, Bytes schnorrPublicKey, List<UnknownField> unknownFields) {
            this.unknownFields = (unknownFields == null) ? null : Collections.unmodifiableList(unknownFields);
            this.nodeId = nodeId;
            this.weight = weight;
            this.schnorrPublicKey = (schnorrPublicKey != null) ? schnorrPublicKey : Bytes.EMPTY;
        }

        /**
         * Build a RosterEntry object instance from this builder.
         * @return An instance of the RosterEntry object with fields set to values from this builder.
         */
        public RosterEntry build() {
            return new RosterEntry(nodeId, weight, schnorrPublicKey, unknownFields);
        }

        /**
         * Setter for nodeId
         * @param nodeId Node identifier for this roster entry.
         * @return This builder
         */
        public Builder nodeId(final long nodeId) {
            this.nodeId = nodeId;
            return this;
        }
        /**
         * Setter for weight
         * @param weight Voting weight for the consensus node that this roster entry represents.
         * @return This builder
         */
        public Builder weight(final long weight) {
            this.weight = weight;
            return this;
        }
        /**
         * Setter for schnorrPublicKey
         * @param schnorrPublicKey The bytes of a schnorr public key.
         * @return This builder
         */
        public Builder schnorrPublicKey(@NonNull final Bytes schnorrPublicKey) {
            // Despite the @NonNull annotation, null is accepted here and stored as Bytes.EMPTY.
            this.schnorrPublicKey = (schnorrPublicKey != null) ? schnorrPublicKey : Bytes.EMPTY;
            return this;
        }
        /**
         * Getter for nodeId
         * @return nodeId
         */
        public long nodeId() {
            return nodeId;
        }

        /**
         * Getter for weight
         * @return weight
         */
        public long weight() {
            return weight;
        }

        /**
         * Getter for schnorrPublicKey
         * @return schnorrPublicKey
         */
        public Bytes schnorrPublicKey() {
            return schnorrPublicKey;
        }
    }
}
