package com.evnovia.hapi.node.state.addressbook.codec;

import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.state.addressbook.RegisteredNode;
import com.evnovia.hapi.node.state.addressbook.schema.RegisteredNodeSchema;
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
 * Codec to parse and write "RegisteredNode" objects in Protobuf format.
 */
public final class RegisteredNodeProtoCodec extends Codec<RegisteredNode> {

    /**
     * Starting capacity for each new unknown-field list. It only ever grows, to the largest count
     * kept by any earlier parse, and it is shared by every parse on every instance.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses a "RegisteredNode" object from a ReadableSequentialData input stream.
     * 
     * @param input that contains RegisteredNode object in Protobuf format
     * @param strictMode enables strict parsing of RegisteredNode object in Protobuf format
     * @param parseUnknownFields if false then unknown fields will be skipped.
     * If true then all unknown fields would be added to 'unknownFields' field of the data class
     * @param maxDepth allowed depth of nested protobuf message.
     * @param maxSize is maximum allowed number of bytes to read for fields of RegisteredNode object.
     * @return parsed RegisteredNode object
     * @throws ParseException if parsing fails or unexpected data is encountered
     */
    @Override
    @NonNull
    public RegisteredNode parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so this stops recursion once nesting
        // goes deeper than the caller allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Input parsing information
            long registeredNodeId = 0L;
            Key adminKey = null;
            String description = "";
            // List builder for repeated field
            List<RegisteredServiceEndpoint> serviceEndpoint = Collections.emptyList();
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A tag combines the field number and the wire type as (field << 3) |
                    // wireType.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of bytes while reading a tag is treated as the normal end of the
                    // message.
                    break;
                }
                // the field number is stored above the 3 wire type bits
                final int field = tag >>> 3;
                // The definition is looked up by field number only, so it is non-null even when
                // the wire type does not match.
                final FieldDefinition f = RegisteredNodeSchema.getField(field);
                // Each case matches field number and wire type together: 8 = 1<<3|0 (varint id),
                // 18 = 2<<3|2, 26 = 3<<3|2, 34 = 4<<3|2 (length-delimited). A known field with any
                // other wire type falls through to default and is rejected there.
                switch (tag) {
                    case 8: {
                        // A uint64 is stored in a Java long, so values above Long.MAX_VALUE read
                        // back as negative.
                        final long value = ProtoParserTools.readUint64(input);
                        registeredNodeId = value;
                        break;
                    }
                    case 18: {
                        Key value;
                        final int messageLength = input.readVarInt(false);
                        // A present but empty admin_key becomes Key.DEFAULT. An absent one stays
                        // null.
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "admin_key size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The limit is narrowed to this message's bytes so the nested parser
                            // cannot read into the fields that follow. The finally block restores
                            // it on every path.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit is rejected
                                // before any bytes are read.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly messageLength bytes.
                                // Stopping short or going past is an error.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        adminKey = value;
                        break;
                    }
                    case 26: {
                        // The string's byte length is capped at maxSize.
                        final String value = ProtoParserTools.readString(input, maxSize);
                        description = value;
                        break;
                    }
                    case 34: {
                        RegisteredServiceEndpoint value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = RegisteredServiceEndpoint.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "service_endpoint size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = RegisteredServiceEndpoint.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // maxSize also caps how many service_endpoint entries are accepted, not
                        // only their byte sizes.
                        if (serviceEndpoint.size() >= maxSize) {
                            throw new ParseException(
                                    "service_endpoint size %d is greater than max maxSize"
                                            .formatted(serviceEndpoint.size()));
                        }
                        serviceEndpoint = ProtoParserTools.addToList(serviceEndpoint, value);
                        break;
                    }
                    default:
                        unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                        break;
                }
            }
            // Set read only property for the return result
            if (serviceEndpoint instanceof UnmodifiableArrayList unmodifiableList) {
                unmodifiableList.makeReadOnly();
            }
            if (unknownFields != null) {
                // Unknown fields are sorted so the record, and the bytes written back from it, do
                // not depend on the order they arrived in.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new RegisteredNode(
                    registeredNodeId, adminKey, description, serviceEndpoint, unknownFields);
        } catch (Exception anyException) {
            // Callers only ever see ParseException. Buffer exceptions and the IOExceptions from
            // defaultCase are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }
    /**
     * Internal method to handle unknown (or unused) fields while parsing.
     * Based on the value of parseUnknownFields flag we either preserve unknown fields in unknownFields, or skip them.
     * 
     * @param tag defines the field and wire type of the field that needs to be parsed or you can also say that
     * tag is a concatenation of "field number" and "wire type".
     * @param field number of the field that needs to be parsed.
     * @param f is instance of field definition to map field to structure of the message.
     * @param strictMode enables/disables strict mode for throwing exceptions.
     * @param parseUnknownFields if true, unknown fields will be preserved.
     * @param unknownFields keeps all unknown fields encountered.
     * @param input data containing unknown field and data.
     * @param maxSize allowed maximum bytes to read for a field.
     * @return all preserved unknown fields wrapped in the List<UnknownField> or null if none were preserved.
     * @throws ParseException throws if strict mode is set to true and the field is unknown.
     * @throws IOException throws if data is corrupted, if size of field value is incorrect, or if wire_type is unknown. 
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
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf, whatever the wire type.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 through 5 are defined. 6 and 7 are rejected.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // We dont have this field in our protobuf, let's preserve it into unknownFields or skip it
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // The list is created on first use, so a message with no kept unknown fields
                // yields null here.
                if (unknownFields == null) {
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
            // Reached only for a known field number with an unexpected wire type. For example, tag
            // 10 is field 1 (registered_node_id) with wire type 2.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /**
     * Writes a "RegisteredNode" object into a Protobuf output stream. 
     * It will always write fields of the object into the stream sequentially which follows the field number order.
     * We also preserve unknownFields into the output stream to make sure that we always build the same message to the stream as we read.
     * 
     * @param data RegisteredNode object that contains the data that needs to be written
     * @param out WritableSequentialData stream to write RegisteredNode as Protobuf bytes
     */
    @Override
    public void write(@NonNull final RegisteredNode data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order 1 to 4, followed by any preserved unknown
        // fields.
        ProtoWriterTools.writeLong(out, RegisteredNodeSchema.REGISTERED_NODE_ID, data.registeredNodeId(), true);
        ProtoWriterTools.writeMessage(out, RegisteredNodeSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        ProtoWriterTools.writeString(out, RegisteredNodeSchema.DESCRIPTION, data.description(), true);
        ProtoWriterTools.writeMessageList(
                out, RegisteredNodeSchema.SERVICE_ENDPOINT, data.serviceEndpoint(), RegisteredServiceEndpoint.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire type's ordinal. For example,
                // field 7 with wire type 2 gives 7<<3|2 = 58. This relies on the ordinal matching
                // the wire type number used when parsing.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes a "RegisteredNode" object into a byte array.
     * It will always write fields of the object, into output sequentially following the field number order.
     * 
     * @param data object contains the fields that needs to be written
     * @param output byte array to write Bytes of objects to store an object in Protobuf format
     * @param startOffset from where to start writing the data
     * @return number of Bytes written
     */
    @Override
    public int write(@NonNull final RegisteredNode data, @NonNull final byte[] output, int startOffset) {
        // The offset moves forward by each writer's returned byte count. The result is relative to
        // startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, RegisteredNodeSchema.REGISTERED_NODE_ID, data.registeredNodeId(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, RegisteredNodeSchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeString(output, offset, RegisteredNodeSchema.DESCRIPTION, data.description(), true);
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, RegisteredNodeSchema.SERVICE_ENDPOINT, data.serviceEndpoint(), RegisteredServiceEndpoint.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * This method calculates length of the message by fully parsing the input and checking how many bytes
     * were consumed.
     *
     * @param input is ReadableSequentialData that contains RegisteredNode object in Protobuf format
     * @return measured size of the RegisteredNode object
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // This advances input past the message. The size is the number of bytes the parse
        // consumed.
        final long start = input.position();
        // let's do fully-parsing of the object to check length of the object
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * This method calculates how many bytes need to be written for a RegisteredNode without storing length. 
     * 
     * @param data RegisteredNode object that should be measured in Protobuf format
     * @return size of RegisteredNode object required space in bytes
     */
    @Override
    public int measureRecord(RegisteredNode data) {
        return data.protobufSize();
    }

    /**
     * Compares a RegisteredNode object with the object parsed from the given Protobuf bytes.
     * 
     * @param item RegisteredNode object that should be compared
     * @param input is ReadableSequentialData of Protobuf bytes to compare with object
     * @return true if objects are equal false otherwise
     */
    @Override
    public boolean fastEquals(@NonNull RegisteredNode item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // This fully parses input and compares the records. No byte-level shortcut is taken.
        return item.equals(parse(input));
    }

    @Override
    public RegisteredNode getDefaultInstance() {
        return RegisteredNode.DEFAULT;
    }
}
