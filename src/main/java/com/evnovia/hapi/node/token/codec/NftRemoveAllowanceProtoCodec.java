/*
 * Converts NftRemoveAllowance records to and from the protobuf binary encoding. parseImpl reads
 * tags until the input ends and matches each one on its whole value (field number and wire type
 * together). token_id (field 1) and owner (field 2) are parsed as nested messages under a
 * temporarily narrowed limit. serial_numbers (field 3) is accepted both as single varints and as a
 * packed run. Every other tag goes to defaultCase, which rejects the field, keeps it or skips it.
 * Both writeImpl overloads emit fields 1, 2 and 3, then any kept unknown fields; the static
 * initialSizeOfUnknownFieldsArray is shared by every parse and only grows.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.NftRemoveAllowance;
import com.evnovia.hapi.node.token.schema.NftRemoveAllowanceSchema;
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
 * Defines the NftRemoveAllowanceProtoCodec for parsing & writing the protobuf
 * binary encoding.
 */
public final class NftRemoveAllowanceProtoCodec extends Codec<NftRemoveAllowance> {
    /**
     * Starts with 1 but expands as needed.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Builds the record from the remaining input. maxDepth counts the nesting levels still
     * allowed, and maxSize bounds each length-delimited field and the serial list. Anything thrown
     * inside that is not already a ParseException is wrapped into one by the catch at the end.
     */
    @NonNull
    @Override
    protected final NftRemoveAllowance parseImpl(@NonNull ReadableSequentialData input,
                        final boolean strictMode,
                        final boolean parseUnknownFields,
                        final int maxDepth,
                        final int maxSize) throws ParseException {
        // Each nested parse is passed maxDepth - 1, so a depth of 0 can still be parsed and only
        // -1 is rejected.
        if(maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            TokenID tokenId = null;
            AccountID owner = null;
            // Starts as the shared empty list; ProtoParserTools.addToList returns the list to
            // keep, so its result is always reassigned.
            List<Long> serialNumbers = Collections.emptyList();
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Input that ends exactly at a tag boundary is a normal end of message, so the
                    // EOF just stops the loop.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }

                // Parse this field
                final int field = tag >>> TAG_FIELD_OFFSET;
                // The lookup result is used only by defaultCase, to tell a known field with the
                // wrong wire type from a truly unknown field.
                final FieldDefinition f = NftRemoveAllowanceSchema.getField(field);

                // Tags combine field << 3 with the wire type: 10 is field 1 length-delimited, 18
                // is field 2 length-delimited, 24 is field 3 varint and 26 is field 3 packed. For
                // example, field 1 sent as a varint is tag 8 and falls to default.
                switch(tag) {
                    case 10 : { // tokenId
                        // Outside strict mode a repeated token_id is accepted, and the assignment
                        // below keeps the last occurrence.
                        if (strictMode && tokenId != null) throw new ParseException("A non-repeated token_id encountered more than once");
                        final TokenID value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length message yields TokenID.DEFAULT rather than null, so a
                        // field sent empty stays distinct from a field that is absent.
                        if ( messageLength == 0 ) {
                            value = TokenID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("token_id size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // The length is checked before the limit is narrowed. For example,
                                // startPos 10 and length 20 against limit 25 gives 30 > 25, which
                                // is an underflow.
                                if (startPos + messageLength > oldLimit)
                                    throw new BufferUnderflowException();
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop at the end of this embedded message.
                                input.limit(startPos + messageLength);
                                value = TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize); // depth is decremented so we track it across nested messages

                                // The nested parser must consume exactly messageLength bytes; any
                                // other position ends the parse, and the catch wraps the error as
                                // a ParseException.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer loop sees the original limit
                                // even when the nested parse fails.
                                input.limit(oldLimit);
                            }
                        }
                        tokenId = value;
                    }
                    break;
                    case 18 : { // owner
                        if (strictMode && owner != null) throw new ParseException("A non-repeated owner encountered more than once");
                        final AccountID value;
                        final int messageLength = input.readVarInt(false);
                        if ( messageLength == 0 ) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("owner size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit)
                                    throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize); // depth is decremented so we track it across nested messages

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        owner = value;
                    }
                    break;
                    case 24 : { // serialNumbers
                        final long value = ProtoParserTools.readInt64(input);
                        // The count is checked before adding, so single-varint elements are capped
                        // at maxSize. For example, with maxSize 3 the fourth element throws.
                        if (serialNumbers.size() >= maxSize) throw new ParseException("serial_numbers size %d is greater than max maxSize".formatted(serialNumbers.size()));
                        serialNumbers = ProtoParserTools.addToList(serialNumbers,value);
                    }
                    break;
                    // Wire type 2 for field 3 carries a length-prefixed run of varints, which
                    // parseRepeatedSerialNumbers appends to the same list.
                    case 26: { // Packed serialNumbers
                        serialNumbers = parseRepeatedSerialNumbers(
                            input,
                            maxSize,
                            serialNumbers);
                    }
                    break;
                    default: {
                            // defaultCase may create the list on first use, so its return value
                            // replaces the local variable.
                            unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }

            // Freezes the serial list once parsing is done, so the built record cannot have it
            // changed.
            if (serialNumbers instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            // Sorting orders kept unknown fields by field number, whatever order they arrived in.
            // The largest count seen also raises the static starting capacity used by later
            // parses.
            if (unknownFields != null) {
                // sort unknown fields by field number
                Collections.sort(unknownFields);
                // expand initial size of unknown fields array for a reduced amount of allocations for other objects
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new NftRemoveAllowance(tokenId, owner, serialNumbers, unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown as it is, so it is not wrapped a second time.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag the switch did not match. Malformed tags and known fields with a wrong
     * wire type throw IOException. Unknown fields throw in strict mode, are kept when
     * parseUnknownFields is set, and are skipped otherwise.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // The low three bits of a tag hold the wire type.
        final int wireType = tag & TAG_WIRE_TYPE_MASK;

        // if you ever see an invalid field number this could be due to a bad tag.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Protobuf defines wire types 0 to 5, so the remaining 3-bit values 6 and 7 cannot be
        // decoded.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // The field is known, so the wire type must be wrong.
        if (f != null) {
            // The schema knows this field number, but no case matched its full tag, so the wire
            // type does not fit the field.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["+wireType+"]");
        }

        // The field is unknown: fail in strict mode, otherwise keep or skip it.
        if (strictMode) {
            throw new UnknownFieldException(field);
        } else if (parseUnknownFields) {
            // The list is allocated lazily and sized from the shared hint.
            if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
            // The wire-type number is mapped to its constant, and the raw field bytes are
            // extracted with maxSize as the bound.
            unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            return unknownFields;
        } else {
            // The field is consumed without being stored, so the next loop pass starts at the
            // following tag.
            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
        }
        return unknownFields;
    }

    /**
     * Writes to a stream in field-number order, then replays kept unknown fields after the known
     * fields.
     */
    @Override
    protected final void writeImpl(@NonNull final NftRemoveAllowance data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, NftRemoveAllowanceSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, NftRemoveAllowanceSchema.OWNER, data.owner(), AccountID.PROTOBUF);
        ProtoWriterTools.writeLongList(out, NftRemoveAllowanceSchema.SERIAL_NUMBERS, data.serialNumbers());

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // calculate the correct tag for each unknown field: field number + wire type
                final int tag = (uf.field() << TAG_FIELD_OFFSET) | uf.wireType().ordinal();
                // The tag is rebuilt from the enum ordinal, which relies on ordinals matching
                // wire-type numbers. For example, field 7 with wire type 2 gives 7 << 3 | 2 = 58.
                out.writeVarInt(tag, false);
                // The stored bytes are written back as they were extracted, after the tag.
                uf.bytes().writeTo(out);
            });

        }
    }

