/*
 * Converts ContractCallLocalResponse records to and from protobuf bytes. parseImpl reads tags
 * until the input runs out, sending tag 10 (header) and tag 18 (functionResult) to their own
 * codecs inside a temporarily narrowed buffer limit, and every other tag to defaultCase, which
 * rejects, keeps or skips it. The two writeImpl overloads emit header, then functionResult, then
 * any kept unknown fields: one writes to a stream, the other into a byte array and returns the
 * byte count. A static counter shared by every parse sets the starting capacity of the
 * unknown-field list.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.contract.ContractCallLocalResponse;
import com.evnovia.hapi.node.contract.ContractFunctionResult;
import com.evnovia.hapi.node.contract.schema.ContractCallLocalResponseSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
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
 * Defines the PBJ parser and writer for ContractCallLocalResponse objects.
 */
@SuppressWarnings("DuplicatedCode")
public final class ContractCallLocalResponseProtoCodec extends Codec<ContractCallLocalResponse> {
    /**
     * Only grows, through Math.max after each parse that kept unknown fields, and is read by
     * defaultCase as the initial list capacity; for example, a parse that keeps 3 unknown fields
     * makes later lists start with room for 3.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final ContractCallLocalResponse parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a negative value means nesting went
        // deeper than the caller allowed; the check runs before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Both stay null when their field is absent from the input, and the record is then
            // built with null.
            ResponseHeader temp_header = null;
            ContractFunctionResult temp_functionResult = null;

            // Created only in defaultCase when an unknown field is kept, so messages without
            // unknown fields allocate no list.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of bytes while reading a tag ends the loop as a normal end of
                    // message rather than an error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // A tag holds the field number above a three-bit wire type: tag 10 is binary 1010,
                // giving field 1 and wire type 2 (length-delimited).
                final int field = tag >>> 3;
                final FieldDefinition f = ContractCallLocalResponseSchema.getField(field);
                // The switch matches the whole tag, so a known field sent with a different wire
                // type misses its case and reaches defaultCase, where its non-null schema entry
                // causes the "Bad tag" error.
                switch (tag) {
                    case 10 /* field 1 [header], length-delimited */: {
                        // In lenient mode a repeated header is accepted and the later value
                        // replaces the earlier one.
                        if (strictMode && temp_header != null) {
                            throw new ParseException("A non-repeated header encountered more than once");
                        }

                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.ResponseHeader value;
                        // A zero length is an empty sub-message, so DEFAULT is used and no nested
                        // parse is started.
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.ResponseHeader.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any of its
                            // bytes are read.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "header size " + messageLength + " is greater than max " + maxSize);
                            }
                            // Both values are saved so the limit can be restored and the exact
                            // consumption checked afterwards.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Fails before narrowing when the sub-message would run past the
                                // current limit: with position 100, length 50 and limit 120, 150 >
                                // 120 throws.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop at the end of this sub-message instead of reading the
                                // fields that follow it.
                                input.limit(startPos + messageLength);
                                value = ResponseHeader.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must end exactly at startPos + messageLength;
                                // any other position is reported as an overflow.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so that, even after an exception, the outer
                                // loop and the caller see the original limit.
                                input.limit(limitBefore);
                            }
                        }

                        temp_header = value;
                        break;
                    }
                    // Tag 18 is field 2 shifted left by three, plus wire type 2; it is handled the
                    // same way as the header.
                    case 18 /* field 2 [functionResult], length-delimited */: {
                        if (strictMode && temp_functionResult != null) {
                            throw new ParseException("A non-repeated functionResult encountered more than once");
                        }

                        final int messageLength = input.readVarInt(false);
                        final com.evnovia.hapi.node.contract.ContractFunctionResult value;
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.contract.ContractFunctionResult.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "functionResult size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ContractFunctionResult.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }

                        temp_functionResult = value;
                        break;
                    }

                    default:
                        $unknownFields =
                                defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            if ($unknownFields != null) {
                // Sorting uses UnknownField's own ordering, so the kept fields do not depend on
                // the order they arrived in.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new com.evnovia.hapi.node.contract.ContractCallLocalResponse(
                    temp_header, temp_functionResult, $unknownFields);
        } catch (Exception anyException) {
            // ParseException is rethrown unchanged to avoid double wrapping; IO and buffer
            // exceptions from the steps above become a ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles every tag without a case and returns the list, which may have just been created, so
     * the caller must store the returned reference. It throws for field 0, wire types above 5,
     * unknown fields in strict mode and known fields with a wrong wire type.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only the three-bit values 0 to 5 are accepted; 6 and 7 are rejected.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null schema entry means the field number is not part of this message.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields){
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // The field number and wire type are stored with the extracted bytes so both
                // writeImpl methods can rebuild the tag.
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping moves the input past the value so the next loop iteration starts at a
                // tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reaching here with a known field means its wire type did not match the tag in any
            // case label.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    @Override
    protected final void writeImpl(
            @NonNull final com.evnovia.hapi.node.contract.ContractCallLocalResponse data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order: header first, then functionResult.
        ProtoWriterTools.writeMessage(
                out,
                ContractCallLocalResponseSchema.HEADER,
                data.header(),
                com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out,
                ContractCallLocalResponseSchema.FUNCTION_RESULT,
                data.functionResult(),
                com.evnovia.hapi.node.contract.ContractFunctionResult.PROTOBUF);
        // Unknown fields follow the known ones. Their tag is rebuilt from the field number and the
        // wire type's ordinal, matching ProtoConstants.get in defaultCase; for example, field 5
        // with ordinal 0 gives tag 40.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull final ContractCallLocalResponse data, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns the number of bytes it wrote. That count moves offset forward, and
        // the total written since startOffset is returned.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                ContractCallLocalResponseSchema.HEADER,
                data.header(),
                com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                ContractCallLocalResponseSchema.FUNCTION_RESULT,
                data.functionResult(),
                com.evnovia.hapi.node.contract.ContractFunctionResult.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            final ProtoConstants wiretype = uf.wireType();
            final int tag = uf.field() << 3 | wiretype.ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return (offset-startOffset);
    }

    /**
     * @return the size of the record in protobuf encoding
     */
    @Override
    public int measureRecord(final com.evnovia.hapi.node.contract.ContractCallLocalResponse data) {
        // The size comes from the record itself rather than from running a write.
        return data.protobufSize();
    }

    @Override
    public com.evnovia.hapi.node.contract.ContractCallLocalResponse getDefaultInstance() {
        return com.evnovia.hapi.node.contract.ContractCallLocalResponse.DEFAULT;
    }
}
