/*
 * Converts a SystemUndeleteTransactionBody, which carries only the id oneof plus any unknown
 * fields, to and from protobuf binary form. parseImpl loops over tags, parsing fileID and
 * contractID sub-messages inside a narrowed input limit and giving every other tag to defaultCase,
 * which throws, stores or skips it. Both writeImpl methods write the set id kind followed by kept
 * unknown fields, one to a stream and one into a byte array, and a static capacity hint is shared
 * by every parse in this class.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.file.SystemUndeleteTransactionBody;
import com.evnovia.hapi.node.file.schema.SystemUndeleteTransactionBodySchema;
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
 * Codec for parsing and writing the {@link SystemUndeleteTransactionBody} object.
 */
public final class SystemUndeleteTransactionBodyProtoCodec extends Codec<SystemUndeleteTransactionBody> {

    /** Initial size for the unknown fields list */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /** OneOf value for property `id` when unset */
    public static final OneOf<SystemUndeleteTransactionBody.IdOneOfType> ID_UNSET =
            new OneOf<>(SystemUndeleteTransactionBody.IdOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final SystemUndeleteTransactionBody parseImpl(
            @NonNull ReadableSequentialData input,
            final boolean strictMode,
            boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth one lower, so a negative value here means
        // the nesting limit was exceeded; the check runs before any input is consumed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Initialize default field values
        OneOf<SystemUndeleteTransactionBody.IdOneOfType> id = ID_UNSET;
        // Stays null unless defaultCase keeps an unknown field, so the constructor receives null
        // for a message without any.
        List<UnknownField> unknownFields = null;
        try {
            while (input.hasRemaining()) {
                final int tag;
                // Try to read a var int, if it failed because there are no bytes remaining, catch it & break
                try {
                    // An EOFException while reading the tag means the data ended between fields,
                    // which ends the loop normally.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // Splits the tag: for 0x12 (18) the shift gives field 2, and the dropped low three
                // bits, 2, are the wire type.
                final int field = tag >>> 3;
                final FieldDefinition f = SystemUndeleteTransactionBodySchema.getField(field);
                // Cases match the full tag, so 0x0a and 0x12 catch fields 1 and 2 only with the
                // length-delimited wire type; any other wire type for them falls to default.
                switch (tag) {
                    case 0x0a: { // Field fileID=1 type=MESSAGE
                        // Both id kinds write to the same oneof, so in strict mode a repeat of
                        // either fails, while otherwise the last value read is kept.
                        if (strictMode && !id.equals(ID_UNSET)) {
                            throw new ParseException("A non-repeated id encountered more than once");
                        }
                        final com.evnovia.hapi.node.base.FileID valueField;
                        final int lengthOfValue = input.readVarInt(false);
                        // An empty sub-message becomes the FileID default without invoking the
                        // nested parser.
                        if (lengthOfValue == 0) {
                            valueField = com.evnovia.hapi.node.base.FileID.DEFAULT;
                        } else {
                            // Refuses a declared length above maxSize before the limit is touched.
                            if (lengthOfValue > maxSize) {
                                throw new ParseException(
                                        "fileID size " + lengthOfValue + " is greater than max " + maxSize);
                            }
                            // Kept so the finally block can put the outer limit back after the
                            // nested parse.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: position 20, length 8, limit 25 puts the end at 28,
                                // beyond the data, so it fails rather than reading past the limit.
                                if (startPos + lengthOfValue > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // The nested parser stops at the sub-message end because its loop
                                // sees no bytes remaining past this limit.
                                input.limit(startPos + lengthOfValue);
                                valueField = com.evnovia.hapi.node.base.FileID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Position 20 with length 8 must finish at 28; any other position
                                // means the content did not fill the declared length.
                                if (startPos + lengthOfValue != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Runs on success and on failure, so the outer loop, or whatever
                                // catches the failure, sees the original limit.
                                input.limit(oldLimit);
                            }
                        }

                        // Overwrites any earlier id, so only the latest kind read survives.
                        id = new OneOf<>(SystemUndeleteTransactionBody.IdOneOfType.FILE_ID, valueField);
                        break;
                    }
                    // Mirrors the fileID case for ContractID; sharing the id variable keeps the
                    // two kinds mutually exclusive.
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

                        id = new OneOf<>(SystemUndeleteTransactionBody.IdOneOfType.CONTRACT_ID, valueField);
                        break;
                    }
                    default: {
                        // Reassigned because defaultCase may create the list on first use.
                        unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }
            // If there are unknown fields, sort them and capture the size hint.
            if (unknownFields != null) {
                // Orders kept unknown fields by UnknownField's natural ordering, which fixes the
                // order the writers later emit them in.
                Collections.sort(unknownFields);
                // Grows the shared starting capacity to the largest count seen; it never shrinks
                // and is shared by every parse done through this class.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // Build the object from parsed data.
            return new SystemUndeleteTransactionBody(id, unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown as is; buffer exceptions, IOExceptions and others are
            // wrapped into one.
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
        // The low three bits of the tag, so a value from 0 to 7.
        final int wireType = tag & 7;
        // Field 0 is not a legal protobuf field number, so tags 0 through 7 end here.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 to 5 are defined, so 6 and 7 are refused.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // if field is known and we are here, then we know wireType is wrong
        if (f != null) {
            // A field the schema knows can only reach here with the wrong wire type, for example
            // tag 0x10 is field 2 sent as wire type 0.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }

        if (strictMode) {
            // In strict mode any unknown field fails before its payload is read.
            throw new UnknownFieldException(field);
        }

        // check if we should parse unknown field and add them to list of unknown fields
        if (parseUnknownFields) {
            if (unknownFields == null) {
                // Starts from the shared capacity hint, at least 1.
                unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
            }
            // Keeps the raw payload, bounded by maxSize, together with its field number and wire
            // type so the writers can reproduce it.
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

        // May be the incoming list, a fresh one, or null if fields are being skipped and none were
        // kept earlier.
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(
            @NonNull final SystemUndeleteTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Writes only the kind stored in the oneof; an unset id produces no id bytes.
        if (data.id().kind() == SystemUndeleteTransactionBody.IdOneOfType.FILE_ID) {
            ProtoWriterTools.writeMessage(
                    out,
                    com.evnovia.hapi.node.file.schema.SystemUndeleteTransactionBodySchema.FILE_ID,
                    data.id().as(),
                    com.evnovia.hapi.node.base.FileID.PROTOBUF);
        }
        if (data.id().kind() == SystemUndeleteTransactionBody.IdOneOfType.CONTRACT_ID) {
            ProtoWriterTools.writeMessage(
                    out,
                    SystemUndeleteTransactionBodySchema.CONTRACT_ID,
                    data.id().as(),
                    com.evnovia.hapi.node.base.ContractID.PROTOBUF);
        }
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Recombines field and wire type, for example field 7 with ordinal 0 gives 56,
                // which needs each wire type constant's ordinal to equal its wire type number, the
                // same pairing ProtoConstants.get(wireType) uses when parsing.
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
            @NonNull final SystemUndeleteTransactionBody data, @NonNull final byte[] output, int startOffset) {
        // offset advances by the byte count each write returns, placing fields one after another.
        int offset = startOffset;
        if (data.id().kind() == SystemUndeleteTransactionBody.IdOneOfType.FILE_ID) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SystemUndeleteTransactionBodySchema.FILE_ID,
                    data.id().as(),
                    com.evnovia.hapi.node.base.FileID.PROTOBUF);
        }
        if (data.id().kind() == SystemUndeleteTransactionBody.IdOneOfType.CONTRACT_ID) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SystemUndeleteTransactionBodySchema.CONTRACT_ID,
                    data.id().as(),
                    com.evnovia.hapi.node.base.ContractID.PROTOBUF);
        }
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) |  uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The result is the length written: from offset 0 to 12 it returns 12.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(SystemUndeleteTransactionBody data) {
        // Taken from the record, so it has to match the bytes writeImpl produces.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SystemUndeleteTransactionBody getDefaultInstance() {
        return SystemUndeleteTransactionBody.DEFAULT;
    }
}
