/*
 * Converts ContractGetInfoQuery records to and from protobuf wire bytes. parseImpl reads tags
 * until the input runs out. It decodes the two known fields, header and contractID, as
 * length-delimited nested messages by narrowing the input limit, and hands every other tag to
 * defaultCase. defaultCase rejects malformed tags, throws on unknown fields in strict mode, and
 * otherwise keeps or skips them. Both writeImpl overloads emit header, then contractID, then any
 * retained unknown fields, one to a stream and one into a byte array. The static
 * initialSizeOfUnknownFieldsArray is shared by every parse and only ever grows.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.ContractGetInfoQuery;
import com.evnovia.hapi.node.contract.schema.ContractGetInfoQuerySchema;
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

public final class ContractGetInfoQueryProtoCodec extends Codec<ContractGetInfoQuery> {
    /**
     * Shared by all parses: after each parse it becomes the largest unknown-field count seen so
     * far, so later lists start with that capacity (for example, after a message with 3 unknown
     * fields, new lists start at capacity 3).
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final ContractGetInfoQuery parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested parse gets maxDepth - 1, so a budget of 0 still allows this message, but a
        // non-empty nested header or contractID then reaches its own parse with -1 and fails here.
        // Zero-length nested messages never recurse.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            QueryHeader temp_header = null;
            ContractID temp_contractID = null;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                 try {
                // If no complete tag can be read, the EOFException ends the loop and the fields
                // read so far form the result.
                tag = input.readVarInt(false);
                }
                catch (EOFException e) {
                    break;
                }
                // the low three bits of a tag hold the wire type, the rest the field number
                final int field = tag >>> 3;
                // f is null when the schema has no field with this number; only defaultCase uses
                // it.
                final FieldDefinition f = ContractGetInfoQuerySchema.getField(field);
                // The switch matches the whole tag, so both the field number and the wire type
                // must agree: 10 is field 1 with wire type 2 (1<<3|2), and 18 is field 2 with wire
                // type 2. Field 1 with any other wire type falls to default.
                switch (tag) {
                    case 10: {
                        // Outside strict mode a repeated header is not merged; the later value
                        // replaces the earlier one.
                        if (strictMode && temp_header != null) {
                            throw new ParseException("A non-repeated header encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final QueryHeader value;
                        // An empty nested message maps to the shared DEFAULT instance without
                        // calling the nested parser or checking depth.
                        if (messageLength == 0) {
                            value = QueryHeader.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("header size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit inside the current limit: with
                                // startPos 100, length 20 and limit 110 this throws, and the catch
                                // below turns it into a ParseException.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser, which loops while
                                // input has bytes remaining, stop exactly at the end of this
                                // field's bytes.
                                input.limit(startPos + messageLength);
                                value = QueryHeader.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly messageLength bytes.
                                // Stopping early, for example on an EOF break, is reported as an
                                // overflow.
                                if (startPos + messageLength != input.position() ) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse throws,
                                // so the caller's view of the input is unchanged.
                                input.limit(limitBefore);
                            }
                        }
                        temp_header = value;
                    } continue;
                    case 18: {
                        // Same steps as the header case, applied to field 2 with ContractID.
                        if (strictMode && temp_contractID != null) {
                            throw new ParseException("A non-repeated contractID encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final ContractID value;
                        if (messageLength == 0) {
                            value = ContractID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("contractID size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ContractID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position() ) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_contractID = value;
                    } continue;
                    // defaultCase may create the list, so its return value must be stored back
                    // each time.
                    default: unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            if (unknownFields != null) {
                // Unknown fields are stored in UnknownField's natural order, not in arrival order.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray =
                        Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // Fields that never appeared stay null, and unknownFields stays null when none were
            // kept.
            return new ContractGetInfoQuery(temp_header, temp_contractID, unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged. Any other failure, such as an IOException
            // from defaultCase or a buffer exception from the length checks, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize) throws ParseException, IOException {
        // The low three bits are the wire type, for example tag 42 gives field 5 with wire type 2.
        final int wireType = tag & 7;
        // Field number 0 can only come from a tag below 8, which is never valid.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    if (unknownFields == null) {
                        // The list is created lazily, so messages without unknown fields keep a
                        // null list.
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    // The field's value is consumed from input here, so the next loop iteration
                    // starts at the following tag.
                    unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType),
                                    maxSize)));
                } else {
                    // Skipping still advances past the value, so the next tag read starts in the
                    // right place.
                    ProtoParserTools.skipField(
                            input,
                            ProtoConstants.get(wireType),
                            maxSize);
                }
            }
        } else {
            // A known field number with an unexpected wire type ends here, for example tag 8,
            // which is field 1 with wire type 0.
            throw new IOException("Bad tag [" + tag + "], field ["
                    + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final ContractGetInfoQuery data,
                                   @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in field-number order, header then contractID, followed by unknown
        // fields.
        ProtoWriterTools.writeMessage(out, ContractGetInfoQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ContractGetInfoQuerySchema.CONTRACT_ID, data.contractID(), ContractID.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()){
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal. For
                // example, field 5 with ordinal 2 gives (5<<3)|2 = 42.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * The caller must supply an array large enough from startOffset; measureRecord gives the size
     * of the whole record.
     */
    @Override
    protected final int writeImpl(
            @NonNull final ContractGetInfoQuery data,
            @NonNull final byte[] output,
            final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractGetInfoQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractGetInfoQuerySchema.CONTRACT_ID, data.contractID(), ContractID.PROTOBUF);
        // The loop writes the same tag and bytes as the stream variant. With an empty list it
        // writes nothing.
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(ContractGetInfoQuery data) {
        return data.protobufSize();
    }

    @Override
    public ContractGetInfoQuery getDefaultInstance() {
        return ContractGetInfoQuery.DEFAULT;
    }

}
