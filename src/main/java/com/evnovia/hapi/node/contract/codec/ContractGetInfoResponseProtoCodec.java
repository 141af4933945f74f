/*
 * Converts two records, ContractGetInfoResponse and the ContractInfo it carries, to and from the
 * protobuf wire format. Each is handled by a Codec subclass, with the ContractInfo codec nested
 * inside the response codec. Parsing loops over tags and dispatches on the full tag value.
 * Embedded messages are parsed by their own PROTOBUF codecs inside a temporarily narrowed input
 * limit, with one less unit of allowed depth. Fields the schema does not know are rejected,
 * captured in sorted order, or skipped, depending on the flags. Writing emits known fields in
 * field-number order, to a stream or a byte array, followed by any captured unknown fields.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.contract.ContractGetInfoResponse;
import com.evnovia.hapi.node.contract.ContractInfo;
import com.evnovia.hapi.node.contract.schema.ContractGetInfoResponseSchema;
import com.evnovia.hapi.node.contract.schema.ContractInfoSchema;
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
 * Protobuf codec for {@link ContractGetInfoResponse}.
 */
public final class ContractGetInfoResponseProtoCodec extends Codec<ContractGetInfoResponse> {
    /**
     * Capacity hint for new unknown-field lists, static so it is shared by every parse through
     * this class. After a parse it is raised to the largest unknown-field count seen and never
     * lowered; a message with 3 unknown fields moves it from 1 to 3, so later lists start with
     * room for 3.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    

    /**
     * Parses a {@link ContractGetInfoResponse} object.
     *
     * @return a parsed object
     * @throws ParseException If the parsing cannot be completed or the input is invalid
     */
    @Override
    @NonNull
    protected final ContractGetInfoResponse parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize)
            throws ParseException {
        // Each nested parse below passes maxDepth - 1, so every level of embedding uses up one
        // unit; a call that arrives below zero is refused before any bytes are read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        

        // Everything inside this try is funnelled through the catch at the end, so callers see
        // only ParseException, whatever the underlying failure was.
        try {
        
        // Message fields start as null, meaning absent on the wire; the strict-mode duplicate
        // checks depend on that null.
        com.evnovia.hapi.node.base.ResponseHeader temp_header = null;
        ContractInfo temp_contractInfo = null;
        // Stays null unless an unknown field is captured, so messages without unknown fields
        // allocate no list.
        List<UnknownField> $unknownFields = null;

        // Reads until the input's current limit. When this message is embedded, the caller has
        // already narrowed that limit to the message's declared length.
        while (input.hasRemaining()) {
            final int tag;
            try {
                // Running out of data while reading a tag ends the loop rather than failing, so a
                // message that stops cleanly at a field boundary keeps the fields read so far.
                tag = input.readVarInt(false);
            } catch (EOFException e) {
                break;
            }
            // The top bits of a tag are the field number and the low three bits are the wire type;
            // tag 18 gives field 2.
            final int field = tag >>> 3;
            // Null when the schema has no field with this number; it is only consulted by the
            // default branch.
            FieldDefinition f = ContractGetInfoResponseSchema.getField(field);

            // Switching on the whole tag means a known field number arriving with an unexpected
            // wire type does not match any case and reaches defaultCase, which rejects it.
            switch (tag) {
                // Tag 10 is field 1 with wire type 2, a length-delimited embedded message.
                case 10: {
                        // In strict mode a second occurrence of a single message field is an
                        // error. Otherwise the later occurrence replaces the earlier one instead
                        // of being merged with it.
                        if (strictMode && temp_header != null) {
                            throw new ParseException("A non-repeated header encountered more than once");
                        }
                        final com.evnovia.hapi.node.base.ResponseHeader value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length body decodes to the shared DEFAULT instance without
                        // calling the nested parser. The field still becomes non-null, so a later
                        // duplicate is still detected.
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.ResponseHeader.DEFAULT;
                        } else {
                            // Declared lengths above maxSize are refused before any limit is moved
                            // or bytes are read.
                            if (messageLength > maxSize) {
                                throw new ParseException("header size " + messageLength + " is greater than max "+maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length runs past the bytes the current limit
                                // allows. For example, position 40 plus length 20 against a limit
                                // of 50 fails here.
                                if (startPos + messageLength > limitBefore){
                                    throw new BufferUnderflowException();
                                }
                                // Narrows the readable window to exactly the embedded message, so
                                // the nested parser's loop stops at its end and cannot consume the
                                // sibling fields that follow.
                                input.limit(startPos + messageLength);
        
                        value = com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
        
                                // The nested parser must consume exactly the declared length.
                                // Stopping short, for instance at a truncated tag, is turned into
                                // an error here.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restores the outer limit even when parsing failed, so the
                                // enclosing loop and any caller see the limit they started with.
                                input.limit(limitBefore);
                            }
                        }
                        temp_header = value;
                }
                    break;
                // Tag 18 is field 2, length-delimited; it follows the same limit-narrowing steps
                // as the header case.
                case 18: {
                        if (strictMode && temp_contractInfo != null) {
                            throw new ParseException("A non-repeated contractInfo encountered more than once");
                        }
                        final ContractInfo value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ContractInfo.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("contractInfo size " + messageLength + " is greater than max "+maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore){
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
        
                        value = ContractInfo.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
        
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_contractInfo = value;
                }
                    break;
                default: {
                        // Every tag not matched above goes here. The list may be created inside
                        // defaultCase, so the returned reference must replace the local one.
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
                    break;
            }
        }
        
            if ($unknownFields != null) {
                // The current protobuf spec assures us the order of the fields is unimportant, however in order to
                // have a "canonical" representation in memory where two identical objects are equal and have an
                // identical toString() we need to always write out in canonical numerical order. So we have to sort the
                // unknown fields and write them in that order.
                Collections.sort($unknownFields);
                // Records the largest unknown-field count seen so far, to size the next list
                // allocated by this class.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
        
            // Absent message fields are passed as null, and $unknownFields may also be null here.
            return new ContractGetInfoResponse(
                    temp_header,
                    temp_contractInfo,
                    $unknownFields
            );
        } catch (Exception anyException) {
            // Parse errors pass through unchanged. Any other exception, such as the IOException
            // from defaultCase or the buffer exceptions thrown for bad embedded lengths, is
            // wrapped in a ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles a tag that matched no case. It rejects malformed tags and known fields with the
     * wrong wire type, then stores, skips or refuses unknown fields. It returns the list, which
     * may be newly created, for the caller to keep.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // Low three bits of the tag; tag 162 gives 162 & 7 = 2.
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf, so a tag below 8 is treated as corrupt input.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 to 5 exist; 6 and 7 cannot be mapped by ProtoConstants.get.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // If field is not known, we skip it and add to collection of unknown fields
        if (f == null) {
            // Strict mode refuses any field the schema does not list.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    if ($unknownFields == null) {
                        // The list is created lazily, with the shared hint as its starting
                        // capacity.
                        $unknownFields = new ArrayList<>(ContractGetInfoResponseProtoCodec.$initialSizeOfUnknownFieldsArray);
                    }
                    // extractField reads the field's raw value, bounded by maxSize, and advances
                    // the input past it. The stored bytes are what writeImpl later re-emits after
                    // the tag.
                    $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // Skipping still has to advance the input past the value, or the next tag read
                    // would start inside it.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            // f is non-null, so the field number is known but arrived with a wire type no case
            // expects; for example, field 1 sent as a varint (tag 8).
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes a {@link ContractGetInfoResponse} to the {@link WritableSequentialData} output stream.
     *
     * @param data to write
     * @param out to write to
     */
    @Override
    protected final void writeImpl(@NonNull final ContractGetInfoResponse data, @NonNull final WritableSequentialData out) throws IOException {
        // Known fields are written in ascending field-number order, ahead of any unknown fields.
        ProtoWriterTools.writeMessage(out, ContractGetInfoResponseSchema.HEADER, data.header(), com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(out, ContractGetInfoResponseSchema.CONTRACT_INFO, data.contractInfo(), ContractInfo.PROTOBUF);
        // Unknown fields come from parsing and were sorted there, so they are emitted in
        // field-number order.
        if(!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire type's ordinal, which must
                // equal its wire-type number; field 20 with wire type 2 gives (20 << 3) | 2 = 162.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes are the value as extracted during parsing, written straight
                // after the tag.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Array variant of the writer. Each helper writes at the current offset and returns how many
     * bytes it used, and the method returns the total.
     */
    @Override
    protected final int writeImpl(@NonNull final ContractGetInfoResponse data, @NonNull final byte[] output, final int startOffset) {
        // offset tracks the next free index; the array must already be large enough for the whole
        // record.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractGetInfoResponseSchema.HEADER, data.header(), com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractGetInfoResponseSchema.CONTRACT_INFO, data.contractInfo(), ContractInfo.PROTOBUF);
        for(final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            // Same tag rebuilt as in the stream writer, encoded as an unsigned varint.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Bytes written by this call. Starting at offset 4 and ending at 30 returns 26.
        return offset - startOffset;
    }

    /**
     * Delegates sizing to the record itself, which can be used to size a buffer before the array
     * writer runs.
     */
    @Override
    public int measureRecord(ContractGetInfoResponse data) {
        return data.protobufSize();
    }

    /**
     * The instance returned here is the same shared DEFAULT that parsing substitutes for empty
     * embedded bodies.
     */
    @Override
    public ContractGetInfoResponse getDefaultInstance() {
        return ContractGetInfoResponse.DEFAULT;
    }
    /**
     * Protobuf codec for {@link ContractInfo}.
     */
    public static final class ContractInfoProtoCodec extends Codec<ContractInfo> {
        /**
         * Separate capacity hint for ContractInfo's unknown-field lists. It is raised the same way
         * as the outer class's hint and is not shared with it.
         */
        private static int $initialSizeOfUnknownFieldsArray = 1;

        

        /**
         * Parses a {@link ContractInfo} object.
         *
         * @return a parsed object
         * @throws ParseException If the parsing cannot be completed or the input is invalid
         */
        @Override
        @NonNull
        protected final ContractInfo parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize)
                throws ParseException {
            // Rejects a call whose depth budget is already used up. When ContractInfo is parsed as
            // field 2 of the response, it arrives with one unit less than the response had.
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            

            try {
            
            // Embedded message fields start as null (absent). Scalars start at protobuf default
            // values: empty string, zero, false, or empty bytes.
            com.evnovia.hapi.node.base.ContractID temp_contractID = null;
            com.evnovia.hapi.node.base.AccountID temp_accountID = null;
            String temp_contractAccountID = "";
            com.evnovia.hapi.node.base.Key temp_adminKey = null;
            com.evnovia.hapi.node.base.Timestamp temp_expirationTime = null;
            com.evnovia.hapi.node.base.Duration temp_autoRenewPeriod = null;
            long temp_storage = 0L;
            String temp_memo = "";
            long temp_balance = 0L;
            boolean temp_deleted = false;
            // The repeated field starts as an empty list and is only replaced when the first
            // element arrives.
            List<com.evnovia.hapi.node.base.TokenRelationship> temp_tokenRelationships = Collections.emptyList();
            Bytes temp_ledger_id = Bytes.EMPTY;
            com.evnovia.hapi.node.base.AccountID temp_auto_renew_account_id = null;
            int temp_max_automatic_token_associations = 0;
            com.evnovia.hapi.node.base.StakingInfo temp_staking_info = null;
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                FieldDefinition f = ContractInfoSchema.getField(field);

                // As in the outer parser, each case matches field number and wire type together.
                // Tags 56, 72, 80 and 112 are varint fields 7, 9, 10 and 14, and the others are
                // length-delimited.
                switch (tag) {
                    // Tag 10 is field 1, an embedded message parsed inside a narrowed limit like
                    // every message case below.
                    case 10: {
                            if (strictMode && temp_contractID != null) {
                                throw new ParseException("A non-repeated contractID encountered more than once");
                            }
                            final com.evnovia.hapi.node.base.ContractID value;
                            final int messageLength = input.readVarInt(false);
                            if (messageLength == 0) {
                                value = com.evnovia.hapi.node.base.ContractID.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("contractID size " + messageLength + " is greater than max "+maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore){
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
            
                            value = com.evnovia.hapi.node.base.ContractID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
            
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            temp_contractID = value;
                    }
                        break;
                    // Tag 18 is field 2, an embedded message with the same duplicate, length and
                    // limit checks.
                    case 18: {
                            if (strictMode && temp_accountID != null) {
                                throw new ParseException("A non-repeated accountID encountered more than once");
                            }
                            final com.evnovia.hapi.node.base.AccountID value;
                            final int messageLength = input.readVarInt(false);
                            if (messageLength == 0) {
                                value = com.evnovia.hapi.node.base.AccountID.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("accountID size " + messageLength + " is greater than max "+maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore){
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
            
                            value = com.evnovia.hapi.node.base.AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
            
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            temp_accountID = value;
                    }
                        break;
                    // Tag 26 is field 3, a length-delimited string. Scalar fields have no
                    // duplicate check even in strict mode, so the last occurrence wins.
                    case 26: {
                            // The string read is bounded by maxSize, like the embedded-message
                            // bodies.
                            final String value = ProtoParserTools.readString(input, maxSize);
                            temp_contractAccountID = value;
                    }
                        break;
                    // Tag 34 is field 4, an embedded message.
                    case 34: {
                            if (strictMode && temp_adminKey != null) {
                                throw new ParseException("A non-repeated adminKey encountered more than once");
                            }
                            final com.evnovia.hapi.node.base.Key value;
                            final int messageLength = input.readVarInt(false);
                            if (messageLength == 0) {
                                value = com.evnovia.hapi.node.base.Key.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("adminKey size " + messageLength + " is greater than max "+maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore){
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
            
                            value = com.evnovia.hapi.node.base.Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
            
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            temp_adminKey = value;
                    }
                        break;
                    // Tag 42 is field 5, an embedded message.
                    case 42: {
                            if (strictMode && temp_expirationTime != null) {
                                throw new ParseException("A non-repeated expirationTime encountered more than once");
                            }
                            final com.evnovia.hapi.node.base.Timestamp value;
                            final int messageLength = input.readVarInt(false);
                            if (messageLength == 0) {
                                value = com.evnovia.hapi.node.base.Timestamp.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("expirationTime size " + messageLength + " is greater than max "+maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore){
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
            
                            value = com.evnovia.hapi.node.base.Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
            
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            temp_expirationTime = value;
                    }
                        break;
                    // Tag 50 is field 6, an embedded message.
                    case 50: {
                            if (strictMode && temp_autoRenewPeriod != null) {
                                throw new ParseException("A non-repeated autoRenewPeriod encountered more than once");
                            }
                            final com.evnovia.hapi.node.base.Duration value;
                            final int messageLength = input.readVarInt(false);
                            if (messageLength == 0) {
                                value = com.evnovia.hapi.node.base.Duration.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("autoRenewPeriod size " + messageLength + " is greater than max "+maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore){
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
            
                            value = com.evnovia.hapi.node.base.Duration.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
            
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            temp_autoRenewPeriod = value;
                    }
                        break;
                    // Tag 56 is field 7, wire type 0, read as a signed 64-bit varint.
                    case 56: {
                            final long value = ProtoParserTools.readInt64(input);
                            temp_storage = value;
                    }
                        break;
                    // Tag 66 is field 8, a length-delimited string; a repeat overwrites the
                    // earlier value.
                    case 66: {
                            final String value = ProtoParserTools.readString(input, maxSize);
                            temp_memo = value;
                    }
                        break;
                    // Tag 72 is field 9, wire type 0, read with the unsigned 64-bit reader into a
                    // long.
                    case 72: {
                            final long value = ProtoParserTools.readUint64(input);
                            temp_balance = value;
                    }
                        break;
                    // Tag 80 is field 10, a varint read as a boolean.
                    case 80: {
                            final boolean value = ProtoParserTools.readBool(input);
                            temp_deleted = value;
                    }
                        break;
                    // Tag 90 is field 11, the repeated message. Each occurrence is one element, so
                    // it has no duplicate check; an empty body still adds a DEFAULT element.
                    case 90: {
                            final com.evnovia.hapi.node.base.TokenRelationship value;
                            final int messageLength = input.readVarInt(false);
                            if (messageLength == 0) {
                                value = com.evnovia.hapi.node.base.TokenRelationship.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("tokenRelationships size " + messageLength + " is greater than max "+maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore){
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
            
                            value = com.evnovia.hapi.node.base.TokenRelationship.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
            
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            // Caps the element count at maxSize, checked before adding. With
                            // maxSize 3, the fourth element is refused because the list already
                            // holds 3.
                            if (temp_tokenRelationships.size() >= maxSize) {
                                throw new ParseException("tokenRelationships size %d is greater than max maxSize".formatted(temp_tokenRelationships.size()));
                            }
                            // addToList returns the list to keep, which may be a new list the
                            // first time it is called on the initial empty list, so its result
                            // replaces the local reference.
                            temp_tokenRelationships = ProtoParserTools.addToList(temp_tokenRelationships, value);
                    }
                        break;
                    // Tag 98 is field 12, length-delimited raw bytes bounded by maxSize.
                    case 98: {
                            final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                            temp_ledger_id = value;
                    }
                        break;
                    // Tag 106 is field 13, another AccountID message, tracked separately from
                    // field 2.
                    case 106: {
                            if (strictMode && temp_auto_renew_account_id != null) {
                                throw new ParseException("A non-repeated auto_renew_account_id encountered more than once");
                            }
                            final com.evnovia.hapi.node.base.AccountID value;
                            final int messageLength = input.readVarInt(false);
                            if (messageLength == 0) {
                                value = com.evnovia.hapi.node.base.AccountID.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("auto_renew_account_id size " + messageLength + " is greater than max "+maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore){
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
            
                            value = com.evnovia.hapi.node.base.AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
            
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            temp_auto_renew_account_id = value;
                    }
                        break;
                    // Tag 112 is field 14, a varint read as a 32-bit signed integer.
                    case 112: {
                            final int value = ProtoParserTools.readInt32(input);
                            temp_max_automatic_token_associations = value;
                    }
                        break;
                    // Tag 122 is field 15, the last known field, an embedded message.
                    case 122: {
                            if (strictMode && temp_staking_info != null) {
                                throw new ParseException("A non-repeated staking_info encountered more than once");
                            }
                            final com.evnovia.hapi.node.base.StakingInfo value;
                            final int messageLength = input.readVarInt(false);
                            if (messageLength == 0) {
                                value = com.evnovia.hapi.node.base.StakingInfo.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("staking_info size " + messageLength + " is greater than max "+maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore){
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
            
                            value = com.evnovia.hapi.node.base.StakingInfo.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
            
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            temp_staking_info = value;
                    }
                        break;
                    default: {
                            // Unmatched tags, including known fields with an unexpected wire type,
                            // go through this class's defaultCase.
                            $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                        break;
                }
            }
            
                // Freezes the element list once parsing ends, so the finished ContractInfo cannot
                // be changed through it. When no element arrived, the list is still the empty one
                // it started as.
                if (temp_tokenRelationships instanceof UnmodifiableArrayList ual) {
                    ual.makeReadOnly();
                }
                if ($unknownFields != null) {
                    // The current protobuf spec assures us the order of the fields is unimportant, however in order to
                    // have a "canonical" representation in memory where two identical objects are equal and have an
                    // identical toString() we need to always write out in canonical numerical order. So we have to sort the
                    // unknown fields and write them in that order.
                    Collections.sort($unknownFields);
                    // Updates ContractInfoProtoCodec's own hint, not the outer codec's.
                    $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
                }
            
                // Arguments follow field-number order, 1 to 15, then the unknown fields.
                return new ContractInfo(
                        temp_contractID,
                        temp_accountID,
                        temp_contractAccountID,
                        temp_adminKey,
                        temp_expirationTime,
                        temp_autoRenewPeriod,
                        temp_storage,
                        temp_memo,
                        temp_balance,
                        temp_deleted,
                        temp_tokenRelationships,
                        temp_ledger_id,
                        temp_auto_renew_account_id,
                        temp_max_automatic_token_associations,
                        temp_staking_info,
                        $unknownFields
                );
            } catch (Exception anyException) {
                // Only ParseException reaches callers; other failures, including the buffer
                // exceptions from bad embedded lengths, are wrapped.
                if (anyException instanceof ParseException parseException) {
                    throw parseException;
                } else {
                    throw new ParseException(anyException);
                }
            }
        }

        /**
         * Same checks and outcomes as the outer defaultCase. New unknown-field lists are sized
         * from ContractInfoProtoCodec's hint.
         */
        private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
            // Low three bits of the tag.
            final int wireType = tag & 7;
            // A tag below 8 carries field number 0, which protobuf never uses.
            if (field == 0) {
                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
            }
            // Wire types 6 and 7 are undefined in protobuf and have no ProtoConstants mapping.
            if (wireType > 5) {
                throw new IOException("Cannot understand wire_type of " + wireType);
            }

            // If field is not known, we skip it and add to collection of unknown fields
            if (f == null) {
                if (strictMode) {
                    throw new UnknownFieldException(field);
                } else {
                    // Captures the raw bytes so writeImpl can emit them again unchanged; otherwise
                    // the value is skipped.
                    if (parseUnknownFields) {
                        if ($unknownFields == null) {
                            $unknownFields = new ArrayList<>(ContractInfoProtoCodec.$initialSizeOfUnknownFieldsArray);
                        }
                        $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                                ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                    } else {
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                    }
                }
            } else {
                // A known field number with a wire type that matched no case; for example, field 3
                // arriving as a varint (tag 24).
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
            }
            return $unknownFields;
        }

        /**
         * Writes a {@link ContractInfo} to the {@link WritableSequentialData} output stream.
         *
         * @param data to write
         * @param out to write to
         */
        @Override
        protected final void writeImpl(@NonNull final ContractInfo data, @NonNull final WritableSequentialData out) throws IOException {
            // Writes fields in ascending field-number order, 1 to 15, the same order parseImpl's
            // switch lists them, then any unknown fields.
            ProtoWriterTools.writeMessage(out, ContractInfoSchema.CONTRACT_ID, data.contractID(), com.evnovia.hapi.node.base.ContractID.PROTOBUF);
            ProtoWriterTools.writeMessage(out, ContractInfoSchema.ACCOUNT_ID, data.accountID(), com.evnovia.hapi.node.base.AccountID.PROTOBUF);
            ProtoWriterTools.writeString(out, ContractInfoSchema.CONTRACT_ACCOUNT_ID, data.contractAccountID(), true);
            ProtoWriterTools.writeMessage(out, ContractInfoSchema.ADMIN_KEY, data.adminKey(), com.evnovia.hapi.node.base.Key.PROTOBUF);
            ProtoWriterTools.writeMessage(out, ContractInfoSchema.EXPIRATION_TIME, data.expirationTime(), com.evnovia.hapi.node.base.Timestamp.PROTOBUF);
            ProtoWriterTools.writeMessage(out, ContractInfoSchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), com.evnovia.hapi.node.base.Duration.PROTOBUF);
            ProtoWriterTools.writeLong(out, ContractInfoSchema.STORAGE, data.storage(), true);
            ProtoWriterTools.writeString(out, ContractInfoSchema.MEMO, data.memo(), true);
            ProtoWriterTools.writeLong(out, ContractInfoSchema.BALANCE, data.balance(), true);
            ProtoWriterTools.writeBoolean(out, ContractInfoSchema.DELETED, data.deleted(), true);
            // Each list element is written as its own field-11 entry, matching how parseImpl
            // appends one element per occurrence.
            ProtoWriterTools.writeMessageList(out, ContractInfoSchema.TOKEN_RELATIONSHIPS, data.tokenRelationships(), com.evnovia.hapi.node.base.TokenRelationship.PROTOBUF);
            ProtoWriterTools.writeBytes(out, ContractInfoSchema.LEDGER_ID, data.ledgerId(), true);
            ProtoWriterTools.writeMessage(out, ContractInfoSchema.AUTO_RENEW_ACCOUNT_ID, data.autoRenewAccountId(), com.evnovia.hapi.node.base.AccountID.PROTOBUF);
            ProtoWriterTools.writeInteger(out, ContractInfoSchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, data.maxAutomaticTokenAssociations(), true);
            ProtoWriterTools.writeMessage(out, ContractInfoSchema.STAKING_INFO, data.stakingInfo(), com.evnovia.hapi.node.base.StakingInfo.PROTOBUF);
            if(!data.getUnknownFields().isEmpty()) {
                data.getUnknownFields().forEach(uf -> {
                    // Tag rebuilt from field number and wire-type ordinal; field 16 with wire type
                    // 0 gives 128.
                    final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                    out.writeVarInt(tag, false);
                    uf.bytes().writeTo(out);
                });
            }
        }

        @Override
        protected final int writeImpl(@NonNull final ContractInfo data, @NonNull final byte[] output, final int startOffset) {
            // Each array helper returns the byte count it wrote, and the sum moves offset past
            // every field in turn.
            int offset = startOffset;
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractInfoSchema.CONTRACT_ID, data.contractID(), com.evnovia.hapi.node.base.ContractID.PROTOBUF);
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractInfoSchema.ACCOUNT_ID, data.accountID(), com.evnovia.hapi.node.base.AccountID.PROTOBUF);
            offset += ProtoArrayWriterTools.writeString(output, offset, ContractInfoSchema.CONTRACT_ACCOUNT_ID, data.contractAccountID(), true);
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractInfoSchema.ADMIN_KEY, data.adminKey(), com.evnovia.hapi.node.base.Key.PROTOBUF);
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractInfoSchema.EXPIRATION_TIME, data.expirationTime(), com.evnovia.hapi.node.base.Timestamp.PROTOBUF);
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractInfoSchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), com.evnovia.hapi.node.base.Duration.PROTOBUF);
            offset += ProtoArrayWriterTools.writeInt64(output, offset, ContractInfoSchema.STORAGE, data.storage(), true);
            offset += ProtoArrayWriterTools.writeString(output, offset, ContractInfoSchema.MEMO, data.memo(), true);
            offset += ProtoArrayWriterTools.writeInt64(output, offset, ContractInfoSchema.BALANCE, data.balance(), true);
            offset += ProtoArrayWriterTools.writeBoolean(output, offset, ContractInfoSchema.DELETED, data.deleted(), true);
            // The array helper writes every element of the list and returns their combined size.
            offset += ProtoArrayWriterTools.writeMessageList(output, offset, ContractInfoSchema.TOKEN_RELATIONSHIPS, data.tokenRelationships(), com.evnovia.hapi.node.base.TokenRelationship.PROTOBUF);
            offset += ProtoArrayWriterTools.writeBytes(output, offset, ContractInfoSchema.LEDGER_ID, data.ledgerId(), true);
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractInfoSchema.AUTO_RENEW_ACCOUNT_ID, data.autoRenewAccountId(), com.evnovia.hapi.node.base.AccountID.PROTOBUF);
            offset += ProtoArrayWriterTools.writeInt32(output, offset, ContractInfoSchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, data.maxAutomaticTokenAssociations(), true);
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ContractInfoSchema.STAKING_INFO, data.stakingInfo(), com.evnovia.hapi.node.base.StakingInfo.PROTOBUF);
            for(final UnknownField uf : data.getUnknownFields()) {
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }
            // Number of bytes this record occupied in the array.
            return offset - startOffset;
        }

        @Override
        public int measureRecord(ContractInfo data) {
            // The record computes its own encoded size, which gives the number of bytes the array
            // writer needs.
            return data.protobufSize();
        }

        @Override
        public ContractInfo getDefaultInstance() {
            // Same shared DEFAULT that parsing substitutes for zero-length embedded ContractInfo
            // bodies.
            return ContractInfo.DEFAULT;
        }
    }
}
