package com.evnovia.hapi.node.state.tss;

import com.evnovia.hapi.node.state.tss.codec.TssEncryptionKeysJsonCodec;
import com.evnovia.hapi.node.state.tss.codec.TssEncryptionKeysProtoCodec;
import com.evnovia.hapi.node.state.tss.schema.TssEncryptionKeysSchema;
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
 * Represents a pair of TSS encryption keys for a node: the current one and the next one.
 */
public final class TssEncryptionKeys {
    /**
	 * Convenience builder class
	 */
	public static final class Builder {
        private @NonNull Bytes currentEncryptionKey = Bytes.EMPTY;
        private @NonNull Bytes nextEncryptionKey = Bytes.EMPTY;
        public Builder() {}
        public Builder(final Bytes currentEncryptionKey, final Bytes nextEncryptionKey) {
            // Null arguments become empty bytes, as in the constructor, so a builder never holds
            // null.
            this.currentEncryptionKey = currentEncryptionKey != null ? currentEncryptionKey : Bytes.EMPTY;
            this.nextEncryptionKey = nextEncryptionKey != null ? nextEncryptionKey : Bytes.EMPTY;
        }
        public @NonNull TssEncryptionKeys build() {
            return new TssEncryptionKeys(this.currentEncryptionKey, this.nextEncryptionKey);
        }
        public @NonNull Builder currentEncryptionKey(@NonNull final Bytes value) {
            // Despite the @NonNull annotation, null is accepted and stored as empty bytes.
            currentEncryptionKey = value != null ? value : Bytes.EMPTY;
            return this;
        }
        public @NonNull Builder nextEncryptionKey(@NonNull final Bytes value) {
            nextEncryptionKey = value != null ? value : Bytes.EMPTY;
            return this;
        }
	}

	/** Protobuf codec for reading and writing in protobuf format */
	public static final Codec<TssEncryptionKeys> PROTOBUF = new TssEncryptionKeysProtoCodec();
	/** JSON codec for reading and writing in JSON format. */
	public static final JsonCodec<TssEncryptionKeys> JSON = new TssEncryptionKeysJsonCodec();
	/** Default instance. Convenient when needing a placeholder of some sort. */
	public static final TssEncryptionKeys DEFAULT = newBuilder().build();

    /** The current encryption key. */
    @NonNull
    private final Bytes currentEncryptionKey;
    /** The next encryption key. */
    @NonNull
    private final Bytes nextEncryptionKey;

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
	 * Creates an instance; null values are replaced with empty bytes.
	 */
	public TssEncryptionKeys(Bytes currentEncryptionKey, Bytes nextEncryptionKey) {
		this(currentEncryptionKey, nextEncryptionKey, null);
	}

	/**
	 * Constructor with all arguments and the unknown fields kept from parsing.
	 */
	public TssEncryptionKeys(Bytes currentEncryptionKey, Bytes nextEncryptionKey,
			@Nullable final List<UnknownField> $unknownFields) {
		// Null becomes empty bytes here, so neither field is ever null after construction.
		this.currentEncryptionKey = currentEncryptionKey != null? currentEncryptionKey: Bytes.EMPTY;
		this.nextEncryptionKey = nextEncryptionKey != null? nextEncryptionKey: Bytes.EMPTY;
		this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
	}

    public @NonNull Bytes currentEncryptionKey() {
    	return currentEncryptionKey;
    }
 
    public @NonNull Bytes nextEncryptionKey() {
    	return nextEncryptionKey;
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
		// The size is computed once and reused. This is valid because both fields are final and
		// set only in the constructor.
		if ($protobufEncodedSize == -1) {
        	int _size = 0;
        	_size += ProtoWriterTools.sizeOfBytes(TssEncryptionKeysSchema.CURRENT_ENCRYPTION_KEY, currentEncryptionKey, true);
        	_size += ProtoWriterTools.sizeOfBytes(TssEncryptionKeysSchema.NEXT_ENCRYPTION_KEY, nextEncryptionKey, true);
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
        // The cache uses -1 to mean "not computed", so an instance whose mixed hash is exactly -1
        // recomputes it on every call, always to the same value. Two threads may both compute it,
        // which is harmless because the result depends only on final fields.
        if ($hashCode == -1) {
            int result = 1;
            // Empty keys are left out, so the default instance hashes from result = 1. A key X
            // only in the current slot and X only in the next slot both give 31 + X.hashCode()
            // here, but equals still tells them apart.
            if (currentEncryptionKey != null && !Bytes.EMPTY.equals(currentEncryptionKey)) {
                result = 31 * result + currentEncryptionKey.hashCode();
            }
            if (nextEncryptionKey != null && !Bytes.EMPTY.equals(nextEncryptionKey)) {
                result = 31 * result + nextEncryptionKey.hashCode();
            }
            // Widened to long so the shift and mix steps spread bits over 64 bits. The cast below
            // keeps only the low 32.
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
        // Comparing classes gives the same result as instanceof here, because the class is final.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final TssEncryptionKeys thatObj = (TssEncryptionKeys) that;
        if (this.currentEncryptionKey == null && thatObj.currentEncryptionKey != null) {
            return false;
        } else if (this.currentEncryptionKey != null && !this.currentEncryptionKey.equals(thatObj.currentEncryptionKey)) {
            return false;
        } else if (this.nextEncryptionKey == null && thatObj.nextEncryptionKey != null) {
            return false;
        } else if (this.nextEncryptionKey != null && !this.nextEncryptionKey.equals(thatObj.nextEncryptionKey)) {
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
		builder.append("TssEncryptionKeys[");
		builder.append("currentEncryptionKey=").append(currentEncryptionKey).append(", ");
		builder.append("nextEncryptionKey=").append(nextEncryptionKey);
		builder.append(']');
		return builder.toString();
	}

	/**
	 * Creates a builder initialized with the values of this instance.
	 * @return A new builder
	 */
    public @NonNull Builder copyBuilder() {
        // The builder receives the same Bytes references this instance holds.
        return new Builder(currentEncryptionKey, nextEncryptionKey);
    }

	/**
	 * Creates a new builder that may be used for creating new instances.
	 * @return A new builder
	 */
    public static @NonNull Builder newBuilder() {
        return new Builder();
    }
}
