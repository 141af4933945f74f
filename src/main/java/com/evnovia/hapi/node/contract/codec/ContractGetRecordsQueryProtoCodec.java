/*
 * Reads and writes ContractGetRecordsQuery messages in protobuf wire format, both to a sequential
 * stream and into a byte array. parseImpl reads tags until the input ends. Field 1 (header) and
 * field 2 (contractID) are decoded as length-delimited nested messages by temporarily narrowing
 * the input limit to each sub-message. Every other tag goes to defaultCase, which rejects
 * malformed tags and then keeps, skips or refuses unknown fields depending on the mode flags. Kept
 * unknown fields are sorted into the result so both writeImpl overloads can emit them after the
 * known fields.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.ContractGetRecordsQuery;
import com.evnovia.hapi.node.contract.schema.ContractGetRecordsQuerySchema;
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
 * Generated Codec class for ContractGetRecordsQuery.
 * Implements the PBJ Codec to read and write the object to protobuf.
 * 
 */
public final class ContractGetRecordsQueryProtoCodec extends Codec<ContractGetRecordsQuery> {
    /**
     * Shared by every instance and every parse. It starts at 1 and grows to the largest number of
     * unknown fields seen in a single message, so later unknown-field lists are created with
     * enough capacity.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * Default empty constructor.
     */
    public ContractGetRecordsQueryProtoCodec() {}
    /**
     * This method parses `ContractGetRecordsQuery` object from ReadableSequentialData.
     */
    @Override
    @NonNull
    protected final ContractGetRecordsQuery parseImpl(@NonNull final ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // Each nested parse is passed maxDepth - 1, so a negative value means the nesting limit
        // was exceeded; this is checked before any byte is read.
        if (maxDepth < 0) { throw new ParseException("Reached maximum allowed depth of nested messages"); }
        try {
            // Fields that never appear in the input stay null and are passed as null to the
            // constructor; the unknown-field list stays null unless an unknown field is kept.
            QueryHeader temp_header = null;
            ContractID temp_contractID = null;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Reaching end of stream while reading a tag ends the message normally instead
                    // of failing.
                    break;
                }
                // A tag is the field number shifted left by 3, ORed with the wire type, so the
                // shift drops the wire type; for example, tag 18 gives field 2.
                final int field = tag >>> 3;
                // The lookup result is used only in defaultCase, where it separates unknown fields
                // from known fields that arrived with an unexpected wire type.
                final FieldDefinition f = ContractGetRecordsQuerySchema.getField(field);
                // The switch matches the whole tag rather than the field number, so a known field
                // sent with a different wire type matches no case and falls to default.
                switch (tag) {
                    // Tag 10 is 1 << 3 | 2, meaning field 1 with length-delimited wire type 2.
                    case 10 /* 1:header - QueryHeader */ -> {
                        // Message. In strict mode, check for repeated occurrences
                        if (strictMode && temp_header != null) {
                            throw new ParseException("A non-repeated header encountered more than once");
                        }
                        final QueryHeader value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // A zero-length sub-message decodes as the default instance without
                            // calling the nested parser.
                            value = QueryHeader.DEFAULT;
                        } else {
                            // The declared length is capped at maxSize before the input limit is
                            // changed.
                            if (messageLength > maxSize) {
                                throw new ParseException("header size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The outer limit is saved here so the finally block can restore it.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: with position 100, length 20 and limit 110, the end
                                // would be 120, past the data, so this underflows; the outer catch
                                // then wraps the error as a ParseException.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop exactly at the end of the sub-message.
                                input.limit(startPos + messageLength);
                                value = QueryHeader.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly messageLength bytes. If
                                // it stops early, for example on an end-of-stream break, the
                                // mismatch is reported here.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored even when parsing fails, so the caller
                                // never receives input that is still narrowed.
                                input.limit(limitBefore);
                            }
                        }
                        // Outside strict mode, a second header replaces the first, so the last
                        // occurrence wins.
                        temp_header = value;
                    }
                    // Tag 18 is 2 << 3 | 2, meaning field 2, length-delimited.
                    case 18 /* 2:contractID - ContractID */ -> {
                        // Message. In strict mode, check for repeated occurrences
                        if (strictMode && temp_contractID != null) {
                            throw new ParseException("A non-repeated contractID encountered more than once");
                        }
                        final ContractID value;
                        final int messageLength = input.readVarInt(false);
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
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_contractID = value;
                    }
                    // defaultCase may create the list on first use, so its return value must be
                    // assigned back here.
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            if ($unknownFields != null) {
                // Sorting puts kept unknown fields in the order UnknownField defines, whatever
                // order they arrived in.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ContractGetRecordsQuery(temp_header, temp_contractID,$unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged. Any other exception, such as IOException or
            // a buffer underflow or overflow, is wrapped so callers catch only ParseException.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag that matched no case. It returns the unknown-field list, which may be
     * newly created.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Wire types are 0 to 5, so anything higher cannot be decoded or skipped.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        if (f == null) { // Unknown
            if (strictMode) throw new UnknownFieldException(field);
            // Outside strict mode, unknown fields are either kept with their field number, wire
            // type and raw bytes so they can be written back later, or skipped. Both paths limit
            // the size to maxSize.
            if (parseUnknownFields) {
                // The list is created only when the first unknown field is kept, sized from the
                // shared static hint.
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" +  wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Write the POJO to protobuf.
     */
    @Override
    protected final void writeImpl(@NonNull final ContractGetRecordsQuery data, @NonNull final WritableSequentialData out) throws IOException {
        // Known fields are written in field-number order, header and then contractID.
        ProtoWriterTools.writeMessage(out, ContractGetRecordsQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ContractGetRecordsQuerySchema.CONTRACT_ID, data.contractID(), ContractID.PROTOBUF);
        // Unknown fields are written after the known fields. Each tag is rebuilt from the field
        // number and the wire type's ordinal; for example, field 5 with wire type 2 gives 42.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write the POJO to protobuf.
     */
    @Override
    protected final int writeImpl(@NonNull final ContractGetRecordsQuery data, @NonNull final byte[] output, int startOffset) {
        // Each helper returns the number of bytes it wrote, so offset advances past every part in
        // turn.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractGetRecordsQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractGetRecordsQuerySchema.CONTRACT_ID, data.contractID(), ContractID.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The result is the byte count written from startOffset, not the final position.
        return offset - startOffset;
    }

    /**
     * Returns the size of the POJO instance if it were to be serialized.
     * 
     * @param data
     * 	The POJO instance to measure. Cannot be null.
     * @return The size, in bytes, required to serialize the object.
     */
    @Override
    public int measureRecord(final ContractGetRecordsQuery data) {
        // Delegates to the model's protobufSize, so the reported size comes from the model rather
        // than from a trial write.
        return data.protobufSize();
    }

    /**
     * Returns the default instance for the object, that is the one where all fields are
     * the protobuf default.
     *
     * @return The default instance for ContractGetRecordsQuery.
     */
    @Override
    public ContractGetRecordsQuery getDefaultInstance() { return ContractGetRecordsQuery.DEFAULT; } 
}
