package com.evnovia.hapi.node.state.tss;

import com.evnovia.hapi.node.state.tss.codec.TssVoteMapKeyJsonCodec;
import com.evnovia.hapi.node.state.tss.codec.TssVoteMapKeyProtoCodec;
import com.evnovia.hapi.node.state.tss.schema.TssVoteMapKeySchema;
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
 * The map key for a TSS vote, identified by a roster hash and the node's id.
 */
public final class TssVoteMapKey {
    /**
	 * Convenience builder class
	 */
	public static final class Builder {
        private @NonNull Bytes rosterHash = Bytes.EMPTY;
        private long nodeId = 0L;
        public Builder() {}
        public Builder(final Bytes rosterHash, long nodeId) {
            this.rosterHash = rosterHash != null ? rosterHash : Bytes.EMPTY;
            this.nodeId = nodeId;
        }
        public @NonNull TssVoteMapKey build() {
            return new TssVoteMapKey(this.rosterHash, this.nodeId);
        }
        public @NonNull Builder rosterHash(@NonNull final Bytes value) {
            rosterHash = value != null ? value : Bytes.EMPTY;
            return this;
        }
        /**
         * Any long is accepted, with no range check.
         */
        public @NonNull Builder nodeId(long value) {
            nodeId = value;
            return this;
        }
	}

	/** Protobuf codec for reading and writing in protobuf format */
	public static final Codec<TssVoteMapKey> PROTOBUF = new TssVoteMapKeyProtoCodec();
	/** JSON codec for reading and writing in JSON format. */
	public static final JsonCodec<TssVoteMapKey> JSON = new TssVoteMapKeyJsonCodec();
	/** Default instance. Convenient when needing a placeholder of some sort. */
	public static final TssVoteMapKey DEFAULT = newBuilder().build();

    /** The hash of the roster. */
    @NonNull
    private final Bytes rosterHash;
    /** The id of the node that submitted the vote. */
    private final long nodeId;

    /** Cached size of protobuf encoding. -1 means it hasn't been computed yet */
    private int $protobufEncodedSize = -1;
	/**
	 * Unknown fields kept from parsing, or null if there are none.
	 */
	@Nullable
	private final List<UnknownField> $unknownFields;
    /** Cached hash code for object. -1 means it hasn't been computed yet. */
    private int $hashCode = -1;

    /**
	 * Creates an instance; a null roster hash is replaced with empty bytes.
	 */
	public TssVoteMapKey(Bytes rosterHash, long nodeId) {
		this(rosterHash, nodeId, null);
	}

	/**
	 * Constructor with all arguments and the unknown fields kept from parsing.
	 */
	public TssVoteMapKey(Bytes rosterHash, long nodeId,
			@Nullable final List<UnknownField> $unknownFields) {
		// A null roster hash becomes empty bytes. The node id is stored as given, including
		// negative values.
		this.rosterHash = rosterHash != null? rosterHash: Bytes.EMPTY;
		this.nodeId = nodeId;
		this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
	}

    public @NonNull Bytes rosterHash() {
    	return rosterHash;
    }
 
    public long nodeId() {
    	return nodeId;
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
	 * Getter for the wire format size of this object.
	 * @return The number of bytes required to write this to the wire. This includes all fields and their wire format
	 *         overhead.
	 */
	public int protobufSize() {
		// Cached after the first call, which is valid because both fields are final.
		if ($protobufEncodedSize == -1) {
        	int _size = 0;
        	_size += ProtoWriterTools.sizeOfBytes(TssVoteMapKeySchema.ROSTER_HASH, rosterHash, true);
        	_size += ProtoWriterTools.sizeOfLong(TssVoteMapKeySchema.NODE_ID, nodeId, true);
        	if ($unknownFields != null) {
        	    for (int i = 0; i < $unknownFields.size(); i++) {
        	        final UnknownField uf = $unknownFields.get(i);
        	        _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
        	        _size += Math.toIntExact(uf.bytes().length());
        	    }
        	}
        	$protobufEncodedSize = _size;
        }
        return  $protobufEncodedSize;
	}
	
    /**
     * Override hashCode for correctness and performance
     */
	@Override
    public int hashCode() {
        // -1 means "not computed", so a mixed hash of exactly -1 is recomputed on each call,
        // always to the same value. Concurrent first calls compute identical results.
        if ($hashCode == -1) {
            int result = 1;
            if (rosterHash != null && !Bytes.EMPTY.equals(rosterHash)) {
                result = 31 * result + rosterHash.hashCode();
            }
            // A node id of 0 is skipped, like an empty roster hash, so DEFAULT hashes from result
            // = 1. With an empty hash and node id 3, result = 31 * 1 + 3 = 34 before mixing.
            // Long.hashCode folds the high word onto the low one, so ids 1L << 32 and 1 contribute
            // the same value; equals still separates them.
            if (nodeId != 0L) {
                result = 31 * result + Long.hashCode(nodeId);
            }
            // Mixing runs in long, and the cast keeps the low 32 bits.
            long tmp = result;
			tmp += (tmp << 30);
			tmp ^= (tmp >>> 27);
			tmp += (tmp << 16);
			tmp ^= (tmp >>> 20);
			tmp += (tmp << 5);
			tmp ^= (tmp >>> 18);
			tmp += (tmp << 10);
			tmp ^= (tmp >>> 24);
			tmp += (tmp << 30);
            this.$hashCode = (int) tmp;
        }
        return this.$hashCode;
    }

	/**
	 * Override equals for correctness and performance
	 */
	@Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final TssVoteMapKey thatObj = (TssVoteMapKey) that;
        if (this.rosterHash == null && thatObj.rosterHash != null) {
            return false;
        } else if (this.rosterHash != null && !this.rosterHash.equals(thatObj.rosterHash)) {
            return false;
        }
        if (this.nodeId != thatObj.nodeId) {
            return false;
        }
        return true;
    }

	/**
	 * Override toString for pretty printing
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("TssVoteMapKey[");
		builder.append("rosterHash=").append(rosterHash).append(", ");
		builder.append("nodeId=").append(nodeId);
		builder.append(']');
		return builder.toString();
	}

	/**
	 * Creates a builder initialized with the values of this instance.
	 * @return A new builder
	 */
    public @NonNull Builder copyBuilder() {
        // The builder shares this instance's roster hash reference.
        return new Builder(rosterHash, nodeId);
    }

	/**
	 * Creates a new builder that may be used for creating new instances.
	 * @return A new builder
	 */
    public static @NonNull Builder newBuilder() {
        return new Builder();
    }
}
