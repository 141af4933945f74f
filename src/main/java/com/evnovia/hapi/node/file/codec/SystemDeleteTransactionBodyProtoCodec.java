/*
 * Converts a SystemDeleteTransactionBody to and from protobuf binary form. parseImpl reads tag
 * after tag until the input ends. The two id tags and the expiration time tag each have their own
 * case, which narrows the input limit to the nested message and hands it to the nested codec;
 * every other tag goes to defaultCase, which rejects, keeps or skips it. Both writeImpl methods
 * emit the same order: the id oneof, then the expiration time, then any kept unknown fields, one
 * writing to a stream and one into a byte array. A static list size hint is shared by all parses
 * done through this class.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.TimestampSeconds;
import com.evnovia.hapi.node.file.SystemDeleteTransactionBody;
import com.evnovia.hapi.node.file.schema.SystemDeleteTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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
 * Codec for parsing and writing the {@link SystemDeleteTransactionBody} object.
 */
public final class SystemDeleteTransactionBodyProtoCodec extends Codec<SystemDeleteTransactionBody> {

    /** Initial size for the unknown fields list */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /** OneOf value for property `id` when unset */
    public static final OneOf<SystemDeleteTransactionBody.IdOneOfType> ID_UNSET =
            new OneOf<>(SystemDeleteTransactionBody.IdOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final SystemDeleteTransactionBody parseImpl(
            @NonNull ReadableSequentialData input,
            final boolean strictMode,
            boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth drops by one for each nested message parsed below, so a negative value means
        // the nesting is deeper than the caller allowed; checking first stops the recursion before
        // any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Initialize default field values
        OneOf<SystemDeleteTransactionBody.IdOneOfType> id = ID_UNSET;
        // Stays null when the field is absent, while a present but empty field becomes
        // TimestampSeconds.DEFAULT, so null and default mean different things here.
        TimestampSeconds expirationTime = null;
        // Created lazily by defaultCase only when an unknown field is kept, so a message with none
        // passes null to the constructor.
        List<UnknownField> unknownFields = null;
        try {
            while (input.hasRemaining()) {
                final int tag;
                // Try to read a var int, if it failed because there are no bytes remaining, catch it & break
                try {
                    // The tag is read as an unsigned varint; an EOFException here means the input
                    // ended cleanly between fields, so the loop just stops.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number,
                // for example tag 0x1a (26) gives field 3 and wire type 2.
                final int field = tag >>> 3;
                // Looked up only for defaultCase, which uses it to tell a known field with the
                // wrong wire type from a truly unknown one.
                final FieldDefinition f = SystemDeleteTransactionBodySchema.getField(field);
                // Switching on the whole tag rather than the field number means a known field
                // reaches its case only with wire type 2, length-delimited; 0x0a is field 1 and
                // 0x12 is field 2.
                switch (tag) {
                    case 0x0a: { // Field fileID=1 type=MESSAGE
                        // fileID and contractID share the id oneof, so in strict mode a second
                        // value of either kind fails; outside strict mode the last one read wins.
                        if (strictMode && !id.equals(ID_UNSET)) {
                            throw new ParseException("A non-repeated id encountered more than once");
                        }
                        final com.evnovia.hapi.node.base.FileID valueField;
                        final int lengthOfValue = input.readVarInt(false);
                        // A zero length is a present but empty sub-message, mapped to the FileID
                        // default without calling the nested codec.
                        if (lengthOfValue == 0) {
                            valueField = com.evnovia.hapi.node.base.FileID.DEFAULT;
                        } else {
                            // Rejects an oversized declared length before any limit is changed or
                            // any nested parsing starts.
                            if (lengthOfValue > maxSize) {
                                throw new ParseException(
                                        "fileID size " + lengthOfValue + " is greater than max " + maxSize);
                            }
                            // Saved so the finally block can restore the outer limit whatever the
                            // nested parse does.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: at position 10 with length 5 and limit 12, the
                                // sub-message would end at 15, past the available data, so parsing
                                // stops instead of reading beyond it.
                                if (startPos + lengthOfValue > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the sub-message end makes the nested
                                // parser see end of input there, since its own loop runs only
                                // while input has bytes remaining.
                                input.limit(startPos + lengthOfValue);
                                valueField = com.evnovia.hapi.node.base.FileID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // With position 10 and length 5 the nested parse must end exactly
                                // at 15; stopping short means the declared length and the content
                                // disagree.
                                if (startPos + lengthOfValue != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer limit is back in place even
                                // when the nested parse throws.
                                input.limit(oldLimit);
                            }
                        }

                        // Replaces any earlier id, so the oneof holds only the most recently read
                        // kind.
                        id = new OneOf<>(SystemDeleteTransactionBody.IdOneOfType.FILE_ID, valueField);
                        break;
                    }
                    // Same steps as fileID but for ContractID; storing into the same id variable
                    // is what keeps the two mutually exclusive.
                    case 0x12: { // Field contractID=2 type=MESSAGE
                        if (strictMode && !id.equals(ID_UNSET)) {
                            throw new ParseException("A non-repeated id encountered more than once");
                        }
                        final com.evnovia.hapi.node.base.ContractID valueField;
                        final int lengthOfValue = input.readVarInt(false);
                        if (lengthOfValue == 0) {
                            valueField = com.evnovia.hapi.node.base.ContractID.DEFAULT;
                        } else {
                            if (lengthOfValue > maxSize) {
                                throw new ParseException(
                                        "contractID size " + lengthOfValue + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + lengthOfValue > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + lengthOfValue);
                                valueField = com.evnovia.hapi.node.base.ContractID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + lengthOfValue != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }

                        id = new OneOf<>(SystemDeleteTransactionBody.IdOneOfType.CONTRACT_ID, valueField);
                        break;
                    }
                    case 0x1a: { // Field expiration_time=3 type=MESSAGE
                        // Presence is tracked by non-null here rather than by a sentinel, since
                        // expirationTime is a plain field, not a oneof.
                        if (strictMode && expirationTime != null) {
                            throw new ParseException("A non-repeated expirationTime encountered more than once");
                        }
                        final TimestampSeconds valueField;
                        final int lengthOfSubMessage = input.readVarInt(false);
                        if (lengthOfSubMessage == 0) {
                            valueField = TimestampSeconds.DEFAULT;
                        } else {
                            if (lengthOfSubMessage > maxSize) {
                                throw new ParseException(
                                        "expirationTime size " + lengthOfSubMessage + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + lengthOfSubMessage > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + lengthOfSubMessage);
                                valueField = TimestampSeconds.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + lengthOfSubMessage != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }

                        expirationTime = valueField;
                        break;
                    }
                    default: {
                        // Any other tag lands here, including a known field number with an
                        // unexpected wire type; the result may be a newly created list, so it is
                        // reassigned.
                        unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }
            // If there are unknown fields, sort them and capture the size hint.
            if (unknownFields != null) {
                // Sorting puts kept unknown fields in UnknownField's own ordering, so the writers
                // emit them in that order no matter how they arrived.
                Collections.sort(unknownFields);
                // Raises the shared starting capacity to the largest count seen so later parses
                // allocate a big enough list at once; the value never shrinks.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // Build the object from parsed data.
            return new SystemDeleteTransactionBody(id, expirationTime, unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged so its message survives; anything else,
            // such as the buffer exceptions above or an IOException from defaultCase, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /*=====================================================================
       Methods to handle unknown fields
      =====================================================================*/
    /**
     * Handle parsing/dispatch for the default case for a switch statement while
     * parsing
     *
     * @param tag the tag found
     * @param field the field number for the tag
     * @param f the field definition if we know this field
     * @param strictMode parsing mode
     * @param parseUnknownFields should unknown fields be parsed or ignored
     * @param unknownFields list to add the new unknown field to
     * @param input the readable data to parse
     * @param maxSize the max size to read
     * @return the updated list of unknown fields or a new one if the list was null
     * @throws ParseException if unknown fields not allowed or any parsing
     * issues happen or an EOF happened too early
     * @throws IOException on issues reading data from the stream
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The wire type is the low three bits of the tag, so it lies between 0 and 7.
        final int wireType = tag & 7;
        // Field number zero is never valid in protobuf, so any tag from 0 to 7 is rejected here.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Values 6 and 7 are not defined wire types and are refused.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // if field is known and we are here, then we know wireType is wrong
        if (f != null) {
            // A known field reaching the default case must carry the wrong wire type, for example
            // tag 0x08 is field 1 with wire type 0 instead of 2.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }

        if (strictMode) {
            // Strict mode refuses any unknown field before its payload is read.
            throw new UnknownFieldException(field);
        }

        // check if we should parse unknown field and add them to list of unknown fields
        if (parseUnknownFields) {
            if (unknownFields == null) {
                // Sized from the shared hint, which starts at 1 and grows to the largest list
                // seen.
                unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
            }
            // Keeps the raw payload, read within maxSize, so the writers can put it back under the
            // same field number and wire type.
            unknownFields.add(new UnknownField(
                    field,
                    ProtoConstants.get(wireType),
                    ProtoParserTools.extractField(
                            input,
                            ProtoConstants.get(wireType),maxSize)));
        } else {
            // unknown field not required so skip it
            ProtoParserTools.skipField(
                    input,
                    ProtoConstants.get(wireType),maxSize);
        }

        // Returns the same list, a new one, or null when unknown fields are being skipped and none
        // were kept earlier.
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(
            @NonNull final SystemDeleteTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Only the kind the oneof holds is written; an unset id writes neither field.
        if (data.id().kind() == SystemDeleteTransactionBody.IdOneOfType.FILE_ID) {
            ProtoWriterTools.writeMessage(
                    out,
                    com.evnovia.hapi.node.file.schema.SystemDeleteTransactionBodySchema.FILE_ID,
                    data.id().as(),
                    com.evnovia.hapi.node.base.FileID.PROTOBUF);
        }
        if (data.id().kind() == SystemDeleteTransactionBody.IdOneOfType.CONTRACT_ID) {
            ProtoWriterTools.writeMessage(
                    out,
                    SystemDeleteTransactionBodySchema.CONTRACT_ID,
                    data.id().as(),
                    com.evnovia.hapi.node.base.ContractID.PROTOBUF);
        }
        // The expiration time is passed to writeMessage with no null check here, so how a null
        // value is handled is left to ProtoWriterTools.
        ProtoWriterTools.writeMessage(
                out, SystemDeleteTransactionBodySchema.EXPIRATION_TIME, data.expirationTime(), TimestampSeconds.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag the parser split apart, for example field 5 with wire type
                // ordinal 2 gives 42; this needs each wire type constant's ordinal to equal its
                // wire type number, the same pairing ProtoConstants.get(wireType) uses when
                // parsing.
                final int tag = (uf.field() << 3) |  uf.wireType().ordinal();
                out.writeVarInt(tag, false);
               uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(
            @NonNull final SystemDeleteTransactionBody data, @NonNull final byte[] output, int startOffset) {
        // Each write returns the number of bytes it used, which is added to offset, so fields are
        // laid out back to back.
        int offset = startOffset;
        if (data.id().kind() == SystemDeleteTransactionBody.IdOneOfType.FILE_ID) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SystemDeleteTransactionBodySchema.FILE_ID,
                    data.id().as(),
                    com.evnovia.hapi.node.base.FileID.PROTOBUF);
        }
        if (data.id().kind() == SystemDeleteTransactionBody.IdOneOfType.CONTRACT_ID) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SystemDeleteTransactionBodySchema.CONTRACT_ID,
                    data.id().as(),
                    com.evnovia.hapi.node.base.ContractID.PROTOBUF);
        }
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, SystemDeleteTransactionBodySchema.EXPIRATION_TIME,
                data.expirationTime(), TimestampSeconds.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) |  uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the count of bytes written, not the end position: starting at offset 4 and
        // ending at 14 returns 10.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(SystemDeleteTransactionBody data) {
        // The size comes from the record itself, so it has to agree with what writeImpl emits.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SystemDeleteTransactionBody getDefaultInstance() {
        return SystemDeleteTransactionBody.DEFAULT;
    }
}
