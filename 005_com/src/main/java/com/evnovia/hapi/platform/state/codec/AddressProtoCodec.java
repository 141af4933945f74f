/*
 * Converts Address records to and from protobuf binary. The record has eleven fields: a nested
 * node id message, five strings, a 64-bit weight, two 32-bit ports and two byte sequences. parse
 * loops over tags and sends each known tag to a reader capped at 2,097,152 bytes, keeping the last
 * value seen for each field. It then builds the record from what was read plus defaults. write and
 * measureRecord list the fields in the same order with matching helpers, so the measured size
 * equals the written length. measure and fastEquals reuse parse, so they consume their input.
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

/**
 * Binary codec for Address.
 */
public final class AddressProtoCodec implements Codec<Address> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public Address parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested level receives maxDepth - 1, so this check stops the recursion once the
        // budget is used up.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Unset fields default to null for the id, empty strings, zero numbers and empty byte
            // sequences.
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
                final int tag;
                try {
                    // Reaching the end of the data while reading a tag ends the loop, and the
                    // fields read so far are returned.
                    tag = input.readVarInt(false);
                } catch (final EOFException eof) {
                    break;
                }
                // The field number feeds the schema lookup, which only the default branch uses.
                int field = tag >>> 3;
                final FieldDefinition f = AddressSchema.getField(field);
                // Cases match full tags, so both the field number and the wire type must be right.
                // For example, 0x2a is 42: field 42 >>> 3 = 5 with wire type 42 & 7 = 2
                // (length-delimited). Likewise 0x30 is field 6 with wire type 0 (varint).
                switch (tag) {
                    case 0xa -> {
                        final NodeId value;
                        final int messageLength = input.readVarInt(false);
                        // A zero length yields the shared empty NodeId without calling its parser.
                        if (messageLength == 0) {
                            value = NodeId.DEFAULT;
                        } else {
                            // A nested length over 2,097,152 bytes fails before the limit changes.
                            if (messageLength > 2 * 1024 * 1024) {
                                throw new ParseException("id size " + messageLength + " is greater than max "
                                        + 2 * 1024 * 1024);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length beyond the current limit means the data is cut
                                // short.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Capping the limit at the end of the message stops the nested
                                // parser at its boundary.
                                input.limit(startPos + messageLength);
                                value = NodeId.PROTOBUF.parse((ReadableSequentialData) input, strictMode, maxDepth - 1);
                                // Any gap between where the nested parse stopped and the declared
                                // end is treated as a malformed message.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even on failure, so the enclosing
                                // parse still sees the rest of its data.
                                input.limit(limitBefore);
                            }
                        }
                        // A repeated id field replaces the earlier one rather than merging with
                        // it.
                        temp_id = value;
                    }
                    case 0x12 -> {
                        // String reads are capped at 2,097,152 bytes. As with every other field
                        // here, a later occurrence overwrites an earlier one.
                        final String value = ProtoParserTools.readString(input, 2 * 1024 * 1024);
                        temp_nickname = value;
                    }
                    case 0x1a -> {
                        final String value = ProtoParserTools.readString(input, 2 * 1024 * 1024);
                        temp_self_name = value;
                    }
                    case 0x20 -> {
                        // Weight arrives as an unsigned 64-bit varint and is stored in a signed
                        // long, so values above Long.MAX_VALUE appear negative.
                        final long value = ProtoParserTools.readUint64(input);
                        temp_weight = value;
                    }
                    case 0x2a -> {
                        final String value = ProtoParserTools.readString(input, 2 * 1024 * 1024);
                        temp_hostname_internal = value;
                    }
                    case 0x30 -> {
                        // Ports are read as unsigned 32-bit varints into an int.
                        final int value = ProtoParserTools.readUint32(input);
                        temp_port_internal = value;
                    }
                    case 0x3a -> {
                        final String value = ProtoParserTools.readString(input, 2 * 1024 * 1024);
                        temp_hostname_external = value;
                    }
                    case 0x40 -> {
                        final int value = ProtoParserTools.readUint32(input);
                        temp_port_external = value;
                    }
                    case 0x4a -> {
                        // Certificate bytes are capped at the same 2,097,152-byte limit as
                        // strings.
                        final Bytes value = ProtoParserTools.readBytes(input, 2 * 1024 * 1024);
                        temp_signing_certificate = value;
                    }
                    case 0x52 -> {
                        final Bytes value = ProtoParserTools.readBytes(input, 2 * 1024 * 1024);
                        temp_agreement_certificate = value;
                    }
                    case 0x5a -> {
                        final String value = ProtoParserTools.readString(input, 2 * 1024 * 1024);
                        temp_memo = value;
                    }
                    default -> {
                        // The low three bits of the tag give the wire type, and the remaining bits
                        // give the field number.
                        final int wireType = tag & 7;
                        // Field 0 can only come from a tag below 8.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Only wire types 0 through 5 are defined.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Fields the schema does not know are skipped in lenient mode, up to
                        // 2,097,152 bytes, or rejected in strict mode. If the schema lists a
                        // field, such as field 6, and it arrives with a different wire type (tag
                        // 0x32, length-delimited), that is an encoding error.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2 * 1024 * 1024);
                        } else {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // The arguments follow the order of the temporaries. Swapping two arguments of the
            // same type, such as the two hostnames or the two ports, would still compile but would
            // mix up the fields.
            return new Address(
                    temp_id,
                    temp_nickname,
                    temp_self_name,
                    temp_weight,
                    temp_hostname_internal,
                    temp_port_internal,
                    temp_hostname_external,
                    temp_port_external,
                    temp_signing_certificate,
                    temp_agreement_certificate,
                    temp_memo);
        } catch (final Exception anyException) {
            // Only ParseException escapes; every other exception is wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final Address data, @NonNull final WritableSequentialData out) throws IOException {
        // The id is written as a nested message whose length comes from NodeId's measureRecord.
        ProtoWriterTools.writeMessage(
                out, AddressSchema.ID, data.id(), NodeId.PROTOBUF::write, NodeId.PROTOBUF::measureRecord);
        ProtoWriterTools.writeString(out, AddressSchema.NICKNAME, data.nickname());
        ProtoWriterTools.writeString(out, AddressSchema.SELF_NAME, data.selfName());
        // Weight is written with the long helper and the ports with the integer helper.
        // measureRecord uses the matching sizeOf helpers, so its total agrees with these bytes.
        ProtoWriterTools.writeLong(out, AddressSchema.WEIGHT, data.weight());
        ProtoWriterTools.writeString(out, AddressSchema.HOSTNAME_INTERNAL, data.hostnameInternal());
        ProtoWriterTools.writeInteger(out, AddressSchema.PORT_INTERNAL, data.portInternal());
        ProtoWriterTools.writeString(out, AddressSchema.HOSTNAME_EXTERNAL, data.hostnameExternal());
        ProtoWriterTools.writeInteger(out, AddressSchema.PORT_EXTERNAL, data.portExternal());
        ProtoWriterTools.writeBytes(out, AddressSchema.SIGNING_CERTIFICATE, data.signingCertificate());
        ProtoWriterTools.writeBytes(out, AddressSchema.AGREEMENT_CERTIFICATE, data.agreementCertificate());
        ProtoWriterTools.writeString(out, AddressSchema.MEMO, data.memo());
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns how many bytes one parse consumes, cast to int, and leaves the position just
        // after the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(Address item) {
        // Each term matches one write call above, in the same order. Adding a field to write
        // without adding it here would make the sizes disagree.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(AddressSchema.ID, item.id(), NodeId.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfString(AddressSchema.NICKNAME, item.nickname());
        size += ProtoWriterTools.sizeOfString(AddressSchema.SELF_NAME, item.selfName());
        size += ProtoWriterTools.sizeOfLong(AddressSchema.WEIGHT, item.weight());
        size += ProtoWriterTools.sizeOfString(AddressSchema.HOSTNAME_INTERNAL, item.hostnameInternal());
        size += ProtoWriterTools.sizeOfInteger(AddressSchema.PORT_INTERNAL, item.portInternal());
        size += ProtoWriterTools.sizeOfString(AddressSchema.HOSTNAME_EXTERNAL, item.hostnameExternal());
        size += ProtoWriterTools.sizeOfInteger(AddressSchema.PORT_EXTERNAL, item.portExternal());
        size += ProtoWriterTools.sizeOfBytes(AddressSchema.SIGNING_CERTIFICATE, item.signingCertificate());
        size += ProtoWriterTools.sizeOfBytes(AddressSchema.AGREEMENT_CERTIFICATE, item.agreementCertificate());
        size += ProtoWriterTools.sizeOfString(AddressSchema.MEMO, item.memo());
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final Address item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses fully and then compares records. The input is consumed, and bad data throws
        // ParseException instead of returning false.
        return item.equals(parse(input));
    }
}
