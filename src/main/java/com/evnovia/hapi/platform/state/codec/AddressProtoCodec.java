/*
 * Reads and writes Address records in protobuf wire format, using the field numbers from
 * AddressSchema. parse walks the input tag by tag, keeps the latest value for each field in a
 * local, and builds the Address at the end. The id field is handed to the NodeId codec inside a
 * temporarily narrowed limit. write emits fields 1 through 11 in number order, and measureRecord
 * adds up the encoded sizes of the same fields, so the two must change together. measure and
 * fastEquals both parse the input, so both advance its position.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.Address;
import com.evnovia.hapi.platform.state.NodeId;
import com.evnovia.hapi.platform.state.schema.AddressSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Objects;

public final class AddressProtoCodec extends Codec<Address> {
    @Override
    @NonNull
    public Address parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth) throws ParseException {
        // Nested message parses receive maxDepth - 1, so each level of nesting lowers the budget
        // by one, and a negative budget is rejected before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        } else {
            try {
                // Each local holds its field's default until the matching tag is read: id stays
                // null, strings empty, numbers zero and bytes EMPTY. A field that appears twice
                // keeps its last value.
                NodeId temp_id = null;
                String temp_nickname = "";
                String temp_self_name = "";
                long temp_weight = 0L;
                String temp_hostname_internal = "";
                int temp_port_internal = 0;
                String temp_hostname_external = "";
                int temp_port_external = 0;
                Bytes temp_signing_certificate = Bytes.EMPTY;
                Bytes temp_agreement_certificate = Bytes.EMPTY;
                String temp_memo = "";

                while (input.hasRemaining()) {
                    int tag;
                    try {
                        // Reaching end of stream while reading a tag ends the message normally
                        // instead of failing.
                        tag = input.readVarInt(false);
                    } catch (EOFException e) {
                        break;
                    }

                    // A tag is the field number shifted left three bits, with the wire type in the
                    // low three bits. Tag 10 is field 1 with wire type 2 (length-delimited), and
                    // tag 32 is field 4 with wire type 0 (varint).
                    int field = tag >>> 3;
                    // Cases match the whole tag, so a known field number arriving with a different
                    // wire type falls to default. Writing default first does not change which case
                    // matches.
                    switch (tag) {
                        default -> {
                            int wireType = tag & 7;
                            // Field number 0 is not a valid protobuf field.
                            if (field == 0) {
                                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                            }

                            // Three bits allow values up to 7, but wire types 6 and 7 are
                            // undefined in protobuf.
                            if (wireType > 5) {
                                throw new IOException("Cannot understand wire_type of " + wireType);
                            }

                            // A known field arriving with an unexpected tag is malformed input
                            FieldDefinition fieldDefinition = AddressSchema.getField(field);
                            if (fieldDefinition != null) {
                                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                            }

                            // Unknown fields fail in strict mode; otherwise they are skipped
                            // according to their wire type, with the same 2097152 size bound the
                            // field readers use.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        }
                        case 10 -> {
                            NodeId parsedId;
                            // Length prefix of the embedded NodeId. A zero length is an empty
                            // sub-message, which yields NodeId.DEFAULT rather than leaving id
                            // null.
                            int length  = input.readVarInt(false);
                            if (length != 0) {
                                if (length > 2097152) {
                                    throw new ParseException("id size " + length + " is greater than max 2097152");
                                }

                                // The limit is narrowed to the end of the sub-message so the
                                // NodeId parser cannot read past it, and the finally block
                                // restores it even if parsing throws. With startPos 20 and length
                                // 6, the limit becomes 26, and any end position other than 26 is
                                // rejected.
                                long oldLimit = input.limit();
                                long startPos = input.position();

                                try {
                                    // A declared length that runs past the current limit means the
                                    // input is truncated.
                                    if (startPos + (long)length > oldLimit) {
                                        throw new BufferUnderflowException();
                                    }

                                    input.limit(startPos + (long)length);
                                    NodeId value = NodeId.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    if (startPos + (long)length != input.position()) {
                                        throw new BufferOverflowException();
                                    }

                                    parsedId = value;
                                } finally {
                                    input.limit(oldLimit);
                                }
                            } else {
                                parsedId = NodeId.DEFAULT;
                            }

                            temp_id = parsedId;
                        }
                        case 18 -> {
                            // Strings, and bytes below, are read with a 2097152-byte cap, the same
                            // bound as the id length check.
                            String value = ProtoParserTools.readString(input, 2097152L);
                            temp_nickname = value;
                        }
                        case 26 -> {
                            String value = ProtoParserTools.readString(input, 2097152L);
                            temp_self_name = value;
                        }
                        case 32 -> {
                            long value = ProtoParserTools.readUint64(input);
                            temp_weight = value;
                        }
                        case 42 -> {
                            String value = ProtoParserTools.readString(input, 2097152L);
                            temp_hostname_internal = value;
                        }
                        case 48 -> {
                            // The unsigned 32-bit port is held in a Java int, so values above
                            // Integer.MAX_VALUE appear negative.
                            int value = ProtoParserTools.readUint32(input);
                            temp_port_internal = value;
                        }
                        case 58 -> {
                            String value = ProtoParserTools.readString(input, 2097152L);
                            temp_hostname_external = value;
                        }
                        case 64 -> {
                            int value = ProtoParserTools.readUint32(input);
                            temp_port_external = value;
                        }
                        case 74 -> {
                            Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                            temp_signing_certificate = value;
                        }
                        case 82 -> {
                            Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                            temp_agreement_certificate = value;
                        }
                        case 90 -> {
                            String value = ProtoParserTools.readString(input, 2097152L);
                            temp_memo = value;
                        }
                    }
                }

                // Fields absent from the input keep the defaults set above, so a message without
                // an id yields an Address whose id is null.
                return new Address(temp_id, temp_nickname, temp_self_name, temp_weight, temp_hostname_internal, temp_port_internal, temp_hostname_external, temp_port_external, temp_signing_certificate, temp_agreement_certificate, temp_memo);
            } catch (Exception anyException) {
                if (anyException instanceof ParseException) {
                    ParseException parseException = (ParseException)anyException;
                    throw parseException;
                } else {
                    throw new ParseException(anyException);
                }
            }
        }
    }

    @Override
    public void write(@NonNull Address data, @NonNull WritableSequentialData out) throws IOException {
        // Fields are written in number order, 1 through 11, each through ProtoWriterTools with its
        // schema definition. The id is written as a nested message whose length prefix comes from
        // NodeId.PROTOBUF.measureRecord.
        FieldDefinition definition = AddressSchema.ID;
        NodeId id = data.id();
        Codec codec = NodeId.PROTOBUF;
        Objects.requireNonNull(codec);
        ProtoWriterTools.writeMessage(out, definition, id, (item, output) -> {
            codec.write(item, output);
        }, NodeId.PROTOBUF::measureRecord);
        ProtoWriterTools.writeString(out, AddressSchema.NICKNAME, data.nickname(), true);
        ProtoWriterTools.writeString(out, AddressSchema.SELF_NAME, data.selfName(), true);
        ProtoWriterTools.writeLong(out, AddressSchema.WEIGHT, data.weight(), true);
        ProtoWriterTools.writeString(out, AddressSchema.HOSTNAME_INTERNAL, data.hostnameInternal(), true);
        ProtoWriterTools.writeInteger(out, AddressSchema.PORT_INTERNAL, data.portInternal(), true);
        ProtoWriterTools.writeString(out, AddressSchema.HOSTNAME_EXTERNAL, data.hostnameExternal(), true);
        ProtoWriterTools.writeInteger(out, AddressSchema.PORT_EXTERNAL, data.portExternal(), true);
        ProtoWriterTools.writeBytes(out, AddressSchema.SIGNING_CERTIFICATE, data.signingCertificate(), true);
        ProtoWriterTools.writeBytes(out, AddressSchema.AGREEMENT_CERTIFICATE, data.agreementCertificate(), true);
        ProtoWriterTools.writeString(out, AddressSchema.MEMO, data.memo(), true);
    }

    /**
     * Returns the byte length of one Address by parsing it and taking the difference in position.
     * The input is left positioned after the record, and the long difference is narrowed to int.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        long start = input.position();
        this.parse(input);
        long end = input.position();
        return (int)(end - start);
    }

    @Override
    public int measureRecord(Address data) {
        // Sums the same eleven fields, with the same arguments, that write emits. Any field added
        // to or changed in write needs the matching sizeOf call here.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(AddressSchema.ID, data.id(), NodeId.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfString(AddressSchema.NICKNAME, data.nickname(), true);
        size += ProtoWriterTools.sizeOfString(AddressSchema.SELF_NAME, data.selfName(), true);
        size += ProtoWriterTools.sizeOfLong(AddressSchema.WEIGHT, data.weight(), true);
        size += ProtoWriterTools.sizeOfString(AddressSchema.HOSTNAME_INTERNAL, data.hostnameInternal(), true);
        size += ProtoWriterTools.sizeOfInteger(AddressSchema.PORT_INTERNAL, data.portInternal(), true);
        size += ProtoWriterTools.sizeOfString(AddressSchema.HOSTNAME_EXTERNAL, data.hostnameExternal(), true);
        size += ProtoWriterTools.sizeOfInteger(AddressSchema.PORT_EXTERNAL, data.portExternal(), true);
        size += ProtoWriterTools.sizeOfBytes(AddressSchema.SIGNING_CERTIFICATE, data.signingCertificate(), true);
        size += ProtoWriterTools.sizeOfBytes(AddressSchema.AGREEMENT_CERTIFICATE, data.agreementCertificate(), true);
        size += ProtoWriterTools.sizeOfString(AddressSchema.MEMO, data.memo(), true);
        return size;
    }

    @Override
    public boolean fastEquals(@NonNull Address item, @NonNull ReadableSequentialData input) throws ParseException {
        // Decodes the whole input and compares it with equals, so this costs a full parse and
        // consumes the input.
        Address inputItem = this.parse(input);
        return item.equals(inputItem);
    }
}
