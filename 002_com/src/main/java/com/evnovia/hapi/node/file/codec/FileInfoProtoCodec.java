/*
 * Encodes FileInfo records as protobuf bytes and decodes them back. parse reads tag varints until
 * the input runs out and dispatches on the whole tag, field number and wire type together. Scalar
 * fields use ProtoParserTools readers, while the three nested messages are parsed by their own
 * codecs inside a temporary limit equal to their declared length. write emits the seven fields in
 * ascending field number, and measureRecord sums the matching sizeOf calls, so the two must be
 * changed together. Unknown fields fail in strict mode and are skipped otherwise, and every
 * failure leaves parse as a ParseException.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.file.FileInfo;
import com.evnovia.hapi.node.file.schema.FileInfoSchema;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Codec for parsing and writing protobuf bytes for type FileInfo.
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes", "ConstantValue"})
public final class FileInfoProtoCodec implements com.evnovia.pbj.runtime.Codec<FileInfo> {
    /**
     * Default Constructor for Codec.
     */
    public FileInfoProtoCodec() { }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings({"unchecked", "DataFlowIssue"})
    @Override
    @NonNull
    public FileInfo parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth) throws ParseException {
        // Each level of nesting spends one from this budget, since nested codecs receive maxDepth
        // - 1.
        if (maxDepth < 0) { // protection from top level call with max depth already negative
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Locals start at the field defaults so absent fields keep them, and a repeated tag
            // overwrites the earlier value because each case just assigns.
            FileID fileID = null;
            long size = 0L;
            Timestamp expirationTime = null;
            boolean deleted = false;
            KeyList keys = null;
            String memo = "";
            Bytes ledgerId = Bytes.EMPTY;
            // Read all fields
            while (input.hasRemaining()) {
                // read the field tag delimiter
                final int fieldTag;
                try {
                    fieldTag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // we have reached end of stream and we can just exit the loop now
                    break;
                }

                // read field number out from the tag integer using bitwise operations
                final int field = fieldTag >>> TAG_FIELD_OFFSET;
                // This is looked up from the field number alone, ignoring wire type. It is used
                // only in the default branch, to tell a known field sent with the wrong wire type
                // from one the schema does not have.
                final var fieldDefinition = FileInfoSchema.getField(field);

                // We read the tag, we can now read the value
                switch (fieldTag) {
                    // Switching on the full tag means a known field number with an unexpected wire
                    // type matches no case and falls to default. Tag 0x0A is 10 = (1 << 3) | 2,
                    // which is field 1 with wire type 2, length-delimited.
                    case FILE_ID_FIELD_NUM_WIRE_TYPE -> {
                        // This is the length prefix of the embedded message. Zero bytes means the
                        // message is present with every field at its default, so FileID.DEFAULT is
                        // used rather than null.
                        final var len = input.readVarInt(false);
                        if (len == 0) {
                            fileID = FileID.DEFAULT;
                        } else {
                            // MAX_SIZE is 2 * 1024 * 1024 = 2,097,152 bytes, and a larger declared
                            // length is rejected before the body is read.
                            if (len > MAX_SIZE) {
                                throw new ParseException("fileID size " + len + " is greater than max " + MAX_SIZE);
                            }
                            // parse the nested message within a limit of its length, restoring the limit after
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 100, len 20 and limit 150 give a window ending
                                // at 120. If the limit were 110, the message would run past the
                                // readable data and this throws.
                                if ((startPos + len) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit stops the nested parser at the end of its
                                // own bytes, so it cannot read on into the next FileInfo field.
                                input.limit(startPos + len);
                                fileID = FileID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must have consumed exactly len bytes, ending
                                // at 120 in the example, so stopping short is rejected as well.
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally so the outer loop sees the
                                // original limit even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Tag 0x10 is 16 = (2 << 3) | 0, which is field 2 as a varint read into a
                    // long.
                    case SIZE_FIELD_NUM_WIRE_TYPE -> size = com.evnovia.pbj.runtime.ProtoParserTools.readInt64(input);
                    // Field 3 follows the same bounded nested-message pattern as fileID, and an
                    // empty body yields Timestamp.DEFAULT.
                    case EXPIRATION_TIME_FIELD_NUM_WIRE_TYPE -> {
                        final var len = input.readVarInt(false);
                        if (len == 0) {
                            expirationTime = Timestamp.DEFAULT;
                        } else {
                            if (len > MAX_SIZE) {
                                throw new ParseException("expirationTime size " + len + " is greater than max " + MAX_SIZE);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + len) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                expirationTime = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Tag 0x20 is 32 = (4 << 3) | 0, a varint that is read as a boolean.
                    case DELETED_FIELD_NUM_WIRE_TYPE -> deleted = com.evnovia.pbj.runtime.ProtoParserTools.readBool(input);
                    // Field 5 also uses the length-limited nested parse and gives KeyList.DEFAULT
                    // for a zero length.
                    case KEYS_FIELD_NUM_WIRE_TYPE -> {
                        final var len = input.readVarInt(false);
                        if (len == 0) {
                            keys = KeyList.DEFAULT;
                        } else {
                            if (len > MAX_SIZE) {
                                throw new ParseException("keys size " + len + " is greater than max " + MAX_SIZE);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + len) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                keys = KeyList.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // The memo is length-prefixed UTF-8 text, and the reader is given MAX_SIZE as
                    // its upper bound on that length.
                    case MEMO_FIELD_NUM_WIRE_TYPE -> memo = com.evnovia.pbj.runtime.ProtoParserTools.readString(input, MAX_SIZE);
                    // ledgerId is a length-prefixed byte field with the same MAX_SIZE bound; tag
                    // 0x3A is 58 = (7 << 3) | 2.
                    case LEDGER_ID_FIELD_NUM_WIRE_TYPE -> ledgerId = com.evnovia.pbj.runtime.ProtoParserTools.readBytes(
                            input, MAX_SIZE);
                    // either fail in strict mode or skip on wiretype in lax more
                    default -> {
                        // These are the low three bits of the tag; for example, tag 0x11 = 17
                        // gives wire type 1 and field 2.
                        final int wireType = fieldTag & TAG_WIRE_TYPE_MASK;
                        // Field number 0 is not valid in protobuf, so any tag below 8 is rejected
                        // here.
                        if (field == 0)
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        // Wire types only run from 0 to 5, and a larger value gives no way to know
                        // how many bytes to skip.
                        if (wireType > 5)
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        // A schema hit here means the field number is known but arrived with the
                        // wrong wire type, as with field 2 and wire type 1 above. This fails even
                        // in lax mode.
                        if (fieldDefinition != null) {
                            throw new IOException("Bad tag [" + fieldTag + "]," +
                                    " field [" + field + "]" +
                                    " wireType [" + wireType + "]");
                        }
                        // Only numbers the schema lacks reach this point. Lax mode then skips
                        // their value by wire type, bounded by MAX_SIZE.
                        if (strictMode) throw new UnknownFieldException(field);
                        com.evnovia.pbj.runtime.ProtoParserTools.skipField(input,
                                com.evnovia.pbj.runtime.ProtoConstants.get(wireType),
                                MAX_SIZE);
                    }
                }
            }
            // build the parsed FileInfo object
            return new FileInfo(
                    fileID,
                    size,
                    expirationTime,
                    deleted,
                    keys,
                    memo,
                    ledgerId);
        } catch (final ParseException beam) {
            // A ParseException already carries its message, so it passes through unwrapped. The
            // next catch wraps everything else, including the IOExceptions and buffer exceptions
            // thrown above.
            throw beam;
        } catch (final Exception anyException) {
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final FileInfo input, @NonNull final WritableSequentialData output)
            throws IOException {
        // Nested messages are handed their codec's write and measureRecord, so the writer has both
        // the body writer and a way to size it.
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(output, FileInfoSchema.FILE_ID,
                input.fileID(), FileID.PROTOBUF::write, FileID.PROTOBUF::measureRecord);
        // The same boolean flag is passed to each scalar, string and bytes writer here and to each
        // matching sizeOf call in measureRecord.
        com.evnovia.pbj.runtime.ProtoWriterTools.writeLong(output, FileInfoSchema.SIZE, input.size(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(output, FileInfoSchema.EXPIRATION_TIME,
                input.expirationTime(), Timestamp.PROTOBUF::write, Timestamp.PROTOBUF::measureRecord);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeBoolean(output, FileInfoSchema.DELETED, input.deleted(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(output, FileInfoSchema.KEYS,
                input.keys(), KeyList.PROTOBUF::write, KeyList.PROTOBUF::measureRecord);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeString(output, FileInfoSchema.MEMO, input.memo(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeBytes(output, FileInfoSchema.LEDGER_ID, input.ledgerId(), true);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by parsing. The bytes consumed are the distance the position moved, and the
        // parsed record is discarded.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(FileInfo input) {
        // Sums the encoded size of each field in the same order and with the same arguments as
        // write, so a field added to one must be added to the other.
        int size = 0;
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage(FileInfoSchema.FILE_ID, input.fileID(), FileID.PROTOBUF::measureRecord);
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfLong(FileInfoSchema.SIZE, input.size(), true);
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage(FileInfoSchema.EXPIRATION_TIME, input.expirationTime(), Timestamp.PROTOBUF::measureRecord);
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfBoolean(FileInfoSchema.DELETED, input.deleted(), true);
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage(FileInfoSchema.KEYS, input.keys(), KeyList.PROTOBUF::measureRecord);
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfString(FileInfoSchema.MEMO, input.memo(), true);
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfBytes(FileInfoSchema.LEDGER_ID, input.ledgerId(), true);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final FileInfo object, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // parse the input and compare the fields
        return object.equals(parse(input));
    }

    // ===== Field Numbers & Wire Types ====================
    private static final int FILE_ID_FIELD_NUM_WIRE_TYPE = 0xA; // Field = 1, ...
    // Each tag constant is (field number << 3) | wire type. Fields 2 and 4 use wire type 0
    // (varint), and the rest use 2 (length-delimited), for example 0x1A = 26 = (3 << 3) | 2.
    private static final int SIZE_FIELD_NUM_WIRE_TYPE = 0x10; // Field = 2, ...
    private static final int EXPIRATION_TIME_FIELD_NUM_WIRE_TYPE = 0x1A; // Field = 3, ...
    private static final int DELETED_FIELD_NUM_WIRE_TYPE = 0x20; // Field = 4, ...
    private static final int KEYS_FIELD_NUM_WIRE_TYPE = 0x2A; // Field = 5, ...
    private static final int MEMO_FIELD_NUM_WIRE_TYPE = 0x32; // Field = 6, ...
    private static final int LEDGER_ID_FIELD_NUM_WIRE_TYPE = 0x3A; // Field = 7, ...

    //  ===== Miscellaneous Constants =======================
    /** Bit mask to apply to tag to get wire type*/
    private static final int TAG_WIRE_TYPE_MASK = 0x07;
    /** Number of bits to right shift to get tag field num*/
    private static final int TAG_FIELD_OFFSET = 3;
    /** Maximum number of bytes allowed when decoding a single field*/
    private static final long MAX_SIZE = 2L * 1024 * 1024; // 2MB limit on decode
}
