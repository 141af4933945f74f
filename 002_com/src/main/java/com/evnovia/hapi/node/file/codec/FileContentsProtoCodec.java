package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.file.FileContents;
import com.evnovia.hapi.node.file.schema.FileContentsSchema;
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
 * Codec for parsing and writing protobuf bytes for type FileContents.
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes", "ConstantValue"})
public final class FileContentsProtoCodec implements com.evnovia.pbj.runtime.Codec<FileContents> {
    /**
     * Default Constructor for Codec.
     */
    public FileContentsProtoCodec() { }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings({"unchecked", "DataFlowIssue"})
    @Override
    @NonNull
    public FileContents parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final int maxDepth) throws ParseException {
        // Each nested parse passes maxDepth - 1, so this stops recursion once nesting goes past
        // the caller's starting depth.
        if (maxDepth < 0) { // protection from top level call with max depth already negative
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            FileID fileID = null;
            Bytes contents = Bytes.EMPTY;
            // Read all fields
            while (input.hasRemaining()) {
                // read the field tag delimiter
                final int fieldTag;
                try {
                    // An EOFException while reading a tag means the input ended between fields, so
                    // the loop stops.
                    fieldTag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // we have reached end of stream and we can just exit the loop now
                    break;
                }

                // read field number out from the tag integer using bitwise operations
                final int field = fieldTag >>> TAG_FIELD_OFFSET;
                // This is looked up before the switch so that the default branch can tell a known
                // field with the wrong wire type from an unknown field.
                final var fieldDefinition = FileContentsSchema.getField(field);

                // We read the tag, we can now read the value
                switch (fieldTag) {
                    case FILE_ID_FIELD_NUM_WIRE_TYPE -> {
                        final var len = input.readVarInt(false);
                        if (len == 0) {
                            // A zero length gives FileID.DEFAULT, not null, so a present but empty
                            // field stays distinct from an absent one.
                            fileID = FileID.DEFAULT;
                        } else {
                            if (len > MAX_SIZE) {
                                throw new ParseException("fileID size " + len + " is greater than max " + MAX_SIZE);
                            }
                            // parse the nested message within a limit of its length, restoring the limit after
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // This is checked before the limit is narrowed, so the inner limit
                                // can never reach past the outer one.
                                if ((startPos + len) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                fileID = FileID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly len bytes. Ending early
                                // means the declared length and the content disagree.
                                if ((startPos + len) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored on every path, including failure, so the
                                // caller's limit is unchanged.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    case CONTENTS_FIELD_NUM_WIRE_TYPE -> contents = com.evnovia.pbj.runtime.ProtoParserTools.readBytes(
                            input, MAX_SIZE);
                    // either fail in strict mode or skip on wiretype in lax more
                    default -> {
                        final int wireType = fieldTag & TAG_WIRE_TYPE_MASK;
                        // Field number 0 is invalid in protobuf, and wire types above 5 are
                        // undefined.
                        if (field == 0)
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5)
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        // A known field number can only get here with the wrong wire type. It is
                        // rejected even in lax mode.
                        if (fieldDefinition != null) {
                            throw new IOException("Bad tag [" + fieldTag + "]," +
                                    " field [" + field + "]" +
                                    " wireType [" + wireType + "]");
                        }
                        if (strictMode) throw new UnknownFieldException(field);
                        // In lax mode the unknown field's value is skipped by its wire type,
                        // bounded by MAX_SIZE.
                        com.evnovia.pbj.runtime.ProtoParserTools.skipField(input,
                                com.evnovia.pbj.runtime.ProtoConstants.get(wireType),
                                MAX_SIZE);
                    }
                }
            }
            // build the parsed FileContents object
            return new FileContents(
                    fileID,
                    contents);
        } catch (final ParseException beam) {
            // Rethrown unchanged, so ParseExceptions from the checks above or from nested parses
            // are not wrapped twice.
            throw beam;
        } catch (final Exception anyException) {
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final FileContents input, @NonNull final WritableSequentialData output)
            throws IOException {
        // The field order and flags here must match measureRecord.
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(output, FileContentsSchema.FILE_ID,
                input.fileID(), FileID.PROTOBUF::write, FileID.PROTOBUF::measureRecord);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeBytes(output, FileContentsSchema.CONTENTS, input.contents(), true);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is found by parsing, so input is left positioned after the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(FileContents input) {
        int size = 0;
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfMessage(FileContentsSchema.FILE_ID, input.fileID(), FileID.PROTOBUF::measureRecord);
        size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfBytes(FileContentsSchema.CONTENTS, input.contents(), true);
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final FileContents object, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // parse the input and compare the fields
        return object.equals(parse(input));
    }

    // ===== Field Numbers & Wire Types ====================
    private static final int FILE_ID_FIELD_NUM_WIRE_TYPE = 0xA; // Field = 1, ...
    // Tag = (field << 3) | wire type, so 0x12 = (2 << 3) | 2, a length-delimited field 2.
    private static final int CONTENTS_FIELD_NUM_WIRE_TYPE = 0x12; // Field = 2, ...

    //  ===== Miscellaneous Constants =======================
    /** Bit mask to apply to tag to get wire type*/
    private static final int TAG_WIRE_TYPE_MASK = 0x07;
    /** Number of bits to right shift to get tag field num*/
    private static final int TAG_FIELD_OFFSET = 3;
    /** Maximum number of bytes allowed when decoding a single field*/
    private static final long MAX_SIZE = 2L * 1024 * 1024; // 2MB limit on decode
}
