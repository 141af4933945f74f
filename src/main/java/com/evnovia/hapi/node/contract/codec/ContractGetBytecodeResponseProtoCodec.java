/*
 * Converts ContractGetBytecodeResponse records to and from protobuf wire bytes. parseImpl loops
 * over tags: the header message is parsed under a narrowed limit, the bytecode bytes are read
 * directly, and defaultCase rejects, keeps or skips any other tag. Kept unknown fields are sorted
 * before the record is built. The stream writer and the array writer emit header, then bytecode,
 * then the unknown fields in the same order. The static initialSizeOfUnknownFieldsArray is read
 * and raised by every parse.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.contract.ContractGetBytecodeResponse;
import com.evnovia.hapi.node.contract.schema.ContractGetBytecodeResponseSchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContractGetBytecodeResponseProtoCodec extends Codec<ContractGetBytecodeResponse> {
    /**
     * Initial capacity for unknown-field lists, raised to the largest count any parse has
     * collected and shared by every instance.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final ContractGetBytecodeResponse parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {


        // The depth budget drops by one per nested message, so this stops runaway nesting.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        // header stays null if absent, while bytecode defaults to Bytes.EMPTY, so an absent
        // bytecode field reads back as empty.
        ResponseHeader header = null;
		Bytes bytecode = Bytes.EMPTY;
        // Unknown fields
        List<UnknownField> unknownFields = null;

        try {
            // The loop ends when input is exhausted or when a tag read hits EOFException.
            while(input.hasRemaining()) {
                    int tag;
                    try {
                        tag = input.readVarInt(false);
                    } catch (EOFException e) {
                        break;
                    }
                    // The field number sits above the three wire type bits
                    final int field = tag >>> 3;
                    final FieldDefinition fieldDefinition = ContractGetBytecodeResponseSchema.getField(field);
                    // Cases match the full tag. 10 is field 1 with wire type 2, and 50 is field 6
                    // with wire type 2 (50 >>> 3 = 6, 50 & 7 = 2).
                    switch (tag) {
                        case 10 -> {
                            // Only strict mode rejects a second header; otherwise the later one
                            // replaces the earlier.
                            if (strictMode && (header != null)) {
                                throw new ParseException("A non-repeated header encountered more than once");
                            }
                                final int len1 = input.readVarInt(false);
                                // An empty embedded header becomes ResponseHeader.DEFAULT, not
                                // null.
                                if (len1 == 0) {
                                    header = ResponseHeader.DEFAULT;
                                } else {
                                    if (len1 > maxSize) {
                                        throw new ParseException("header size "+len1+" is greater than max "+maxSize);
                                    }
                                    final long oldLimit1 = input.limit();
                                    final long startPos1 = input.position();
                                    try {
                                        // A length running past the current limit throws before
                                        // the limit is changed. For example, start 100, length 40
                                        // and limit 120 gives an underflow.
                                        if ( startPos1 + len1 > oldLimit1) { throw new BufferUnderflowException(); }
                                        // Confines the nested parse to exactly len1 bytes.
                                        input.limit(startPos1 + len1);
                                        header = ResponseHeader.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth-1, maxSize);
                                        // The nested parse must consume the full length, or the
                                        // leftover bytes would be taken as outer tags.
                                        if (startPos1 + len1 != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // The outer limit is put back whether the nested parse
                                        // succeeds or throws.
                                        input.limit(oldLimit1);
                                    }
                                }
                        }
                        // Bytes are read with maxSize as the bound. A second field 6 overwrites
                        // the first, and this case has no strict-mode duplicate check.
                        case 50 -> {
                            Bytes value= ProtoParserTools.readBytes(input, maxSize);
                            bytecode = value;
                        }
                        default -> {
                            unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                        }
                    }
            };

            // Sort any unknown fields and remember the largest count seen for later allocations.
        if (unknownFields != null) {
            // Sorted so both writers re-emit unknown fields in UnknownField's natural order.
            Collections.sort(unknownFields);
            initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
        }

        return new ContractGetBytecodeResponse(header, bytecode, unknownFields);

        } catch(Exception anyException) {
            // If it is a parse exception rethrow it
            if(anyException instanceof ParseException parseException) throw parseException;
            // For any other exception convert it and rethrow it.
            throw new ParseException(anyException);
        }

    }
    /**
     * Receives every unmatched tag and returns the unknown-field list, which may be freshly
     * created, so the caller must keep the returned value.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition fieldDefinition, boolean strictMode, boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        // The low three bits of the tag hold the wire type
        final int wireType = tag & 7;

        // Tags 0 to 7 decode to field 0, which protobuf does not allow.
        if( field == 0 ) {throw new IOException("Bad protobuf encoding. We read a field value of "+field);}
        // Wire types 6 and 7 are not defined by protobuf.
        if( wireType > 5 ) {throw new IOException("Cannot understand wire_type of "+wireType);}

        // A non-null definition here means a known field number carried the wrong wire type, for
        // example tag 48 (field 6, wire type 0) for bytecode, and that always fails.
        if(fieldDefinition == null ) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if(parseUnknownFields) {
                if (unknownFields == null) {
                    // The list is created on the first unknown field only.
                    unknownFields = (List<UnknownField>) new ArrayList<UnknownField>(initialSizeOfUnknownFieldsArray);
                }
                // The extracted bytes are stored with their field number and wire type so the
                // writers can reproduce the field.
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Consumes the field so that parsing resumes at the next tag.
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
    protected final void writeImpl(@NonNull final ContractGetBytecodeResponse data, @NonNull final WritableSequentialData out) throws IOException {

        ProtoWriterTools.writeMessage(out, ContractGetBytecodeResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);
		ProtoWriterTools.writeBytes(out, ContractGetBytecodeResponseSchema.BYTECODE, data.bytecode(), true);

        // Write the unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((uf) -> {
                // Field number shifted left by three, combined with the wire type's ordinal; field
                // 7 with wire type 0 gives 56.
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
    protected final int writeImpl(@NonNull final ContractGetBytecodeResponse data, @NonNull final byte[] output, int startOffset) {
    	int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractGetBytecodeResponseSchema.HEADER, data.header(),  ResponseHeader.PROTOBUF);
		// The array writer follows the stream writer's field order; each call returns the bytes
		// written.
		offset += ProtoArrayWriterTools.writeBytes(output, offset, ContractGetBytecodeResponseSchema.BYTECODE, data.bytecode(), true);

        // Write the unknown fields (if any)
        for(final UnknownField unknownField: data.getUnknownFields()) {
			final int tagWireType = (unknownField.field() << 3)  | unknownField.wireType().ordinal();
			offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tagWireType);
            offset += unknownField.bytes().writeTo(output, offset);
        }

        // The result is the byte count, not the final offset.
        return offset - startOffset;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ContractGetBytecodeResponse data) {
        // Must match the byte count that writeImpl actually produces.
        return data.protobufSize();
	}

    @Override
    public ContractGetBytecodeResponse getDefaultInstance() {
        return ContractGetBytecodeResponse.DEFAULT;
	}
}