    /**
     * Writes the same bytes as the stream overload into output, starting at startOffset. The
     * caller must supply enough room, which measureRecord can size.
     */
    @Override
    protected final int writeImpl(@NonNull NftRemoveAllowance data, @NonNull byte[] output, int startOffset) {
        int offset = startOffset;

        offset += ProtoArrayWriterTools.writeMessage(output, offset, NftRemoveAllowanceSchema.TOKEN_ID, data.tokenId(), TokenID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, NftRemoveAllowanceSchema.OWNER, data.owner(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64List(output, offset, NftRemoveAllowanceSchema.SERIAL_NUMBERS, data.serialNumbers());

        for (final UnknownField uf : data.getUnknownFields()) {
            // calculate the correct tag for each unknown field: field number + wire type
            final int tag = (uf.field() << TAG_FIELD_OFFSET) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset. For example, start 4 and end 30
        // gives 26.
        return offset - startOffset;
    }

    /**
     * Delegates to the record's own size calculation, so callers can size a buffer before writing.
     */
    @Override
    public int measureRecord(@NonNull NftRemoveAllowance data) {
        return data.protobufSize();
    }

    @Override
    public NftRemoveAllowance getDefaultInstance() { return NftRemoveAllowance.DEFAULT; }

    /**
     * Reads one packed run of serial numbers and appends them to the given list, returning the
     * list to keep. The length read here is a byte count, not an element count.
     */
    List<Long> parseRepeatedSerialNumbers(final ReadableSequentialData input, final int maxSize, List<Long> serialNumbers) throws ParseException, IOException {
        final long length = input.readVarInt(false);
        // Make sure there is enough in the input for the length of the packed repeated field
        if (length > maxSize) throw new ParseException("serial_numbers size " + length + " is greater than max " + maxSize);
        // Rejects a packed length longer than the bytes left before the current limit.
        if (input.remaining() < length) {
            throw new BufferUnderflowException();
        }
        // Parse the field
        final long beforeLimit = input.limit();
        final long beforePosition = input.position();
        // The temporary limit makes hasRemaining end the loop at the end of the packed run.
        input.limit(input.position() + length);
        while (input.hasRemaining()) {
            serialNumbers = ProtoParserTools.addToList(serialNumbers, ProtoParserTools.readInt64(input));
        }
        // The original limit is restored before the end position is checked.
        input.limit(beforeLimit);
        // Make sure we didn't run over the length
        if (input.position() != beforePosition + length) {
            // The final position must equal the start plus the declared length; any other value is
            // reported as an underflow.
            throw new BufferUnderflowException();
        }
        return serialNumbers;
    }

    /**
     * Mask for the wire type in the low three bits of a tag.
     */
    private static final int TAG_WIRE_TYPE_MASK = 0x07;

    /**
     * Shift that separates the field number from the wire type in a tag.
     */
    private static final int TAG_FIELD_OFFSET = 3;
}
