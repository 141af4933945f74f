/*
 * Converts RegisteredNodeCreateTransactionBody to and from protobuf wire bytes. parse reads tags
 * in a loop until the input runs out. The admin key and each service endpoint are decoded as
 * length-delimited nested messages inside a temporarily narrowed input limit, and the description
 * is read as a string. Any other tag goes to defaultCase, which keeps, skips or rejects it. The
 * collected values, with unknown fields sorted, go into a new record. The two write methods emit
 * fields 1 to 3 in order and then the kept unknown fields, to a stream or a byte array, while
 * measure and fastEquals reuse parse.
 */
package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.hapi.node.addressbook.RegisteredNodeCreateTransactionBody;
import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint;
import com.evnovia.hapi.node.addressbook.schema.RegisteredNodeCreateTransactionBodySchema;
import com.evnovia.hapi.node.base.Key;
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

public final class RegisteredNodeCreateTransactionBodyProtoCodec
        implements Codec<RegisteredNodeCreateTransactionBody> {
    /** Initial capacity for unknown field lists, grown to the largest count seen so far */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Treats the message as running to the input's current limit, since the loop stops only when
     * no bytes remain; strictMode, parseUnknownFields, maxSize and a reduced maxDepth are passed
     * on to every nested parse.
     */
    @NonNull
    @Override
    public RegisteredNodeCreateTransactionBody parse(
            @NonNull ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so nesting deeper than the starting
        // depth ends here with a ParseException before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Absent fields keep these starting values: a missing admin key stays null, which
            // differs from a present but empty key that becomes Key.DEFAULT, the description stays
            // empty and the endpoint list stays empty.
            Key temp_admin_key = null;
            String temp_description = "";
            List<RegisteredServiceEndpoint> temp_service_endpoint = Collections.emptyList();
            // Stays null unless defaultCase keeps an unknown field, so messages without one pass
            // null to the record.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;

                // If data seems to remain but the tag cannot be completed, parsing stops and
                // returns what was read so far instead of failing.
                try {
                    // Read the next tag/wiretype byte(s)
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    break;
                }

                // Read the field number and look up its metadata
                int field = tag >>> 3;
                // The tag's upper bits are the field number, e.g. tag 26 gives field 3; the schema
                // returns null for numbers it does not define.
                FieldDefinition f = RegisteredNodeCreateTransactionBodySchema.getField(field);

                // Matching the whole tag rather than the field number means a known field sent
                // with an unexpected wire type falls into default, where its non-null definition
                // leads to a Bad tag error.
                switch (tag) {
                        // Field 1 - admin_key (Key)
                    case 10: {
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2): a varint byte length
                        // followed by the encoded Key; if the field repeats, the last occurrence
                        // wins.
                        Key value;
                        final int messageLength = input.readVarInt(false);
                        // A zero length carries no bytes to parse, so the shared default instance
                        // is used directly.
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            // maxSize caps the byte length of any single nested message before the
                            // limit is moved.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "admin_key size " + messageLength + " is greater than max " + maxSize);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                // A declared length running past the current limit means truncated
                                // input; the outer catch turns the resulting exception into a
                                // ParseException.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit stops the nested parser at the end of this
                                // field so it cannot read into the following fields; e.g. startPos
                                // 40 and length 12 set the limit to 52.
                                input.limit(startPos + messageLength);
                                // Afterwards the position must land exactly on the field end,
                                // otherwise an overflow exception is raised.
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure the whole message was consumed
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer message keeps its full limit
                                // even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_admin_key = value;
                        continue; // Done with this field, move on to the next one
                    }
                        // Field 2 - description (string)
                    case 18: {
                        // Tag 18 is field 2 with wire type 2; readString reads the length prefix
                        // and text, applying maxSize to the length, and a later repeat replaces
                        // the earlier value.
                        String value = ProtoParserTools.readString(input, maxSize);
                        temp_description = value;
                        continue; // Done with this field, move on to the next one
                    }
                        // Field 3 - repeated service_endpoint (RegisteredServiceEndpoint)
                    case 26: {
                        // Tag 26 is field 3 with wire type 2; each occurrence adds one endpoint,
                        // decoded with the same narrowed-limit steps as the admin key.
                        RegisteredServiceEndpoint value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = RegisteredServiceEndpoint.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "service_endpoint size " + messageLength + " is greater than max " + maxSize);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = RegisteredServiceEndpoint.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure the whole message was consumed
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // maxSize also caps how many endpoints may be collected: the check runs
                        // before each add, so with maxSize 3 the fourth endpoint is rejected.
                        if (temp_service_endpoint.size() >= maxSize) {
                            throw new ParseException("service_endpoint size %d is greater than max maxSize"
                                    .formatted(temp_service_endpoint.size()));
                        }
                        // The result is assigned back because addToList returns the list to use
                        // from now on, which need not be the one passed in.
                        temp_service_endpoint = ProtoParserTools.addToList(temp_service_endpoint, value);

                        continue; // Done with this field, move on to the next one
                    }

                    default:
                        // Every tag not matched above, including malformed ones, goes through
                        // defaultCase, which returns the unknown field list, possibly newly
                        // created.
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                }
            }

            // An UnmodifiableArrayList built during parsing is frozen here so the record cannot be
            // changed through it afterwards.
            if (temp_service_endpoint instanceof UnmodifiableArrayList<?> ual) {
                ual.makeReadOnly();
            }

            // Sorting puts unknown fields in UnknownField's natural order before they are stored
            // and later written back; their count then feeds the shared starting capacity.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            // Build the final object and return it
            return new RegisteredNodeCreateTransactionBody(
                    temp_admin_key, temp_description, temp_service_endpoint, $unknownFields);
        } catch (Exception anyException) {
            // Parse errors propagate unchanged; anything else, such as the buffer exceptions from
            // the length checks or IOExceptions from defaultCase, is wrapped in a ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles a tag that is not one of the known fields: rejects malformed tags, and either stores,
     * skips or rejects unknown fields depending on the parse options.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws com.evnovia.pbj.runtime.ParseException, IOException {
        // The low three bits of the tag give the wire type, e.g. tag 42 gives wire type 2 and
        // field 5.
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf and wire types 6 and 7 are undefined, so both
        // are rejected whatever the mode.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // Reached when the schema has no such field: strict mode fails, otherwise the value is
            // captured as raw bytes or skipped, either way moving the input to the next tag.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // The list is created only on the first kept unknown field.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // No need to store the field value as it does not need to be preserved.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A defined field number reaching here arrived with a wire type its case did not
            // match.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    @Override
    public void write(@NonNull final RegisteredNodeCreateTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order 1, 2, 3, followed by unknown fields in the
        // sorted order parse stored them.
        ProtoWriterTools.writeMessage(out, RegisteredNodeCreateTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        ProtoWriterTools.writeString(
                out, RegisteredNodeCreateTransactionBodySchema.DESCRIPTION, data.description(), true);
        ProtoWriterTools.writeMessageList(
                out,
                RegisteredNodeCreateTransactionBodySchema.SERVICE_ENDPOINT,
                data.serviceEndpoint(),
                RegisteredServiceEndpoint.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag the way parse split it: field number shifted left three bits
                // OR'd with the wire type ordinal, so field 5 with ordinal 2 gives 42.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    public int write(
            @NonNull final RegisteredNodeCreateTransactionBody data,
            @NonNull final byte[] output,
            final int startOffset) {
        // Each helper returns the bytes it wrote, so offset moves past every field and the method
        // returns the total written from startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, RegisteredNodeCreateTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeString(
                output, offset, RegisteredNodeCreateTransactionBodySchema.DESCRIPTION, data.description(), true);
        offset += ProtoArrayWriterTools.writeMessageList(
                output,
                offset,
                RegisteredNodeCreateTransactionBodySchema.SERVICE_ENDPOINT,
                data.serviceEndpoint(),
                RegisteredServiceEndpoint.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Parses one message from the current position, throws the result away and returns how far the
     * position moved, cast from long to int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(RegisteredNodeCreateTransactionBody data) {
        // Uses the record's own size calculation instead of encoding it.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(
            @NonNull RegisteredNodeCreateTransactionBody item, @NonNull ReadableSequentialData input)
            throws com.evnovia.pbj.runtime.ParseException {
        // Decodes the input fully and compares with equals, so it costs a full parse and advances
        // the input.
        return item.equals(parse(input));
    }

    @Override
    public RegisteredNodeCreateTransactionBody getDefaultInstance() {
        return RegisteredNodeCreateTransactionBody.DEFAULT;
    }
}
