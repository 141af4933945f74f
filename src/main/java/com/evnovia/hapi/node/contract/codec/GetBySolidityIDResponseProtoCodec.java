/*
 * Converts a four-field response message between protobuf wire bytes and its object form.
 * parseImpl reads tags until the input runs out. It hands each of the four length-delimited fields
 * to the matching nested type's codec, inside an input limit narrowed to that field's bytes. Any
 * other tag goes to defaultCase, which rejects, keeps or skips it. Kept unknown fields are sorted
 * and stored on the object, and both writeImpl variants emit them again after the four known
 * fields. The static initialSizeOfUnknownFieldsArray is read and raised by parses of this class,
 * so its value carries over from one parse to the next.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.contract.GetBySolidityIDResponse;
import com.evnovia.hapi.node.contract.schema.GetBySolidityIDResponseSchema;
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

public final class GetBySolidityIDResponseProtoCodec extends Codec<GetBySolidityIDResponse> {
    /**
     * Starting capacity for a new unknown-field list. After a parse that kept unknown fields, it
     * rises to the largest count seen: a parse keeping 3 fields raises it from 1 to 3, and later
     * parses keeping fewer leave it at 3.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final GetBySolidityIDResponse parseImpl(
            @NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize)
            throws ParseException {
        // maxDepth is passed down minus one for each nested message, so a message nested deeper
        // than the depth first passed in fails here before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields absent from the input stay null, and unknownFields stays null unless
            // defaultCase keeps at least one field; the constructor receives these values as they
            // are.
            ResponseHeader header = null;
            AccountID accountID = null;
            FileID fileID = null;
            ContractID contractID = null;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading the next tag ends the loop as a normal end of
                    // message rather than an error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The low three bits of a protobuf tag hold the wire type and the rest hold the
                // field number, so tag 0x22 (34) gives field 4. The schema lookup result is only
                // used in defaultCase.
                final int field = (tag >>> 3);
                FieldDefinition f = GetBySolidityIDResponseSchema.getField(field);
                // Matching on the whole tag checks both the field number and wire type 2
                // (length-delimited): 0xA, 0x12, 0x1A and 0x22 are fields 1 to 4. A known field
                // number sent with another wire type matches no case and falls through to
                // defaultCase.
                switch (tag) {
                    case 0xA: {
                        // In strict mode a second occurrence is an error; otherwise the later
                        // value replaces the earlier one.
                        if (strictMode && header != null) {
                            throw new ParseException("A non-repeated header encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);

                        ResponseHeader value;
                        // A zero-length body takes the shared default instance without calling the
                        // nested parser or touching the limit.
                        if (messageLength == 0) {
                            value = ResponseHeader.DEFAULT;
                        } else {
                            // A declared length above maxSize is rejected before the input limit
                            // is changed.
                            if (messageLength > maxSize) {
                                throw new ParseException("header size "
                                        + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length runs past the current limit, meaning the
                                // sub-message claims bytes that the enclosing message does not
                                // have.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the sub-message's end makes the nested
                                // parser's loop stop there. For example, startPos 10 and length 5
                                // set the limit to 15.
                                input.limit(startPos + messageLength);
                                value = ResponseHeader.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly the declared bytes; with
                                // the limit at 15, stopping at position 13 throws here.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored even when parsing throws, so the outer loop and any
                                // caller see the original limit again.
                                input.limit(limitBefore);
                            }
                        }
                        header = value;
                        break;
                    }
                    // Field 2 goes through the same duplicate, length, size and limit checks as
                    // field 1, with AccountID's codec.
                    case 0x12: {
                        if (strictMode && accountID != null) {
                            throw new ParseException("A non-repeated accountID encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);

                        AccountID value;
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("accountID size "
                                        + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        accountID = value;
                        break;
                    }
                    // Field 3 goes through the same checks as field 1, with FileID's codec.
                    case 0x1A: {
                        if (strictMode && fileID != null) {
                            throw new ParseException("A non-repeated fileID encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);

                        FileID value;
                        if (messageLength == 0) {
                            value = FileID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("fileID size "
                                        + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = FileID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        fileID = value;
                        break;
                    }
                    // Field 4 goes through the same checks as field 1, with ContractID's codec.
                    case 0x22: {
                        if (strictMode && contractID != null) {
                            throw new ParseException("A non-repeated contractID encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);

                        ContractID value;
                        if (messageLength == 0) {
                            value = ContractID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("contractID size "
                                        + messageLength + " is greater than max " + maxSize);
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
                        contractID = value;
                        break;
                    }
                    default:
                        // Every tag not matched above comes here. The list returned may be newly
                        // created, so it replaces the local reference.
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }

            // build the object
            if (unknownFields != null) {
                // The kept fields are ordered by UnknownField's natural ordering before they are
                // stored on the object.
                Collections.sort(unknownFields);
                // Records the largest unknown-field count seen, so later parses start their list
                // with at least that capacity.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new GetBySolidityIDResponse(header, accountID, fileID, contractID, unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged. Any other exception is wrapped in a
            // ParseException, such as the buffer underflow and overflow signals above or an
            // IOException from defaultCase.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input, int maxSize)
            throws ParseException, IOException {
        // Protobuf defines wire types 0 to 5, so a larger value fails. Field number 0 is never
        // valid.
        int wireType = tag & 0x7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // f is null when the schema has no definition for this field number. Strict mode rejects
        // the field, parseUnknownFields keeps its raw bytes, and otherwise the value is skipped so
        // that the next read starts at a tag.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) {
                    // The list is only created once a field is actually kept, so messages without
                    // unknown fields pass null to the constructor.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        } else {
            // The schema knows this field number but the tag matched no case, so the wire type is
            // not the expected one. For example, tag 0x8 is field 1 with wire type 0.
            throw new IOException(
                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    @Override
    protected final void writeImpl(@NonNull GetBySolidityIDResponse data, @NonNull WritableSequentialData out)
            throws IOException {
        // Known fields are written in field-number order 1 to 4, each through its own nested
        // codec, before any unknown fields.
        ProtoWriterTools.writeMessage(out, GetBySolidityIDResponseSchema.HEADER, data.header(),
                ResponseHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(out, GetBySolidityIDResponseSchema.ACCOUNT_ID, data.accountID(),
                AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, GetBySolidityIDResponseSchema.FILE_ID, data.fileID(),
                FileID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, GetBySolidityIDResponseSchema.CONTRACT_ID, data.contractID(),
                ContractID.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) data.getUnknownFields().forEach(uf -> {
            // The tag is rebuilt by shifting the field number left three bits and OR-ing in the
            // wire type's ordinal, reversing the split done in parseImpl. For example, field 5
            // with ordinal 2 gives 42. The bytes kept by extractField follow it.
            int tag = ((uf.field() << 3) | uf.wireType().ordinal());
            out.writeVarInt(tag, false);
            uf.bytes().writeTo(out);
        });
    }

    @Override
    protected final int writeImpl(@NonNull GetBySolidityIDResponse data, @NonNull byte[] output, int startOffset) {
        // Each writer returns the number of bytes it wrote, which advances offset. The method
        // returns the total written from startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, GetBySolidityIDResponseSchema.HEADER, data.header(),
                ResponseHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, GetBySolidityIDResponseSchema.ACCOUNT_ID, data.accountID(),
                AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, GetBySolidityIDResponseSchema.FILE_ID, data.fileID(),
                FileID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, GetBySolidityIDResponseSchema.CONTRACT_ID, data.contractID(),
                ContractID.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = ((uf.field() << 3) | uf.wireType().ordinal());
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }


    @Override
    public int measureRecord(GetBySolidityIDResponse data) {
        // The size comes from the record's own protobufSize rather than from a trial run of
        // writeImpl.
        return data.protobufSize();
    }

    @Override
    public GetBySolidityIDResponse getDefaultInstance() {
        return GetBySolidityIDResponse.DEFAULT;
    }
}
