package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.RecordFileItem;
import com.evnovia.hapi.block.stream.schema.RecordFileItemSchema;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.streams.RecordStreamFile;
import com.evnovia.hapi.streams.RecordStreamItem;
import com.evnovia.hapi.streams.SidecarFile;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for RecordFileItem.
 */
public final class RecordFileItemProtoCodec extends Codec<RecordFileItem> {
    /**
     * Initial capacity for unknown field lists, grown to the largest count seen so far.
     */
    private static int initialUnknownFieldsArraySize = 1;

    /**
     * Parse from simple input stream data binary format.
     *
     * @param input The input stream with data to parse
     * @param strictMode If true, check for duplicate fields and throw ParseException
     * @param parseUnknownFields If true, parse unknown fields into UnknownFields list, if false just skip
     * @param depthLimit The max depth of nested messages after which we throw a ParseException
     * @param maxSize The max size in bytes that should be parsed
     * @return parsed data Object
     * @throws ParseException If parsing fails
     */
    @NonNull
    @Override
    protected final RecordFileItem parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int depthLimit,
            final int maxSize)
            throws ParseException {
        // depth limit passed on to nested message parsers
        final int depth = depthLimit - 1;
        // verify depthLimit is not negative
        if (depthLimit < 0) {
            // depthLimit counts the nesting levels still allowed. Each sub-message parser receives
            // depth (depthLimit - 1), so a chain nested deeper than the starting limit fails here
            // once a nested call sees -1.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Every failure inside this block, including the buffer exceptions from the length checks,
        // leaves through the catch below as a ParseException.
        try {
            // local variables for each field being parsed
            Timestamp creationTime = null;
            RecordStreamFile recordFileContents = null;
            // Repeated fields start as the immutable empty list. Each append reassigns the list to
            // whatever addToList returns.
            List<SidecarFile> sidecarFileContents = Collections.emptyList();
            List<RecordStreamItem> amendments = Collections.emptyList();
            // Stays null until the first unknown field is stored, and is passed to the constructor
            // as null when there were none.
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // read the field tag info
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // There are no more fields
                    break;
                }
                // The field number is the tag without its low three wire-type bits, e.g. tag 26
                // gives field 3.
                final int field = tag >>> 3;
                // Used only in defaultCase, to tell an unknown field number from a known one sent
                // with the wrong wire type.
                final FieldDefinition fieldDef = RecordFileItemSchema.getField(field);
                // The switch is on the whole tag rather than the field number, so the wire type is
                // checked too. For example, 10 = field 1 << 3 | wire type 2 (length-delimited).
                switch (tag) {
                    case 10 -> { // field 1 of type message
                        // data is a length delimited sub message, limit the input to its length
                        // and parse it with the sub message codec
                        if (strictMode && creationTime != null) {
                            // The duplicate check runs only in strict mode. Otherwise a later
                            // creation_time replaces the earlier one.
                            throw new ParseException("A non-repeated creation_time encountered more than once");
                        }
                        // The length prefix counts the bytes of the sub-message that follows.
                        final int len = input.readVarInt(false);
                        if (len == 0) { // optimisation to avoid creating object for default values
                            creationTime = Timestamp.DEFAULT;
                        } else {
                            // An oversized length prefix is rejected before any limit is changed
                            // or any sub-message byte is read.
                            if (len > maxSize) {
                                throw new ParseException("creation_time size " + len + " is greater than max "
                                        + maxSize);
                            }
                            // The outer limit is saved here and restored in the finally block
                            // below.
                            final long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                // The sub-message claims more bytes than remain before the current
                                // limit, e.g. position 90, len 20, limit 100.
                                if (startPosition + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the sub-parser's hasRemaining loop
                                // stop at the end of this sub-message instead of consuming the
                                // following fields.
                                input.limit(startPosition + len);
                                creationTime = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                        depth, maxSize); // sub message

                            } finally {
                                // Restored even when the sub-parse throws, so the input never
                                // keeps the narrowed limit.
                                input.limit(oldLimit);
                            }
                            // The sub-parser must consume exactly len bytes. Stopping short would
                            // make the next tag read start inside the sub-message.
                            if (startPosition + len != input.position()) {
                                throw new BufferOverflowException();
                            }
                        }
                    }
                    // Tag 18 = field 2 << 3 | wire type 2. The bounded parse follows the same
                    // steps as creation_time.
                    case 18 -> { // field 2 of type message
                        // data is a length delimited sub message, limit the input to its length
                        // and parse it with the sub message codec
                        if (strictMode && recordFileContents != null) {
                            // Checked only in strict mode. Otherwise the last record_file_contents
                            // wins.
                            throw new ParseException(
                                    "A non-repeated record_file_contents encountered more than once");
                        }
                        final int len = input.readVarInt(false);
                        if (len == 0) { // optimisation to avoid creating object for default values
                            recordFileContents = RecordStreamFile.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("record_file_contents size " + len + " is greater than max "
                                        + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                if (startPosition + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPosition + len);
                                recordFileContents = RecordStreamFile.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, depth, maxSize); // sub message

                            } finally {
                                input.limit(oldLimit);
                            }
                            if (startPosition + len != input.position()) {
                                throw new BufferOverflowException();
                            }
                        }
                    }
                    // Tag 26 = field 3 << 3 | wire type 2. The field is repeated, so there is no
                    // duplicate check and each occurrence appends one element.
                    case 26 -> { // field 3 of type message
                        // data is a length delimited sub message, limit the input to its length
                        // and parse it with the sub message codec
                        final int len = input.readVarInt(false);
                        SidecarFile value;
                        if (len == 0) { // optimisation to avoid creating object for default values
                            // A zero-length entry still adds one element, SidecarFile.DEFAULT, to
                            // the list.
                            value = SidecarFile.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "sidecar_file_contents size " + len + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                if (startPosition + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPosition + len);
                                value = SidecarFile.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth, maxSize);
                            } finally {
                                input.limit(oldLimit);
                            }
                            if (startPosition + len != input.position()) {
                                throw new BufferOverflowException();
                            }
                        }
                        // maxSize also caps the element count. The check runs before the append,
                        // so the list never exceeds maxSize entries.
                        if (sidecarFileContents.size() >= maxSize) {
                            throw new ParseException("sidecar_file_contents size %d is greater than max maxSize"
                                    .formatted(sidecarFileContents.size()));
                        }
                        sidecarFileContents = ProtoParserTools.addToList(sidecarFileContents, value);
                    }
                    // Tag 34 = field 4 << 3 | wire type 2. The field is repeated, so each
                    // occurrence appends one element.
                    case 34 -> { // field 4 of type message
                        // data is a length delimited sub message, limit the input to its length
                        // and parse it with the sub message codec
                        final int len = input.readVarInt(false);
                        RecordStreamItem value;
                        if (len == 0) { // optimisation to avoid creating object for default values
                            // A zero-length entry still adds RecordStreamItem.DEFAULT to the list.
                            value = RecordStreamItem.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("amendments size " + len + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                if (startPosition + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPosition + len);
                                value = RecordStreamItem.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth, maxSize);
                            } finally {
                                input.limit(oldLimit);
                            }
                            if (startPosition + len != input.position()) {
                                throw new BufferOverflowException();
                            }
                        }
                        // The same element-count cap as sidecar_file_contents: at most maxSize
                        // amendments.
                        if (amendments.size() >= maxSize) {
                            throw new ParseException("amendments size %d is greater than max maxSize"
                                    .formatted(amendments.size()));
                        }
                        amendments = ProtoParserTools.addToList(amendments, value);
                    }
                    // Any tag not matched above lands here, including a known field number with
                    // the wrong wire type.
                    default -> {
                        unknownFields = defaultCase(
                                tag,
                                field,
                                fieldDef,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize);
                    }
                } // end of switch
            } // end of while loop
            // make read only lists
            if (sidecarFileContents instanceof final UnmodifiableArrayList<SidecarFile> list) {
                // A list still equal to Collections.emptyList() is already immutable, so only
                // lists built by addToList need freezing.
                list.makeReadOnly();
            }
            if (amendments instanceof final UnmodifiableArrayList<RecordStreamItem> list) {
                list.makeReadOnly();
            }
            if (unknownFields != null) {
                // sort the list of unknown fields so that we don't need to sort on writes
                Collections.sort(unknownFields);
                // update initial unknown fields array size
                initialUnknownFieldsArraySize = Math.max(initialUnknownFieldsArraySize, unknownFields.size());
            }
            // Singular fields never seen stay null, and repeated fields never seen stay empty
            // lists.
            return new RecordFileItem(
                    creationTime, recordFileContents, sidecarFileContents, amendments, unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged to keep its message. Everything else is
            // wrapped, so callers only ever see ParseException.
            if (anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handle parsing/skipping of unknown fields or invalid tags.
     *
     * @param tag The field_number combined with the wire_type
     * @param field The field_number ie field index in parent data structure
     * @param fieldDef The field definition for this field
     * @param strictMode If true, reject unknown fields
     * @param parseUnknownFields If true, parse unknown fields into UnknownFields list, if false just skip
     * @param unknownFields local variable containing the list of unknown fields so far
     * @param input The buffer to read data from
     * @param maxSize The maximum size in bytes that we are allowed to parse
     * @return the new unknownFields variable
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition fieldDef,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The low three bits hold the wire type, e.g. tag 58 gives field 7 with wire type 2.
        final int wireType = tag & 7;
        if (field == 0) {
            // There are pathological cases where bytes of zeros will be as input. (Serializing doesn't
            // do this, but concatenating data certainly could.)
            // This case can be distinguished by the field number of 0, which is illegal and impossible
            // to encode.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            // There are pathological cases where ascii text will be as input. (Serializing doesn't
            // do this, but concatenating data certainly could.)
            // This case can be distinguished by the wiretype that has values 6 and 7 as reserved.
            // This combined with a non 0 field is much more likely to be ascii text than a real
            // protobuf encoding that should be rejected.
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // check if this is unknown field
        if (fieldDef == null) {
            // Strict mode rejects every field number the schema does not define.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    // store the unknown fields
                    if (unknownFields == null) {
                        // Created lazily, with the largest unknown-field count seen so far by this
                        // class. That size is a static value that only grows.
                        unknownFields = new ArrayList<>(initialUnknownFieldsArraySize);
                    }
                    // The field is stored with its wire type so the writers can re-emit it.
                    unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // just skip and don't store
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            // The field number is known but its tag matched no case, so the wire type is wrong,
            // e.g. tag 8 (field 1 as a varint).
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Write to output stream the binary format of the object using simple protobuf encoding.
     *
     * @param data The data to write
     * @param out The output stream to write protobuf binary format to
     * @throws IOException If an I/O error occurs
     */
    @Override
    protected final void writeImpl(@NonNull final RecordFileItem data, @NonNull final WritableSequentialData out)
            throws IOException {
        // write field 1 of type message
        ProtoWriterTools.writeMessage(out, RecordFileItemSchema.CREATION_TIME, data.creationTime(), Timestamp.PROTOBUF);
        // write field 2 of type message
        ProtoWriterTools.writeMessage(
                out, RecordFileItemSchema.RECORD_FILE_CONTENTS,
                data.recordFileContents(), RecordStreamFile.PROTOBUF);
        // write field 3 of type message
        ProtoWriterTools.writeMessageList(
                out,RecordFileItemSchema.SIDECAR_FILE_CONTENTS,
                data.sidecarFileContents(), SidecarFile.PROTOBUF);
        // write field 4 of type message
        ProtoWriterTools.writeMessageList(
                out,
                RecordFileItemSchema.AMENDMENTS,
                data.amendments(), RecordStreamItem.PROTOBUF);

        // Unknown fields are written after all known fields, in the order sorted at parse time.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field and wire type, e.g. field 7 with ordinal 2
                // gives 7 << 3 | 2 = 58. This relies on the ordinal equalling the wire type
                // number, the same mapping ProtoConstants.get uses when parsing.
                final int tag =
                        uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write object to the given byte array in protobuf format.
     *
     * @param data The data to write
     * @param output The byte array to write to
     * @param startOffset The point in the array to start writing
     * @return the number of bytes written
     */
    @Override
    protected final int writeImpl(@NonNull final RecordFileItem data, @NonNull final byte[] output, final int startOffset) {
        // offset advances by the byte count each array writer returns.
        int offset = startOffset;
        // write field 1 of type message
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, RecordFileItemSchema.CREATION_TIME, data.creationTime(), Timestamp.PROTOBUF);
        // write field 2 of type message
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, RecordFileItemSchema.RECORD_FILE_CONTENTS,
                data.recordFileContents(), RecordStreamFile.PROTOBUF);
        // write field 3 of type message
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, RecordFileItemSchema.SIDECAR_FILE_CONTENTS,
                data.sidecarFileContents(), SidecarFile.PROTOBUF);
        // write field 4 of type message
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset,
                RecordFileItemSchema.AMENDMENTS,
                data.amendments(), RecordStreamItem.PROTOBUF);

        // now write unknown fields
        for (final UnknownField uf : data.getUnknownFields()) {
            // The tag is rebuilt as in the stream writer: field << 3 | wire type ordinal.
            final int tag =
                    uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // Returns the number of bytes written, not the end offset, e.g. start 10 and end 42 give
        // 32.
        return offset - startOffset;
    }

    /**
     * Compute the number of bytes the record takes in protobuf format.
     *
     * @param data The data object to measure
     * @return the protobuf size of the data object
     */
    @Override
    public int measureRecord(final RecordFileItem data) {
        // Delegates to the model's own size computation.
        return data.protobufSize();
    }

    /**
     * Get the default instance of this model object type
     *
     * @return default instance of type RecordFileItem
     */
    @Override
    public RecordFileItem getDefaultInstance() {
        return RecordFileItem.DEFAULT;
    }
}
