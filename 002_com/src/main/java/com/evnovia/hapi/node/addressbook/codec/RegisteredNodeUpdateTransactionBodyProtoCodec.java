package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.hapi.node.addressbook.RegisteredNodeUpdateTransactionBody;
import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint;
import com.evnovia.hapi.node.addressbook.schema.RegisteredNodeUpdateTransactionBodySchema;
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

/**
 * Protocol Buffers codec for {@link RegisteredNodeUpdateTransactionBody}
 */
public final class RegisteredNodeUpdateTransactionBodyProtoCodec implements Codec<RegisteredNodeUpdateTransactionBody> {
    /**
     * Shared by every parse on every thread, this starting capacity for the unknown-field list
     * only ever grows, to the largest count of unknown fields seen in one message.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * Parse data of type {@link RegisteredNodeUpdateTransactionBody} from the {@link ReadableSequentialData} input.
     *
     * @param input      The input bytes to read from
     * @param strictMode Whether strict mode should be enabled
     * @param parseUnknownFields Whether unknown fields should be kept in the parsed object
     * @param maxDepth   The maximum allowed depth of nested messages
     * @param maxSize    The maximum allowed size of a field or list
     * @return A parsed {@link RegisteredNodeUpdateTransactionBody} object
     * @throws ParseException If an error occurs during parsing
     */
    @Override
    @NonNull
    public RegisteredNodeUpdateTransactionBody parse(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        // Each nested parse is called with maxDepth - 1, so a negative value means the nesting
        // went one level too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // initialize fields to defaults
            long temp_registered_node_id = 0;
            // Null here means the field was absent. A present but zero-length admin key becomes
            // Key.DEFAULT instead.
            Key temp_admin_key = null;
            String temp_description = null;
            List<RegisteredServiceEndpoint> temp_service_endpoint = Collections.emptyList();

            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                //noinspection UnusedAssignment
                try {
                    // The tag varint is read unsigned, not zigzag. Running out of bytes while
                    // reading a tag ends the message normally.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break; // we have reached the end of the object
                }

                // A tag packs the field number above a 3-bit wire type. For example, tag 18 is
                // field 2 with wire type 2 (length-delimited), and tag 34 is field 4 with wire
                // type 2.
                final int field = tag >>> 3;
                FieldDefinition f = RegisteredNodeUpdateTransactionBodySchema.getField(field);
                // The switch is on the whole tag, not the field number. A known field sent with an
                // unexpected wire type misses its case and falls to the default branch, where the
                // non-null schema field makes it fail as a bad tag.
                switch (tag) {
                    case 8 /* field 1 [registered_node_id], varint */ -> {
                        final long value = ProtoParserTools.readUint64(input);
                        temp_registered_node_id = value;
                    }
                    case 18 /* field 2 [admin_key], delimited */ -> {
                        final Key value;
                        int messageLength = input.readVarInt(false);
                        // A zero-length nested message decodes to the type's default instance
                        // rather than null.
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            // validate message is within max size
                            if (messageLength > maxSize) {
                                throw new ParseException("admin_key size "+messageLength+" is greater than max "+maxSize);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                // A declared length running past the current limit is rejected
                                // before the limit is moved, so the limit is never widened.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit keeps the nested parse from reading into the
                                // fields that follow. The finally block restores the outer limit
                                // even when the nested parse throws.
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested message must consume exactly its declared length, so
                                // a short read is rejected rather than left to shift the next tag.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_admin_key = value;
                    }
                    // The description travels as a wrapper message whose only field holds the
                    // string. Without this field the description stays null. A zero-length wrapper
                    // gives an empty string instead.
                    case 26 /* field 3 [description], delimited wrapper */ -> {
                        final String value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize > 0) {
                            long beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            // read field tag
                            final int valueFieldTag = input.readVarInt(false);
                            // The inner field must be field 1, length-delimited (tag 10). These
                            // asserts only run when assertions are enabled.
                            assert(valueFieldTag >>> 3) == 1;
                            assert (valueFieldTag & 7) == 2;
                            value = ProtoParserTools.readString(input, maxSize);
                            input.limit(beforeLimit);
                        } else {
                            value = "";
                        }
                        temp_description = value;
                    }
                    case 34 /* field 4 [service_endpoint], delimited */ -> {
                        final RegisteredServiceEndpoint value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = RegisteredServiceEndpoint.DEFAULT;
                        } else {
                            // validate message is within max size
                            if (messageLength > maxSize) {
                                throw new ParseException("service_endpoint size "+messageLength+" is greater than max "+maxSize);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = RegisteredServiceEndpoint.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // If the field is repeated we must use a list.
                        if (temp_service_endpoint.size() >= maxSize) {
                            throw new ParseException(("service_endpoint size %d is greater than max maxSize").formatted(temp_service_endpoint.size()));
                        }
                        // addToList may return a different list than it was given, for example
                        // when replacing the initial immutable empty list, so the result must be
                        // reassigned.
                        temp_service_endpoint = ProtoParserTools.addToList(temp_service_endpoint, value);
                    }
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Make sure all final collections and maps are immutable and not null
            if (temp_service_endpoint instanceof UnmodifiableArrayList ual) {
                // The parsed list is frozen so the built object's list cannot be changed. The
                // empty default list is already immutable.
                ual.makeReadOnly();
            }
            // Sort the unknown fields by field number, to ensure they are written out in order.
            if ($unknownFields != null) {
                // Unknown fields are sorted by field number so they are written back in field
                // order, whatever order they arrived in.
                Collections.sort($unknownFields);
                //noinspection UnusedAssignment
                $initialSizeOfUnknownFieldsArray =  Math.max(
                        $initialSizeOfUnknownFieldsArray,
                        $unknownFields.size());
            }
            // Build the final object
            return new RegisteredNodeUpdateTransactionBody(
                temp_registered_node_id,
                temp_admin_key,
                temp_description,
                temp_service_endpoint,
                $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged. Every other failure, including I/O, buffer
            // underflow and overflow, and unknown-field errors not already ParseExceptions, is
            // wrapped in a ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that matches none of the known fields.
     *
     * @param tag The tag that was read
     * @param field The field number of the tag
     * @param f The schema field definition for the field number, or null if there is none
     * @param strictMode Whether unknown fields cause an exception
     * @param parseUnknownFields Whether unknown fields are kept instead of skipped
     * @param $unknownFields The unknown fields collected so far, may be null
     * @param input The input to read from
     * @param maxSize The maximum allowed size of a field
     * @return The unknown fields collected so far, may be null
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields,
            List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        // Figure out the wire type
        final int wireType = (tag & 7);
        // A field number of zero is never valid
        if (field == 0) {
            // Field number 0 is reserved in protobuf and never valid.
            throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        }
        // bad wire type
        if (wireType > 5) {
            // Only wire types 0 through 5 are defined, and the 3-bit mask allows values up to 7.
            throw new IOException("Cannot understand wire_type of "+wireType);
        }
        // not found
        if (f == null) {
            // A null definition means this field number is not in the schema. A known number only
            // reaches this method with the wrong wire type.
            if (strictMode) {
                // In strict mode we will throw an exception if we find an unknown field.
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // If parseUnknownFields, we will keep track of the unknown field in a list, so we can include
                // it in the parsed object. If it is false, we will skip the field entirely.
                if ($unknownFields == null) {
                    // The list is created lazily, so messages without unknown fields keep a null
                    // list.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }

                $unknownFields.add(new UnknownField(field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else { // We had a valid field we don't know about, we just skip it
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A schema field arriving with a wire type that no case matched.
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        return $unknownFields;
    }

    /**
     * Writes a {@code RegisteredNodeUpdateTransactionBody} to the {@link WritableSequentialData} output stream.
     *
     * @param data The {@code RegisteredNodeUpdateTransactionBody} to write
     * @param out The output stream to write to
     * @throws IOException if there was a problem writing to the output
     */
    @Override
    public void write(
            @NonNull final RegisteredNodeUpdateTransactionBody data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeLong(out, RegisteredNodeUpdateTransactionBodySchema.REGISTERED_NODE_ID, data.registeredNodeId(), true);
        ProtoWriterTools.writeMessage(out, RegisteredNodeUpdateTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        ProtoWriterTools.writeOptionalString(out, RegisteredNodeUpdateTransactionBodySchema.DESCRIPTION, data.description());
        ProtoWriterTools.writeMessageList(out, RegisteredNodeUpdateTransactionBodySchema.SERVICE_ENDPOINT, data.serviceEndpoint(), RegisteredServiceEndpoint.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            // preserve unknown fields, by writing them out after the known ones.
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal. For
                // example, field 5 with wire type 2 gives 42. The stored bytes are written after
                // it unchanged.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                //noinspection ResultOfMethodCallIgnored
                out.writeVarInt(tag, false);
                //noinspection ResultOfMethodCallIgnored
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes a {@code RegisteredNodeUpdateTransactionBody} to a byte array.
     *
     * @param data The {@code RegisteredNodeUpdateTransactionBody} to write
     * @param output The byte array to write to
     * @param startOffset The offset in the array to start writing at
     * @return the number of bytes written
     */
    @Override
    public int write(@NonNull RegisteredNodeUpdateTransactionBody data, @NonNull byte[] output, int startOffset) {
        // write out the fields
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(output, offset, RegisteredNodeUpdateTransactionBodySchema.REGISTERED_NODE_ID, data.registeredNodeId(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, RegisteredNodeUpdateTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeOptionalString(output, offset, RegisteredNodeUpdateTransactionBodySchema.DESCRIPTION, data.description());
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, RegisteredNodeUpdateTransactionBodySchema.SERVICE_ENDPOINT, data.serviceEndpoint(), RegisteredServiceEndpoint.PROTOBUF);
        // preserve unknown fields, by writing them out after the known ones.
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the byte count written, not the end offset.
        return offset - startOffset;
    }

    /**
     * Measures the number of bytes it would take to write this object
     *
     * @param input The data input to read bytes from
     * @return The number of bytes required to write this object as protobuf bytes
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        // Measuring parses the whole message, so the input is left positioned after it.
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int)(end - start);
    }

    /**
     * Measures the number of bytes it would take to write this object
     *
     * @param data The object to measure
     * @return The number of bytes required to write this object as protobuf bytes
     */
    @Override
    public int measureRecord(RegisteredNodeUpdateTransactionBody data) {
        return data.protobufSize();
    }

    /**
     * Compares an item with the object parsed from the input
     *
     * @param item The item to compare
     * @param input The input data stream to compare against
     * @return true if the item objects fields are all equal to the data in the input stream
     */
    @Override
    public boolean fastEquals(@NonNull RegisteredNodeUpdateTransactionBody item, @NonNull ReadableSequentialData input) throws ParseException {
        // The input is fully parsed and consumed by this comparison, and any parse failure is
        // thrown rather than returned as false.
        return item.equals(parse(input));
    }

    @Override
    public RegisteredNodeUpdateTransactionBody getDefaultInstance() {
        return RegisteredNodeUpdateTransactionBody.DEFAULT;
    }
}
