package com.evnovia.hapi.node.state.tss;

import com.evnovia.hapi.node.state.tss.codec.TssMessageMapKeyJsonCodec;
import com.evnovia.hapi.node.state.tss.codec.TssMessageMapKeyProtoCodec;
import com.evnovia.hapi.node.state.tss.schema.TssMessageMapKeySchema;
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
 * The map key for a TSS message, identified by a roster hash and the message's sequence number.
 */
public final class TssMessageMapKey {
    /**
	 * Convenience builder class
	 */
	public static final class Builder {
        private @NonNull Bytes rosterHash = Bytes.EMPTY;
        private long sequenceNumber = 0L;
        public Builder() {}
        public Builder(final Bytes rosterHash, long sequenceNumber) {
            this.rosterHash = rosterHash != null ? rosterHash : Bytes.EMPTY;
            this.sequenceNumber = sequenceNumber;
        }
        public @NonNull TssMessageMapKey build() {
            return new TssMessageMapKey(this.rosterHash, this.sequenceNumber);
        }
        public @NonNull Builder rosterHash(@NonNull final Bytes value) {
            rosterHash = value != null ? value : Bytes.EMPTY;
            return this;
        }
        /**
         * Any long is accepted, with no range check.
         */
        public @NonNull Builder sequenceNumber(long value) {
            sequenceNumber = value;
            return this;
        }
	}

	/** Protobuf codec for reading and writing in protobuf format */
	public static final Codec<TssMessageMapKey> PROTOBUF = new TssMessageMapKeyProtoCodec();
	/** JSON codec for reading and writing in JSON format. */
	public static final JsonCodec<TssMessageMapKey> JSON = new TssMessageMapKeyJsonCodec();
	/** Default instance. Convenient when needing a placeholder of some sort. */
	public static final TssMessageMapKey DEFAULT = newBuilder().build();

    /** The hash of the roster. */
    @NonNull
    private final Bytes rosterHash;
    /** The sequence number of the message. */
    private final long sequenceNumber;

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
	public TssMessageMapKey(Bytes rosterHash, long sequenceNumber) {
		this(rosterHash, sequenceNumber, null);
	}

	/**
	 * Constructor with all arguments and the unknown fields kept from parsing.
	 */
	public TssMessageMapKey(Bytes rosterHash, long sequenceNumber,
			@Nullable final List<UnknownField> $unknownFields) {
		// A null roster hash becomes empty bytes. The sequence number is stored as given, so
		// negative values are kept.
		this.rosterHash = rosterHash != null? rosterHash: Bytes.EMPTY;
		this.sequenceNumber = sequenceNumber;
		this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
	}

    public @NonNull Bytes rosterHash() {
    	return rosterHash;
    }
 
    public long sequenceNumber() {
    	return sequenceNumber;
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
		// The size is computed once and reused, which holds because both fields are final.
		if ($protobufEncodedSize == -1) {
        	int _size = 0;
        	_size += ProtoWriterTools.sizeOfBytes(TssMessageMapKeySchema.ROSTER_HASH, rosterHash, true);
        	_size += ProtoWriterTools.sizeOfLong(TssMessageMapKeySchema.SEQUENCE_NUMBER, sequenceNumber, true);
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
        // -1 doubles as "not computed", so a mixed hash of exactly -1 is recomputed on every call,
        // always to the same value. Concurrent first calls compute identical results.
        if ($hashCode == -1) {
            int result = 1;
            if (rosterHash != null && !Bytes.EMPTY.equals(rosterHash)) {
                result = 31 * result + rosterHash.hashCode();
            }
            // A sequence number of 0 is skipped, like an empty roster hash, so DEFAULT hashes from
            // result = 1. With an empty hash and sequence number 5, result = 31 * 1 + 5 = 36
            // before mixing. Long.hashCode folds the high 32 bits onto the low ones, so 1L << 32
            // and 1 contribute the same value; equals still separates them.
            if (sequenceNumber != 0L) {
                result = 31 * result + Long.hashCode(sequenceNumber);
            }
            // Mixing runs in long, and the cast below keeps the low 32 bits.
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
        final TssMessageMapKey thatObj = (TssMessageMapKey) that;
        if (this.rosterHash == null && thatObj.rosterHash != null) {
            return false;
        } else if (this.rosterHash != null && !this.rosterHash.equals(thatObj.rosterHash)) {
            return false;
        }
        // The comparison is a plain long comparison, so keys that differ only in sequence number
        // are unequal even when their hash codes match.
        if (this.sequenceNumber != thatObj.sequenceNumber) {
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
		builder.append("TssMessageMapKey[");
		builder.append("rosterHash=").append(rosterHash).append(", ");
		builder.append("sequenceNumber=").append(sequenceNumber);
		builder.append(']');
		return builder.toString();
	}

	/**
	 * Creates a builder initialized with the values of this instance.
	 * @return A new builder
	 */
    public @NonNull Builder copyBuilder() {
        // The builder shares this instance's roster hash reference.
        return new Builder(rosterHash, sequenceNumber);
    }

	/**
	 * Creates a new builder that may be used for creating new instances.
	 * @return A new builder
	 */
    public static @NonNull Builder newBuilder() {
        return new Builder();
    }
}
