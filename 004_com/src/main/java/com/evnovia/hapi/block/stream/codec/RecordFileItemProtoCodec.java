/*
 * Decodes and encodes a record file item in the protobuf wire format. parse reads tags in a loop
 * and fills four local slots, keeping the last value for single fields and appending for repeated
 * ones, then builds the record once the input runs out. Each nested message is parsed by its own
 * codec inside a temporarily narrowed read limit, with one less level of allowed depth. write
 * emits fields 1 to 4 in field number order, while measure and fastEquals both reuse parse.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.RecordFileItem;
import com.evnovia.hapi.block.stream.RecordFileSignature;
import com.evnovia.hapi.block.stream.schema.RecordFileItemSchema;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.streams.SidecarFile;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

public final class RecordFileItemProtoCodec implements Codec<RecordFileItem> {
    @Override
    @NonNull
    public RecordFileItem parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth)
            throws ParseException {
        // Depth is checked before reading anything; with maxDepth 0 this message still parses, but
        // any nested message, called with -1, fails here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Values stay at these defaults when their field is absent: a null timestamp, empty
            // bytes and empty lists.
            Timestamp temp_creation_time = null;
            Bytes temp_record_file_contents = Bytes.EMPTY;
            List<SidecarFile> temp_sidecar_file_contents = Collections.emptyList();
            List<RecordFileSignature> temp_record_file_signatures = Collections.emptyList();
            while (input.hasRemaining()) {
                int tag;
                try {
                    // A tag is the field number shifted left three bits, with the wire type in the
                    // low three bits; running out of bytes while reading it ends the message
                    // instead of failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                int field = tag >>> 3;
                final FieldDefinition f = RecordFileItemSchema.getField(field);
                // Switching on the whole tag matches field number and wire type together, so a
                // known field sent with another wire type falls to the default branch, where the
                // schema lookup above tells it apart from an unknown field.
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2, a length-prefixed nested message.
                    case 10 -> {

                        // #### 1 Field - creation_time
                        final int messageLength = input.readVarInt(false);
                        final Timestamp value;
                        // A zero-length body yields the default timestamp without calling the
                        // nested parser.
                        if (messageLength == 0) value = Timestamp.DEFAULT;
                        else {
                            // Lengths above 2097152 bytes are rejected before the limit is
                            // touched.
                            if (messageLength > 2097152)
                                throw new ParseException("creation_time size " + messageLength
                                        + " is greater than max 2097152");
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length that runs past the current limit, such as 40 bytes
                                // declared at position 90 with limit 100, fails here instead of
                                // reading into the bytes that follow.
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                // Narrowing the limit makes the nested parser stop at the end of
                                // this message, because its loop ends when no bytes remain.
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly the declared length;
                                // leftover bytes are treated as an error.
                                if ((startPos + messageLength) != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                // Restored in finally, so an exception from the nested parse still
                                // leaves the outer limit as it was.
                                input.limit(limitBefore);
                            }
                        }
                        // A repeated occurrence of this field replaces the earlier value rather
                        // than merging with it.
                        temp_creation_time = value;
                    }

                    // Tag 18 is field 2, length-prefixed raw bytes read with a 2097152-byte cap; a
                    // later occurrence overwrites the earlier one.
                    case 18 -> {

                        // #### 2 Field - record_file_contents
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_record_file_contents = value;
                    }

                    // Tag 26 is field 3, a repeated nested message; each occurrence is parsed like
                    // creation_time and appended.
                    case 26 -> {

                        // #### 3 Field - sidecar_file_contents
                        final int messageLength = input.readVarInt(false);
                        final SidecarFile value;
                        if (messageLength == 0) value = SidecarFile.DEFAULT;
                        else {
                            if (messageLength > 2097152)
                                throw new ParseException("sidecar_file_contents size " + messageLength
                                        + " is greater than max 2097152");
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = SidecarFile.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((startPos + messageLength) != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Caps the element count at 2097152, checked before adding and separate
                        // from the byte cap on each element.
                        if (temp_sidecar_file_contents.size() >= 2097152)
                            throw new ParseException("sidecar_file_contents size %d is greater than max 2097152"
                                    .formatted(temp_sidecar_file_contents.size()));
                        temp_sidecar_file_contents = ProtoParserTools.addToList(temp_sidecar_file_contents, value);
                    }

                    // Tag 34 is field 4, a repeated nested message handled the same way as field
                    // 3.
                    case 34 -> {

                        // #### 4 Field - record_file_signatures
                        final int messageLength = input.readVarInt(false);
                        final RecordFileSignature value;
                        if (messageLength == 0) value = RecordFileSignature.DEFAULT;
                        else {
                            if (messageLength > 2097152)
                                throw new ParseException("record_file_signatures size " + messageLength
                                        + " is greater than max 2097152");
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = RecordFileSignature.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if ((startPos + messageLength) != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        if (temp_record_file_signatures.size() >= 2097152)
                            throw new ParseException("record_file_signatures size %d is greater than max 2097152"
                                    .formatted(temp_record_file_signatures.size()));
                        temp_record_file_signatures = ProtoParserTools.addToList(temp_record_file_signatures, value);
                    }

                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 cannot appear in valid protobuf, and wire types 6 and 7
                        // are undefined, so both fail before any skipping.
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5)
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        if (f == null) {
                            // Unknown field: rejected in strict mode, otherwise skipped so that newer
                            // message versions can still be read.
                            if (strictMode) throw new UnknownFieldException(field);
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // A known field number arriving with a wire type other than the one
                            // its case expects is malformed input in both modes.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }

            return new RecordFileItem(
                    temp_creation_time,
                    temp_record_file_contents,
                    temp_sidecar_file_contents,
                    temp_record_file_signatures);
        } catch (final Exception anyException) {
            // IOExceptions and buffer exceptions from the steps above are wrapped, so callers only
            // see ParseException; an existing ParseException passes through unchanged.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Writes the four fields in ascending field number order, each through the helper for its
     * kind, with nested messages encoded by their own codecs.
     */
    @Override
    public void write(@NonNull RecordFileItem data, @NonNull WritableSequentialData out) throws IOException {

        // ---- 1.1 Field - creation_time ----
        ProtoWriterTools.writeMessage(out, RecordFileItemSchema.CREATION_TIME, data.creationTime(), Timestamp.PROTOBUF);
        // ---- 1.2 Field - record_file_contents ----
        ProtoWriterTools.writeBytes(out, RecordFileItemSchema.RECORD_FILE_CONTENTS, data.recordFileContents(), true);
        // ---- 1.3 Field - sidecar_file_contents ----
        ProtoWriterTools.writeMessageList(
                out, RecordFileItemSchema.SIDECAR_FILE_CONTENTS, data.sidecarFileContents(), SidecarFile.PROTOBUF);
        // ---- 1.4 Field - record_file_signatures ----
        ProtoWriterTools.writeMessageList(
                out,
                RecordFileItemSchema.RECORD_FILE_SIGNATURES,
                data.recordFileSignatures(),
                RecordFileSignature.PROTOBUF);
    }

    /**
     * Measures by fully parsing from the current position and returning how far the position
     * advanced; the input is left just after the message.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Delegates to the record's own size calculation instead of encoding it.
     */
    @Override
    public int measureRecord(RecordFileItem data) {
        return data.protobufSize();
    }

    /**
     * Not a byte-level shortcut: it parses the whole input and compares with equals, so malformed
     * input raises ParseException rather than returning false.
     */
    @Override
    public boolean fastEquals(@NonNull RecordFileItem item, @NonNull ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }

    @Override
    public RecordFileItem getDefaultInstance() {
        return RecordFileItem.DEFAULT;
    }
}
