package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.ServiceEndpoint;
import com.evnovia.hapi.node.base.schema.ServiceEndpointSchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for ServiceEndpoint. Fields may arrive in any order, and a repeated field keeps
 * its last value.
 */
public final class ServiceEndpointProtoCodec extends Codec<ServiceEndpoint> {
    /**
     * Shared by every parse on this class. It only grows, to the largest unknown-field count seen
     * so far.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final ServiceEndpoint parseImpl(@NonNull ReadableSequentialData input, final boolean strictMode,
            final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // A negative maxDepth means the nesting limit was passed before any byte is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Initialize object to collect parsed fields.
            Bytes temp_ipAddressV4 = Bytes.EMPTY;
            int temp_port = 0;
            String temp_domain_name = "";
            List<UnknownField> unknownFields = null;
            // Loop through all fields until end of file.
            while (input.hasRemaining()) {
                // Read one integer, the "tag", the start of the key/value pair.
                int tag;
                try {
                    // Tags are plain varints, read without zig-zag decoding.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // We have found the end of the file, break out of the while loop.
                    break;
                }

                // Parse each key/value pair and use it to create an instance of ServiceEndpoint.
                // For strict parsing, validate the tag field number/name.
                // For relaxed parsing, ignore unknown fields.
                final int field = tag >>> 3;
                final FieldDefinition f = ServiceEndpointSchema.getField(field);
                // The switch is on the full tag, field << 3 | wire type. For example,
                // ip_address_v4 is field 1, length-delimited (1*8+2 = 10), and domain_name is
                // field 3 (3*8+2 = 26). A known field with the wrong wire type goes to the default
                // case.
                switch (tag) {
                    case 10: // ServiceEndpoint.ip_address_v4
                    {
                        // maxSize bounds how many bytes are read for the address.
                        Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_ipAddressV4 = value;
                        continue;
                    } // case ServiceEndpoint.ip_address_v4
                    case 16: // ServiceEndpoint.port
                    {
                        int value = ProtoParserTools.readInt32(input);
                        temp_port = value;
                        continue;
                    } // case ServiceEndpoint.port
                    case 26: // ServiceEndpoint.domain_name
                    {
                        String value = ProtoParserTools.readString(input, maxSize);
                        temp_domain_name = value;
                        continue;
                    } // case ServiceEndpoint.domain_name
                    default: {
                        // The helper may allocate the list, so its return value must be kept.
                        unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                        continue;
                    }
                }
            }
            if (unknownFields != null) {
                // Sorting gives a stable order regardless of the wire order.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // Build the resulting instance and return it.
            return new ServiceEndpoint(temp_ipAddressV4, temp_port, temp_domain_name, unknownFields);
        } catch (Exception anyException) {
            // An existing ParseException passes through so it is not wrapped twice.
            if (anyException instanceof ParseException parseException) throw parseException;
            else throw new ParseException(anyException);
        }
    }

    /**
     * Helper method for default case statements
     *
     * @param tag The overall tag for this field.
     * @param field The field number parsed.
     * @param f The field definition parsed.
     * @param strictMode Parser strict mode, if {@code true} then parser will throw an exception if an unknown field is
     * found.
     * @param parseUnknownFields Parser mode, if {@code true} the parser will parse unknown fields. If {@code false} the
     * parser will skip unknown fields.
     * @param unknownFields A list used for saving unknown fields. If {@code null} and {@code
     * parseUnknownFields} is true, then the unknown fields will be stored in a new list. If {@code null} and {@code
     * parseUnknownFields} is false, then the unknown fields will be ignored. If not {@code null} and {@code
     * parseUnknownFields} is true, then the unknown fields will be added to the list.
     * @param input The input stream to read the unknwon field from.
     * @return An updated list of unknown fields.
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
        // The low three bits of the tag carry the wire type.
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types above 5 are undefined.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // A non-null definition here means a known field number arrived with a mismatched wire
        // type. That is treated as corrupt input.
        if (f != null) {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        // Strict mode rejects any unknown field.
        if (strictMode) {
            throw new UnknownFieldException(field);
        }
        if (parseUnknownFields) {
            if (unknownFields == null)
                unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
            unknownFields.add(new UnknownField(
                    field,
                    ProtoConstants.get(wireType),
                    ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
        } else {
            // The bytes are consumed even when discarded, so the next tag is read at the right
            // position.
            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
        }
        // Return updated unknownFields list
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final ServiceEndpoint data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Write all of the normal fields, skipping default values.
        ProtoWriterTools.writeBytes(out, ServiceEndpointSchema.IP_ADDRESS_V4, data.ipAddressV4(), true);
        // Default values (empty bytes, 0, empty string) are omitted from the output.
        ProtoWriterTools.writeInteger(out, ServiceEndpointSchema.PORT, data.port(), true);
        ProtoWriterTools.writeString(out, ServiceEndpointSchema.DOMAIN_NAME, data.domainName(), true);

        // Write any unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((uf) -> {
                // The wire type's ordinal serves as its wire number, matching ProtoConstants.get
                // on parse. The tag is written before the stored value bytes.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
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
            @NonNull final ServiceEndpoint data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ServiceEndpointSchema.IP_ADDRESS_V4, data.ipAddressV4(), true);
        offset += ProtoArrayWriterTools.writeInt32(output, offset, ServiceEndpointSchema.PORT, data.port(), true);
        offset += ProtoArrayWriterTools.writeString(output, offset, ServiceEndpointSchema.DOMAIN_NAME, data.domainName(), true);
        // Write any unknown fields
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            // Tags are unsigned varints, matching readVarInt(false) on parse.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // Returns the number of bytes written, not the final offset.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ServiceEndpoint data) {
        // Must agree with the byte count the writeImpl methods produce.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ServiceEndpoint getDefaultInstance() {
        return ServiceEndpoint.DEFAULT;
    }
}
