package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.file.codec.FileUpdateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.file.codec.FileUpdateTransactionBodyProtoCodec;
import com.evnovia.hapi.node.file.schema.FileUpdateTransactionBodySchema;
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
 * This is an immutable value holder. All fields are final, which keeps the cached hash code and
 * encoded size valid for the object's whole life.
 */
public final class FileUpdateTransactionBody {
/** Protobuf codec for reading and writing in protobuf format */
public static final Codec<FileUpdateTransactionBody> PROTOBUF = new FileUpdateTransactionBodyProtoCodec();
/** JSON codec for reading and writing in JSON format */
public static final JsonCodec<FileUpdateTransactionBody> JSON = new FileUpdateTransactionBodyJsonCodec();
/** Default instance with all fields set to default values */
public static final FileUpdateTransactionBody DEFAULT = newBuilder().build();

/**
 * The file ID to update.
 */
@Nullable
private final com.evnovia.hapi.node.base.FileID fileID;
/**
 * The expiration time to set for the file.
 */
@Nullable
private final com.evnovia.hapi.node.base.Timestamp expirationTime;
/**
 * A list of keys for this file.
 */
@Nullable
private final com.evnovia.hapi.node.base.KeyList keys;
/**
 * If set, overwrite the file contents with these bytes.
 */
@NonNull
private final com.evnovia.pbj.runtime.io.buffer.Bytes contents;
/**
 * The file memo.
 */
@Nullable
private final String memo;
// Cached hash code, -1 until computed
private int $hashCode = -1;
// Cached protobuf encoded size, -1 until computed
private int $protobufEncodedSize = -1;
/**
 * Bytes for unknown fields.
 */
@Nullable
private final List<UnknownField> $unknownFields;

/**
 * FileUpdateTransactionBody Constructor.
 *
 * @param fileID - The file ID to update.
 * @param expirationTime - The expiration time to set for the file.
 * @param keys - A list of keys for this file.
 * @param contents - If set, overwrite the file contents with these bytes.
 * @param memo - The file memo.
 */
public FileUpdateTransactionBody(
	final com.evnovia.hapi.node.base.FileID fileID,
	final com.evnovia.hapi.node.base.Timestamp expirationTime,
	final com.evnovia.hapi.node.base.KeyList keys,
	final com.evnovia.pbj.runtime.io.buffer.Bytes contents,
	final String memo
) {
	this(fileID, expirationTime, keys, contents, memo, null);
}

/**
 * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
 * list means none; a non-null list is wrapped in a read-only view, not copied.
 */
public FileUpdateTransactionBody(
	final com.evnovia.hapi.node.base.FileID fileID,
	final com.evnovia.hapi.node.base.Timestamp expirationTime,
	final com.evnovia.hapi.node.base.KeyList keys,
	final com.evnovia.pbj.runtime.io.buffer.Bytes contents,
	final String memo,
	@Nullable final List<UnknownField> $unknownFields) {
	this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
	this.fileID = fileID;
	this.expirationTime = expirationTime;
	this.keys = keys;
	// contents is never null. A missing value becomes Bytes.EMPTY, so "not set" and "set to empty"
	// cannot be told apart after construction.
	this.contents = contents != null ? contents : Bytes.EMPTY;
	this.memo = memo;
}

/**
 * Getter for property 'fileID'.
 */
@Nullable
public FileID fileID() {	return fileID; }

/**
 * Getter for property 'expirationTime'.
 */
@Nullable
public Timestamp expirationTime() { return expirationTime; }

/**
 * Getter for property 'keys'.
 */
@Nullable
public KeyList keys() { return keys; }

/**
 * Getter for property 'contents'.
 */
@NonNull
public Bytes contents() { return contents; }

/**
 * Getter for property 'memo'.
 */
@Nullable
public String memo() { return memo; }

/**
 * Gets the unknown fields from parsing this {@code FileUpdateTransactionBody}.
 *
 * @return The unknown fields. Never null; empty when there are none.
 */
@NonNull
public List<UnknownField> getUnknownFields() {
    return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
}

/**
 * Getter for the size of the protobuf encoding of this object in bytes.
 */
public int protobufSize() {
    // -1 marks "not yet computed". The size is worked out on the first call and reused after that,
    // which is correct only because no field can change.
    if ($protobufEncodedSize == -1) {
        int _size = 0;
        _size += ProtoWriterTools.sizeOfMessage(FileUpdateTransactionBodySchema.FILE_ID, fileID, FileID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(FileUpdateTransactionBodySchema.EXPIRATION_TIME, expirationTime, Timestamp.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(FileUpdateTransactionBodySchema.KEYS, keys, KeyList.PROTOBUF);
        _size += ProtoWriterTools.sizeOfBytes(FileUpdateTransactionBodySchema.CONTENTS, contents, true);
        _size += ProtoWriterTools.sizeOfOptionalString(FileUpdateTransactionBodySchema.MEMO, memo);
        if ($unknownFields != null) {
            for (int i = 0; i < $unknownFields.size(); i++) {
                final UnknownField uf = $unknownFields.get(i);
                // each unknown field is written back as its tag varint followed by its bytes
                _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                _size += Math.toIntExact(uf.bytes().length());
            }
        }
        $protobufEncodedSize = _size;
    }
    return $protobufEncodedSize;
}
/**
 * {@inheritDoc}
 */
@Override
public int hashCode() {
    // -1 also marks "not yet computed". If the mixed hash happens to equal -1, it is recomputed on
    // every call but always gives the same value.
    if ($hashCode == -1) {
        int result = 1;
        // A field adds to the hash only when it is non-null and differs from the DEFAULT
        // instance's value. DEFAULT.contents is Bytes.EMPTY, so a body whose only content is empty
        // contents hashes the same as DEFAULT. This matches equals, because empty contents compare
        // equal.
        if (fileID != null && !Objects.equals(fileID, DEFAULT.fileID)) {
            result = 31 * result + fileID.hashCode();
        }
        if (expirationTime != null && !Objects.equals(expirationTime, DEFAULT.expirationTime)) {
            result = 31 * result + expirationTime.hashCode();
        }
        if (keys != null && !Objects.equals(keys, DEFAULT.keys)) {
            result = 31 * result + keys.hashCode();
        }
        if (contents != null && !Objects.equals(contents, DEFAULT.contents)) {
            result = 31 * result + contents.hashCode();
        }
        if (memo != null && !Objects.equals(memo, DEFAULT.memo)) {
            result = 31 * result + memo.hashCode();
        }
        {
            // The 31-based result is widened to long so the shift-and-add steps keep high bits
            // while mixing. It is narrowed back to int only at the end.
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
    }
    return $hashCode;
}

/**
 * {@inheritDoc}
 */
@Override
public boolean equals(final Object that) {
    // Comparing exact classes rejects null and other types. The class is final, so no subclass can
    // reach this point.
    if (that == null || that.getClass() != this.getClass()) {
        return false;
    }
    final FileUpdateTransactionBody thatObj = (FileUpdateTransactionBody) that;
    // Each pair of checks equals Objects.equals on that field: both null matches, and one null
    // with one set does not.
    if (fileID == null && thatObj.fileID != null) return false;
    if (fileID != null && !Objects.equals(fileID, thatObj.fileID)) return false;
    if (expirationTime == null && thatObj.expirationTime != null) return false;
    if (expirationTime != null && !Objects.equals(expirationTime, thatObj.expirationTime)) return false;
    if (keys == null && thatObj.keys != null) return false;
    if (keys != null && !Objects.equals(keys, thatObj.keys)) return false;
    if (contents == null && thatObj.contents != null) return false;
    if (contents != null && !Objects.equals(contents, thatObj.contents)) return false;
    if (memo == null && thatObj.memo != null) return false;
    if (memo != null && !Objects.equals(memo, thatObj.memo)) return false;

    return true;
}
/**
 * {@inheritDoc}
 */
@Override
public String toString() {
    return "FileUpdateTransactionBody["
        + "fileID=" + fileID
        +", expirationTime=" + expirationTime
        +", keys=" + keys
        +", contents=" + contents
        +", memo=" + memo
        +"]";
}

/**
 * Checks whether property 'fileID' is set.
 */
public boolean hasFileID() {
    return fileID != null;
}

/**
 * Returns property 'fileID', or the given default if it is not set.
 */
@Nullable
public FileID fileIDOrElse(@NonNull FileID defaultValue) {
    // The given default is returned only when fileID is null. A set value is never replaced.
    return hasFileID() ? fileID : defaultValue;
}

/**
 * Returns property 'fileID', throwing if it is not set.
 */
@NonNull
public FileID fileIDOrThrow() {
    // This throws NullPointerException with the message shown when fileID is unset.
    return Objects.requireNonNull(fileID, "Field fileID is null");
}

/**
 * Passes property 'fileID' to the consumer if it is set.
 */
public void ifFileID(@NonNull Consumer<FileID> ifPresent) {
    // The consumer is not called at all when fileID is unset.
    if (hasFileID()) ifPresent.accept(fileID);
}

/**
 * Checks whether property 'expirationTime' is set.
 */
public boolean hasExpirationTime() {
    return expirationTime != null;
}

/**
 * Returns property 'expirationTime', or the given default if it is not set.
 */
@Nullable
public Timestamp expirationTimeOrElse(@NonNull Timestamp defaultValue) {
    return hasExpirationTime() ? expirationTime : defaultValue;
}

/**
 * Returns property 'expirationTime', throwing if it is not set.
 */
@NonNull
public Timestamp expirationTimeOrThrow() {
    return Objects.requireNonNull(expirationTime, "Field expirationTime is null");
}

/**
 * Passes property 'expirationTime' to the consumer if it is set.
 */
public void ifExpirationTime(@NonNull Consumer<Timestamp> ifPresent) {
    if (hasExpirationTime()) ifPresent.accept(expirationTime);
}

/**
 * Checks whether property 'keys' is set.
 */
public boolean hasKeys() {
    return keys != null;
}

/**
 * Returns property 'keys', or the given default if it is not set.
 */
@Nullable
public KeyList keysOrElse(@NonNull KeyList defaultValue) {
    return hasKeys() ? keys : defaultValue;
}

/**
 * Returns property 'keys', throwing if it is not set.
 */
@NonNull
public KeyList keysOrThrow() {
    return Objects.requireNonNull(keys, "Field keys is null");
}

/**
 * Passes property 'keys' to the consumer if it is set.
 */
public void ifKeys(@NonNull Consumer<KeyList> ifPresent) {
    if (hasKeys()) ifPresent.accept(keys);
}

/**
 * Checks whether property 'memo' is set.
 */
public boolean hasMemo() {
    return memo != null;
}

/**
 * Returns property 'memo', or the given default if it is not set.
 */
@Nullable
public String memoOrElse(@NonNull String defaultValue) {
    return hasMemo() ? memo : defaultValue;
}

/**
 * Returns property 'memo', throwing if it is not set.
 */
@NonNull
public String memoOrThrow() {
    return Objects.requireNonNull(memo, "Field memo is null");
}

/**
 * Passes property 'memo' to the consumer if it is set.
 */
public void ifMemo(@NonNull Consumer<String> ifPresent) {
    if (hasMemo()) ifPresent.accept(memo);
}

/**
 * Create a new builder prefilled with the current values of this object.
 *
 * @return a new prefilled builder ready for use
 */

public Builder copyBuilder() {
    // The builder starts with the current field values. Changing it never affects this instance.
    return new Builder(fileID, expirationTime, keys, contents, memo);
}

/**
 * Create a new builder with default values.
 *
 * @return a new builder for building
 */

public static Builder newBuilder() {
    return new Builder();
}

/**
 * FileUpdateTransactionBody Builder class for easy creation, suitable for building
 * new instances of this type or for modifying an existing instance. Use the
 * {@link #build()} method to return a new instance of the data class. To create
 * a "mutable" builder prefilled with the values from an existing instance, use
 * the {@link FileUpdateTransactionBody#copyBuilder()} method.
 */
public static final class Builder {
    @Nullable
    private com.evnovia.hapi.node.base.FileID fileID = null;
    @Nullable
    private com.evnovia.hapi.node.base.Timestamp expirationTime = null;
    @Nullable
    private com.evnovia.hapi.node.base.KeyList keys = null;
    @NonNull
    private com.evnovia.pbj.runtime.io.buffer.Bytes contents = Bytes.EMPTY;
    @Nullable
    private String memo = null;

    /**
     * A public empty constructor.
     */
    public Builder() {
    }

    /**
     * A copy constructor.
     */
    public Builder(
        final FileID fileID,
        final Timestamp expirationTime,
        final KeyList keys,
        final Bytes contents,
        final String memo
    ) {
        this.fileID = fileID;
        this.expirationTime = expirationTime;
        this.keys = keys;
        // A null argument is turned into Bytes.EMPTY here too, keeping the builder's contents
        // never null.
        this.contents = contents != null ? contents : Bytes.EMPTY;
        this.memo = memo;
    }

    /**
     * Build a valid immutable instance of FileUpdateTransactionBody.
     *
     * @return A new immutable instance
     */
    public FileUpdateTransactionBody build() {
        // Each call makes a new instance from the builder's current values, so one builder can
        // build several objects.
        return new FileUpdateTransactionBody(
    		fileID,
    		expirationTime,
    		keys,
    		contents,
            memo
        );
    }

    /**
     * (optional) The file ID to update.
     */
    public Builder fileID(@Nullable final FileID fileID) {
        this.fileID = fileID;
        return this;
    }

    /**
     * (optional) The file ID to update.
     */
    public Builder fileID(final FileID.Builder builder) {
        // The nested builder is built right away. Later changes to that builder do not reach this
        // one.
        this.fileID = builder.build();
        return this;
    }

    /**
     * (optional) The expiration time to set for the file.
     */
    public Builder expirationTime(@Nullable final Timestamp expirationTime) {
        this.expirationTime = expirationTime;
        return this;
    }

    /**
     * (optional) The expiration time to set for the file.
     */
    public Builder expirationTime(final Timestamp.Builder builder) {
        this.expirationTime = builder.build();
        return this;
    }

    /**
     * (optional) A list of keys for this file.
     */
    public Builder keys(@Nullable final KeyList keys) {
        this.keys = keys;
        return this;
    }

    /**
     * (optional) A list of keys for this file.
     */
    public Builder keys(final KeyList.Builder builder) {
        this.keys = builder.build();
        return this;
    }

    /**
     * (optional) If set, overwrite the file contents with these bytes.
     */
    public Builder contents(@NonNull final Bytes contents) {
        // This accepts null in spite of the annotation and stores Bytes.EMPTY, so contents stays
        // non-null.
        this.contents = contents != null ? contents : Bytes.EMPTY;
        return this;
    }

    /**
     * (optional) The file memo.
     */
    public Builder memo(@Nullable final String memo) {
        this.memo = memo;
        return this;
    }

}
}
