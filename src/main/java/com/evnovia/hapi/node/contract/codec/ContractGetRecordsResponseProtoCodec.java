/*
 * Reads and writes ContractGetRecordsResponse messages in protobuf wire format, both to a
 * sequential stream and into a byte array. parseImpl reads tags until the input ends. Field 1
 * (header) and field 2 (contractID) are decoded as single nested messages, and every occurrence of
 * field 3 is appended to the records list. Each nested message is parsed inside a temporarily
 * narrowed input limit. Other tags go to defaultCase, which rejects malformed tags and then keeps,
 * skips or refuses unknown fields. After the loop the records list is frozen, and kept unknown
 * fields are sorted for the writers to emit last.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.contract.ContractGetRecordsResponse;
import com.evnovia.hapi.node.contract.schema.ContractGetRecordsResponseSchema;
import com.evnovia.hapi.node.transaction.TransactionRecord;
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
 * Generated Codec class for ContractGetRecordsResponse.
 * Implements the PBJ Codec to read and write the object to protobuf.
 * 
 */
public final class ContractGetRecordsResponseProtoCodec extends Codec<ContractGetRecordsResponse> {
    /**
     * Shared by all instances and all parses. It starts at 1 and grows to the largest number of
     * unknown fields seen in one message, giving later unknown-field lists their initial capacity.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * Default empty constructor.
     */
    public ContractGetRecordsResponseProtoCodec() {}
    /**
     * This method parses `ContractGetRecordsResponse` object from ReadableSequentialData.
     */
    @Override
    @NonNull
    protected final ContractGetRecordsResponse parseImpl(@NonNull final ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // A negative maxDepth means nested messages went deeper than the caller allowed; each
        // nested parse receives maxDepth - 1.
        if (maxDepth < 0) { throw new ParseException("Reached maximum allowed depth of nested messages"); }
        try {
            ResponseHeader temp_header = null;
            ContractID temp_contractID = null;
            // Records start as the shared empty list and are only replaced when the first record
            // arrives, so a message without field 3 yields an empty list.
            List<TransactionRecord> temp_records = Collections.emptyList();
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // End of stream while reading a tag ends the message normally.
                    break;
                }
                // Shifting out the three wire-type bits gives the field number; for example, tag
                // 26 gives field 3.
                final int field = tag >>> 3;
                final FieldDefinition f = ContractGetRecordsResponseSchema.getField(field);
                // The switch matches whole tags, so a known field with an unexpected wire type
                // falls to default and is rejected there.
                switch (tag) {
                    // Tag 10 is 1 << 3 | 2, meaning field 1, length-delimited.
                    case 10 /* 1:header - ResponseHeader */ -> {
                        // Message. In strict mode, check for repeated occurrences
                        if (strictMode && temp_header != null) {
                            throw new ParseException("A non-repeated header encountered more than once");
                        }
                        final ResponseHeader value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // A zero-length header becomes the default instance without calling
                            // the nested parser.
                            value = ResponseHeader.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("header size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 50, length 30 and limit 70 give an end of 80,
                                // past the data, so this underflows and is wrapped as a
                                // ParseException below.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit stops the nested parser exactly at the end
                                // of the sub-message. The check after it requires every declared
                                // byte to have been consumed.
                                input.limit(startPos + messageLength);
                                value = ResponseHeader.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The saved outer limit is restored even on failure, so parsing
                                // can continue after the sub-message.
                                input.limit(limitBefore);
                            }
                        }
                        // Outside strict mode a repeated header overwrites the earlier one, so the
                        // last occurrence wins.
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
                        // As with header, the last contractID wins when strict mode is off.
                        temp_contractID = value;
                    }
                    // Tag 26 is 3 << 3 | 2. Because the field is repeated, there is no duplicate
                    // check, and each occurrence adds one element in input order.
                    case 26 /* 3:records - repeated TransactionRecord */ -> {
                        // Repeated message: each occurrence is appended to the list
                        final TransactionRecord value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // A zero-length record is still appended, as the default
                            // TransactionRecord.
                            value = TransactionRecord.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("records size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TransactionRecord.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before adding, so at most maxSize records are
                        // accepted; for example, with maxSize 3 the fourth record fails.
                        if (temp_records.size() >= maxSize) {
                            throw new ParseException("records size %d is greater than max %d".formatted(temp_records.size(), maxSize));
                        }
                        // addToList returns the list to use from now on, which replaces the
                        // initial empty list, so the result must be assigned back.
                        temp_records = ProtoParserTools.addToList(temp_records, value);
                    }
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Only a list of this type is frozen, so the returned records cannot be changed
            // afterwards; the initial empty list is left as it is.
            if (temp_records instanceof UnmodifiableArrayList ual) { ual.makeReadOnly(); }
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                // The shared size hint only grows, tracking the largest unknown-field count seen
                // so far.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Header and contractID are null when absent; records is never null.
            return new ContractGetRecordsResponse(temp_header, temp_contractID, temp_records, $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions are rethrown unchanged, and any other failure is wrapped, so callers
            // see only ParseException.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag without a case and returns the unknown-field list, which it may have just
     * created.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is invalid in protobuf.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Only wire types 0 to 5 exist, so a higher value cannot be skipped or stored.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        if (f == null) { // Unknown
            if (strictMode) throw new UnknownFieldException(field);
            // Kept unknown fields store their field number, wire type and raw bytes so they can be
            // written back. Otherwise they are skipped, and both paths are bounded by maxSize.
            if (parseUnknownFields) {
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
    protected final void writeImpl(@NonNull final ContractGetRecordsResponse data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, ContractGetRecordsResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ContractGetRecordsResponseSchema.CONTRACT_ID, data.contractID(), ContractID.PROTOBUF);
        // Records are written after header and contractID, keeping field-number order.
        ProtoWriterTools.writeMessageList(out, ContractGetRecordsResponseSchema.RECORDS, data.records(), TransactionRecord.PROTOBUF);
        // Unknown fields go last. Each tag is rebuilt from the field number and the wire type's
        // ordinal; for example, field 7 with wire type 0 gives 56.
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
    protected final int writeImpl(@NonNull final ContractGetRecordsResponse data, @NonNull final byte[] output, int startOffset) {
        // Every helper returns the bytes it wrote, and offset accumulates them across the known
        // fields, the records and the unknown fields.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractGetRecordsResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractGetRecordsResponseSchema.CONTRACT_ID, data.contractID(), ContractID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, ContractGetRecordsResponseSchema.RECORDS, data.records(), TransactionRecord.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the final offset.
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
    public int measureRecord(final ContractGetRecordsResponse data) {
        // The size comes from the model's protobufSize rather than from a trial write.
        return data.protobufSize();
    }

    /**
     * Returns the default instance for the object, that is the one where all fields are
     * the protobuf default.
     *
     * @return The default instance for ContractGetRecordsResponse.
     */
    @Override
    public ContractGetRecordsResponse getDefaultInstance() { return ContractGetRecordsResponse.DEFAULT; } 
}
