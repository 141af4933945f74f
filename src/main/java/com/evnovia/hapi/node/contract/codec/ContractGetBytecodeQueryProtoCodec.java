/*
 * Converts ContractGetBytecodeQuery records to and from protobuf wire bytes. parseImpl reads tags
 * until the input runs out and parses each of the two nested messages inside a narrowed read
 * limit. Any other tag goes to defaultCase, which rejects, collects or skips it; the collected
 * unknown fields are sorted and passed into the record. Both writeImpl methods emit header, then
 * contractID, then the stored unknown fields: one writes to a stream, the other into a byte array
 * and returns the byte count. The static initialSizeOfUnknownFieldsArray is shared by every parse
 * and only grows.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.ContractGetBytecodeQuery;
import com.evnovia.hapi.node.contract.schema.ContractGetBytecodeQuerySchema;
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

public final class ContractGetBytecodeQueryProtoCodec extends Codec<ContractGetBytecodeQuery> {
    /**
     * Starting capacity for a new unknown-field list, raised after each parse to the largest count
     * seen. If one message carried three unknown fields, later lists start with capacity three. It
     * is static, so every instance reads and updates the same value.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final ContractGetBytecodeQuery parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {


        // Each nested message is parsed with maxDepth-1, so nesting deeper than the starting
        // maxDepth fails here rather than recursing further.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        // A field whose tag never appears stays null, and the record is built with that null.
        QueryHeader header = null;
        ContractID contractID = null;
        // Unknown fields
        List<UnknownField> unknownFields = null;

        try {
            // An EOFException while reading a tag also ends the loop, so a truncated trailing tag
            // is treated as the end of the message.
            while(input.hasRemaining()) {
                    int tag;
                    try {
                        tag = input.readVarInt(false);
                    } catch (EOFException e) {
                        break;
                    }
                    // The field number sits above the three wire type bits
                    final int field = tag >>> 3;
                    // Looked up by field number alone; defaultCase uses it to tell a known field
                    // sent with the wrong wire type from a truly unknown field.
                    final FieldDefinition fieldDefinition = ContractGetBytecodeQuerySchema.getField(field);
                    // The switch is on the whole tag, so a match needs both field number and wire
                    // type: 10 is field 1 with wire type 2 (10 >>> 3 = 1, 10 & 7 = 2), and 18 is
                    // field 2 with wire type 2.
                    switch (tag) {
                        case 10 -> {
                            // In lenient mode a repeated header replaces the earlier one, so the
                            // last occurrence wins.
                            if (strictMode && (header != null)) {
                                throw new ParseException("A non-repeated header encountered more than once");
                            }
                                final int len1 = input.readVarInt(false);
                                // A zero length is an empty embedded message and maps to the
                                // shared default rather than null.
                                if (len1 == 0) {
                                    header = QueryHeader.DEFAULT;
                                } else {
                                    // Bounds the declared length before any of the nested bytes
                                    // are read.
                                    if (len1 > maxSize) {
                                        throw new ParseException("header size "+len1+" is greater than max "+maxSize);
                                    }
                                    final long oldLimit1 = input.limit();
                                    final long startPos1 = input.position();
                                    try {
                                        // The claimed length must fit inside the current limit.
                                        // For example, start 20, length 15 and limit 30 would end
                                        // at 35, so this throws an underflow, which the catch
                                        // below wraps as a ParseException.
                                        if ( startPos1 + len1 > oldLimit1) { throw new BufferUnderflowException(); }
                                        // Narrowing the limit stops the nested parser from reading
                                        // past its own bytes into the next outer field.
                                        input.limit(startPos1 + len1);
                                        header = QueryHeader.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth-1, maxSize);
                                        // The nested parse must end exactly at the declared
                                        // length; stopping early would leave bytes that the outer
                                        // loop would misread as tags.
                                        if (startPos1 + len1 != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // Restored in finally so the outer limit returns even when
                                        // the nested parse throws.
                                        input.limit(oldLimit1);
                                    }
                                }
                        }
                        // Same steps as for header, applied to field 2 with the ContractID parser.
                        case 18 -> {
                            if (strictMode && (contractID != null)) {
                                throw new ParseException("A non-repeated contractID encountered more than once");
                            }
                                final int len2 = input.readVarInt(false);
                                if (len2 == 0) {
                                    contractID = ContractID.DEFAULT;
                                } else {
                                    if (len2 > maxSize) {
                                        throw new ParseException("contractID size "+len2+" is greater than max "+maxSize);
                                    }
                                    final long oldLimit2 = input.limit();
                                    final long startPos2 = input.position();
                                    try {
                                        if ( startPos2 + len2 > oldLimit2) { throw new BufferUnderflowException(); }
                                        input.limit(startPos2 + len2);
                                        contractID = ContractID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth-1, maxSize);
                                        if (startPos2 + len2 != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        input.limit(oldLimit2);
                                    }
                                }
                        }
                        default -> {
                            unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                        }
                    }
            };

            // Sort any unknown fields and remember the largest count seen for later allocations.
        if (unknownFields != null) {
            // Sorting puts unknown fields in UnknownField's natural order, which is the order both
            // writeImpl methods emit them in.
            Collections.sort(unknownFields);
            initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
        }

        // unknownFields is still null here when no unknown fields were collected.
        return new ContractGetBytecodeQuery(header, contractID, unknownFields);

        } catch(Exception anyException) {
            // If it is a parse exception rethrow it
            if(anyException instanceof ParseException parseException) throw parseException;
            // For any other exception convert it and rethrow it.
            throw new ParseException(anyException);
        }

    }
    /**
     * Handles every tag the switch did not match. It returns the unknown-field list, which may be
     * newly created, so the caller must store the result back.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition fieldDefinition, boolean strictMode, boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        // The low three bits of the tag hold the wire type
        final int wireType = tag & 7;

        // Field number 0 is invalid in protobuf, so any tag from 0 to 7 fails here.
        if( field == 0 ) {throw new IOException("Bad protobuf encoding. We read a field value of "+field);}
        // Protobuf defines no wire types 6 or 7.
        if( wireType > 5 ) {throw new IOException("Cannot understand wire_type of "+wireType);}

        // A null definition means the schema has no such field number. A non-null definition means
        // a known field arrived with an unexpected wire type, for example tag 8 (field 1, wire
        // type 0) for header, and that is always an error.
        if(fieldDefinition == null ) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if(parseUnknownFields) {
                if (unknownFields == null) {
                    // Created only when needed, so messages without unknown fields carry no list.
                    unknownFields = (List<UnknownField>) new ArrayList<UnknownField>(initialSizeOfUnknownFieldsArray);
                }
                // The field's bytes are kept so the writers can emit it again.
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Even when unknown fields are not kept, their bytes must be consumed so that the
                // next read lands on a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException( "Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }

        return unknownFields;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final ContractGetBytecodeQuery data, @NonNull final WritableSequentialData out) throws IOException {

        // Fields are written in ascending field-number order; a null value is passed on to
        // ProtoWriterTools unchanged.
        ProtoWriterTools.writeMessage(out, ContractGetBytecodeQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ContractGetBytecodeQuerySchema.CONTRACT_ID, data.contractID(), ContractID.PROTOBUF);

        // Write the unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((uf) -> {
                // Rebuilds the tag as the inverse of the tag >>> 3 and tag & 7 split in parseImpl;
                // field 5 with wire type 2 gives 42. This relies on each wire type's ordinal
                // matching its numeric code.
                final int tagWireType = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tagWireType, false);
                uf.bytes().writeTo(out);
            });
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final ContractGetBytecodeQuery data, @NonNull final byte[] output, int startOffset) {
    	// Each helper returns the number of bytes it wrote, and that count advances offset.
    	int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractGetBytecodeQuerySchema.HEADER, data.header(),  QueryHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractGetBytecodeQuerySchema.CONTRACT_ID, data.contractID(),  ContractID.PROTOBUF);

        // Write the unknown fields (if any)
        for(final UnknownField unknownField: data.getUnknownFields()) {
			final int tagWireType = (unknownField.field() << 3)  | unknownField.wireType().ordinal();
			offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tagWireType);
            offset += unknownField.bytes().writeTo(output, offset);
        }

        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ContractGetBytecodeQuery data) {
        // The size comes from the record's own computation rather than a trial write, so it must
        // agree with what writeImpl emits.
        return data.protobufSize();
	}

    @Override
    public ContractGetBytecodeQuery getDefaultInstance() {
        return ContractGetBytecodeQuery.DEFAULT;
	}
}
