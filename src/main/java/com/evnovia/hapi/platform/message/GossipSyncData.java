/*
 * Bundles a nullable GossipEventWindow, a list of Bytes tips and a skipSendingEvents flag into an
 * immutable value with protobuf and JSON codecs. The constructors and the Builder replace a null
 * tips list with an empty one but store a null window as it is, so window is the only field that
 * can be absent. protobufSize asks GossipEventWindow.PROTOBUF for the nested size and adds the
 * tips, the flag and any unknown fields, keeping the total; hashCode also keeps its value.
 * Equality checks the window, then the tips in order, then the flag, and finally the unknown
 * fields.
 */
package com.evnovia.hapi.platform.message;

import com.evnovia.hapi.platform.message.codec.GossipSyncDataJsonCodec;
import com.evnovia.hapi.platform.message.codec.GossipSyncDataProtoCodec;
import com.evnovia.hapi.platform.message.schema.GossipSyncDataSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The data a node sends to start a sync: its event window, its tips, and whether it will skip sending events.
 */
public final class GossipSyncData {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<GossipSyncData> PROTOBUF = new GossipSyncDataProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<GossipSyncData> JSON = new GossipSyncDataJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * GossipSyncData objects that are just the default value.
     */
    public static final GossipSyncData DEFAULT = newBuilder().build();
    /**
     * May be null; every path stores it exactly as given.
     */
    @Nullable private final GossipEventWindow window;
    /**
     * Never null after construction, and kept by reference, so the caller must not change the list
     * later.
     */
    @NonNull private final List<Bytes> tips;
    /**
     * A primitive that defaults to false, with no null case.
     */
    private final boolean skipSendingEvents;

    /**
     * Cache of the hash code; -1 means not yet computed.
     */
    private int $hashCode = -1;

    /**
     * Cache of the protobuf encoded size; -1 means not yet computed.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Unknown fields found while parsing, written back out when re-serialized.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor without unknown fields.
     */
    public GossipSyncData(
        final GossipEventWindow window,
        final List<Bytes> tips,
        final boolean skipSendingEvents) {
        // A null here means there are no unknown fields; all readers treat it the same as an empty
        // list.
        $unknownFields = null;
        this.window = window;
        this.tips = tips != null ? tips : Collections.emptyList();
        this.skipSendingEvents = skipSendingEvents;
    }

    /**
     * Full constructor, with the unknown fields found while parsing.
     */
    public GossipSyncData(
        final GossipEventWindow window,
        final List<Bytes> tips,
        final boolean skipSendingEvents,
        final List<UnknownField> $unknownFields) {
        // Wrapped as a read-only view, so getUnknownFields cannot be used to change the list.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.window = window;
        this.tips = tips != null ? tips : Collections.emptyList();
        this.skipSendingEvents = skipSendingEvents;
    }

    public GossipEventWindow window() {
        return window;
    }

    public List<Bytes> tips() {
        return tips;
    }

    public boolean skipSendingEvents() {
        return skipSendingEvents;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Hands back an empty list instead of null.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // Summed on the first call only, after which the stored value is returned.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The nested window's size comes from GossipEventWindow.PROTOBUF, so any change to
            // that message also changes this total.
            _size += ProtoWriterTools.sizeOfMessage(GossipSyncDataSchema.WINDOW, window, GossipEventWindow.PROTOBUF);
            // Every byte string in tips is sized under the single field number
            // GossipSyncDataSchema.TIPS.
            _size += ProtoWriterTools.sizeOfBytesList(GossipSyncDataSchema.TIPS, tips);
            _size += ProtoWriterTools.sizeOfBoolean(GossipSyncDataSchema.SKIP_SENDING_EVENTS, skipSendingEvents, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field adds its varint tag, which is the number shifted left
                    // three bits with the wire type ordinal in the low bits.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Throws ArithmeticException if the length does not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override of the default hashCode implementation for this record, as specified by the equals.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // The window is hashed only when it is non-null and differs from DEFAULT's window, so
            // a null window adds nothing.
            if (window != null && !window.equals(DEFAULT.window)) {
                result = 31 * result + window.hashCode();
            }
            // An empty tips list equals DEFAULT's, so it is skipped.
            if (tips != null && !tips.equals(DEFAULT.tips)) {
                result = 31 * result + tips.hashCode();
            }
            // Only true is hashed, because false is the default. With a null window, empty tips
            // and the flag set, result is 31 * 1 + Boolean.hashCode(true) = 31 + 1231 = 1262
            // before mixing.
            if (skipSendingEvents != DEFAULT.skipSendingEvents) {
                result = 31 * result + Boolean.hashCode(skipSendingEvents);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The bits are spread through a long by shift-adds and shift-xors; only the low 32
            // bits are kept.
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
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Override of the default equals implementation for this record, as specified by the hashcode.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final GossipSyncData thatObj = (GossipSyncData) that;
        // This rejects early only when both sides already hold a cached hash.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // A null window here never matches a non-null one on the other side, and two null windows
        // match; in every other case GossipEventWindow.equals decides.
        if (window == null && (thatObj.window != null)) {
            return false;
        } else if (window != null && !window.equals(thatObj.window)) {
            return false;
        }
        if (tips == null && (thatObj.tips != null)) {
            return false;
        } else if (tips != null && !tips.equals(thatObj.tips)) {
            return false;
        }
        if (skipSendingEvents != thatObj.skipSendingEvents) {
            return false;
        }
        // A null list and an empty list of unknown fields count as equal, which agrees with
        // hashCode.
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
     * Override of the default toString() implementation for this record.
     *
     * @see java.lang.Object#toString
     */
    @Override
    public String toString() {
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
        // DEFAULT prints as GossipSyncData[window=null, tips=[], skipSendingEvents=false].
        return "GossipSyncData[" + "window=" + window + ", " + "tips=" + tips + ", " + "skipSendingEvents=" + skipSendingEvents
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Unknown fields are dropped, so building from this copy yields a record without them.
        return new Builder(window, tips, skipSendingEvents);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see GossipSyncData#copyBuilder()
     * @see GossipSyncData#newBuilder()
     */
    public static final class Builder {
        /**
         * These starting values match DEFAULT: no window, no tips, and the flag false.
         */
        private GossipEventWindow window = null;
        private List<Bytes> tips = Collections.emptyList();
        private boolean skipSendingEvents = false;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final GossipEventWindow window,
            final List<Bytes> tips,
            final boolean skipSendingEvents) {
            this.window = window;
            this.tips = tips != null ? tips : Collections.emptyList();
            this.skipSendingEvents = skipSendingEvents;
        }

        /**
         * Build a new GossipSyncData using the fields set in this builder.
         *
         * @return A new GossipSyncData built from the fields set in this builder.
         */
        public GossipSyncData build() {
            return new GossipSyncData(window, tips, skipSendingEvents);
        }

        /**
         * Accepts null, which leaves the window absent in the built record.
         */
        public Builder window(final GossipEventWindow window) {
            this.window = window;
            return this;
        }

        /**
         * A null list becomes an empty one, so the built record never holds a null tips list.
         */
        public Builder tips(final List<Bytes> tips) {
            this.tips = tips != null ? tips : Collections.emptyList();
            return this;
        }

        public Builder skipSendingEvents(final boolean skipSendingEvents) {
            this.skipSendingEvents = skipSendingEvents;
            return this;
        }
    }
}
