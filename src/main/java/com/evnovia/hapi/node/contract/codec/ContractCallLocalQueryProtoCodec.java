/*
 * Reads and writes a ContractCallLocalQuery in protobuf wire format. parseImpl reads tags until
 * the input's limit and switches on the whole tag, which holds both field number and wire type. It
 * reads scalar fields directly and parses each nested message inside a temporarily narrowed limit.
 * Anything else goes to defaultCase, which rejects, keeps or skips it. The two writeImpl overloads
 * emit the same field sequence, one to a stream and one to a byte array, followed by any unknown
 * fields kept from parsing. The static initialSizeOfUnknownFieldsArray is shared by every parse
 * and sizes later unknown-field lists.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.ContractCallLocalQuery;
import com.evnovia.hapi.node.contract.schema.ContractCallLocalQuerySchema;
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

/**
 * Implementation of protobuf parser for ContractCallLocalQuery.
 */
@SuppressWarnings({ "DuplicatedCode", "InnerClassMayBeStatic", "DefaultAnnotationParam" })
final public class ContractCallLocalQueryProtoCodec extends Codec<ContractCallLocalQuery> {
	private static int initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    @Override
    protected final ContractCallLocalQuery parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {

        // Nested messages are parsed with maxDepth - 1, so deep nesting ends here. This check sits
        // outside the try, so it is thrown as is.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields absent from the input keep these defaults. unknownFields stays null unless
            // defaultCase stores something, so a message with no unknown fields allocates no list.
            QueryHeader header = null;
            ContractID contractID = null;
            long gas = 0L;
            Bytes functionParameters = Bytes.EMPTY;
            long maxResultSize = 0L;
            AccountID senderId = null;
            List<UnknownField> unknownFields = null;
            // Nested parses run with the limit narrowed to their message's end, so this same loop
            // stops at the right place for them.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // catch this and ignore, it just means we reached the end of the stream
                    break;
                }
                // the field number sits above the 3 wire type bits
                final int field = tag >>> 3;
                // null means the field number is not in the schema. This is only used by
                // defaultCase.
                final FieldDefinition f = ContractCallLocalQuerySchema.getField(field);
                // Matching on the full tag means a known field number arriving with another wire
                // type falls to default. For example, tag 8 is field 1 as a varint rather than 10,
                // which is field 1 length-delimited.
                switch (tag) {
                    case 10: // header
                        // Only strict mode rejects a repeat. Otherwise a later header replaces the
                        // earlier one.
                        if (strictMode && header != null) {
                            throw new ParseException("A non-repeated header encountered more than once");
                        }
                        // parse message type
                        { // local scope to minimize variable leakage
                            // A zero length means an empty message, so DEFAULT is used without
                            // calling the nested parser.
                            final int messageLength = input.readVarInt(false);
                            QueryHeader value;
                            if (messageLength == 0) {
                                value = QueryHeader.DEFAULT;
                            } else {
                                // The declared length is checked against maxSize before the limit
                                // is touched.
                                if (messageLength > maxSize) {
                                    throw new ParseException(
                                            "header size " + messageLength + " is greater than max " + maxSize);
                                }
                                long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if ( (startPos+messageLength) > limitBefore ) {
                                        throw new BufferUnderflowException();
                                    }
                                    // The limit is narrowed so the nested parser cannot read past
                                    // this message's bytes.
                                    input.limit(startPos + messageLength);
                                    value = QueryHeader.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                            maxSize);
                                    // The nested parser must consume exactly messageLength bytes.
                                    // A shortfall is reported as BufferOverflowException.
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // The outer limit is restored on both success and failure, so
                                    // the input's limit is not left narrowed.
                                    input.limit(limitBefore);
                                }
                            }
                            header = value;
                        }
                        break;
                    // Tag 18 is field 2, length-delimited. It follows the same bounded nested
                    // parse as header.
                    case 18: // contractID
                        if (strictMode && contractID != null) {
                            throw new ParseException("A non-repeated contractID encountered more than once");
                        }
                        // parse message type
                        { // local scope to minimize variable leakage
                            final int messageLength = input.readVarInt(false);
                            ContractID value;
                            if (messageLength == 0) {
                                value = ContractID.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException(
                                            "contractID size " + messageLength + " is greater than max " + maxSize);
                                }
                                long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if ( (startPos+messageLength) > limitBefore ) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = ContractID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                            maxSize);
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            contractID = value;
                        }
                        break;
                    // Tag 24 is field 3 as a varint. Repeats are not checked even in strict mode,
                    // so the last value wins. The same holds for tags 34 and 40.
                    case 24: // gas
                        {
                            final long value = ProtoParserTools.readInt64(input);
                            gas = value;
                        }
                        break;
                    // Tag 34 is field 4, length-delimited. Its length is limited by maxSize inside
                    // readBytes.
                    case 34: // functionParameters
                        {
                            final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                            functionParameters = value;
                        }
                        break;
                    // Tag 40 is field 5 as a varint.
                    case 40: // maxResultSize
                        {
                            final long value = ProtoParserTools.readInt64(input);
                            maxResultSize = value;
                        }
                        break;
                    // Tag 50 is field 6, length-delimited, and follows the same bounded nested
                    // parse as header.
                    case 50: // sender_id
                        if (strictMode && senderId != null) {
                            throw new ParseException("A non-repeated sender_id encountered more than once");
                        }
                        // parse message type
                        { // local scope to minimize variable leakage
                            final int messageLength = input.readVarInt(false);
                            AccountID value;
                            if (messageLength == 0) {
                                value = AccountID.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException(
                                            "sender_id size " + messageLength + " is greater than max " + maxSize);
                                }
                                long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if ( (startPos+messageLength) > limitBefore ) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                            maxSize);
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            senderId = value;
                        }
                        break;
                    // The result is reassigned because defaultCase may create the list on first
                    // use.
                    default: unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                        break;
                }
            }
            if (unknownFields != null) {
                // Sort the list to ensure that the fields are in the correct order
                Collections.sort(unknownFields);
                // The next parse's list starts with capacity for the largest count seen so far.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new ContractCallLocalQuery(
                    header,
                    contractID,
                    gas,
                    functionParameters,
                    maxResultSize,
                    senderId,
                    unknownFields);
        } catch (final Exception anyException) {
            // An existing ParseException passes through unchanged. Any other exception, such as a
            // buffer underflow or an IOException from defaultCase, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    // Handles every tag the switch did not match. It validates the tag, then throws, stores or
    // skips the field, and returns the possibly new list.
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize)
    throws ParseException, IOException {
        // The low three bits of the tag are the wire type.
        final int wireType = tag & 7;
        // Field number 0 is not a valid protobuf field, so any tag from 0 to 7 is rejected.
        if (field == 0)  throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Only wire types 0 to 5 are accepted here. Values 6 and 7 are rejected.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // A non-null f means the number is known but came with a wire type the switch did not
        // expect. That case falls to the IOException in the else branch.
        if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            // Store unknown field so it can be written back out
            if (parseUnknownFields) {
                // The list is created lazily, using the shared capacity hint.
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // The field's raw content is captured so both writeImpl overloads can re-emit it
                // after rebuilding its tag.
                unknownFields.add(
                    new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Without storing, the value is still skipped so the loop resumes at the next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
		    return unknownFields;
		} else throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    // Fields are written in field-number order, each message through its own codec.
    @Override
    protected final void writeImpl(@NonNull final ContractCallLocalQuery value,
                        @NonNull final WritableSequentialData output)
            throws IOException {
        // write field header
        ProtoWriterTools.writeMessage(output, ContractCallLocalQuerySchema.HEADER, value.header(), QueryHeader.PROTOBUF);
        // write field header
        ProtoWriterTools.writeMessage(output, ContractCallLocalQuerySchema.CONTRACT_ID, value.contractID(), ContractID.PROTOBUF);
        // write field header
        ProtoWriterTools.writeLong(output, ContractCallLocalQuerySchema.GAS, value.gas(), true);
        // write field header
        ProtoWriterTools.writeBytes(output, ContractCallLocalQuerySchema.FUNCTION_PARAMETERS, value.functionParameters(), true);
        // write field header
        ProtoWriterTools.writeLong(output, ContractCallLocalQuerySchema.MAX_RESULT_SIZE, value.maxResultSize(), true);
        // write field header
        ProtoWriterTools.writeMessage(output, ContractCallLocalQuerySchema.SENDER_ID, value.senderId(), AccountID.PROTOBUF);
        // write unknown fields
        if(!value.getUnknownFields().isEmpty()) {
            // Kept unknown fields are appended after the known ones, each as a varint tag followed
            // by its stored bytes.
            value.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag as field << 3 | wire type, undoing the split made in
                // defaultCase. For example, field 7 with wire type 2 gives 58.
                final int tag = uf.field()<<3 | uf.wireType().ordinal();
                output.writeVarInt(tag, false);
                uf.bytes().writeTo(output);
            });
        }
   }

    // Writes the same sequence as the stream overload, starting at offset. i tracks the next free
    // index.
    @Override
    protected final int writeImpl(@NonNull final ContractCallLocalQuery value,
                        @NonNull final byte[] arr, final int offset) {
        int i = offset;

        // write field header
        i += ProtoArrayWriterTools.writeMessage(arr, i, ContractCallLocalQuerySchema.HEADER, value.header(), QueryHeader.PROTOBUF);
        // write field header
        i += ProtoArrayWriterTools.writeMessage(arr, i, ContractCallLocalQuerySchema.CONTRACT_ID, value.contractID(), ContractID.PROTOBUF);
        // write field header
        i += ProtoArrayWriterTools.writeInt64(arr, i, ContractCallLocalQuerySchema.GAS, value.gas(), true);
        // write field header
        i += ProtoArrayWriterTools.writeBytes(arr, i, ContractCallLocalQuerySchema.FUNCTION_PARAMETERS, value.functionParameters(), true);
        // write field header
        i += ProtoArrayWriterTools.writeInt64(arr, i, ContractCallLocalQuerySchema.MAX_RESULT_SIZE, value.maxResultSize(), true);
        // write field header
        i += ProtoArrayWriterTools.writeMessage(arr, i, ContractCallLocalQuerySchema.SENDER_ID, value.senderId(), AccountID.PROTOBUF);
        // write unknown fields
        for (final UnknownField uf : value.getUnknownFields()) {
            final int tag = (uf.field()<<3) | uf.wireType().ordinal();
            // The tag is written as an unsigned varint, then the stored bytes, and each call's
            // byte count advances i.
            i += ProtoArrayWriterTools.writeUnsignedVarInt(arr, i, tag);
            i += uf.bytes().writeTo(arr, i);
        }
        // Returns the number of bytes written, not the end index.
        return i - offset;
    }

    @Override
    public int measureRecord(ContractCallLocalQuery record) {
        // The size comes from the record itself, not from a trial write.
        return record.protobufSize();
    }

    @Override
    public ContractCallLocalQuery getDefaultInstance() {
        return ContractCallLocalQuery.DEFAULT;
    }
}
